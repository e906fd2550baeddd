/*
 * Robolectric tests of the dine suborder cart. cart() stores a user, launches Splash, sets a
 * location, opens the table's menu link through the router into MenuCartActivity, taps Checkout,
 * and returns the suborder cart fragment's view once both served dishes and the send button show.
 * Tests then tap plus, send or cancel, and inspect what the app posted through the server's
 * recorded requests, URL-decoded and parsed as order JSON. The tall screen qualifier gives the
 * sheet room to lay out both rows and the button. Teardown destroys screens newest first, stops
 * the server and clears the stored location.
 */
package com.library.zomato.ordering.dine

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.activities.Splash
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController

/**
 * The table's suborder cart with two dishes, reached from the launcher and the table's menu link:
 * a + keeps one row per dish, and Send to kitchen counts down with a cancel before the order goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DineSendToKitchenTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer
    /**
     * Every controller that cart() builds is listed here for teardown.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun serve() {
        server = LocalApiServer()
    }

    @After
    fun close() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Clears the zomatoLocation field on ZomatoLocationManager through reflection, so that no
        // location carries into the next test.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            // The failure message shows only the part of each request before its first space, the
            // same prefix that sent() matches on.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests.map { it.substringBefore(' ') }}" }
            Thread.sleep(20)
            // Each round sleeps 20 ms of real time, then runs 20 ms of fake looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * height > 0 skips views that report shown but have not been laid out yet.
     */
    private fun shown(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown && it.height > 0 }

    /**
     * Clicks the view or its nearest clickable ancestor.
     */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()

    /**
     * Keeps requests whose part before the first space ends with /path, then URL-decodes each one
     * so the order JSON in its body can be parsed.
     */
    private fun sent(path: String) = server.requests.filter { it.substringBefore(' ').endsWith("/$path") }.map { URLDecoder.decode(it, "UTF-8") }

    /** The dishes of a sent order, by id, with their quantities. */
    private fun quantities(body: String) = org.json.JSONObject(body.substringAfter("order=").substringBefore("&")).getJSONArray("dishes")
        .let { d -> (0 until d.length()).associate { d.getJSONObject(it).getString("item_id") to d.getJSONObject(it).getInt("quantity") } }

    /**
     * Reads the dish names of the rows currently attached to the list, in order; rows not attached
     * are not counted.
     */
    private fun dishRows(sheet: View) = sheet.findViewById<RecyclerView>(R.id.rv).let { rv ->
        (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.dish_name)?.text?.toString() }
    }

    /** The stored user starts the app, opens the table's menu link and taps Checkout: the suborder cart. */
    private fun cart(review: String = REVIEW): View {
        // Menu answer for restaurant 6620 and the review answer the cart loads, both set before
        // any screen starts.
        server.answers["/order/menu.json/6620"] = MENU
        server.answers["/dining/review_order"] = review
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Splash runs first with the stored user, and a second of fake time lets its start-up work
        // finish.
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A location with address id 11 is set before the menu link is opened.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://dine/menu?res_id=6620&table_id=B7").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // The router starts the menu screen, and that intent is used to build it.
        val menu = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(router).nextStartedActivity).also { screens += it }.setup().get()
        waitUntil("Checkout") { shown(menu.window.decorView, "Checkout") != null }
        tap(shown(menu.window.decorView, "Checkout")!!)
        // The cart is a fragment under MenuCartActivity, found by tag once it has a view.
        waitUntil("the suborder cart") { menu.supportFragmentManager.findFragmentByTag("DineSuborderCartFragment")?.view != null }
        val sheet = menu.supportFragmentManager.findFragmentByTag("DineSuborderCartFragment")!!.requireView()
        // Both names must appear in the served order, and the send button must be shown.
        waitUntil("both dishes") { dishRows(sheet) == listOf("Patatas bravas", "Croquetas") && shown(sheet, "Send to kitchen") != null }
        return sheet
    }

    @Test
    fun aPlusOnADishLeavesOneRowPerDishWithItsNewQuantityAndTotal() {
        val sheet = cart()
        // Recomputed on every call because the list can rebind; walks up from the dish name to the
        // row that is a direct child of the RecyclerView.
        val row = { generateSequence(shown(sheet, "Patatas bravas")) { it.parent as? View }.first { it.parent is RecyclerView } }
        // Taps the plus button of the first dish's row.
        tap(row().findViewById(com.zomato.ui.lib.R.id.button_add))
        // The first review_order request came when the cart opened; the plus must send a second.
        waitUntil("the new review") { sent("dining/review_order").size == 2 }
        // The second request asks for the first dish at 2 and the second still at 1.
        assertEquals(mapOf("i1" to 2, "i2" to 1), quantities(sent("dining/review_order")[1]))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a second, the list still has one row per dish in the same order, with no extra row
        // for the changed dish.
        assertEquals(listOf("Patatas bravas", "Croquetas"), dishRows(sheet))
        // The row's quantity text reads 2.
        assertEquals("2", (row().findViewById<View>(com.zomato.ui.lib.R.id.text_view_title) as TextView).text.toString())
        // The row's total reflects the new quantity: 2 × 6.5 = 13.
        assertTrue((row().findViewById<View>(R.id.total_price) as TextView).text.contains("13"))
    }

    @Test
    fun withoutTheCancelTheOrderGoesToTheKitchenWhenTheTimeEnds() {
        server.answers["/dining/send_order"] = """{"status":"success"}"""
        val sheet = cart()
        tap(shown(sheet, "Send to kitchen")!!)
        // The countdown title comes from the review's confirmation_data.
        waitUntil("the countdown") { shown(sheet, "Sending to the kitchen") != null }
        // Nothing is sent while the countdown shows.
        assertEquals(emptyList<String>(), sent("dining/send_order"))
        // waitUntil advances fake time, so the countdown runs out and the order posts.
        waitUntil("the order") { sent("dining/send_order").isNotEmpty() }
        val order = sent("dining/send_order").single()
        // Exactly one send_order request, carrying both dishes at quantity 1.
        assertEquals(mapOf("i1" to 1, "i2" to 1), quantities(order))
    }

    @Test
    fun aTextSectionInTheReviewShowsWithTheDishesAndTheOrderStillGoes() {
        server.answers["/dining/send_order"] = """{"status":"success"}"""
        // A text item placed ahead of the suborder item in the review's items.
        val text = """{"type":"DINING_ORDER_DETAILS_TEXT","id":1,"title":{"text":"Round 2 for table B7"}},"""
        val sheet = cart(REVIEW.replace("\"items\":[", "\"items\":[$text"))
        // The text section shows alongside the dishes, and the send still posts both dishes at
        // quantity 1.
        assertTrue(shown(sheet, "Round 2 for table B7") != null)
        tap(shown(sheet, "Send to kitchen")!!)
        waitUntil("the order") { sent("dining/send_order").isNotEmpty() }
        assertEquals(mapOf("i1" to 1, "i2" to 1), quantities(sent("dining/send_order").single()))
    }

    @Test
    fun sendToKitchenCountsDownAndItsCancelBringsTheButtonBackWithNoOrderSent() {
        val sheet = cart()
        ShadowChoreographer.setPaused(true) // frames come only as the test's time passes, not all at once
        tap(shown(sheet, "Send to kitchen")!!)
        // Both the countdown title and its cancel label must show before the cancel is tapped.
        waitUntil("the countdown and its cancel") { shown(sheet, "Sending to the kitchen") != null && shown(sheet, "Hold on") != null }
        // 4000 ms of uptime ahead, past the served time of 3 with room to spare.
        val timeUp = SystemClock.uptimeMillis() + 4000
        // Taps the cancel label during the countdown.
        tap(shown(sheet, "Hold on")!!)
        // The cancel must bring back the send button and remove the cancel label.
        waitUntil("the button back") { shown(sheet, "Send to kitchen") != null && shown(sheet, "Hold on") == null }
        // Waiting until uptime passes timeUp lets any send still scheduled from the cancelled
        // countdown go out, so the empty list below means none did.
        waitUntil("the served time to pass") { SystemClock.uptimeMillis() > timeUp }
        assertEquals(emptyList<String>(), sent("dining/send_order"))
    }

    private companion object {
        /**
         * The menu for restaurant 6620 with the kitchen open and two dishes, priced 6.5 and 7.0,
         * both already in the cart at quantity 1.
         */
        const val MENU = """{"restaurant":{"id":6620,"name":"Kestrel","is_dine_kitchen_open_now":1},"cart_category_mapping":[],
            "menus":[{"menu":{"id":"m1","name":"Tapas","categories":[{"category":{"id":"c1","name":"Tapas","items":[
            {"item":{"id":"i1","name":"Patatas bravas","price":6.5,"type":"dish","visible":1}},
            {"item":{"id":"i2","name":"Croquetas","price":7.0,"type":"dish","visible":1}}]}}]}}],
            "cart_item_data":{"items":[{"id":"i1","quantity":1},{"id":"i2","quantity":1}]}}"""

        /**
         * One local suborder item, the send button and its countdown with a cancel label and a
         * time of 3, and order lines totalling 13.5, which is 6.5 + 7.0.
         */
        const val REVIEW = """{"status":"success","items":[{"type":"DINING_REVIEW_LOCAL_SUBORDER_ITEM",
            "click_action":{"type":"dining_refresh_cart","dining_refresh_cart":{}}}],
            "banner":{"title":{"text":"Your order goes to the kitchen"}},
            "cart_button_data":{"right_button":{"title":{"text":"2 items"},"subtitle2":{"text":"Send to kitchen"}},
            "confirmation_data":{"title":{"text":"Sending to the kitchen"},"button":{"text":"Hold on"},"time":3}},
            "user_details":{"is_phone_verified":1},
            "order":{"dishes":[{"item_id":"i1","item_name":"Patatas bravas","quantity":1,"unit_cost":6.5,"total_cost":6.5},
            {"item_id":"i2","item_name":"Croquetas","quantity":1,"unit_cost":7.0,"total_cost":7.0}],
            "total":[{"item_name":"Total","total_cost":13.5}],"subtotal2":[{"item_name":"Subtotal","total_cost":13.5}]}}"""
    }
}
