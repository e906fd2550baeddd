/*
 * Opens a show's episodes, the gifting page and an NPS survey page from deep links after a
 * signed-in start, each against a ServedApi given its JSON answers, then taps through them as a
 * finger would. open() seeds the user, runs Splash, sets a place and routes the link. waitFor()
 * draws a frame and polls for a text, and tap() clicks and then drains the main looper. The 1200dp
 * screen height matters because shown() keeps only views at least partly on screen, which also
 * leaves out a pager's other pages. close() resets the gifting and location holders after each
 * test.
 */
package com.application.zomato

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.GiftingContextHolder
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A show's season episodes, the gifting page's banner and button, and an NPS page's reasons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class EpisodesGiftingAndSurveyReasonsJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by open(); close() closes it unconditionally, so every test must call open() first.
     */
    private lateinit var server: ServedApi
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // asReversed walks the list newest first without copying it; each teardown is wrapped so
        // one failing screen doesn't stop the rest.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
        GiftingContextHolder.contextualParams = null
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /** A stored signed-in user starts the app, served [answers], and opens [link]: the screen it starts. */
    private fun open(link: String, answers: Map<String, String>): Activity {
        // Created before Splash is built, so it exists for every request the start makes.
        server = ServedApi(answers)
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        // One virtual second, the same wait AppStart gives the launcher to route on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Puts a place with addressId 11 into LocationController before the link is routed;
        // close() clears the zomatoLocation field afterwards.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val intent = Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).also { screens += it }.setup().get()
        return start(shadowOf(router).nextStartedActivity)
    }

    private fun start(next: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, next).also { screens += it }.setup().get()
    }

    /**
     * [view] and all its descendants in pre-order, hidden ones included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The views on the screen: shown, and at least partly inside it (not on a pager's other page). */
    private fun shown(screen: Activity) = views(screen.window.decorView).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }

    /** Waits for [text] on the screen, drawing a frame each time as the phone's display does (a pager's scroll moves as it draws). */
    private fun waitFor(screen: Activity, text: String): View = try {
        server.waitFor {
            // Each round draws the whole decor view into a fresh ARGB_8888 bitmap of its size, so
            // scrolling and layout that happen while drawing take effect.
            screen.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
            // Null until a shown TextView's trimmed text equals [text], which keeps the wait
            // going.
            shown(screen).firstOrNull { it is TextView && it.text.toString().trim() == text }
        }
    } catch (e: AssertionError) {
        // A failed wait is rethrown listing every shown text, with the original error as its
        // cause.
        throw AssertionError("\"$text\" not shown; shown: ${shown(screen).filterIsInstance<TextView>().map { it.text }}", e)
    }

    /** The first clickable view at or above [view]: where a finger on it lands. */
    private fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        // Idling the main looper runs what the click posted before the test looks again.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aShowsPickedSeasonShowsItsEpisodesAndAnEpisodesTapPlaysIt() {
        val show = open("zomato://binge?show_id=4417", mapOf("watch/binge" to SHOW))
        waitFor(show, "Dawn bakery")
        tap(waitFor(show, "Season 2"))
        tap(waitFor(show, "Night market"))
        // Once Season 2 is picked, Season 1's first episode must no longer be on screen.
        assertFalse("Dawn bakery" in shown(show).filterIsInstance<TextView>().map { it.text.toString() })
        // The tap on Night market started the full-screen player, which is built from that intent
        // so its title can be read.
        val player = start(shadowOf(show).nextStartedActivity) as FullScreenVideoPlayer1Activity
        server.waitFor { player.binding!!.videoTitleX.text?.toString()?.takeIf { it == "Night market" } }
    }

    @Test
    fun theGiftingPageShowsItsBannerAndItsButtonSendsTheGift() {
        val gifting = open("zomato://gifts?contact_id=c-9", mapOf("/order/gift" to GIFTING))
        val button = waitFor(gifting, "Send gift")
        assertTrue(gifting.findViewById<View>(R.id.billboard_image).isShown)
        tap(button)
        // The expected values are exactly the ones served in postback_params.
        assertEquals("c-9", GiftingContextHolder.contextualParams?.contactId)
        assertEquals("Happy birthday", GiftingContextHolder.contextualParams?.messageText)
        assertTrue(gifting.isFinishing)
    }

    @Test
    fun aSurveyPagesReasonsShowAndThePickedOneIsSent() {
        val survey = open("zomato://nps/survey?survey_id=nps-4471&page=1", mapOf("/gw/nps/v1/survey" to SURVEY))
        waitFor(survey, "What went wrong?")
        tap(waitFor(survey, "Cold food"))
        tap(waitFor(survey, "Submit"))
        // drop(1) skips the first recorded request, so only a later one that hits the survey path
        // and carries Cold food counts.
        server.waitFor { server.requests.drop(1).firstOrNull { it.contains("/gw/nps/v1/survey") && it.contains("Cold food") } }
    }

    private companion object {
        /**
         * One episode card: an image_text_snippet_type_20 with [title] and a local mp4 named by
         * [id].
         */
        fun episode(id: String, title: String) = """{"layout_config":{"snippet_type":"image_text_snippet_type_20"},"image_text_snippet_type_20":{
            "title":{"text":"$title"},"media":{"id":"$id","url":"http://localhost:8080/$id.mp4","aspect_ratio":1.78}}}"""
        /**
         * Two seasons with two episodes each; Dawn bakery opens Season 1 and Night market opens
         * Season 2.
         */
        val SHOW = """{"header":{"show_play":1},"bottom_sheet":{"header":{"title":{"text":"Street food"}},"tabs":[
            {"title":{"text":"Season 1"},"snippets":[${episode("e1", "Dawn bakery")},${episode("e2", "Tea stalls")}]},
            {"title":{"text":"Season 2"},"snippets":[${episode("e3", "Night market")},${episode("e4", "Late kebabs")}]}]}}"""
        const val GIFTING = """{"response":{"header_banner":{"url":"http://localhost:8080/banner.png"},
            "postback_params":{"contact_id":"c-9","message_text":"Happy birthday"},"button_data":{"text":"Send gift","is_action_disabled":0}}}"""
        /**
         * Page 1 of 2: one tag question offering Late delivery (id 1) and Cold food (id 2), and a
         * Submit footer.
         */
        const val SURVEY = """{"page_no":1,"total_pages":2,"page_title":"Tell us why","survey_id":"nps-4471","footer_button":{"text":"Submit"},
            "items":[{"type":"TAG_QUESTION","data":{"question":"What went wrong?","question_id":"12"},
              "items":[{"type":"TAG","data":{"id":1,"text":"Late delivery"}},{"type":"TAG","data":{"id":2,"text":"Cold food"}}]}]}"""
    }
}
