/*
 * Opens server-filled lists the way a user reaches them, mostly through the deep-link router, and
 * checks that their rows show and that a tap starts the screen the row names. Answers come from
 * ApiServer or, in the paging tests, from ServedApi, whose recorded requests and waitFor these
 * tests read. row polls the view tree until a shown text sits inside a list row, while shows polls
 * for a text anywhere on the screen. signIn stores user 42 and a location before each test. close
 * destroys every screen built through open in reverse order, stops the server and clears the
 * location.
 */
package com.application.zomato

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.wishlist.BookmarksPresenter
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.google.android.material.tabs.TabLayout
import com.application.zomato.galvotro.viewcontroller.TicketActivity
import com.application.zomato.privolia.home.PrivoLiaLinkingIntroActivity
import com.application.zomato.routers.DeepLinkRouter
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Lists that the server fills, opened as the user opens them: their rows show, and a tapped row opens what it names. */
@RunWith(RobolectricTestRunner::class)
class ServedListsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller built through open, kept so close can destroy it.
     */
    private val screens = ArrayList<ActivityController<*>>()
    private var server: ApiServer? = null

    /** The app's location, held by the one location manager. */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    /** A stored user and a place, as after the start. */
    @Before
    fun signIn() {
        // The served notification answers are keyed by "notifications.json/42", matching this user
        // id; commit stores it before any screen starts.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun close() {
        // runCatching keeps one failing teardown from skipping the rest, the server shutdown or
        // the location reset.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        location.set(ZomatoLocationManager, null)
    }

    /**
     * setup takes the screen through create, start, resume and visible before it is returned.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /** The screen that a link tapped in the app opens. */
    private fun route(link: String): Activity {
        // The link goes in as the "uri" extra, marked as tapped inside the app.
        val router = open(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true))
        // Only the first started intent is taken; if the router started nothing it is null, and
        // the next line throws.
        val next = shadowOf(router).nextStartedActivity
        // The screen's class is loaded from the intent's component name, so callers need not name
        // it.
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    /**
     * Depth first in child order; buttons and other TextView subclasses count too.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of a list on the screen that shows [text], once the server's answer is drawn. */
    private fun row(activity: Activity, text: String): View {
        // Each pass moves the main looper 50 ms and sleeps 20 ms of real time for the network
        // threads; the loop gives up after ten seconds of wall time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Of the shown views that read exactly [text], the first one that lies inside a list
            // wins. Its row is the ancestor whose parent is a RecyclerView, and a match outside
            // any list is skipped.
            val shown = texts(activity.window.decorView).filter { it.isShown && it.text.toString() == text }
                .firstNotNullOfOrNull { generateSequence<View>(it) { v -> v.parent as? View }.firstOrNull { v -> v.parent is RecyclerView } }
            if (shown != null) return shown
            Thread.sleep(20)
        }
        throw AssertionError("\"$text\" not shown; requests: ${server?.requests}")
    }

    @Test
    fun theTicketsListShowsTheTicketsAndOpensATappedOne() {
        // Two tickets are served; waiting for the second one first means the list is bound before
        // the first is tapped, and that tap must start TicketActivity.
        server = ApiServer(mapOf("galvotro/tickets" to """{"status":"success","tickets":[
            {"ticket_id":7,"event_name":"Jazz Night","event_venue_name":"Blue Frog"},
            {"ticket_id":8,"event_name":"Food Fest","event_venue_name":"Jawaharlal Stadium"}]}"""))
        val list = route("zomato://zltickets")
        row(list, "Food Fest")
        row(list, "Jazz Night").performClick()
        val ticket = shadowOf(list).nextStartedActivity
        assertEquals(TicketActivity::class.java.name, ticket.component!!.className)
    }

    @Test
    fun theNotificationsPageShowsTheNotificationsAndOpensATappedOne() {
        // The first notification is unread and links to a review; tapping it must go back through
        // the router with that link as the "uri" extra.
        server = ApiServer(mapOf("notifications.json/42" to """{"more":0,"allow_mark_as_read":1,"notifications":[
            {"notification":{"summary":"Asha liked your review","group_id":"g1","deeplink":"zomato://review/11","unread":1}},
            {"notification":{"summary":"Ravi followed you","group_id":"g2","deeplink":"zomato://user/12"}}]}"""))
        val page = route("zomato://notifications")
        row(page, "Ravi followed you")
        row(page, "Asha liked your review").performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, opened.component!!.className)
        assertEquals("zomato://review/11", opened.getStringExtra("uri"))
    }

    /** A page of notifications "Note [from]" to "Note [from]+11", the first one unread. */
    private fun notes(from: Int, more: Int) = (from until from + 12).joinToString(",",
        """{"more":$more,"allow_mark_as_read":1,"notifications":[""", "]}") {
        """{"notification":{"summary":"Note $it","group_id":"g$it","deeplink":"zomato://user/$it","unread":${if (it == from) 1 else 0}}}"""
    }

    @Test
    fun scrollingAroundTheEndOfTheNotificationsAsksForTheNextPageOnce() {
        // ServedApi gives the same twelve notes to every request, so pages are told apart by their
        // page parameter, not by their content.
        ServedApi(mapOf("notifications.json/42" to notes(1, more = 1))).use { api ->
            val page = route("zomato://notifications")
            row(page, "Note 1")
            val list = page.findViewById<RecyclerView>(R.id.notification_list_rv)
            // Jumps far past the end, so the list reaches its last row and starts loading the next
            // page.
            list.scrollBy(0, 100_000)
            // a little back and forth at the end while the next page loads
            list.scrollBy(0, -50)
            list.scrollBy(0, 50)
            // Waits until the adapter holds at least 26 items, more than the twelve notes of the
            // first page.
            api.waitFor { list.adapter!!.itemCount.takeIf { it >= 26 } }
            // Real time and then a full idle give any further page request the chance to arrive
            // before the requests are checked.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            // Pulls the page parameter from each recorded notifications request; exactly pages 0
            // and 1 must appear, in that order, so the scrolling back and forth must not ask
            // again.
            assertEquals(listOf("0", "1"), api.requests.mapNotNull { Regex("notifications.json/42\\?.*\\bpage=(\\d+)").find(it)?.groupValues?.get(1) })
        }
    }

    @Test
    fun tappingTheUnreadNotificationsOfTwoPagesTurnsMarkAllAsReadOff() {
        // A concurrent map, because the server's dispatcher thread reads it while the test swaps
        // the answer.
        val answers = ConcurrentHashMap(mapOf("notifications.json/42" to notes(1, more = 1)))
        ServedApi(answers).use {
            val page = route("zomato://notifications")
            row(page, "Note 1")
            // Swapped after the first page shows, so the next request gets Note 13 to Note 24 with
            // "more":0 and only Note 13 unread.
            answers["notifications.json/42"] = notes(13, more = 0)
            val list = page.findViewById<RecyclerView>(R.id.notification_list_rv)
            list.scrollBy(0, 100_000)
            row(page, "Note 13").performClick()
            list.scrollToPosition(0)
            row(page, "Note 1").performClick()
            // Looked up once without waiting, so the button must already be shown after the two
            // taps.
            val markAll = texts(page.window.decorView).first { it.isShown && it.text.toString() == "Mark all as read" }
            assertFalse("\"Mark all as read\" is still on", markAll.isEnabled)
        }
    }

    @Test
    fun bookmarksShowTheSavedPlaces() {
        // a fresh list: a presenter that an earlier screen left would not ask again
        BookmarksPresenter.instance = null
        // Two places are served, one with a note; the note's title must show inside a list row, as
        // must the place without a note.
        server = ApiServer(mapOf("zomarks/my_collection.json" to """{"wishlists":[
            {"id":5,"name":"Cafe Lota","cuisines":"Cafe, Bakery","note":{"title":{"text":"Try the thali"}}},
            {"id":6,"name":"Bombay Canteen","cuisines":"Modern Indian"}]}"""))
        val bookmarks = route("zomato://bookmarks")
        row(bookmarks, "Cafe Lota")
        row(bookmarks, "Try the thali")
        row(bookmarks, "Bombay Canteen")
    }

    @Test
    fun aBookmarkedRestaurantOpensWithItsServedTabs() {
        BookmarksPresenter.instance = null
        // the start's answer turned ordering from the restaurant page on
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putBoolean("is_orp_enabled", true).commit()
        // The restaurant answer is keyed by id 5, the id of the served bookmark.
        server = ApiServer(mapOf("zomarks/my_collection.json" to """{"wishlists":[{"id":5,"name":"Cafe Lota","cuisines":"Cafe"}]}""",
            "restaurant_orp/5" to """{"tabs_meta_data":{"tabs":[{"id":"info","title":{"text":"OVERVIEW"},"is_selected":true},
                {"id":"review","title":{"text":"REVIEWS"}}]}}"""))
        val bookmarks = route("zomato://bookmarks")
        val name = texts(row(bookmarks, "Cafe Lota")).first { it.text.toString() == "Cafe Lota" }
        // Climbs from the name to its nearest ancestor with a click listener, the name itself if
        // it has one, and taps that.
        generateSequence<View>(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val next = shadowOf(bookmarks).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, next.component!!.className)
        val restaurant = open(ResMenuCartActivity::class.java, next)
        val tabs = restaurant.findViewById<TabLayout>(R.id.menu_res_review_tabs_layout)
        val titles = { texts(tabs).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() } }
        val end = System.currentTimeMillis() + 10_000
        // The tabs fill in after the answer arrives, so this polls until two titles show or ten
        // seconds pass; the assert then reports what did show.
        while (titles().size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(listOf("OVERVIEW", "REVIEWS"), titles())
    }

    @Test
    fun theFoodAtWorkIntroShowsTwoBenefits() {
        server = ApiServer(mapOf("e2z/home" to """{"bg_color":{"type":"grey","tint":"100"},"benefits":{"items":[
            {"title":{"text":"Skip the queue"}},{"title":{"text":"Pay with your card"}}]}}"""))
        // Started directly, not through the router.
        val intro = open(PrivoLiaLinkingIntroActivity::class.java, Intent(app, PrivoLiaLinkingIntroActivity::class.java))
        val first = row(intro, "Skip the queue")
        val second = row(intro, "Pay with your card")
        // Top and bottom are in the parent's coordinates, so with both rows in one list this holds
        // when the first benefit ends at or above where the second begins.
        assertTrue(first.bottom <= second.top)
    }

    /** Waits until [activity] shows a text view that reads [text]. */
    private fun shows(activity: Activity, text: String) {
        // Unlike row, the text need not sit in a list; the text is checked before each idle, so
        // text that already shows returns at once.
        val end = System.currentTimeMillis() + 10_000
        while (texts(activity.window.decorView).none { it.isShown && it.text.toString() == text }) {
            if (System.currentTimeMillis() > end) throw AssertionError("\"$text\" not shown; requests: ${server?.requests}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun aBookmarkedRestaurantWithACallActionOpensItsPageWithTheCallButton() {
        BookmarksPresenter.instance = null
        // No is_orp_enabled flag is stored here, and the tap must open TabbedRestaurantActivity,
        // filled from the actions answer for restaurant 5 with a header and a call action.
        server = ApiServer(mapOf("zomarks/my_collection.json" to """{"wishlists":[{"id":5,"name":"Cafe Lota","cuisines":"Cafe"}]}""",
            "restaurant_v2/5/actions" to """{"tabs":[{"id":"TAB_TYPE_RES_HOME","title":"Overview"}],
              "meta_data":{"name":"Cafe Lota","status":"ACTIVE"},"sections":[
              {"section_type":"RES_INFO","section_items":[{"type":"RES_HEADER","title":{"text":"Cafe Lota"},"data":{}}]},
              {"section_type":"RES_USER_ACTION","section_items":[{"type":"HORIZONTAL_ICON_LIST","data":[
                {"type":"CALL","data":{"title":{"text":"Call now"}}}]}]}]}"""))
        val bookmarks = route("zomato://bookmarks")
        val name = texts(row(bookmarks, "Cafe Lota")).first { it.text.toString() == "Cafe Lota" }
        generateSequence<View>(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val next = shadowOf(bookmarks).nextStartedActivity
        assertEquals(TabbedRestaurantActivity::class.java.name, next.component!!.className)
        val restaurant = open(TabbedRestaurantActivity::class.java, next)
        // Both the header's title and the call action's label must show on the restaurant page.
        shows(restaurant, "Cafe Lota")
        shows(restaurant, "Call now")
    }

    @Test
    fun anEmptyNotificationsPageShowsItsEmptyState() {
        // No notifications and "more":0, so the page must show its empty state instead of rows.
        server = ApiServer(mapOf("notifications.json/42" to """{"more":0,"notifications":[]}"""))
        shows(route("zomato://notifications"), "No notifications yet")
    }

    @Test
    fun theShareLinkWithoutAMessageSharesTheAppsText() {
        // No server is needed: the router handles the share link itself, and the intent it starts
        // must be a chooser whose wrapped intent carries the app's text when the link has no
        // message.
        val router = open(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://share").putExtra("isSourceInApp", true))
        val chooser = shadowOf(router).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Check out this app to find great places to eat and order food.",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
