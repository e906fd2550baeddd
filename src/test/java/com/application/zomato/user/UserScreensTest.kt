package com.application.zomato.user

import android.content.Intent
import android.os.Looper
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity
import com.application.zomato.upload.UploadService
import com.application.zomato.user.notifications.NotificationActivity
import com.application.zomato.user.stats.UserStatsPage
import app.eventbus.UploadActionHelper
import app.observable.params.ObservableParams
import app.review.observable.ReviewNotifier
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theStatsPageHandsTheUserToItsFragment() {
        val intent = Intent(app, UserStatsPage::class.java).putExtra("USERID", 42)
        val activity = Robolectric.buildActivity(UserStatsPage::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("UserStatFragment")!!
        assertEquals(42, fragment.requireArguments().getInt("USERID"))
    }

    @Test
    fun theNotificationsListStartsLoading() {
        val intent = Intent(app, NotificationActivity::class.java).putExtra("source", "DeepLinkRouter")
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        try {
            assertFalse(activity.isFinishing)
            assertNotNull(activity.viewModel.call)
        } finally {
            UploadActionHelper.removeListener(activity)
        }
    }

    @Test
    fun theAccountDeletionListsItsReasons() {
        val intent = Intent(app, DeleteAccountActivity::class.java).putExtra("trigger_page", "Account Settings")
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("AllReasonPage")!!
        // the page header and six reasons
        assertEquals(7, fragment.requireArguments().getParcelableArrayList<android.os.Parcelable>("UI_DATA")!!.size)
    }

    @Test
    fun theReviewDetailOpensThePostAndClosesWhenItIsRefreshed() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val activity = Robolectric.buildActivity(ReviewDetailActivity::class.java, ReviewDetailActivity.createIntent(host, "88")).setup().get()
        val observer = ReviewDetailActivity::class.java.getDeclaredField("reviewObserver").apply { isAccessible = true }
            .get(activity) as java.util.Observer
        try {
            assertEquals("88", activity.postId)
            assertFalse(activity.isFinishing)
            ReviewNotifier.getInstance().notifyStatus(88, true, ObservableSourceType.REVIEW_DETAILS)
            assertTrue(activity.isFinishing)
        } finally {
            ReviewNotifier.getInstance().deleteObserver(observer)
        }
    }

    @Test
    fun thePhotoUploadRunsInTheForegroundAndStopsWhenDone() {
        val wrapper = UploadObjectWrapper().apply {
            uploadId = 31
            uploadObjects = ArrayList()
        }
        val intent = Intent(app, UploadService::class.java)
            .putExtra("EXTRA_UPLOAD_OBJECT", wrapper).putExtra("EXTRA_UPLOAD_TYPE", 3)
        val service = Robolectric.buildIntentService(UploadService::class.java, intent).create().get()
        service.onHandleIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, service.uploadType)
        // the upload's id is its foreground notification's id; the notification goes when the upload is done
        assertEquals(31, shadowOf(service).lastForegroundNotificationId)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertEquals(0, wrapper.totalPhotosToUpload)
    }
}
