/*
 * Registers the device's Firebase instance token for push notifications as a WorkManager job.
 * doWork checks connectivity, blocks for the token, passes it to NotificationsController and then
 * DeviceRegistrar, and stores a refresh time in Prefs once registration succeeds. Every other
 * outcome, from no network to an exception, returns Result.retry so WorkManager tries again.
 */
package com.zomato.notifications.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.config.token.NetworkUtils
import app.utils.Prefs
import app.notifications.DeviceRegistrar
import app.notifications.NotificationsController
import app.notifications.helper.TrackHelper
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.workers.PeriodicSyncWorker

class AddDeviceWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    companion object {
        @JvmField
        val TAG: String = AddDeviceWorker::class.java.simpleName

        /** The unique work name under which one add-device request stays queued. */
        const val UNIQUE_WORK_NAME = "add_device_work"
        /**
         * Holds the same value as UNIQUE_WORK_NAME, so both names refer to one queued request.
         */
        const val WORK_NAME = UNIQUE_WORK_NAME
    }

    override fun doWork(): Result {
        val jobSource = TAG
        if (jobSource == PeriodicSyncWorker.TAG) {
            TrackHelper.track(jobSource)
        }

        // Stays false unless registration succeeds, so an offline run returns Result.retry without
        // logging anything.
        var isSuccess = false
        try {
            if (NetworkUtils.isNetworkAvailable()) {
                // Blocks this background thread until the token task completes
                val token =
                    Tasks.await(FirebaseInstanceId.getInstance().instanceId).token
                if (token.isBlank()) {
                    val fnMsg = "Firebase instance token id is null or blank"
                    // Thrown rather than returned so the catch below logs it through ZCrashLogger
                    // and retries, like any other failure.
                    throw IllegalArgumentException(fnMsg.toString())
                } else {
                    NotificationsController.registerPushToken(token)
                    isSuccess = DeviceRegistrar.registerDevice(token)

                    if (isSuccess) {
                        // A failed run leaves the previous timestamp untouched.
                        Prefs.putLong2(
                            "GCM_TOKEN_REFRESH_TIMESTAMP",
                            System.currentTimeMillis()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            isSuccess = false
        }

        return if (isSuccess) Result.success() else Result.retry()
    }
}
