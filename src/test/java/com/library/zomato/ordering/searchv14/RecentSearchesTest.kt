/*
 * Picks a served generic suggestion on the suggestion page and waits until the pick is stored in
 * the RecentSearchesDB table. It then opens the suggestion page a second time and taps the card
 * again, expecting the same deeplink both times. suggestionPage reproduces how the search page
 * opens the suggestion page and registers each controller in screens. The @After hook tears those
 * controllers down in reverse order and then closes the ServedApi.
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import android.view.View
import android.widget.EditText
import com.application.zomato.ServedApi
import com.library.zomato.ordering.searchv14.db.RecentSearchesDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The suggestion page that the search bar opens: a picked suggestion is kept among its recent searches. */
@RunWith(RobolectricTestRunner::class)
class RecentSearchesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Created with the test instance, so it serves get_suggestions for the whole test and is
     * closed in close.
     */
    private val api = ServedApi(mapOf("get_suggestions" to SUGGESTIONS))

    @After
    fun close() {
        // Destroys the screens in reverse order of launch, and runCatching lets the rest still be
        // destroyed if one fails.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
    }

    /**
     * Only views actually on screen count, so a matching view that is hidden is never tapped.
     */
    private fun shown(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }

    /**
     * Walks up from the view through its parents to the first one with a click listener and clicks
     * it; first throws if no ancestor has one.
     */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** The suggestion page, as a tap on the search page's bar opens it. */
    private fun suggestionPage(search: SearchV14Activity): ActivityController<AutoSuggestionV14Activity> {
        val fragment = search.supportFragmentManager.findFragmentByTag("SearchV14Fragment") as SearchV14Fragment
        fragment.searchBar.findViewById<View>(com.zomato.ui.lib.R.id.edittext)!!.performClick()
        // Reads started intents until one targets the suggestion page, skipping any others; the
        // sequence ends on null, so first throws if none matches.
        val next = generateSequence { shadowOf(search).nextStartedActivity }
            .first { it.component?.className == AutoSuggestionV14Activity::class.java.name }
        return Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, next).also { screens += it }.setup()
    }

    @Test
    fun aPickedSuggestionShowsAmongTheRecentSearchesNextTimeAndItsTapOpensItAgain() {
        // Stores uid 42 in the application_settings preferences before the search page is
        // launched.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).commit()
        val search = Robolectric.buildActivity(SearchV14Activity::class.java, SearchV14Activity.start(app, hashMapOf("q" to "bir"))).also { screens += it }.setup().get()
        val first = suggestionPage(search)
        first.get().findViewById<EditText>(com.zomato.ui.lib.R.id.edittext)!!.setText("biry")
        // Waits until the card is on screen and taps it.
        tap(api.waitFor { shown(first.get().window.decorView, "Biryani Blues") })
        // The tap must start the card's deeplink.
        assertEquals("zomato://restaurant/78", shadowOf(first.get()).nextStartedActivity.dataString)
        // The pick is stored in the background, and a suggestion page reads what is stored as it opens.
        api.waitFor { RecentSearchesDB.getInstance(app).openHelper.readableDatabase.query("SELECT Title FROM RECENTSEARCHES").use { it.count > 0 }.takeIf { it } }

        // A second suggestion page, opened from the same search activity after the pick was
        // stored; nothing is typed on it.
        val again = suggestionPage(search).get()
        tap(api.waitFor { shown(again.window.decorView, "Biryani Blues") })
        // Skips started intents that have no data URI until the deeplink one.
        val opened = generateSequence { shadowOf(again).nextStartedActivity }.first { it.dataString != null }
        assertEquals("zomato://restaurant/78", opened.dataString)
    }

    private companion object {
        /**
         * Besides the name and deeplink, the card carries a recent_search title with the same
         * text.
         */
        const val SUGGESTIONS = """{"results":[{"type":"autosuggest_generic_card","autosuggest_generic_card":{
            "name":{"text":"Biryani Blues"},"subtext":{"text":"North Indian, Mughlai"},"recent_search":{"title":{"text":"Biryani Blues"}},
            "click_action":{"type":"deeplink","deeplink":{"url":"zomato://restaurant/78"}}}}]}"""
    }
}
