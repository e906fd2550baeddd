/*
 * Runs one track request as a scheduled job. It reads the track id, action, serialized extras and
 * a displayed flag from the job's extras, then issues the request through the scheduler.
 * Completion is left to the callback, which receives this job and its parameters, and onStopJob
 * cancels the request if it is still in flight.
 */
package com.zomato.notifications.services.track

import android.app.job.JobParameters
import android.app.job.JobService
import android.text.TextUtils
import retrofit2.Call
import notification.data.TrackResponse
import app.notifications.helpers.TrackExtras
import notification.track.TrackCallback
import notification.track.TrackNotificationScheduler

/**
 * JobScheduler Component for Track API Call
 */
class TrackNotificationJob : JobService() {

    /**
     * Held so that onStopJob can cancel the request if the system stops the job early.
     */
    var pendingCall: Call<TrackResponse>? = null

    override fun onStartJob(jobParameters: JobParameters?): Boolean {
        val track_id = jobParameters?.extras?.getString("track_id")
        val track_extras = jobParameters?.extras?.getString("track_extras")
        val action = jobParameters?.extras?.getString("action")
        // The flag is true only when the extra equals 1; a missing extra reads as 0, so it is
        // false.
        val displayed = jobParameters?.extras?.getInt(NOTIFICATION_DISPLAYED) == 1

        // Without both a track id and an action there is nothing to send, so the job finishes at
        // once and is not rescheduled.
        if (!TextUtils.isEmpty(track_id) && !TextUtils.isEmpty(action)) {
            val extras =
                if (TextUtils.isEmpty(track_extras)) null else TrackExtras.deserialize(
                    track_extras!!
                )
            pendingCall = TrackNotificationScheduler.requestTrack(
                track_id!!, action!!,
                displayed, extras
            )?.apply {
                this.enqueue(TrackCallback(this@TrackNotificationJob, jobParameters, action, extras))
            }
        } else {
            jobFinished(jobParameters, false)
        }
        // Returning true tells the system the work continues in the background until jobFinished
        // is called.
        return true
    }

    override fun onStopJob(jobParameters: JobParameters?): Boolean {
        pendingCall?.cancel()
        // Returning true asks the system to reschedule the stopped job.
        return true
    }

    companion object {
        const val NOTIFICATION_DISPLAYED = "notification_displayed"
    }
}
