/*
 * Checks two screens that read data put in place before they open. The drafts test writes one
 * draft through DraftDBWrapper, polls until its callback runs, then opens the drafts screen and
 * waits until its list holds the header and the draft. The photo test fills the shared
 * PhotoPaginator with two photos, opens the pager and checks its position and caption.
 * clearPaginator resets the paginator's static state after each test so it can't leak into the
 * next.
 */
package com.application.zomato.review

import android.content.Intent
import android.os.Looper
import android.view.View
import app.photodetails.PhotoPaginator
import com.application.zomato.db.DraftDBWrapper
import com.application.zomato.review.drafts.view.ReviewDraftsActivity
import com.zomato.library.garsario.model.Draft
import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.userModals.UserCompact
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The review drafts list and the photo pager the review pages open. */
@RunWith(RobolectricTestRunner::class)
class ReviewDraftsAndPhotoDetailsScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done], as the drafts are read and written off the main thread. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls for up to 10 seconds. It returns quietly at the deadline, so the caller's own
        // assertions report a timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The sleep gives background work time to post its result before idle runs what the
            // main looper holds.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theDraftsScreenListsTheSavedDrafts() {
        var saved = false
        // A single draft; the test only needs it to appear as one row.
        val draft = Draft().apply { name = "Cafe"; resid = 7; text = "Good coffee"; experience = "dining"; timestamp = 1 }
        // The callback sets saved once the write finishes, which idleUntil waits for.
        DraftDBWrapper(app).addOrUpdate(draft, 0) { saved = true }
        idleUntil { saved }
        val activity = Robolectric.buildActivity(ReviewDraftsActivity::class.java, Intent(app, ReviewDraftsActivity::class.java)).setup().get()
        val list = activity.binding.recyclerView
        // Waits for two rows; the assertEquals below gives a readable failure if the deadline
        // passed first.
        idleUntil { list.adapter!!.itemCount == 2 }
        assertFalse(activity.isFinishing)
        // The page header, then the draft.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(0, activity.binding.item!!.overlayData.overlayType)
    }

    @Test
    fun thePhotoPagerShowsThePhotosItsCallerHandsIt() {
        // Two photos with ids p0 and p1, both uploaded by the same user, whose name opens the
        // caption.
        val photos = arrayListOf(*Array(2) { i ->
            val details = ZPhotoDetails().apply { id = "p$i"; url = "http://localhost/p$i.jpg"; user = UserCompact().apply { setName("Asha") } }
            ZPhotoDetails.Container().apply { photoDetails = details }
        })
        // The caller fills the shared paginator, then opens the pager.
        PhotoPaginator.instance = PhotoPaginator()
        PhotoPaginator.instance.setPhotoData(7, "order_reviews_page", "Cafe", photos, 1, 2, "food", "", "Hauz Khas")
        val activity = Robolectric.buildActivity(PhotoDetailsActivity::class.java, Intent(app, PhotoDetailsActivity::class.java)).setup().get()
        // Runs posted work so the pager has its adapter and position before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.views.viewPager.visibility)
        assertEquals(2, activity.adapter.count)
        // The pager opens at the caller's position, with that photo's uploader and restaurant as its caption.
        assertEquals(1, activity.views.viewPager.currentItem)
        assertTrue(activity.views.imageInfo.text.startsWith("Asha at Cafe"))
    }

    @After
    fun clearPaginator() {
        // Cleared after every test along with its ready flag, since both are shared across tests
        // in the process.
        PhotoPaginator.instance = null
        PhotoPaginator.dataReady = false
    }
}
