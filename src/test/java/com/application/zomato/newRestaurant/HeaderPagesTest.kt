/*
 * Opens two screens that draw a served collapsing header, the Know more page and the generic
 * header home activity, each against a ServedApi that maps one request path to a JSON body, and
 * checks the header's texts and collapsed title. Each test first builds its ServedApi and keeps it
 * in api, then builds and sets up the activity and records its controller in screens, so close can
 * tear down both after the test. The helpers shown and named search the window's decor view. The
 * blocks handed to waitFor return null until the wanted text is found. The JSON bodies live in the
 * companion, and two tests edit HOME by string replacement.
 */
package com.application.zomato.newRestaurant

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.genericHeaderFragmentComponents.RalreRioHomeActivity
import com.application.zomato.newRestaurant.view.KnowMoreRestaurantActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Pages with a served collapsing header (header_snippet_type_1): a restaurant's Know more page and
 * the generic header home tab.
 */
@RunWith(RobolectricTestRunner::class)
class HeaderPagesTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every activity controller a test builds, so close can destroy them in reverse order of
     * building.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Null until a test builds its ServedApi; close shuts it only when it is set.
     */
    private var api: ServedApi? = null

    @After
    fun close() {
        // runCatching keeps one screen's failing teardown from stopping the other teardowns and
        // the server's close.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        api?.close()
    }

    /**
     * Returns the first view whose text contains text, ignoring case as findViewsWithText does, or
     * null. It does not check visibility, so callers add isShown where that matters.
     */
    private fun shown(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    /** The shown view named [name] under [view], if any. */
    private fun named(view: View, name: String): View? {
        // A hidden view ends the search of its whole subtree, so a view inside a gone parent is
        // never returned.
        if (view.visibility != View.VISIBLE) return null
        // Views with no positive id are skipped, and so are ids whose entry name cannot be
        // resolved; runCatching turns the lookup failure into a non-match instead of an error.
        if (view.id > 0 && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name) return view
        // The search is depth first, over children in order, and returns the first match.
        if (view is ViewGroup) for (i in 0 until view.childCount) named(view.getChildAt(i), name)?.let { return it }
        return null
    }

    @Test
    fun theKnowMorePageShowsItsServedHeader() {
        // The served path ends in restaurant id 5, the same id the intent's restaurant_id extra
        // carries.
        val served = ServedApi(mapOf("max_safety/know_more/5" to KNOW_MORE)).also { api = it }
        // as DeepLinkRouter.openKnowMore builds it for zomato://max_safety/know_more?res_id=5
        val intent = Intent(app, KnowMoreRestaurantActivity::class.java).putExtra("restaurant_id", "5")
        // setup() takes the activity through create, start, resume and visible, so the page runs
        // its load before the wait below.
        val activity = Robolectric.buildActivity(KnowMoreRestaurantActivity::class.java, intent).also { screens += it }.setup().get()
        val root = activity.window.decorView
        // Blocks until the first bottom item of KNOW_MORE is on screen, which shows that the
        // served header was bound.
        served.waitFor { shown(root, "Staff temperature checked daily") }
        // The second bottom item must also be present, so both entries of bottom_items are drawn.
        assertNotNull(shown(root, "Tables sanitized after every meal"))
        // collapsed_title is looked up only under the view whose id is named collapsing_root, so a
        // collapsed_title elsewhere in the window does not count. The !! fails the test if that
        // view is hidden or absent.
        assertEquals("Safety measures", (named(root, "collapsing_root")!!.findViewById<TextView>(R.id.collapsed_title)).text.toString())
    }

    @Test
    fun theGenericHeaderTabShowsItsServedHeader() {
        val served = ServedApi(mapOf("ralrerio/homepage" to HOME)).also { api = it }
        // as the feeding_india/home link opens it
        val host = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val intent = RalreRioHomeActivity.createIntent(host, null)
        val activity = Robolectric.buildActivity(RalreRioHomeActivity::class.java, intent).also { screens += it }.setup().get()
        val root = activity.window.decorView
        // Unlike the Know more test, the block does not require the text to be shown.
        served.waitFor { shown(root, "Meals served this week") }
        assertNotNull(shown(root, "12,000 meals"))
        // Here collapsed_title is found anywhere in the window.
        assertEquals("Feeding India", root.findViewById<TextView>(R.id.collapsed_title).text.toString())
    }

    @Test
    fun theGenericHeaderTabServedWithoutResultsShowsItsHeader() {
        // The replacement removes the results array together with its leading comma. The body then
        // has a header but no results key, and the test only requires the first header item to be
        // shown.
        val served = ServedApi(mapOf("ralrerio/homepage" to HOME.replace(""","results":[]""", ""))).also { api = it }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val intent = RalreRioHomeActivity.createIntent(host, null)
        val activity = Robolectric.buildActivity(RalreRioHomeActivity::class.java, intent).also { screens += it }.setup().get()
        // takeIf { it.isShown } keeps waiting while the text exists but sits under a hidden
        // parent.
        served.waitFor { shown(activity.window.decorView, "Meals served this week")?.takeIf { it.isShown } }
    }

    @Test
    fun aCardThatScrollsToASnippetNotOnTheGenericHeaderTabLeavesTheHeaderExpanded() {
        // This replacement matches "results":[] without the comma. It fills results with one
        // carousel card whose click action scrolls to the snippet id drives, and no served snippet
        // carries that id.
        val served = ServedApi(mapOf("ralrerio/homepage" to HOME.replace(""""results":[]""", """"results":[
            {"layout_config":{"snippet_type":"image_text_snippet_type_30","layout_type":"carousel"},"image_text_snippet_type_30":{"items":[
              {"title":{"text":"See the drives"},"click_action":{"type":"scroll_to_snippet","scroll_to_snippet":{"snippet_id":"drives"}}}]}}]"""))).also { api = it }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val intent = RalreRioHomeActivity.createIntent(host, null)
        val activity = Robolectric.buildActivity(RalreRioHomeActivity::class.java, intent).also { screens += it }.setup().get()
        val root = activity.window.decorView
        // Waits until the card's title is shown, and keeps that view for the tap below.
        val card = served.waitFor { shown(root, "See the drives")?.takeIf { it.isShown } }
        served.waitFor { shown(root, "Meals served this week")?.takeIf { it.isShown } }
        // Taps the nearest clickable ancestor of the title, after checking that it is enabled, as
        // a real touch on the title would.
        generateSequence(card) { it.parent as? View }.first { it.isClickable }.also { assertTrue(it.isEnabled) }.performClick()
        // the header's collapse would animate
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The header is taken as still expanded when collapsed_title remains INVISIBLE after the
        // two seconds above.
        assertEquals(View.INVISIBLE, root.findViewById<TextView>(R.id.collapsed_title).visibility)
    }

    private companion object {
        /**
         * A header_snippet_type_1 header with a collapsed title and two bottom items, and an empty
         * snippets list.
         */
        const val KNOW_MORE = """{"header":{"layout_config":{"snippet_type":"header_snippet_type_1"},
            "header_snippet_type_1":{"collapsed_title":{"text":"Safety measures"},
            "bottom_items":[{"title":{"text":"Staff temperature checked daily"}},{"title":{"text":"Tables sanitized after every meal"}}]}},
            "snippets":[]}"""

        /**
         * The tests edit the exact text ,"results":[] at the end of HOME. If that text changes,
         * String.replace quietly leaves the body unchanged.
         */
        const val HOME = """{"header":{"layout_config":{"snippet_type":"header_snippet_type_1"},
            "header_snippet_type_1":{"collapsed_title":{"text":"Feeding India"},
            "bottom_items":[{"title":{"text":"Meals served this week"}},{"title":{"text":"12,000 meals"}}]}},"results":[]}"""
    }
}
