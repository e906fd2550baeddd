package com.application.zomato.pro.planPage

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The gold home's plan page (the gold_home link, its page served as a plan): the assisted-buying
 * footer, and the list's video showcase and ad rows.
 */
@RunWith(RobolectricTestRunner::class)
class ProPlanPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var screen: ActivityController<ProHomePageActivity>? = null
    private var api: ServedApi? = null

    @After
    fun close() {
        runCatching { screen?.pause()?.stop()?.destroy() }
        api?.close()
    }

    private fun shown(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    /** The shown view named [name] under [view], if any. */
    private fun named(view: View, name: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view.id > 0 && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) named(view.getChildAt(i), name)?.let { return it }
        return null
    }

    /** Opens the plan page as the gold_home link does, with [page] served as its answer. */
    private fun open(page: String): Pair<ServedApi, View> {
        val served = ServedApi(mapOf("red/homepageV15" to page)).also { api = it }
        val intent = ProHomePageActivity.createIntent(app, ProHomePageInitModel(mapOf("ref" to "push")))
        screen = Robolectric.buildActivity(ProHomePageActivity::class.java, intent).setup()
        return served to screen!!.get().window.decorView
    }

    @Test
    fun theFooterHoldsTheServedAssistedBuyingPill() {
        val (served, root) = open(PLAN)
        val footer = served.waitFor { root.findViewById<View>(R.id.footer_view)?.takeIf { it.visibility == View.VISIBLE } }
        // the pill's texts are in place before its animation (served to start after a minute) unfolds it
        served.waitFor { footer.findViewById<ZTextView>(R.id.title).text.toString().takeIf { it == "Need help choosing a plan?" } }
        assertEquals("Talk to our experts", footer.findViewById<ZTextView>(R.id.subtitle1).text.toString())
    }

    @Test
    fun aVideoShowcaseRowShowsItsServedTexts() {
        val (served, root) = open(VIDEO)
        val title = served.waitFor { shown(root, "How gold members dine") }
        assertNotNull(shown(root, "Watch a night out"))
        assertNotNull(generateSequence(title) { it.parent as? View }.firstOrNull { named(it, "layoutVideoIncludeId") != null })
    }

    @Test
    fun anAdRowIsBuiltWithItsAdTag() {
        val (served, root) = open(AD)
        val tag = served.waitFor { named(root, "ad_tag") }
        assertNotNull(shown(tag, app.getString(com.zomato.ui.lib.R.string.ad)))
        // the ad's own texts come from the ad SDK; the row's snippet hides its right info for them
        val snippet = (named(root, "ad_snippet_container") as ViewGroup).getChildAt(0) as ZImageTextSnippetType10
        assertEquals(View.GONE, snippet.findViewById<View>(com.zomato.ui.lib.R.id.right_info_container).visibility)
    }

    private companion object {
        const val PLAN = """{"status":"success","view_type":"plan","results":[],
            "assisted_buying":{"animation_start_time":60000,"animation_hold_time":60000,"should_show":true,
            "floating_pill_widget":{"title":{"text":"Need help choosing a plan?"},"subtitle1":{"text":"Talk to our experts"}}}}"""

        const val VIDEO = """{"status":"success","view_type":"plan","results":[{"layout_config":{"snippet_type":"video_text_snippet_type_1"},
            "video_text_snippet_type_1":{"id":"v1","title":{"text":"How gold members dine"},
            "subtitle1":{"text":"Watch a night out"},"media":{"url":"http://localhost:8080/v1.mp4"}}}]}"""

        const val AD = """{"status":"success","view_type":"plan","results":[{"layout_config":{"snippet_type":"image_text_snippet_type_10"},
            "image_text_snippet_type_10":{"items":[{"title":{"text":"Sponsored"},
            "ad_data":{"type":"google","google":{"ad_id":"ad-unit-1"}}}]}}]}"""
    }
}
