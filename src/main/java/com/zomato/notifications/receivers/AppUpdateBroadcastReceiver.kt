/*
 * When the app update broadcast arrives, logs it, records a device token refresh under the
 * receiver's tag and schedules one AddDeviceWorker run that needs a network connection.
 */
package com.zomato.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.notifications.DeviceTokenJob
import app.notifications.helpers.NotificationEventTracker
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import com.zomato.notifications.workers.AddDeviceWorker
import java.util.concurrent.TimeUnit

class AppUpdateBroadcastReceiver : BroadcastReceiver()
{
    /**
     * A null context makes this do nothing, and the intent's contents are never read.
     */
    override fun onReceive(context: Context?, intent: Intent?)
    {
        //Track Event
        if (context != null)
        {
            AnalyticsTracker.trackEvent(AnalyticsEvent.builder().setEventName("AppUpdateBroadcast").build(), "")
            NotificationEventTracker.trackDeviceTokenRefresh(DeviceTokenJob.WorkerTags.appUpdateReceiverTag)
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            // Retries back off exponentially from 30000 ms, and the worker runs only while the
            // device is connected.
            val request = OneTimeWorkRequest.Builder(AddDeviceWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .build()
            // REPLACE cancels any work still pending under WORK_NAME, so repeated broadcasts leave
            // a single queued request.
            WorkManager.getInstance().enqueueUniqueWork(AddDeviceWorker.WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
