/*
 * Writes debug messages under one tag, but only when that tag is loggable at DEBUG. A null message
 * is printed as the text null.
 */
package com.torsatra.liveness.utils;

import android.util.Log;

/**
 * 活体检测日志
 */
public final class LogUtil {
    private static final String TAG = "liveness";

    private LogUtil() {
    }

    public static void debug(String msg) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, msg == null ? "null" : msg);
        }
    }
}
