/*
 * Robolectric tests for ProHomePageActivity opened through createIntent with ref set to push, with
 * ServedApi answering red/homepageV15 with one of the companion's JSON pages. open stores the
 * controller and the server in fields, so close destroys the screen and closes the server even
 * when a test fails. Rows are found in three ways: by text through findViewsWithText, by resource
 * entry name through named, and by walking views for shown TextViews with exact text. Each served
 * result names its snippet type in layout_config, and that name is also the key holding its data;
 * one test serves an unknown view type to reach the retry.
 */
package com.application.zomato.pro.planPage

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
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
import org.robolectric.annotation.Config

/**
 * The gold home's plan page (the gold_home link, its page served as a plan): the assisted-buying
 * footer, the list's video showcase and ad rows, and its FAQ accordion, refer row, share snippet and rails.
 */
@RunWith(RobolectricTestRunner::class)
class ProPlanPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Nullable so close runs whether or not a test got as far as open.
     */
    private var screen: ActivityController<ProHomePageActivity>? = null
    private var api: ServedApi? = null

    @After
    fun close() {
        // runCatching so a failed teardown still lets the server be closed.
        runCatching { screen?.pause()?.stop()?.destroy() }
        api?.close()
    }

    /**
     * findViewsWithText matches text case-insensitively and by containment, and checks no
     * visibility, unlike textShown; null when nothing matches.
     */
    private fun shown(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    /** The shown view named [name] under [view], if any. */
    private fun named(view: View, name: String): View? {
        // Hidden subtrees are pruned, so a view under an invisible or gone parent is never
        // returned.
        if (view.visibility != View.VISIBLE) return null
        // Only positive ids are looked up, and an id with no resource entry fails inside
        // runCatching and counts as no match.
        if (view.id > 0 && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name) return view
        // Depth first in child order; the first match found wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) named(view.getChildAt(i), name)?.let { return it }
        return null
    }

    /** Opens the plan page as the gold_home link does, with [page] served as its answer. */
    private fun open(page: String): Pair<ServedApi, View> {
        // Kept in api so close can shut it down.
        val served = ServedApi(mapOf("red/homepageV15" to page)).also { api = it }
        val intent = ProHomePageActivity.createIntent(app, ProHomePageInitModel(mapOf("ref" to "push")))
        screen = Robolectric.buildActivity(ProHomePageActivity::class.java, intent).setup()
        // The server is returned with the decor view, so tests can wait on it and search the whole
        // window.
        return served to screen!!.get().window.decorView
    }

    @Test
    fun theFooterHoldsTheServedAssistedBuyingPill() {
        val (served, root) = open(PLAN)
        // The footer counts once it is VISIBLE; its texts are checked after it appears.
        val footer = served.waitFor { root.findViewById<View>(R.id.footer_view)?.takeIf { it.visibility == View.VISIBLE } }
        // the pill's texts are in place before its animation (served to start after a minute) unfolds it
        served.waitFor { footer.findViewById<ZTextView>(R.id.title).text.toString().takeIf { it == "Need help choosing a plan?" } }
        // Read once, after the title already matches, because both come from the same served pill.
        assertEquals("Talk to our experts", footer.findViewById<ZTextView>(R.id.subtitle1).text.toString())
    }

    @Test
    fun aVideoShowcaseRowShowsItsServedTexts() {
        val (served, root) = open(VIDEO)
        val title = served.waitFor { shown(root, "How gold members dine") }
        assertNotNull(shown(root, "Watch a night out"))
        // Climbs from the title for an ancestor whose subtree holds a visible view named
        // layoutVideoIncludeId, so the texts must sit inside that row's layout.
        assertNotNull(generateSequence(title) { it.parent as? View }.firstOrNull { named(it, "layoutVideoIncludeId") != null })
    }

    @Test
    fun anAdRowIsBuiltWithItsAdTag() {
        val (served, root) = open(AD)
        val tag = served.waitFor { named(root, "ad_tag") }
        // The tag must contain the ui library's ad string.
        assertNotNull(shown(tag, app.getString(com.zomato.ui.lib.R.string.ad)))
        // the ad's own texts come from the ad SDK; the row's snippet hides its right info for them
        val snippet = (named(root, "ad_snippet_container") as ViewGroup).getChildAt(0) as ZImageTextSnippetType10
        // The cast requires the container's first child to be a ZImageTextSnippetType10, and its
        // right info container must be GONE.
        assertEquals(View.GONE, snippet.findViewById<View>(com.zomato.ui.lib.R.id.right_info_container).visibility)
    }

    /**
     * Pre-order, the view before its children, like the walk in the reviews tests.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Exact text and shown only, so a text that is hidden or scrolled off does not count.
     */
    private fun textShown(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** The text that reads [text] on the page, once shown. */
    private fun seen(served: ServedApi, root: View, text: String): TextView = served.waitFor { textShown(root, text) }

    /** A finger on [view]: the first clickable view from it up takes the tap. */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable && it.hasOnClickListeners() }.performClick()

    @Test
    @Config(qualifiers = "h2000dp")
    fun theFaqReferShareAndCarouselRowsShowTheirTextsAndAnswerTaps() {
        val (served, root) = open(ROWS)
        // Every text of the four rows must show before any tap.
        listOf("Questions about Gold", "Refer a friend", "Both of you get a month", "Invite friends", "GOLD42",
            "Share invite", "Free dessert", "On every visit", "Cafe Mocha", "Koramangala").forEach { seen(served, root, it) }
        // The accordion is served expanded and collapsible, so tapping its title collapses it.
        tap(seen(served, root, "Questions about Gold"))
        // The block returns true only when the nested row's text is no longer shown, so this waits
        // for the collapse.
        served.waitFor { if (textShown(root, "Refer a friend") == null) true else null }
        // A second tap expands it again, and the next line waits for the nested row to return.
        tap(seen(served, root, "Questions about Gold"))
        seen(served, root, "Refer a friend")
        // Copy code copies the served code, which the primary clip must then hold as its first
        // item.
        tap(seen(served, root, "Copy code"))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("GOLD42", clipboard.primaryClip!!.getItemAt(0).text.toString())
        val page = screen!!.get()
        // Each carousel card is paired with the deeplink it is served with.
        for ((card, link) in listOf("Free dessert" to "zomato://gold_benefits", "Cafe Mocha" to "zomato://restaurant/77")) {
            tap(seen(served, root, card))
            // Drains every activity the page started, reading each as its data string or else its
            // uri extra, so the link counts whichever way it travels.
            val started = generateSequence { shadowOf(page).nextStartedActivity }.map { it.dataString ?: it.getStringExtra("uri") }.toList()
            // The message names the card and everything it started.
            assertTrue("$card opened $started", link in started)
        }
    }

    /** A home page answer of a view type the app has no page for shows the retry, and its retry asks for the page again. */
    @Test
    fun anUnknownViewTypeShowsTheRetryThatAsksAgain() {
        // A successful answer whose view_type the page has no layout for.
        val (served, root) = open("""{"status":"success","view_type":"unknown","results":[]}""")
        val retry = served.waitFor { root.findViewById<View>(R.id.refresh_button)?.takeIf { it.isShown } }
        val overlay = screen!!.get().findViewById<com.zomato.ui.android.overlay.NitroOverlay<*>>(R.id.overlay_container)
        // The overlay's data must carry overlay type 1.
        assertEquals(1, overlay.data!!.overlayType)
        tap(retry)
        // At least two home page requests, the first load and the one the retry makes.
        served.waitFor { served.requests.count { it.contains("red/homepageV15") }.takeIf { it >= 2 } }
    }

    /** An ad row served with a snippet type the ad row has no layout for shows its tag, and the page's other rows still show. */
    @Test
    fun anAdRowOfAnotherSnippetTypeLeavesThePageShowing() {
        // The ad row uses type 30 here, followed by a share row.
        val (served, root) = open(AD_30)
        val tag = served.waitFor { named(root, "ad_tag") }
        assertNotNull(shown(tag, app.getString(com.zomato.ui.lib.R.string.ad)))
        // The share row after the ad row must still show its title and code.
        seen(served, root, "Invite friends")
        seen(served, root, "GOLD42")
    }

    /** A row whose tracking data names no tap event still shows. */
    @Test
    fun aRowWithANullTapEventStillShows() {
        // The card's tracking data has a null tap event name.
        val (served, root) = open(NULL_TAP)
        seen(served, root, "Free dessert")
        seen(served, root, "On every visit")
    }

    /** A button served with no colours and no type shows its label in white on its red fill, so it can be read. */
    @Test
    fun aPlainActionButtonShowsWhiteTextOnItsRedFill() {
        val (served, root) = open(ACTION_3)
        seen(served, root, "Oops")
        val button = seen(served, root, "Try again")
        // getColorFromData returns a nullable colour, hence the non-null assertion in the message
        // below.
        val red = app.getColorFromData(ColorData("red", "500"))
        assertEquals(Color.WHITE, button.currentTextColor)
        // On failure the message gives both colours in hex.
        assertTrue("text ${Integer.toHexString(button.currentTextColor)} on fill ${Integer.toHexString(red!!)}", button.currentTextColor != red)
    }

    private companion object {
        /**
         * The button item has only its text: no colours and no type.
         */
        const val ACTION_3 = """{"status":"success","view_type":"plan","results":[{"layout_config":{"snippet_type":"action_snippet_type_3"},
            "action_snippet_type_3":{"title":{"text":"Oops"},"button_data":{"orientation":"horizontal","items":[{"text":"Try again"}]}}}]}"""

        /**
         * No result rows; only the assisted buying pill, served to show, with 60000 as both its
         * animation start time and hold time.
         */
        const val PLAN = """{"status":"success","view_type":"plan","results":[],
            "assisted_buying":{"animation_start_time":60000,"animation_hold_time":60000,"should_show":true,
            "floating_pill_widget":{"title":{"text":"Need help choosing a plan?"},"subtitle1":{"text":"Talk to our experts"}}}}"""

        /**
         * One video row with its title, subtitle and media url.
         */
        const val VIDEO = """{"status":"success","view_type":"plan","results":[{"layout_config":{"snippet_type":"video_text_snippet_type_1"},
            "video_text_snippet_type_1":{"id":"v1","title":{"text":"How gold members dine"},
            "subtitle1":{"text":"Watch a night out"},"media":{"url":"http://localhost:8080/v1.mp4"}}}]}"""

        /**
         * One type 10 row whose single item carries ad data.
         */
        const val AD = """{"status":"success","view_type":"plan","results":[{"layout_config":{"snippet_type":"image_text_snippet_type_10"},
            "image_text_snippet_type_10":{"items":[{"title":{"text":"Sponsored"},
            "ad_data":{"type":"google","google":{"ad_id":"ad-unit-1"}}}]}}]}"""

        /**
         * A type 30 ad row, then a share row with the same texts as in ROWS.
         */
        const val AD_30 = """{"status":"success","view_type":"plan","results":[{"layout_config":{"snippet_type":"image_text_snippet_type_30"},
            "image_text_snippet_type_30":{"items":[{"title":{"text":"Sponsored"},
            "ad_data":{"type":"google","google":{"ad_id":"ad-unit-1"}}}]}},
            {"layout_config":{"snippet_type":"share_snippet_type_1"},"share_snippet_type_1":{"title":{"text":"Invite friends"},
             "code":{"text":"GOLD42"},"copy_label":{"text":"Copy code"},"button":{"text":"Share invite"},"share_text":"Join Gold with GOLD42"}}]}"""

        /**
         * One type 30 carousel card like the one in ROWS, except that its tracking data names null
         * as the tap event.
         */
        const val NULL_TAP = """{"status":"success","view_type":"plan","results":[
            {"layout_config":{"snippet_type":"image_text_snippet_type_30","layout_type":"carousel"},"image_text_snippet_type_30":{"items":[
              {"title":{"text":"Free dessert"},"subtitle1":{"text":"On every visit"},
               "tracking_data":[{"table_name":"gold_events","payload":"{}","event_names":{"tap":null,"impression":"{}"}}],
               "click_action":{"type":"deeplink","deeplink":{"url":"zomato://gold_benefits"}}}]}}]}"""

        /**
         * Four rows: an expanded accordion holding an action row with a share action, a share row
         * with code and copy label, then two carousels whose cards each carry a deeplink.
         */
        const val ROWS = """{"status":"success","view_type":"plan","results":[
            {"layout_config":{"snippet_type":"accordion_snippet_type_2","is_expanded":true,"is_collapsible":true},
             "accordion_snippet_type_2":{"title":{"text":"Questions about Gold"},"items":[
               {"layout_config":{"snippet_type":"action_snippet_type_1"},"action_snippet_type_1":{"title":{"text":"Refer a friend"},
                "subtitle":{"text":"Both of you get a month"},"click_action":{"type":"share","share":{"text":"Join Gold"}}}}]}},
            {"layout_config":{"snippet_type":"share_snippet_type_1"},"share_snippet_type_1":{"title":{"text":"Invite friends"},
             "code":{"text":"GOLD42"},"copy_label":{"text":"Copy code"},"button":{"text":"Share invite"},"share_text":"Join Gold with GOLD42"}},
            {"layout_config":{"snippet_type":"image_text_snippet_type_30","layout_type":"carousel"},"image_text_snippet_type_30":{"items":[
              {"title":{"text":"Free dessert"},"subtitle1":{"text":"On every visit"},
               "click_action":{"type":"deeplink","deeplink":{"url":"zomato://gold_benefits"}}}]}},
            {"layout_config":{"snippet_type":"v2_image_text_snippet_type_10","layout_type":"carousel"},"v2_image_text_snippet_type_10":{"items":[
              {"title":{"text":"Cafe Mocha"},"subtitle1":{"text":"Koramangala"},
               "click_action":{"type":"deeplink","deeplink":{"url":"zomato://restaurant/77"}}}]}}]}"""
    }
}
