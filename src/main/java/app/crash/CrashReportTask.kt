package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports one caught exception to crash reporting; run on the logs executor.
 */
class CrashReportTask(private val throwable: Throwable) : Runnable {
    override fun run() {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
