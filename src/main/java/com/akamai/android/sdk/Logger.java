/*
 * Writes tagged messages to Android's Log by queuing each write as a task on one shared
 * single-thread executor, so the caller does not wait for the write and lines from all threads
 * come out in the order they were queued. A shared volatile level, INFO by default, gates the dd
 * methods and checkIfDebug, and setLevel changes it from any thread. The dd methods also log at
 * INFO when AkaLogger.enableInternalLogging is set. The varargs forms join their parts with ": "
 * on the executor thread before writing one line.
 */
package com.akamai.android.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.akamai.android.AkaLogger;
import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.annotations.PublicApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Akamai SDK internal Logging
 * Enabling debugging will also log internal errors
 *
 */
@PublicApi
public class Logger {
    @Keep
    public static final String COMMON_TAG = "AkaSdkLogger-common";
    @Keep
    public static final String MPULSE_SDK_TAG = "AkaSdkLogger-mpulse";
    @Keep
    public static final String MAP_SDK_TAG = "AkaSdkLogger-map";

    /**
     * Every dd call and checkIfDebug read this without a lock; volatile makes a setLevel from any
     * thread visible to those reads. Until setLevel(DEBUG) is called, dd writes nothing unless the
     * internal logging flag is set, and checkIfDebug throws.
     */
    private static transient volatile LEVEL logLevel = LEVEL.INFO;
    /**
     * A single worker thread means log lines are written one at a time, in the order they were
     * submitted.
     */
    public static final ExecutorService logExecutor = Executors.newSingleThreadExecutor();

    /**
     * Guards debug-only APIs such as MapSdkInfo's report methods: it returns normally only at
     * DEBUG and throws a plain Exception at INFO. Unlike dd, it ignores
     * AkaLogger.enableInternalLogging.
     */
    @Keep
    @AkamaiInternal
    public static void checkIfDebug() throws Exception {
        /* If not in Debug mode, throw an error to warn that the user cant do some of these debug related API's */
        if (logLevel != LEVEL.DEBUG)
            throw new Exception("Not allowed in INFO mode. Set log mode to " + LEVEL.DEBUG + ".");
    }

    @Keep
    @AkamaiInternal
    public static void d(final String TAG, final String msg) {
        // No level check: d writes at any level. Tag and message are captured now and written
        // later on the executor thread, so the line can appear after this method returns.
        logExecutor.submit(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, msg);
            }
        });
    }

    //logs only if log level is set to debug
    @Keep
    @AkamaiInternal
    public static void dd(final String TAG, final String msg) {
        // The gate is checked on the calling thread when dd is called, so changing the level
        // afterwards does not cancel an already queued message. Example: at INFO with
        // enableInternalLogging false, nothing is queued at all.
        if (logLevel == LEVEL.DEBUG || AkaLogger.enableInternalLogging) {
            logExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, msg);
                }
            });
        }
    }

    @Keep
    @AkamaiInternal
    public static void e(final String TAG, final String msg) {
        logExecutor.submit(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, msg);
            }
        });
    }

    //Get the current log level
    @Keep
    @PublicApi
    public static LEVEL getCurrentLogLevel() {
        return logLevel;
    }

    @Keep
    @AkamaiInternal
    public static void i(final String TAG, final String msg) {
        logExecutor.submit(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, msg);
            }
        });
    }

    //Deprecated. Use MapLogger:logCurrentConfiguration

    @Keep
    @Deprecated
    public static void logCurrentConfiguration(Context context) throws Exception {
        // Only logs a deprecation notice at error level; the context is unused and nothing is
        // thrown despite the throws clause.
        Logger.e(COMMON_TAG, "Deprecated. Use MapLogger:logCurrentConfiguration");
    }

    //Deprecated. Use MapLogger:logExistingContent

    @Keep
    @Deprecated
    public static void logExistingContent(Context context) throws Exception {
        Logger.e(COMMON_TAG, "Deprecated. Use MapLogger:logExistingContent");
    }

    @Keep
    @PublicApi
    public static void setLevel(LEVEL level) {
        // The write takes the class lock, while readers rely on the volatile field and take no
        // lock.
        synchronized (Logger.class) {
            logLevel = level;
        }
    }

    @Keep
    @AkamaiInternal
    public static void w(final String TAG, final String msg) {
        logExecutor.submit(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, msg);
            }
        });
    }

    @Keep
    @AkamaiInternal
    public static void d(final String TAG, final String msg, final Throwable t) {
        logExecutor.submit(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, msg, t);
            }
        });
    }

    @Keep
    @AkamaiInternal
    public static void e(final String TAG, final String msg, final Throwable t) {
        logExecutor.submit(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, msg, t);
            }
        });
    }

    @Keep
    @AkamaiInternal
    public static void i(final String TAG, final String msg, final Throwable t) {
        logExecutor.submit(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, msg, t);
            }
        });
    }

    @Keep
    @AkamaiInternal
    public static void w(final String TAG, final String msg, final Throwable t) {
        logExecutor.submit(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, msg, t);
            }
        });
    }

    /**
     * Only two levels exist: DEBUG turns on dd output and the debug-only APIs; INFO, the default,
     * turns them off.
     */
    @PublicApi
    public enum LEVEL {
        INFO,
        DEBUG
    }

    @Keep
    @AkamaiInternal
    public static void d(final String TAG, final Object... logsMsgs) {
        logExecutor.submit(new Runnable() {
            @Override
            public void run() {
                StringBuilder strLog = new StringBuilder();
                for (Object msg : logsMsgs) {
                    // The ": " separator goes before each part except while the builder is still
                    // empty. Example: ("a", 1, null) logs "a: 1: null". An empty first part leaves
                    // the builder empty, so ("", "x") logs just "x".
                    if (strLog.length() == 0) {
                        strLog.append(msg);
                    } else {
                        strLog.append(": ").append(msg);
                    }
                }
                Log.d(TAG, strLog.toString());
            }
        });
    }

    //logs only if log level is set to debug
    @Keep
    @AkamaiInternal
    public static void dd(final String TAG, final Object... logsMsgs) {
        // Same gate as the other dd methods; when it fails, the parts are never joined.
        if (logLevel == LEVEL.DEBUG || AkaLogger.enableInternalLogging) {
            logExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    StringBuilder strLog = new StringBuilder();
                    for (Object msg : logsMsgs) {
                        if (strLog.length() == 0) {
                            strLog.append(msg);
                        } else {
                            strLog.append(": ").append(msg);
                        }
                    }
                    Log.d(TAG, strLog.toString());
                }
            });
        }
    }

    //logs only if log level is set to debug
    @Keep
    @AkamaiInternal
    public static void dd(final String TAG, final String msg, final Throwable e) {
        // Same gate again; the throwable is passed to Log.d, which appends its stack trace to the
        // message.
        if (logLevel == LEVEL.DEBUG || AkaLogger.enableInternalLogging) {
            logExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, msg, e);
                }
            });
        }
    }
}
