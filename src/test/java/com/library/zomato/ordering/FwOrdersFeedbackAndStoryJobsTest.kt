/*
 * Exercises three screens reached by deep links after a signed-in start: the food at work order
 * history, the order feedback page and the story pager. open stores a user, starts the splash,
 * sets an address id and routes the link. It then builds whatever screen the router starts,
 * keeping every controller in screens so close can end them in reverse. Screens are read by
 * walking the live view tree for shown views. waitFor waits through the server's waitFor until a
 * text appears, and if it never does it reports the texts that are shown.
 */
package com.library.zomato.ordering

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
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
import org.robolectric.shadows.ShadowChoreographer

/** A food at work order's tap, the order feedback page's review box, and the story's side taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class FwOrdersFeedbackAndStoryJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each test serves different answers; open must run before close, or close throws on the unset
     * field.
     */
    private lateinit var server: ServedApi
    /**
     * The splash, the router and the target screen each add their controller here so close can end
     * all three.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Reversed so the last opened screen ends first; runCatching keeps one failing teardown
        // from stopping the rest.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
        // Clears the location manager object's stored location so this test's address does not
        // carry into the next.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /** A stored signed-in user starts the app, served [answers], and opens [link]: the screen it starts. */
    private fun open(link: String, answers: Map<String, String>): Activity {
        server = ServedApi(answers)
        // Both a uid and an access token are committed before the splash starts.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Address id 11 is set after the splash's queued tasks have run.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val intent = Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).also { screens += it }.setup().get()
        // The router only starts the target; its class is loaded by name from that intent, so
        // whatever screen the link maps to can be built.
        val next = shadowOf(router).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, next).also { screens += it }.setup().get()
    }

    /**
     * Lists the view and all its descendants depth first, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Only shown views laid out with a positive height count; the h1200dp qualifier makes the
     * screen tall, so more of a list is laid out.
     */
    private fun shown(screen: Activity) = views(screen.window.decorView).filter { it.isShown && it.height > 0 }

    private fun waitFor(screen: Activity, text: String): View = try {
        // Matches trimmed text exactly and skips edit fields, so text typed into a box never
        // counts as shown text.
        server.waitFor { shown(screen).firstOrNull { it is TextView && it !is EditText && it.text.toString().trim() == text } }
    } catch (e: AssertionError) {
        // When the wait fails with an AssertionError, the new error lists every shown text view's
        // text and keeps the first failure as its cause.
        throw AssertionError("\"$text\" not shown; shown: ${shown(screen).filterIsInstance<TextView>().map { it.text }}", e)
    }

    /** The first clickable view at or above [view]: where a finger on it lands. */
    private fun tap(view: View) {
        // Idling before the click lets pending layout and posted work settle; idling after runs
        // what the click posted.
        shadowOf(Looper.getMainLooper()).idle()
        // Walks up through the parents to the first clickable view; first throws if none is
        // clickable.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTapOnAFoodAtWorkOrderOpensItsServedLink() {
        val history = open("zomato://faw/oh", mapOf("/orders" to ORDERS))
        tap(waitFor(history, "Juniper Noodle Bar"))
        // The tap must start an activity whose data is that served link.
        assertEquals("zomato://faw/order/88", shadowOf(history).nextStartedActivity?.dataString)
    }

    @Test
    fun theReviewBoxTakesAReviewThatEnablesSubmitFromFiftyCharactersAndSubmitPostsIt() {
        val page = open("zomato://zfeedback?tab_id=OX-7001&rating=4&res_id=7123",
            mapOf("/order/add_feedback_page" to FEEDBACK, "/postorderfeedback" to """{"status":"success"}"""))
        // The cast yields null while no edit field is shown, so the wait goes on until the review
        // box is laid out.
        val box = server.waitFor { shown(page).firstOrNull { it is EditText } as EditText? }
        val submit = page.findViewById<View>(R.id.submit_button)
        // "Too short" has nine characters, below the fifty the test's name sets.
        box.setText("Too short")
        // Idling runs what the text change posted before the submit state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(submit.isEnabled)
        // This review has 78 characters, above the fifty needed to enable submit.
        val review = "The noodles came hot and the broth was rich; the packing kept it all in place."
        box.setText(review)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)
        tap(submit)
        // The request must both hit postorderfeedback and carry the typed review.
        server.waitFor { server.requests.firstOrNull { it.contains("postorderfeedback") && it.contains(review) } }
    }

    @Test
    fun submitOnAPageWithoutAPhotoRowPostsTheReview() {
        // FEEDBACK_WITHOUT_MEDIA drops the MEDIA row, so submit must post with no photo row on the
        // page.
        val page = open("zomato://zfeedback?tab_id=OX-7001&rating=4&res_id=7123",
            mapOf("/order/add_feedback_page" to FEEDBACK_WITHOUT_MEDIA, "/postorderfeedback" to """{"status":"success"}"""))
        val box = server.waitFor { shown(page).firstOrNull { it is EditText } as EditText? }
        val review = "The noodles came hot and the broth was rich; the packing kept it all in place."
        box.setText(review)
        tap(page.findViewById(R.id.submit_button))
        server.waitFor { server.requests.firstOrNull { it.contains("postorderfeedback") && it.contains(review) } }
    }

    @Test
    fun aSecondSubmitAfterAFailedOneSendsTheReviewOnce() {
        val page = open("zomato://zfeedback?tab_id=OX-7001&rating=4&res_id=7123",
            mapOf("/order/add_feedback_page" to FEEDBACK, "/postorderfeedback" to """{"status":"failed"}"""))
        val box = server.waitFor { shown(page).firstOrNull { it is EditText } as EditText? }
        val review = "The noodles came hot and the broth was rich; the packing kept it all in place."
        box.setText(review)
        val submit = page.findViewById<View>(R.id.submit_button)
        tap(submit)
        server.waitFor { server.requests.firstOrNull { it.contains("postorderfeedback") } }
        Thread.sleep(500)  // the failed answer lands
        tap(submit)
        // getOrNull(1) stays null until a second post is recorded, so this waits for the retry's
        // request.
        val second = server.waitFor { server.requests.filter { it.contains("postorderfeedback") }.getOrNull(1) }
        // Splitting by the review gives one more piece than there are occurrences, so one
        // occurrence gives 2 pieces and a count of 1; the request itself is the failure message.
        assertEquals(second, 1, second.split(review).size - 1)
    }

    @Test
    fun aRightTapShowsTheNextPageAndALeftTapThePreviousOne() {
        // Frames come as the host's clock moves (else Robolectric runs a started animation to its end at once),
        // so each page's hour-long timer still runs when the finger taps.
        ShadowChoreographer.setPaused(true)
        val stories = open("zomato://story/501", mapOf("/order/stories" to STORIES))
        waitFor(stories, "Morning specials")
        tap(stories.findViewById(R.id.rightTapView))
        waitFor(stories, "Evening specials")
        tap(stories.findViewById(R.id.leftTapView))
        waitFor(stories, "Morning specials")
    }

    private companion object {
        /**
         * vendor_name is the text the first test waits for and taps, and the click_action deeplink
         * is the data it expects started.
         */
        const val ORDERS = """{"data":{"orders":{"data":[{"id":"88","attributes":{"location":{"building":"Tower B","location":"Cafeteria"},
            "order_number":"FW-88","vendor_name":"Juniper Noodle Bar","created_at":"Today, 1:10 PM","total_amount":180.0,
            "order_status_display_text":"Delivered","click_action":{"type":"deeplink","deeplink":{"url":"zomato://faw/order/88"}}}}]}}}"""
        /**
         * The section is expanded, so its REVIEW_TEXT row is shown at once and is the first shown
         * edit field the tests find.
         */
        const val FEEDBACK = """{"status":"success","title":{"text":"Rate your order"},"res_id":7123,"tab_id":"OX-7001","items":[
            {"type":"PO_SECTION","data":{"post_id":"review","title":{"text":"Your review"},"is_expanded":true,"items":[
              {"type":"REVIEW_TEXT","data":{"post_id":"text","heading":"Tell us more","placeholder_text":"Write your review"}},
              {"type":"MEDIA","data":{"heading":"Add photos"}}]}}]}"""
        const val FEEDBACK_WITHOUT_MEDIA = """{"status":"success","title":{"text":"Rate your order"},"res_id":7123,"tab_id":"OX-7001","items":[
            {"type":"PO_SECTION","data":{"post_id":"review","title":{"text":"Your review"},"is_expanded":true,"items":[
              {"type":"REVIEW_TEXT","data":{"post_id":"text","heading":"Tell us more","placeholder_text":"Write your review"}}]}}]}"""
        /**
         * Two stories in one collection with id 501, matching the link, so the right tap has a
         * next page and the left tap a previous one.
         */
        const val STORIES = """{"status":"success","response":{"story_collections":[{"id":"501","stories":[
            {"type":"type_1","type_1":{"duration":3600,"title":{"text":"Morning specials"}}},
            {"type":"type_1","type_1":{"duration":3600,"title":{"text":"Evening specials"}}}]}]}}"""
    }
}
