/*
 * Sends crash reporting down two paths: logUiEvent and logException wrap their arguments in a task
 * run on a shared background executor, while logMessage and setCustomMessage call
 * FirebaseCrashlytics directly on the caller's thread.
 */
package com.zomato.commons.logging;

import android.text.TextUtils;

import app.concurrent.BackgroundExecutors;
import app.crash.CrashReportTask;
import app.crash.UiEventLogTask;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ZCrashLogger {
    public static void logUiEvent(String componentName, UI_TYPE type, UI_EVENT_TYPE eventType) {
        BackgroundExecutors.logsExecutor.execute(new UiEventLogTask(type, eventType, componentName));
    }

    public enum UI_TYPE {
        ACTIVITY, FRAGMENT, DEEPLINK, APPLICATION
    }

    public enum UI_EVENT_TYPE {
        ATTACHED, CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED,
        DETACHED, LOADED, TRIGGERED, RECEIVED,
        ON_CREATE_START, ON_CREATE_END, ON_RESUME_REACHED
    }

    public static boolean isValid(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static void logException(Throwable throwable) {
        BackgroundExecutors.logsExecutor.execute(new CrashReportTask(throwable));
    }

    public static void logMessage(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Passes the message to setUserId, not to a log; null or empty input is ignored, so any
     * identifier set before stays in place.
     */
    public static void setCustomMessage(String message) {
        if (isValid(message)) {
            FirebaseCrashlytics.getInstance().setUserId(message);
        }
    }
}
