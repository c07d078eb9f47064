/*
 * Stand-in for the Facebook SDK's LoggingBehavior, with only the value that the app uses.
 */
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
