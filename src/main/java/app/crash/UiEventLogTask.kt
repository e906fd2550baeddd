package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.commons.logging.ZCrashLogger

/**
 * Adds one screen lifecycle event ("component type event") to the crash reporting log, so a
 * crash report shows the screens that led to it; run on the logs executor.
 */
class UiEventLogTask(
    private val type: ZCrashLogger.UI_TYPE,
    private val eventType: ZCrashLogger.UI_EVENT_TYPE,
    private val componentName: String?
) : Runnable {
    override fun run() {
        FirebaseCrashlytics.getInstance().log("$componentName $type $eventType")
    }
}
