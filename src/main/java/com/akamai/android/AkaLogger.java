package com.akamai.android;

import android.util.Log;

/**
 * SDK internal logging: messages are written only while internal logging is enabled
 * (Logger's debug-only variants also log when this flag is set).
 */
public final class AkaLogger {
    public static volatile boolean enableInternalLogging = false;

    private AkaLogger() {
    }

    public static void in(String msg) {
        if (enableInternalLogging) {
            Log.d("AkaSdkLogger-common", msg);
        }
    }

    public static void in(String tag, String msg) {
        if (enableInternalLogging) {
            Log.d(tag, msg);
        }
    }

    public static void in(String tag, String subTag, String msg) {
        if (enableInternalLogging) {
            Log.d(tag, subTag + ": " + msg);
        }
    }

    public static void in(String tag, String subTag, Throwable t) {
        if (enableInternalLogging) {
            Log.d(tag, subTag, t);
        }
    }
}
