/*
 * Exercises several user screens and one service under Robolectric: the stats page, the
 * notifications list, account deletion, a review's detail page, and the photo upload service.
 * Account deletion runs against a LocalApiServer, with review drafts stored first, and checks the
 * request sent, the sign-out, and which drafts remain. The private helpers waitUntil, tapRow and
 * texts let tests advance the main looper in real time, click a row by its visible text, and
 * collect all the text below a view. Tests that leave the activity registered with shared helpers
 * or notifiers remove it in finally, so nothing outlives the test.
 */
package com.application.zomato.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.login.LocalApiServer
import java.time.Duration
import kotlin.concurrent.thread
import android.os.Looper
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.db.DraftDBWrapper
import com.zomato.library.garsario.model.Draft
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
        // The USERID extra 42 must reach the fragment's arguments unchanged.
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
            // A non-null call on the view model is taken to mean the list's request has started.
            assertNotNull(activity.viewModel.call)
        } finally {
            // The activity is removed as a listener from the shared UploadActionHelper so it is
            // not kept after the test.
            UploadActionHelper.removeListener(activity)
        }
    }

    /**
     * The signed-in user's notifications: someone who followed them, and a notification whose subject is not a user
     * ("abc"). Tapping Follow on the first row sends the follow and leaves the list on screen.
     */
    @Test
    fun followingBackFromANotificationKeepsTheListWhenAnotherNotificationsSubjectIsNotAUser() {
        // uid 7 matches the key notifications.json/7 that the list is served under.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        val follower = "Asha Rao started following you"
        val other = "Your photo was featured in Weekend Picks"
        // The first notification is a FOLLOW from subject 77; the second is FEATURED, with the
        // non-numeric subject_id "abc".
        val api = ServedApi(mapOf("notifications.json/7" to """{"more":0,"allow_mark_as_read":0,"notifications":[
            {"notification":{"summary":"$follower","action":"FOLLOW","subject_id":"77","group_id":"g1","unread":0,"unseen":0,"browser_following":0,"time":"2 hours ago"}},
            {"notification":{"summary":"$other","action":"FEATURED","subject_id":"abc","group_id":"g2","unread":0,"unseen":0,"time":"1 day ago"}}]}"""))
        val controller = Robolectric.buildActivity(NotificationActivity::class.java,
            Intent(app, NotificationActivity::class.java).putExtra("source", "MePage")).setup()
        try {
            val activity = controller.get()
            val list = activity.findViewById<RecyclerView>(R.id.notification_list_rv)
            // Looks only at the rows currently laid out in the RecyclerView, and returns null when
            // no row's texts include the string.
            fun row(text: String): View? = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
            // Waits until both rows are bound, then returns the follower's row.
            val followerRow = api.waitFor { row(follower)?.takeIf { row(other) != null } }
            val follow = followerRow.findViewById<View>(R.id.follow_toggle)
            assertTrue(follow.isShown && follow.isEnabled)
            follow.performClick()
            api.waitFor { api.requests.firstOrNull { it.contains("follow.json") } }
            // The follow request must name subject 77 from the FOLLOW notification as followed_id.
            assertTrue(api.requests.first { it.contains("follow.json") }.contains("followed_id=77&action=follow"))
            assertFalse(activity.isFinishing)
            // Both rows are still shown after the click, so the list was neither cleared nor
            // replaced.
            assertTrue(row(follower)!!.isShown && row(other)!!.isShown)
        } finally {
            // the screen's pause looks up a content view its layout doesn't have, and throws; it still stops and closes
            runCatching { controller.pause() }
            // Each lifecycle step has its own runCatching, so stop and destroy still run when
            // pause throws.
            runCatching { controller.stop() }
            runCatching { controller.destroy() }
            // controller.get() still returns the activity after destroy, so it can be removed as a
            // listener here.
            UploadActionHelper.removeListener(controller.get())
            api.close()
        }
    }

    @Test
    fun theAccountDeletionShowsItsReasonsAndATappedReasonDeletesTheAccountAndSignsOut() {
        val prefs = app.getSharedPreferences("application_settings", Context.MODE_PRIVATE)
        // uid 7 is the signed-in user whose drafts should be removed.
        prefs.edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        // the device's id, which the app's requests carry
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5a1e0c0ffee")
        // The server answers delete_zomato_account with success; other calls use whatever the
        // server does by default.
        val server = LocalApiServer().apply { answers["delete_zomato_account"] = """{"status": "success"}""" }
        // the write-review page's drafts: two of the stored user's, one of another user's
        val drafts = DraftDBWrapper(app)
        // Drafts 9101 and 9102 belong to uid 7, and 9103 belongs to uid 8; each id is also used as
        // the draft's second id value.
        for ((resId, uid) in listOf(9101L to 7, 9102L to 7, 9103L to 8)) {
            drafts.addOrUpdate(Draft("Res $resId", resId, resId, 4f, "Good", 1).apply { experience = "dining" }, uid)
        }
        // the store is read off the main thread, as the app reads it
        fun saved(): List<Int> {
            var ids = emptyList<Int>()
            // join() blocks until the query thread ends, so ids holds its result before it is
            // returned; the limit of 50 covers all three drafts.
            thread { ids = drafts.database.draftDao().getAllNewDrafts(50).map { it.authorId } }.join()
            return ids
        }
        // Waits until all three drafts can be read, so the later check that one remains starts
        // from a full store.
        waitUntil { saved().size == 3 }
        val controller = Robolectric.buildActivity(DeleteAccountActivity::class.java,
            Intent(app, DeleteAccountActivity::class.java).putExtra("trigger_page", "Account Settings")).setup()
        try {
            val activity = controller.get()
            // the page header and six reasons, on screen below the toolbar
            val list = activity.supportFragmentManager.findFragmentByTag("AllReasonPage")!!.requireView()
                .findViewById<RecyclerView>(R.id.recyclerView)
            // A positive height shows that the list was laid out, not just created.
            assertTrue(list.height > 0)
            assertEquals(7, list.adapter!!.itemCount)
            tapRow(list, app.getString(R.string.i_am_using_different_account))
            // Idling runs the pending fragment transaction, so the FinalDelete page exists before
            // it is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            val finalPage = activity.supportFragmentManager.findFragmentByTag("FinalDelete")!!.requireView()
            tapRow(finalPage.findViewById(R.id.recyclerView), app.getString(R.string.delete_account_final_delete))
            // the request answers on the main looper; the sign-out follows half a second later
            waitUntil { prefs.getInt("uid", 7) == 0 }
            // single() fails unless the endpoint was hit exactly once, and the body is URL-decoded
            // so it can be compared with plain resource text.
            val sent = java.net.URLDecoder.decode(server.requests.single { it.contains("/delete_zomato_account") }, "UTF-8")
            // The reason sent is the text of the _en string resource, while the row that was
            // tapped shows the localized string.
            assertTrue(sent, sent.contains("reason=" + app.getString(R.string.i_am_using_different_account_en)))
            assertEquals(0, prefs.getInt("uid", 7))
            // the user's drafts are cleared on a background thread; the other user's draft stays
            waitUntil { saved() == listOf(8) }
            assertEquals(listOf(8), saved())
        } finally {
            runCatching { controller.pause().stop().destroy() }
            server.stop()
        }
    }

    /** Runs the main looper (and its clock) until [done], for at most ten seconds. */
    private fun waitUntil(done: () -> Boolean) {
        // Each round moves the main looper's clock on by 50 ms and sleeps 20 ms of real time, so
        // both posted delays and background threads can progress. The loop returns silently when
        // the ten seconds run out, which is why callers assert afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Taps the laid-out row of [list] that shows [text]. */
    private fun tapRow(list: RecyclerView, text: String) {
        // Checks a view before its children, so the outermost view that has a click listener and
        // contains the text is the one returned, not the TextView inside it.
        fun find(view: View): View? = when {
            view.hasOnClickListeners() && texts(view).contains(text) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The !! fails the test when no laid-out, clickable row contains the text.
        find(list)!!.performClick()
    }

    /**
     * A TextView, or any subclass, gives its own text; a ViewGroup gives its children's texts
     * depth first; any other view gives none.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theReviewDetailOpensThePostAndClosesWhenItIsRefreshed() {
        // A bare Activity, never set up, is used only as the context passed to createIntent.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val activity = Robolectric.buildActivity(ReviewDetailActivity::class.java, ReviewDetailActivity.createIntent(host, "88")).setup().get()
        // The private observer is read by reflection so that finally can detach it from the shared
        // ReviewNotifier.
        val observer = ReviewDetailActivity::class.java.getDeclaredField("reviewObserver").apply { isAccessible = true }
            .get(activity) as java.util.Observer
        try {
            assertEquals("88", activity.postId)
            assertFalse(activity.isFinishing)
            // A status for post 88 from REVIEW_DETAILS must finish the detail screen that shows
            // post "88".
            ReviewNotifier.getInstance().notifyStatus(88, true, ObservableSourceType.REVIEW_DETAILS)
            assertTrue(activity.isFinishing)
        } finally {
            ReviewNotifier.getInstance().deleteObserver(observer)
        }
    }

    @Test
    fun thePhotoUploadRunsInTheForegroundAndStopsWhenDone() {
        // Upload id 31 has an empty list of upload objects, so there is nothing to upload.
        val wrapper = UploadObjectWrapper().apply {
            uploadId = 31
            uploadObjects = ArrayList()
        }
        val intent = Intent(app, UploadService::class.java)
            .putExtra("EXTRA_UPLOAD_OBJECT", wrapper).putExtra("EXTRA_UPLOAD_TYPE", 3)
        // Only create() is run; onHandleIntent is then called directly on the test thread instead
        // of on the service's worker.
        val service = Robolectric.buildIntentService(UploadService::class.java, intent).create().get()
        service.onHandleIntent(intent)
        // Idling the main looper runs anything the upload posted there before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, service.uploadType)
        // the upload's id is its foreground notification's id; the notification goes when the upload is done
        assertEquals(31, shadowOf(service).lastForegroundNotificationId)
        assertTrue(shadowOf(service).isForegroundStopped)
        // An empty list of upload objects gives a total of 0 photos.
        assertEquals(0, wrapper.totalPhotosToUpload)
    }
}
