package app.util;

import android.util.Log;

/**
 * The app's log: debug and info lines under one tag. A null message is logged as "null".
 */
public class LogUtils {
    public static final String TAG = "vep";

    /** Logs a debug line. */
    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** Logs an info line. */
    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
