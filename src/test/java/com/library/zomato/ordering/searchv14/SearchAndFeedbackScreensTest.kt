/*
 * Covers the search page built by SearchV14Activity.start, the suggestion page its bar opens, and
 * FeedbackActivity. The search tests find the fragment by its tag and check three things: that the
 * deeplink query params arrive in its serialized init model, that a bar click starts
 * AutoSuggestionV14Activity, and that a typed query is sent in the get_suggestions request. A tap
 * on the served restaurant card must then start the card's deeplink. The feedback test checks that
 * the model reaches the fragment and the title reaches the toolbar, and that an intent without a
 * model finishes the activity.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.FeedbackInitModel
import android.view.View
import android.widget.EditText
import com.application.zomato.ServedApi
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
        // The activity passes its init model to the fragment as a Serializable under
        // KEY_SEARCH_INITMODEL, and the query map must survive that trip.
        val model = fragment!!.requireArguments().getSerializable("KEY_SEARCH_INITMODEL") as SearchV14Activity.InitModel
        assertEquals("pizza", model.deeplinkQueryParams!!["q"])
    }

    @Test
    fun aTapOnTheSearchBarWithoutAnActionOpensTheSuggestionPage() {
        val intent = SearchV14Activity.start(app, hashMapOf("q" to "pizza"))
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("SearchV14Fragment") as SearchV14Fragment
        // With no action set on the bar, its click opens the suggestion page.
        fragment.searchBar.findViewById<android.view.View>(com.zomato.ui.lib.R.id.edittext)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        // Only the target class of the started intent is compared.
        assertEquals(AutoSuggestionV14Activity::class.java.name, next.component!!.className)
    }

    @Test
    fun aTypedSearchShowsTheServedSuggestionAndATapOpensItsRestaurant() {
        val search = Robolectric.buildActivity(SearchV14Activity::class.java, SearchV14Activity.start(app, hashMapOf("q" to "pizza"))).setup()
        val fragment = search.get().supportFragmentManager.findFragmentByTag("SearchV14Fragment") as SearchV14Fragment
        fragment.searchBar.findViewById<View>(com.zomato.ui.lib.R.id.edittext)!!.performClick()
        val next = shadowOf(search.get()).nextStartedActivity
        val suggestions = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, next).setup()
        // use closes the served API only after the inner finally block has destroyed both pages.
        ServedApi(mapOf("get_suggestions" to SUGGESTIONS)).use { api ->
            try {
                val activity = suggestions.get()
                // Typing "pizz" is what the suggestions request must carry.
                activity.findViewById<EditText>(com.zomato.ui.lib.R.id.edittext)!!.setText("pizz")
                // Waits until a view with the served restaurant name exists anywhere in the
                // window.
                val name = api.waitFor {
                    ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Pizza Palace", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
                }
                // Exactly one get_suggestions request is expected, and its text must include the
                // typed "pizz".
                assertTrue(api.requests.single { it.contains("get_suggestions") }.contains("pizz"))
                // Climbs from the name's view to the first ancestor with a click listener, the
                // card, and clicks it.
                generateSequence(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
                assertEquals("zomato://restaurant/77", shadowOf(activity).nextStartedActivity.dataString)
            } finally {
                // Destroys the suggestion page first, then the search page under it, each in
                // runCatching so that one failing teardown does not skip the other.
                runCatching { suggestions.pause().stop().destroy() }
                runCatching { search.pause().stop().destroy() }
            }
        }
    }

    @Test
    fun theFeedbackPageShowsItsTitleAndHandsItsModelToTheFragmentAndClosesWithoutOne() {
        // Rating 4, the title for the toolbar, and params holding tab_id "t-3".
        val model = FeedbackInitModel(4, "Rate your order", mutableMapOf("tab_id" to "t-3"))
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, FeedbackActivity.createIntent(app, model)).setup().get()
        // The fragment is added under the tag FeedbackActivity.
        val fragment = activity.supportFragmentManager.findFragmentByTag("FeedbackActivity")
        assertTrue(fragment is FeedbackFragment)
        // The model reaches the fragment as a Serializable under init_model.
        val handed = fragment!!.requireArguments().getSerializable("init_model") as FeedbackInitModel
        assertEquals(4, handed.rating)
        assertEquals("t-3", handed.params["tab_id"])
        assertEquals("Rate your order", activity.toolbar!!.titleString)

        // This intent carries no model.
        val none = android.content.Intent(app, FeedbackActivity::class.java)
        assertTrue(Robolectric.buildActivity(FeedbackActivity::class.java, none).setup().get().isFinishing)
    }

    private companion object {
        /**
         * One autosuggest_res_card whose res_data holds the Pizza Palace name and a deeplink click
         * action.
         */
        const val SUGGESTIONS = """{"results":[{"type":"autosuggest_res_card","autosuggest_res_card":{"res_data":{
            "name":{"text":"Pizza Palace"},"click_action":{"type":"deeplink","deeplink":{"url":"zomato://restaurant/77"}}}}}]}"""
    }
}
