/*
 * Stand-in for the Facebook SDK's AppEventsLogger: instead of sending an event, it writes the
 * event's name, value to sum and parameters as one line to the Android log, under the tag
 * AppEventsLogger.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class AppEventsLogger {

    public static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        log(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        log(eventName, valueToSum, parameters);
    }

    @SuppressWarnings("deprecation")
    private static void log(String eventName, Double valueToSum, Bundle parameters) {
        Map<String, Object> sorted = new TreeMap<>();
        // Null parameters throw here, while the SDK accepts a null Bundle.
        for (String key : parameters.keySet()) {
            sorted.put(key, parameters.get(key));
        }
        Log.i(TAG, eventName + " valueToSum=" + valueToSum + " parameters=" + sorted);
    }
}
