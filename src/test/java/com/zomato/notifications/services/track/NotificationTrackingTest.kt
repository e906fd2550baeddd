/*
 * Checks the notification tap path in two ways: a broadcast to the click-track receiver that wraps
 * the tapped intent, and the tracking job run with no parameters. The receiver must schedule a job
 * carrying the track id and the clicked action, and it must open the tap's target.
 */
package com.zomato.notifications.services.track

import android.app.job.JobScheduler
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTrackingTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aTappedNotificationIsTrackedByTheDeclaredJobAndOpened() {
        val tapped = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/none"))
            .putExtra("track_id", "t1").putExtra("uri", "exampleapp://orders")
        // The tapped intent travels in EXTRA_INTENT, and the main looper is idled afterwards so
        // the receiver runs before the checks.
        context.sendBroadcast(Intent(context, NotificationClickTrackBroadcastReceiver::class.java).putExtra(Intent.EXTRA_INTENT, tapped))
        shadowOf(Looper.getMainLooper()).idle()

        // single() requires exactly one pending job.
        val job = context.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals("t1", job.extras.getString("track_id"))
        assertEquals(TrackAction.ACTION_CLICKED.action, job.extras.getString("action"))
        // JobScheduler only runs a job whose service the manifest guards with this permission.
        assertEquals("android.permission.BIND_JOB_SERVICE", context.packageManager.getServiceInfo(job.service, 0).permission)
        // An intent that no screen resolves opens its "uri" extra instead.
        assertEquals(Uri.parse("exampleapp://orders"), shadowOf(context).nextStartedActivity.data)
    }

    @Test
    fun aJobWithNothingToTrackFinishesWithoutRetry() {
        val job = Robolectric.setupService(TrackNotificationJob::class.java)
        // With null parameters there is nothing to track. The call returns true, yet by the time
        // it returns the job is already marked finished with no reschedule.
        assertTrue(job.onStartJob(null))
        assertTrue(shadowOf(job).isJobFinished)
        assertFalse(shadowOf(job).isRescheduleNeeded)
    }
}
