/*
 * WorkManager worker that runs one Jumbo sync pass synchronously on the worker's background thread
 * and maps its boolean outcome to a WorkManager result.
 */
package com.library.zomato.jumbo2.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import app.analytics.AnalyticsTracker
import app.analytics.JumboSyncManager

class JumboDataSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {
        var TAG: String = "JumboDataSyncWorker"
    }

    override fun doWork(): Result {
        AnalyticsTracker.logError(TAG, "running jumbo data sync service")
        return if (JumboSyncManager.getInstance().performSync()) {
            AnalyticsTracker.logError(TAG, "on sync completed in JumboDataSyncService")
            // Indicate whether the work finished successfully with the Result
            Result.success()
        } else {
            AnalyticsTracker.logError(TAG, "on sync failed in JumboDataSyncService")
            // A false sync asks WorkManager to reschedule the work under its backoff policy
            // instead of marking it failed.
            Result.retry()
        }

    }
}
