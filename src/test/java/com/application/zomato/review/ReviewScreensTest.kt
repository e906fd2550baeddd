package com.application.zomato.review

import android.content.Intent
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.restaurant.MapsActivity
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.review.display.view.ReviewsSearchActivity
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.search.events.EventListActivity
import com.application.zomato.talnorio.TalnoRioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReviewScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theReviewSearchReturnsItsTagsWhenItCloses() {
        val intent = Intent(app, ReviewsSearchActivity::class.java).putExtra("res_id", 15).putExtra("source", "reviews")
        val activity = Robolectric.buildActivity(ReviewsSearchActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ReviewSearchFragment")!!
        assertEquals(15, fragment.requireArguments().getInt("res_id"))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).resultCode)
    }

    @Test
    fun theReviewDetailOpensThePost() {
        val activity = Robolectric.buildActivity(ReviewDetailActivity::class.java,
            ReviewDetailActivity.createIntent(Robolectric.buildActivity(android.app.Activity::class.java).get(), "88")).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals("88", activity.postId)
    }

    @Test
    fun theEventListHandsTheExtrasToItsFragment() {
        val intent = Intent(app, EventListActivity::class.java).putExtra("city_id", 3)
        val activity = Robolectric.buildActivity(EventListActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("EventListFragment")!!
        assertNotNull(fragment.arguments)
    }

    @Test
    fun theQrScannerClosesWithoutAQuery() {
        assertTrue(Robolectric.buildActivity(QrCaptureActivity::class.java,
            QrCaptureActivity.createIntent(app, null, null)).setup().get().isFinishing)
        val activity = Robolectric.buildActivity(QrCaptureActivity::class.java,
            QrCaptureActivity.createIntent(app, "qr_type=dining", "x")).setup().get()
        assertFalse(activity.isFinishing)
    }
}
