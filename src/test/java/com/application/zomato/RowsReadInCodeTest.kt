/*
 * Drives screens through the deep-link router under Robolectric and checks that rows built from
 * server answers show the served text and react to taps. Each test serves JSON through ApiServer,
 * opens a screen with route, then polls the view tree with waitFor and shown until the rows
 * appear, idling the main looper between tries. signIn stores a user, a token and a location
 * before each test. close tears down every built screen in reverse order, shuts the server and
 * clears the location. The view helpers walk the tree recursively: texts collects text views,
 * views collects every view, and rowOf climbs to a list row.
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
import app.location2.ZomatoLocationManager
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import payments.zomato.paymentkit.ApiServer
import java.time.Duration

/**
 * Screens whose rows are laid out from written layouts that the code reads by id: the events list's
 * collections rail, the edition address picker, the donation cart and the rewards' scratch cards.
 */
@RunWith(RobolectricTestRunner::class)
class RowsReadInCodeTest {

    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    private var server: ApiServer? = null
    /**
     * A private field of BaseLocationManager, opened by reflection and set on the
     * ZomatoLocationManager object, so every reader of that manager sees the value the test puts
     * there.
     */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    /** A stored user and a place, as after the start. */
    @Before
    fun signIn() {
        // commit writes synchronously, so user 42 and its token are stored before any screen
        // starts and reads them.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun close() {
        // Newest screen first; runCatching keeps one failing teardown from skipping the rest, the
        // server shutdown or the location reset.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        location.set(ZomatoLocationManager, null)
    }

    /** The screen of type [screen] that the in-app [link] opens. */
    private fun <T : Activity> route(link: String, screen: Class<T>): T {
        // The link goes in as the "uri" extra, marked as coming from inside the app; setup takes
        // the router through create, start and resume, and the controller is kept for teardown.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true)).also { screens += it }.setup().get()
        // Drains every intent the router started, stopping at the first null, so the wanted screen
        // is found even if the router started several.
        val started = generateSequence { shadowOf(router).nextStartedActivity }.toList()
        // first throws NoSuchElementException when no started intent names the class of [screen].
        val next = started.first { it.component?.className == screen.name }
        return Robolectric.buildActivity(screen, next).also { screens += it }.setup().get()
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Moves the paused main looper's clock 50 ms, then sleeps 20 ms of real time so work on other
     * threads, such as the server's, can progress.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    /** Waits until [find] gives something, idling the main looper; fails with the server's requests. */
    private fun <T> waitFor(what: String, find: () -> T?): T {
        // The limit is ten seconds of wall time; find runs before each idle, so a view already
        // present returns at once, and a failure lists the server's requests so a wrong path
        // shows.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            find()?.let { return it }
            idle()
        }
        throw AssertionError("$what not shown; requests: ${server?.requests}")
    }

    /** The shown text view under [root] that reads [text]. */
    private fun shown(root: () -> View?, text: String): TextView =
        waitFor("\"$text\"") { root()?.let { r -> texts(r).firstOrNull { it.isShown && it.text.toString() == text } } }

