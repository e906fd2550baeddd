package notification.track

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import app.config.token.NetworkUtils
import app.notifications.helpers.TrackExtras
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.notifications.services.track.TrackAction
import com.zomato.notifications.services.track.TrackNotificationJob
import notification.data.TrackResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Reports to the server that a push notification was received or clicked. A receipt is tracked
 * right away by the messaging service; whatever could not be sent then (no network, a failed
 * call, the service going away) is handed to [TrackNotificationJob], which JobScheduler runs once
 * the device is online.
 */
object TrackNotificationScheduler {

    /** Track ids whose receipt is being reported, with whether their notification was shown. */
    @JvmField
    val trackDisplayStatus: MutableMap<String, Boolean> = ConcurrentHashMap()

    /** The receipts that are still being reported (the same map as [trackDisplayStatus]). */
    @JvmStatic
    val trackedIds: MutableMap<String, Boolean>
        get() = trackDisplayStatus

    interface TrackApi {
        @FormUrlEncoded
        @POST("notifications/track")
        fun track(
            @Field("track_id") trackId: String,
            @Field("action") action: String,
            @Field("displayed") displayed: Int,
            @FieldMap extras: Map<String, String>,
            @QueryMap versionMap: Map<String, String>
        ): Call<TrackResponse>
    }

    /** The tracking call for one notification and action ("received" or "clicked"). */
    @JvmStatic
    fun createTrackCall(trackId: String, action: String, displayed: Boolean, extras: Map<String, String>?): Call<TrackResponse> {
        return RetrofitHelper.createService(TrackApi::class.java)
            .track(trackId, action, if (displayed) 1 else 0, extras ?: HashMap(), NetworkUtils.getVersionMap())
    }

    /** The tracking call that the job sends; null when the track id or action is empty. */
    @JvmStatic
    fun requestTrack(trackId: String, action: String, displayed: Boolean, extras: Map<String, String>?): Call<TrackResponse>? {
        if (TextUtils.isEmpty(trackId) || TextUtils.isEmpty(action)) return null
        return createTrackCall(trackId, action, displayed, extras)
    }

    /** The receipt of this notification is no longer pending. */
    @JvmStatic
    fun onTrackCompleted(trackId: String) {
        trackDisplayStatus.remove(trackId)
    }

    @JvmStatic
    fun clearTrack(trackId: String) {
        trackDisplayStatus.remove(trackId)
    }

    /** Hands a tracking that could not be sent now to the job, with no extra params. */
    @JvmStatic
    fun tryTrack(context: Context, trackId: String, action: TrackAction, displayed: Boolean) {
        trackNotification(context, trackId, action, displayed, TrackExtras.serialize(HashMap()))
    }

    /**
     * Schedules the tracking job for one notification: it runs once the device has a network, and
     * JobScheduler retries it with backoff when the call fails.
     */
    @JvmStatic
    fun trackNotification(context: Context, trackId: String, action: TrackAction, displayed: Boolean, extras: String?) {
        val jobExtras = PersistableBundle()
        jobExtras.putString("track_id", trackId)
        jobExtras.putString("action", action.action)
        jobExtras.putString("track_extras", extras ?: "")
        jobExtras.putInt(TrackNotificationJob.NOTIFICATION_DISPLAYED, if (displayed) 1 else 0)
        val job = JobInfo.Builder((trackId + action.action).hashCode(), ComponentName(context, TrackNotificationJob::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setExtras(jobExtras)
            .build()
        try {
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?)?.schedule(job)
        } catch (e: RuntimeException) {
            ZCrashLogger.logException(e)
        }
    }

    /** A tap on a notification (or one of its buttons): tracks the click of its track id. */
    @JvmStatic
    fun handleClick(context: Context, bundle: Bundle) {
        val trackId = bundle.getString("track_id", "")
        if (TextUtils.isEmpty(trackId)) return
        trackNotification(context, trackId, TrackAction.ACTION_CLICKED, true, bundle.getString("track_extras"))
    }
}
