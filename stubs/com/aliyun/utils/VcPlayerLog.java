package com.aliyun.utils;

import android.util.Log;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: its log, through
 * android.util.Log.
 */
public class VcPlayerLog {

    /** Logs an error line under the tag. */
    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