    /** The list row (a direct child of a list) that holds [view]. */
    private fun rowOf(view: View): View = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }

    /**
     * Pre-order: the view itself, then each child's subtree in child order, so among nested
     * matches the outermost comes first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theEventsListShowsItsCollectionsRailAndATappedCollectionOpensItsLink() {
        // Two collections are served, so the rail is the nested list that holds exactly two rows,
        // and tapping its second row must open the second collection's link.
        server = ApiServer(mapOf("tabbed/event" to """{"data":{"ctl_title":"Collections","ctls":[
            {"ctl_id":3,"name":"Comedy","img_url":"","deeplink":"zomato://events?ctl_id=3"},
            {"ctl_id":4,"name":"Music","img_url":"","deeplink":"zomato://events?ctl_id=4"}]}}"""))
        val events = route("zomato://events?ctl_id=12", com.application.zomato.search.events.EventListActivity::class.java)
        // the rail is the nested list of the events list
        val rail = waitFor("the collections rail") {
            // A RecyclerView whose parent is a RecyclerView is a list inside a list row; requiring
            // two children waits until both served collections are bound.
            views(events.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.parent is RecyclerView && it.childCount == 2 }
        }
        // Because views is pre-order, this taps the row itself if it has a click listener, else
        // its first clickable descendant.
        views(rail.getChildAt(1)).first { it.hasOnClickListeners() }.performClick()
        val opened = waitFor("the collection's link") { shadowOf(events).nextStartedActivity }
        // The started intent may carry the link as its data or as a "uri" extra; either one is
        // accepted.
        assertEquals("zomato://events?ctl_id=4", opened.dataString ?: opened.getStringExtra("uri"))
    }

    @Test
    fun anEditionListShowsTheServedAddressRows() {
        server = ApiServer(mapOf("edition/rewards/history" to """{"status":"success","items":[
            {"type":"edition_icon_text_snippet","edition_icon_text_snippet":{"type":"home","address_id":3,"title":{"text":"Home"},"subtitle":{"text":"12 Park Street"}}},
            {"type":"edition_icon_text_snippet","edition_icon_text_snippet":{"type":"work","address_id":4,"title":{"text":"Work"},"subtitle":{"text":"4 MG Road"}}}]}"""))
        val page = route("zomato://edition/transactions?type=cashback", com.zomato.library.edition.transactions.EditionTransactionsActivity::class.java)
        val root = { page.window.decorView }
        val home = rowOf(shown(root, "Home"))
        // Only shown, non-empty text views count, in tree order, so hidden or blank labels in the
        // row's layout are ignored and the title must come before the subtitle.
        assertEquals(listOf("Home", "12 Park Street"), texts(home).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() })
        val work = rowOf(shown(root, "Work"))
        assertEquals(listOf("Work", "4 MG Road"), texts(work).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() })
    }

    @Test
    fun theDonationCartShowsItsServedRows() {
        server = ApiServer(mapOf("ralrerio/get_cart" to """{"status":"success","response":{
            "citizenship_checkbox":{"post_key":"citizen","checkbox":{"title":{"text":"I am a citizen of India"},"is_checked":true}}}}"""))
        route("zomato://feeding_india/cart?campaign=1", com.application.zomato.ralrerio.cartPage.view.RalreRioCartActivity::class.java)
        // The checkbox sits in a dialog, so the root is the latest dialog's window; the lambda
        // gives null until a dialog exists, and waitFor keeps idling meanwhile.
        val sheet = { ShadowDialog.getLatestDialog()?.window?.decorView }
        shown(sheet, "I am a citizen of India")
    }

    @Test
    fun aTappedScratchCardOpensItsDetail() {
        // Two cards are served, the second also with an overlay image; waiting for the second card
        // first means both are bound before the first one is tapped.
        server = ApiServer(mapOf("order/gamification_rewards" to """{"status":"success","has_more":0,"response":{"results":[
            {"layout_config":{"snippet_type":"v2_image_text_snippet_type_20","layout_type":"grid","section_count":2},
             "v2_image_text_snippet_type_20":{"items":[
              {"id":1,"title":{"text":"You won Rs 50"},"subtitle1":{"text":"Cashback"},"click_action":{"type":"deeplink","deeplink":{"url":"zomato://rewards"}}},
              {"id":2,"title":{"text":"You won Rs 20"},"subtitle1":{"text":"Cashback"},"overlay_container":{"image":{"url":"http://localhost:8080/card.png"}},
               "click_action":{"type":"deeplink","deeplink":{"url":"zomato://rewards"}}}]}}]}}"""))
        val rewards = route("zomato://rewards", com.library.zomato.ordering.referralScratchCard.ReferralScratchCardActivity::class.java)
        val root = { rewards.window.decorView }
        shown(root, "You won Rs 20")
        rowOf(shown(root, "You won Rs 50")).performClick()
        // Read without idling, so the detail screen must be started within performClick itself.
        val detail = shadowOf(rewards).nextStartedActivity
        assertEquals(ReferralScratchCardDetailActivity::class.java.name, detail.component!!.className)
        // The detail gets the tapped card's data as a serializable "key_data" extra; id 1 shows it
        // is the first card, not the second.
        assertEquals(1, (detail.getSerializableExtra("key_data") as com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20).id)
    }
}
