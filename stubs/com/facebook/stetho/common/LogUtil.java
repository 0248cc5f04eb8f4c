package com.facebook.stetho.common;

import android.util.Log;

/**
 * Stand-in for Stetho's common.LogUtil: log lines under the tag "stetho" through android.util.Log.
 */
public class LogUtil {
    private static final String TAG = "stetho";

    /** Logs an info line; a null message is logged as "null". */
    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** Logs an error line; a null message is logged as "null". */
    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
