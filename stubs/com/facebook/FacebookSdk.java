/*
 * Stand-in for the Facebook SDK's FacebookSdk, with only the members that the app calls: it keeps
 * what it is set to and sends nothing anywhere.
 */
package com.facebook;

import java.util.EnumSet;
import java.util.Set;

public final class FacebookSdk {

    private static final Set<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);
    private static boolean debugEnabled;
    private static boolean autoLogAppEventsEnabled;
    private static boolean advertiserIDCollectionEnabled;
    private static boolean autoInitEnabled;

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }

    /**
     * Unlike the SDK, this does not also require debug to be enabled.
     */
    public static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        return loggingBehaviors.contains(behavior);
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        advertiserIDCollectionEnabled = enabled;
    }

    public static void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
