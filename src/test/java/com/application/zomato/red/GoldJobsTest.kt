/*
 * Exercises gold screens the way a stored signed-in user reaches them, under Robolectric.
 * startThenFollow saves uid 42 with a token, runs the splash until it starts its next screen, sets
 * a location, sends a deep link through the router and builds the screen the link asks for. Tests
 * serve JSON keyed by request path through ServedApi, find visible texts by walking the view tree,
 * tap by climbing to the nearest clickable ancestor, and check the requests sent and the screens
 * started. The refund status test builds its activity directly from an init model instead. After
 * each test every built screen is destroyed in reverse order, and the served API,
 * OrderSDK.instance and the stored location are reset.
 */
package com.application.zomato.red

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.red.screens.cancelmembership.GoldRefundSuccessActivity
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipInitModel
import com.application.zomato.routers.DeepLinkRouter
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Gold as a signed-in user meets it: a visit's unlock and rating links, and the refund status page. */
@RunWith(RobolectricTestRunner::class)
class GoldJobsTest {

    /**
     * Read through a getter, so it always gives the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers of all activities built by open, kept for teardown.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Nullable so close works even when a test fails before serving anything; tap reads it with !!
     * and needs it set.
     */
    private var api: ServedApi? = null

    @After
    fun close() {
        // The last opened screen is destroyed first; a failure on one screen is swallowed so the
        // rest still close.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api?.close()
        // Clears the order SDK's shared instance so the next test does not inherit it.
        OrderSDK.instance = null
        // the chosen place is no part of the next test's start
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Builds an activity and runs it through setup, recording its controller; a null intent is
     * allowed, which is how the splash is opened.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /** The launcher start of a stored user, then [link] handed to the app; returns the screen the link opens. */
    private fun <T : Activity> startThenFollow(answers: Map<String, String>, link: String, type: Class<T>): Pair<ServedApi, T> {
        // Also stored in api so tap and close can reach it.
        val served = ServedApi(answers).also { api = it }
        // uid 42 and its token are saved before the splash starts, so the splash finds a stored
        // user.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token").commit()
        val splash = open(Splash::class.java, null)
        // Waits until the splash has started its next screen; that screen is not built, only taken
        // off the queue.
        served.waitFor { shadowOf(splash).nextStartedActivity }
        // Address id 11 is stored after the splash has moved on and before the link is followed.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        open(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Takes intents started anywhere in the app, dropping each that names another class; if
        // none names the wanted one, first throws NoSuchElementException.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == type.name }
        return served to open(type, intent)
    }

    /**
     * Depth-first search for a shown TextView with exactly this text; a hidden view prunes its
     * whole subtree, and the first match in child order wins.
     */
    private fun shown(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { shown(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** A finger on [view]: the first clickable view from it up takes the tap, once it is enabled. */
    private fun tap(view: View) = api!!.waitFor { generateSequence(view) { it.parent as? View }.first { it.isClickable }.takeIf { it.isEnabled } }.performClick()

    /**
     * Returns the first ZStarRatingBar in the tree, checking each view before its children and
     * ignoring visibility.
     */
    private fun stars(root: View): ZStarRatingBar? = root as? ZStarRatingBar
        ?: (root as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().mapNotNull { stars(group.getChildAt(it)) }.firstOrNull() }

    @Test
    fun theUnlockLinkShowsTheRestaurantAndItsButtonPostsTheUnlock() {
        // The link's path 7781-8806 is expected to reach the server as res_id=7781 and
        // city_id=8806.
        val (served, page) = startThenFollow(mapOf("red/pre_unlock_visit.json" to PRE_UNLOCK), "zomato://unlock_gold/7781-8806", GoldUnlockActivity::class.java)
        val root = page.window.decorView
        served.waitFor { shown(root, "Olive Bistro") }
        val button = served.waitFor { shown(root, "Unlock now") }
        // Exactly one pre-unlock request, so the page must not ask again while it settles.
        assertEquals(1, served.requests.count { it.startsWith("/v2/red/pre_unlock_visit.json") && it.endsWith("res_id=7781&city_id=8806") })
        tap(button)
        // The unlock request must end with the restaurant id alone; waitFor passes once
        // firstOrNull finds it.
        served.waitFor { served.requests.firstOrNull { it.startsWith("/v2/red/unlock_visit.json") && it.endsWith("res_id=7781") } }
    }

    @Test
    fun theChatButtonOpensTheCallBackPanelWhoseRequestButtonPostsTheCallBack() {
        // The callback fixture adds a phone number, request_callback set to 1 and a chat
        // navigation item; request_callback.json gets a short title and message.
        val answers = mapOf("red/pre_unlock_visit.json" to PRE_UNLOCK_WITH_CALLBACK, "red/request_callback.json" to """{"response":{"title":"Done","message":"We will call you"}}""")
        val (served, page) = startThenFollow(answers, "zomato://unlock_gold/7781-8806", GoldUnlockActivity::class.java)
        val root = page.window.decorView
        tap(served.waitFor { shown(root, "Chat with us") })
        val request = served.waitFor { shown(root, "Request a callback") }
        // Checked once the request button has appeared, by which point the panel's other texts
        // must also be shown.
        listOf("Help", "Chat with support", "Close").forEach { assertTrue(it, shown(root, it) != null) }
        tap(request)
        val posted = served.waitFor { served.requests.firstOrNull { it.startsWith("/v2/red/request_callback.json") } }
        // The posted callback must carry the restaurant id and the phone served in user_details.
        listOf("res_id=7781", "phone=9876543210").forEach { assertTrue(posted, posted.contains(it)) }
    }

    @Test
    fun theRefundStatusPageShowsItsSectionsAndAReasonOpensTheFeedbackPage() {
        // Opened directly with refund id 3301, without the splash or a link; api is still set
        // because tap reads it.
        val served = ServedApi(mapOf("red/cancellation_status_page" to REFUND_STATUS)).also { api = it }
        val intent = Intent(app, GoldRefundSuccessActivity::class.java).putExtra("init_model", RefundMembershipInitModel(id = "3301"))
        val root = open(GoldRefundSuccessActivity::class.java, intent).window.decorView
        served.waitFor { shown(root, "Your refund is on its way") }
        val reason = served.waitFor { shown(root, "Too expensive") }
        // single also proves the status page is asked for only once, with the refund id as its
        // parameter.
        assertEquals("/v2/red/cancellation_status_page refund_id=3301", served.requests.single { it.startsWith("/v2/red/cancellation") })
        tap(reason)
        // Tapping the served reason must start the feedback page; the started intent is read from
        // the application's shadow.
        assertEquals(RefundGoldFeedbackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLowStarShowsTheServedReasonsAndSubmitPostsTheRatingWithTheReason() {
        val answers = mapOf("red/get_rating_details" to RATING, "red/post_visit_review.json" to """{"response":{"status":"success"}}""")
        val (served, page) = startThenFollow(answers, "zomato://goldVisitRating?visit_id=5521", GoldRatingActivity::class.java)
        val root = page.window.decorView
        served.waitFor { shown(root, "Rate your visit") }
        // No reason is shown before a star is picked.
        assertNull(shown(root, "Slow service"))
        // Searches for the text 2 only inside the rating bar, so the second star takes the tap
        // rather than any other 2 on screen.
        tap(shown(stars(root)!!, "2")!!)
        served.waitFor { shown(root, "What went wrong?") }
        tap(served.waitFor { shown(root, "Slow service") })
        tap(shown(root, "Submit")!!)
        val posted = served.waitFor { served.requests.firstOrNull { it.startsWith("/v2/red/post_visit_review.json") } }
        // Reason id 31 is the id served for Slow service in RATING.
        listOf("visit_id=5521", "rating=2", "reason_id=31").forEach { assertTrue(posted, posted.contains(it)) }
    }

    private companion object {
        /**
         * Raw JSON answers, looked up by the request paths the tests pass to ServedApi.
         */
        const val PRE_UNLOCK = """{"response":{"red_data":{"is_red":1,"is_user_red":1,"unlock_page_data":{
            "restaurant":{"id":7781,"name":"Olive Bistro","is_open_now":true},"unlock_button_text":"Unlock now","has_visits":true}}}}"""
        const val PRE_UNLOCK_WITH_CALLBACK = """{"response":{"red_data":{"is_red":1,"is_user_red":1,"unlock_page_data":{
            "restaurant":{"id":7781,"name":"Olive Bistro","is_open_now":true},"unlock_button_text":"Unlock now","has_visits":true,
            "show_request_callback":1,"has_phone_number":1,"user_details":{"name":"Asha","phone":"9876543210"},
            "navigation_items":[{"title":"Chat with us","icon":false,"type":"chat"}]}}}}"""
        /**
         * The single reason item carries a submit_feedback click action, which the refund test
         * taps to reach the feedback page.
         */
        const val REFUND_STATUS = """{"status":"success","next_page_data":{"page_title":"Tell us more"},"page_items":[
            {"type":"RED_USER_BANNER_SECTION","image_text_snippet":{"title":{"text":"Your refund is on its way"}}},
            {"type":"RED_MEMBERSHIP_IMPROVE_EXPERIENCE_SECTION","title":{"text":"Why did you leave?"},"items":[
            {"text":"Too expensive","click_action":{"type":"submit_feedback","submit_feedback":{"reason_id":"7","reason_text":"Too expensive"}}}]}]}"""
        /**
         * Two reasons are served; the rating test picks the first and expects its id in the post.
         */
        const val RATING = """{"response":{"review_title":"Rate your visit","what_went_wrong":"What went wrong?",
            "reasons":[{"reason_id":31,"text":"Slow service"},{"reason_id":32,"text":"Rude staff"}]}}"""
    }
}
