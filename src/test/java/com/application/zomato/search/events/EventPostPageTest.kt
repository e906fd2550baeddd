/*
 * A Robolectric end-to-end test of an event's post page, reached the way a signed-in user reaches
 * it. A local served API answers the events list and post requests with fixed JSON. Stored
 * preferences make the app see a signed-in user, and a planted location lets the deep link router
 * open the events list. The test taps the event in the list, then drives the post page that starts
 * by tapping its share, book, venue and call controls and reading the intents they start. Every
 * activity opened goes into screens, and @After destroys them in reverse order, closes the server
 * and clears the location.
 */
package com.application.zomato.search.events

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.newRestaurant.bottomsheet.EventCallFragment
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** An event's page, opened from the events list as a signed-in user opens it. */
@RunWith(RobolectricTestRunner::class)
class EventPostPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller opened through open(), kept so close() can pause, stop and destroy them
     * last-opened first.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Set in openEvent, so each test must call openEvent before close() runs.
     */
    private lateinit var api: ServedApi

    /** The app's location, held by the one location manager. */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @After
    fun close() {
        // runCatching keeps one failing tear-down from skipping the rest, the server close and the
        // location reset.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        location.set(ZomatoLocationManager, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * Flattens a view tree depth-first, parent before its children, so searches see every
     * descendant of the window.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Content arrives from the served API asynchronously, so the lambda given to waitFor yields
     * null until a shown TextView with exactly this text exists.
     */
    private fun shown(activity: Activity, text: String) = api.waitFor {
        views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
    }

    /** The screen the app started that [matches] (the started screens are the host's, shared), after the tap's delay. */
    private fun started(matches: (Intent) -> Boolean): Intent =
        api.waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(matches) }

    /**
     * Walks up from the view, itself included, to the first clickable one and clicks it, since the
     * text view found by shown() may not hold the listener.
     */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()

    /** Opens the event from the events list, as the user does, with [more] fields in its post and [phones] in its restaurant. */
    private fun openEvent(more: String, phones: String = """"mobile_phone": "011 5550:022 6660""""): SinglePostPage {
        // The same restaurant JSON goes into both the list payload and the post, so both name one
        // venue. phones is spliced in raw and must be valid JSON members.
        val restaurant = """{"id": 9301, "name": "Harbour Kitchen", $phones}"""
        // more is spliced right after event_id, so a non-empty value must be JSON members ending
        // in a comma, as the tags test passes.
        api = ServedApi(mapOf(
            "tabbed/event" to """{"data": {"events": {"has_more": 0, "payload": [
                {"event_id": 5101, "title": "Quay Lantern Supper", "restaurant": $restaurant}]}}}""",
            "restaurant_post" to """{"post_type": "event", "restaurant": $restaurant, "post": {"event_id": 5101,$more
                "title": "Quay Lantern Supper", "description": "Lanterns on the quay", "friendly_timing_str_long": "Sat 7 PM",
                "book_link_obj": {"title": "Book tickets", "link": "https://tickets.example/5101"},
                "share_data": {"text": "Join me at Quay Lantern Supper", "link": "https://events.example/5101", "should_show": 1}}}"""))
        // commit() writes synchronously, so the uid and token are stored before any screen reads
        // them.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
        val router = open(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://events").putExtra("isSourceInApp", true))
        // The router may start more than one intent; the first one for the events list is taken.
        val listIntent = generateSequence { shadowOf(router).nextStartedActivity }.first { it.component?.className == EventListActivity::class.java.name }
        val list = open(EventListActivity::class.java, listIntent)
        tap(shown(list, "Quay Lantern Supper"))
        val postIntent = started { it.component?.className == SinglePostPage::class.java.name }
        return open(SinglePostPage::class.java, postIntent)
    }

    @Test
    fun anEventFromTheListShowsItsPostAndItsButtonsAct() {
        // No extra post fields.
        val post = openEvent("")
        shown(post, "Lanterns on the quay")
        // share, in the toolbar
        tap(shown(post, "Share"))
        val chooser = started { it.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text is share_data's text and link joined by a single space.
        assertEquals("Join me at Quay Lantern Supper https://events.example/5101", share.getStringExtra(Intent.EXTRA_TEXT))
        // Book tickets, a link in the text
        val book = shown(post, "Book tickets \u203a")
        // A link inside text is a ClickableSpan, so it is reached through a real down/up touch
        // pair at a point inside the text rather than through performClick.
        val now = SystemClock.uptimeMillis()
        book.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        book.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals("https://tickets.example/5101", started { it.action == Intent.ACTION_VIEW }.dataString)
        // the venue
        tap(shown(post, "Harbour Kitchen"))
        started { it.component?.className == TabbedRestaurantActivity::class.java.name }
        // call, the icon on the timings row
        val timings = generateSequence(shown(post, "Timings")) { it.parent as? View }.first { it.parent is RecyclerView }
        views(timings).filterIsInstance<ImageView>().single().performClick()
        // takeIf turns a false isShowing into null, so waiting goes on until the call sheet, found
        // under its class name tag, has a dialog on screen.
        api.waitFor { (post.supportFragmentManager.findFragmentByTag(EventCallFragment::class.java.name) as? EventCallFragment)?.dialog?.isShowing?.takeIf { it } }
    }

    @Test
    fun anEventsTagsShowAndANumberInItsCallSheetIsDialled() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // Each tag has a name and a colour, and both names must appear on the page.
        val post = openEvent(""" "types": [{"name": "Walks", "color": "#2a9d8f"}, {"name": "Music", "color": "#e76f51"}],""")
        shown(post, "Walks")
        shown(post, "Music")
        val timings = generateSequence(shown(post, "Timings")) { it.parent as? View }.first { it.parent is RecyclerView }
        views(timings).filterIsInstance<ImageView>().single().performClick()
        val sheet = api.waitFor { (post.supportFragmentManager.findFragmentByTag(EventCallFragment::class.java.name) as? EventCallFragment)?.dialog?.takeIf { it.isShowing } }
        // mobile_phone "011 5550:022 6660" splits at the colon into two numbers. Tapping the
        // second must dial "tel:022 6660", with its space kept.
        tap(api.waitFor { views(sheet.window!!.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "022 6660" } })
        assertEquals("tel:022 6660", started { it.action == Intent.ACTION_CALL }.dataString)
    }

    @Test
    fun aNumberInTheCallSheetOfARestaurantWithDialerNumbersDialsItsDialerNumber() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // the restaurant's numbers as shown, and the same numbers as the dialer takes them
        val post = openEvent("", """"mobile_phone": "011 5550:+91 22 1234", "mobile_phone_dialer_display": "0115550:+91221234"""")
        val timings = generateSequence(shown(post, "Timings")) { it.parent as? View }.first { it.parent is RecyclerView }
        views(timings).filterIsInstance<ImageView>().single().performClick()
        val sheet = api.waitFor { (post.supportFragmentManager.findFragmentByTag(EventCallFragment::class.java.name) as? EventCallFragment)?.dialog?.takeIf { it.isShowing } }
        // The shown and dialer lists are matched by position. Tapping the second shown number,
        // "+91 22 1234", dials the second dialer entry, "+91221234".
        tap(api.waitFor { views(sheet.window!!.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "+91 22 1234" } })
        assertEquals("tel:+91221234", started { it.action == Intent.ACTION_CALL }.dataString)
    }
}
