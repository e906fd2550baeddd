/*
 * Drives the search flow from SearchV14Activity to the suggestion page. A click on the search
 * bar's edit text starts AutoSuggestionV14Activity, typing there leads to a get_suggestions
 * request, and ServedApi answers it with one generic card. Every controller built is recorded in
 * screens and the API in api, so the @After hook can tear both down even when a test fails midway.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import android.widget.EditText
import com.application.zomato.ServedApi
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The suggestion page that the search bar opens, with a served generic suggestion card. */
@RunWith(RobolectricTestRunner::class)
class GenericSuggestionCardTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers in launch order, filled as each screen is built.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Stays null until a test serves an API, so close skips it in that case.
     */
    private var api: ServedApi? = null

    @After
    fun close() {
        // Destroys the screens in reverse launch order, the suggestion page before the search
        // page, and runCatching keeps one failure from stopping the rest.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        api?.close()
    }

    /**
     * Returns the first view whose text matches, or null, and does not check whether that view is
     * visible.
     */
    private fun shown(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    @Test
    fun aTypedSearchShowsTheServedGenericCardsTexts() {
        val served = ServedApi(mapOf("get_suggestions" to SUGGESTIONS)).also { api = it }
        val search = Robolectric.buildActivity(SearchV14Activity::class.java, SearchV14Activity.start(app, hashMapOf("q" to "bir"))).also { screens += it }.setup()
        val fragment = search.get().supportFragmentManager.findFragmentByTag("SearchV14Fragment") as SearchV14Fragment
        // A click on the bar starts the suggestion page rather than taking text here.
        fragment.searchBar.findViewById<View>(com.zomato.ui.lib.R.id.edittext)!!.performClick()
        // The started intent is the suggestion page's, which is then built as its own activity.
        val next = shadowOf(search.get()).nextStartedActivity
        val suggestions = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, next).also { screens += it }.setup()
        val activity = suggestions.get()
        // Typing "biry" on the suggestion page is what leads to the served suggestions.
        activity.findViewById<EditText>(com.zomato.ui.lib.R.id.edittext)!!.setText("biry")
        val root = activity.window.decorView
        // Waits until the card's name is rendered; the subtext and info text are then checked
        // without waiting.
        served.waitFor { shown(root, "Biryani Blues") }
        assertTrue(shown(root, "North Indian, Mughlai") != null)
        assertTrue(shown(root, "Open till 11 PM") != null)
    }

    private companion object {
        /**
         * One autosuggest_generic_card result with a name, a subtext, an info text and a deeplink
         * click action.
         */
        const val SUGGESTIONS = """{"results":[{"type":"autosuggest_generic_card","autosuggest_generic_card":{
            "name":{"text":"Biryani Blues"},"subtext":{"text":"North Indian, Mughlai"},"info_text":{"text":"Open till 11 PM"},
            "click_action":{"type":"deeplink","deeplink":{"url":"zomato://restaurant/78"}}}}]}"""
    }
}
