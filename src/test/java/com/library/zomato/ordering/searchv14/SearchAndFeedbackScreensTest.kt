package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.FeedbackInitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The search page that home's search link opens, and the order feedback page of the "feedback" link and the crystal. */
@RunWith(RobolectricTestRunner::class)
class SearchAndFeedbackScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theSearchLinkHandsItsQueryToTheSearchFragment() {
        val intent = SearchV14Activity.start(app, hashMapOf("q" to "pizza"))
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("SearchV14Fragment")
        assertTrue(fragment is SearchV14Fragment)
        val model = fragment!!.requireArguments().getSerializable("KEY_SEARCH_INITMODEL") as SearchV14Activity.InitModel
        assertEquals("pizza", model.deeplinkQueryParams!!["q"])
    }

    @Test
    fun aTapOnTheSearchBarWithoutAnActionOpensTheSuggestionPage() {
        val intent = SearchV14Activity.start(app, hashMapOf("q" to "pizza"))
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("SearchV14Fragment") as SearchV14Fragment
        fragment.searchBar.findViewById<android.view.View>(com.zomato.ui.lib.R.id.edittext)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AutoSuggestionV14Activity::class.java.name, next.component!!.className)
    }

    @Test
    fun theFeedbackPageShowsItsTitleAndHandsItsModelToTheFragmentAndClosesWithoutOne() {
        val model = FeedbackInitModel(4, "Rate your order", mutableMapOf("tab_id" to "t-3"))
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, FeedbackActivity.createIntent(app, model)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FeedbackActivity")
        assertTrue(fragment is FeedbackFragment)
        val handed = fragment!!.requireArguments().getSerializable("init_model") as FeedbackInitModel
        assertEquals(4, handed.rating)
        assertEquals("t-3", handed.params["tab_id"])
        assertEquals("Rate your order", activity.toolbar!!.titleString)

        val none = android.content.Intent(app, FeedbackActivity::class.java)
        assertTrue(Robolectric.buildActivity(FeedbackActivity::class.java, none).setup().get().isFinishing)
    }
}
