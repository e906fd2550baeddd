/*
 * Fetches the Firebase instance token, registers it, and schedules that work through WorkManager.
 * test is the filter entry point: it tracks periodic-sync runs, then, only when the network is up,
 * blocks for the token and hands it to NotificationsController and DeviceRegistrar. On success it
 * stamps GCM_TOKEN_REFRESH_TIMESTAMP. isRefreshDue reports whether the given interval has passed
 * since that stamp. scheduleAddDeviceWork enqueues AddDeviceWorker as unique work and tracks the
 * caller's source tag.
 */
package app.notifications

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import f.b.filter.StringFilter
import app.config.token.NetworkUtils
import app.utils.Prefs
import app.notifications.helper.TrackHelper
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.workers.PeriodicSyncWorker
import com.zomato.notifications.workers.AddDeviceWorker
import java.util.concurrent.TimeUnit

object DeviceTokenJob : StringFilter {
    /** The source that the splash screen schedules the add-device work with. */
    object Params {
        const val DEFAULT = WorkerTags.splashStartServiceTag
    }

    /**
     * Source names that callers pass as the tag to scheduleAddDeviceWork, which forwards them to
     * TrackHelper.
     */
    class WorkerTags {
        companion object {
            const val splashStartServiceTag = "splash_start_service"
            const val appUpdateReceiverTag = "app_update_receiver"
            const val firebaseUpdateTag = "firebase_update"
            const val splashGuestLoginTag = "splash_guest_login"
            const val guestLoginHelperTag = "guest_login_helper"
            const val logoutHelperTag = "logout_helper"
        }
    }

    /**
     * Returns true only when the token was fetched and DeviceRegistrar reported it registered. No
     * network, a blank token or any exception gives false.
     */
    override fun test(jobSource: String): Boolean {
        if (jobSource == PeriodicSyncWorker.TAG) {
            TrackHelper.track(jobSource)
        }
        // Tasks.await throws if called on the main thread, so test must run on a background
        // thread. That exception, like every other one here, is logged and turns into false.
        try {
            if (NetworkUtils.isNetworkAvailable()) {
                val messaging = FirebaseInstanceId.getInstance()
                // Blocks until the token task completes
                val token: String = Tasks.await(messaging.instanceId).token
                // require throws IllegalArgumentException, which the catch below logs, so a blank
                // token never reaches registration.
                require(!token.isBlank()) { "Firebase instance token id is null or blank" }
                // The tracker learns of the token before the server call, even if registration
                // later fails.
                NotificationsController.registerPushToken(token)
                val registered = DeviceRegistrar.registerDevice(token)
                if (registered) {
                    Prefs.putLong2("GCM_TOKEN_REFRESH_TIMESTAMP", System.currentTimeMillis())
                }
                return registered
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }

        return false
    }

    /**
     * Compares elapsed milliseconds with refreshInterval, so the interval is in milliseconds. For
     * example, a stamp of 1,000,000, a current time of 1,090,000 and an interval of 60,000 give
     * 90,000 > 60,000, so the result is true. A missing stamp (0) is always due.
     */
    fun isRefreshDue(refreshInterval: Int): Boolean {
        val lastRefreshTimestamp = Prefs.getLong("GCM_TOKEN_REFRESH_TIMESTAMP", 0L)
        return lastRefreshTimestamp == 0L || System.currentTimeMillis() - lastRefreshTimestamp > refreshInterval
    }

    fun scheduleAddDeviceWork(context: Context?, tag: String) {
        // A null context schedules nothing and tracks nothing.
        if (context != null) {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            TrackHelper.track(tag)
            // The work waits for a connected network. After a retry result, WorkManager backs off
            // exponentially starting at 30 seconds.
            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(AddDeviceWorker::class.java)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                    .build()
            // REPLACE cancels any pending or running work under the same unique name, so
            // back-to-back calls leave only the newest request.
            WorkManager.getInstance().enqueueUniqueWork(AddDeviceWorker.UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
