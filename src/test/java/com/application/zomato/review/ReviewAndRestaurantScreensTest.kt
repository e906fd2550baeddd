/*
 * Opens review, map, recent restaurants, feedback and survey screens as smoke tests. open sets
 * each screen up, requires that it didn't finish and that its content view has at least one child,
 * then each test checks one adapter, fragment or view. The review search is reached through its
 * own start helper called on a blank host activity, whose started intent is then opened.
 */
package com.application.zomato.review

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.activities.recentRestaurants.RecentlyViewedRestaurantActivity
import com.application.zomato.feedback.FeedbackPage
import com.application.zomato.npsreview.BelvoNixActivity
import com.application.zomato.restaurant.MapsActivity
import com.application.zomato.restaurant.map.MapFragment
import com.application.zomato.review.display.view.ReviewsSearchActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Review search, restaurant, feedback and survey screens. */
@RunWith(RobolectricTestRunner::class)
class ReviewAndRestaurantScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Shared checks for every screen: still running after setup and with inflated content.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 0)
        return activity
    }

    /**
     * A blank activity used only as the caller for start helpers that need one.
     */
    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theReviewSearchOpens() {
        val host = host()
        // start launches from the host; the intent is taken from the host's shadow and opened as
        // the search screen.
        ReviewsSearchActivity.start(host, 12, null, "reviews")
        val search = open(ReviewsSearchActivity::class.java, shadowOf(host).nextStartedActivity)
        assertNotNull(search.supportFragmentManager.findFragmentByTag("ReviewSearchFragment"))
    }

    @Test
    fun theMapOpensWithItsFragment() {
        val maps = open(MapsActivity::class.java, Intent(app, MapsActivity::class.java))
        // The map fragment is placed straight into the content container, not a layout of its own.
        assertTrue(maps.supportFragmentManager.findFragmentById(android.R.id.content) is MapFragment)
    }

    @Test
    fun recentlyViewedRestaurantsOpen() {
        val recent = open(RecentlyViewedRestaurantActivity::class.java, Intent(app, RecentlyViewedRestaurantActivity::class.java))
        assertNotNull(recent.binding.recyclerView.adapter)
    }

    @Test
    fun feedbackOpens() {
        assertNotNull(open(FeedbackPage::class.java, FeedbackPage.createIntent(app, 2)).binding.textInputField)
    }

    @Test
    fun theNpsSurveyOpens() {
        // Both survey extras are strings.
        val nps = open(BelvoNixActivity::class.java, Intent(app, BelvoNixActivity::class.java).putExtra("survey_id", "9").putExtra("page", "1"))
        assertNotNull(nps.findViewById<View>(R.id.icon__nrvb))
    }
}
