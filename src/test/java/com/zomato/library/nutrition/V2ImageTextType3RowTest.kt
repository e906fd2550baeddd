/*
 * Checks that one v2_image_text_snippet_type_3 item, served in a grid on the nutrition order
 * history, draws its title, first subtitle and nested vertical subtitle text, with the subtitle
 * inside the same row view as the title. The test signs in through preferences, sets a location
 * through a reflected field, serves JSON from an ApiServer, opens the page through DeepLinkRouter
 * and polls the view tree until each text shows.
 */
package com.zomato.library.nutrition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location2.ZomatoLocationManager
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.lib.atom.ZTextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.ApiServer
import ui.snippet.imagetext.ImageTextV2Type3View
import java.time.Duration

/** The nutrition order history with a served grid of v2 image text type 3 rows. */
@RunWith(RobolectricTestRunner::class)
class V2ImageTextType3RowTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers in build order; close tears them down in reverse, so the history page goes
     * before its router.
     */
    private val screens = ArrayList<ActivityController<*>>()
    private var server: ApiServer? = null
    /**
     * The location manager's private location field, made accessible so the tests can set and
     * clear it.
     */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun signIn() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun close() {
        // runCatching lets one failing teardown leave the rest to close.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        location.set(ZomatoLocationManager, null)
    }

    /**
     * Follows the router's next started intent to its page by class name and builds that page too;
     * it fails if the router started nothing.
     */
    private fun route(link: String): Activity {
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true)).also { screens.add(it) }.setup().get()
        val next = shadowOf(router).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).also { screens.add(it) }.setup().get()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Polls for up to 10 seconds, advancing the main looper 50 ms each round, for the first shown
     * TextView whose text passes matches. matches defaults to exact equality with what, which also
     * names the text in the failure message along with the server's requests.
     */
    private fun shown(activity: Activity, what: String, matches: (String) -> Boolean = { it == what }): TextView {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && matches(it.text.toString()) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("\"$what\" not shown; requests: ${server?.requests}")
    }

    @Test
    fun aRowShowsItsTitleSubtitleAndVerticalSubtitles() {
        // The grid snippet holds one inner item, whose subtitle sits two lists deep:
        // vertical_subtitles, then horizontal_subtitles.
        server = ApiServer(mapOf("dote/v1/order/history" to """{"status":"success","items":[
            {"layout_config":{"snippet_type":"v2_image_text_snippet_type_3","layout_type":"grid"},"v2_image_text_snippet_type_3":{"items":[
              {"title":{"text":"Whey Protein 1kg"},"subtitle1":{"text":"1 item"},
               "vertical_subtitles":[{"horizontal_subtitles":[{"text":"Delivered on 5 May"}]}]}]}}]}"""))
        val history = route("zomato://zhistory/nutrition")
        val title = shown(history, "Whey Protein 1kg")
        // The nearest ImageTextV2Type3View above the title is taken as the row; first fails if the
        // title sits inside none.
        val row = generateSequence<View>(title) { it.parent as? View }.first { it is ImageTextV2Type3View }
        shown(history, "1 item")
        // Matched with contains, so the drawn line may hold more than this one subtitle's text.
        val subtitles = shown(history, "Delivered on 5 May") { it.contains("Delivered on 5 May") }
        // The subtitle must be a ZTextView and must have this same row among its ancestors, so it
        // belongs to the title's row.
        assertTrue(subtitles is ZTextView && generateSequence<View>(subtitles) { it.parent as? View }.any { it === row })
    }
}
