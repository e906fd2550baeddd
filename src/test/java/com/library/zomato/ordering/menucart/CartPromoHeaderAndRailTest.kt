/*
 * Robolectric tests drive the app from an order deep link to the cart, with a LocalApiServer
 * answering each endpoint from its `answers` map and recording each request. `openCart` seeds the
 * menu, cart and payment answers and stores a signed-in user, then sets the location. It launches
 * `DeepLinkRouter` and then the activity that router started, adds the dosa and opens the cart.
 * The tests then poll with `waitFor`, which advances the main looper in 20 ms steps until a view
 * turns up or 10 seconds pass. Each launched controller goes into `screens`, so `close` can tear
 * them down and reset the shared location before the next test.
 */
package com.library.zomato.ordering.menucart

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The order cart's offers header and its recommended-dishes rail, from a restaurant's order link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class CartPromoHeaderAndRailTest {

    /**
     * A getter, so each use fetches the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each test fills `answers` before launching screens; `requests` grows as the app calls, and
     * the tests count or search it.
     */
    private val server = LocalApiServer()
    /**
     * Controllers are kept in launch order; `close` walks them newest first, so the cart goes
     * before the router that started it.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Each teardown is wrapped on its own, so one that throws does not skip the rest or the
        // server stop.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Clears the private `zomatoLocation` field that `openCart` filled on the shared
        // `ZomatoLocationManager` object, so no location carries into the next test in this
        // process.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Returns the first non-null view from `check`. A real sleep lets work on other threads
     * progress, and the 20 ms looper idle runs what was posted to the main thread.
     */
    private fun waitFor(what: String, check: () -> View?): View {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            check()?.let { return it }
            // Only the first space-separated token of each recorded request is listed, to keep the
            // failure message short.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests.map { it.substringBefore(' ') }}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Pre-order, depth-first: the view itself, then each child's subtree in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * `getResourceEntryName` throws for ids with no resource entry, so `runCatching` turns those
     * into a non-match rather than a failure.
     */
    private fun named(view: View, name: String) = views(view).firstOrNull {
        it.isShown && it.id > 0 && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == name }

    /** The shown text under [root] that reads [text]; the user scrolls the lists down to it. */
    private fun text(root: View, text: String): View? =
        views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: null.also { views(root).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 60) } }

    /**
     * The id and name are put into the JSON unescaped, so they must not hold quotes or
     * backslashes.
     */
    private fun dish(id: String, name: String, price: Double) = """{"item":{"id":"$id","name":"$name","price":$price,"type":"dish","visible":1}}"""

    /** A signed-in user opens `zomato://order/5`, adds the dosa and opens the cart, whose bill answer has [bottomSnippets]. */
    private fun openCart(bottomSnippets: String): View {
        // Only `i1` gets added by the user. `i2` and `i3` are here because the rail answer names
        // dishes by `item_id` alone, and the rail is expected to show their names.
        server.answers["/order/menu.json/5"] = """{"restaurant":{"id":5,"name":"Dosa Place","is_delivering_now":1},"cart_category_mapping":[],
            "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Dosas","items":[
            ${dish("i1", "Masala Dosa", 120.0)},${dish("i2", "Filter Coffee", 40.0)},${dish("i3", "Medu Vada", 60.0)}]}}]}}]}"""
        // The totals of 120.0 match one Masala Dosa at 120.0. `offer_data`'s header title is the
        // text the first test waits for.
        server.answers["/order/new_cart.json"] = """{"response":{"status":"success","cart_sections":["cartItem","promo","items_bottom_snippets"],
            "order":{"total":[{"item_name":"Total","total_cost":120.0}],"subtotal2":[{"item_name":"Subtotal","total_cost":120.0}]},
            "items_bottom_snippets":[$bottomSnippets],
            "offer_data":{"header":{"title":{"text":"Offers for you"}}},
            "user_info_data":{"user_details":{"delivery_alias":"Asha","is_phone_verified":true}},
            "delivery_address":{"id":11,"place":{"o2_serviceablity":true}},"payments_data":{"amount":120.0}}}"""
        server.answers["/sdk/get_user_default_payment"] = """{"response":{}}"""
        // `commit` writes synchronously, so uid 7 and its token are stored before the order SDK is
        // initialised on the next line.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Address id 11 matches the cart answer's `delivery_address` id, which that answer marks
        // serviceable.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/5").putExtra("isSourceInApp", true)
        // The router only starts the next screen. Its `nextStartedActivity` intent is what builds
        // `MenuCartActivity` below.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        val root = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(router).nextStartedActivity).also { screens += it }
            .setup().get().window.decorView

        // The user adds the dosa and opens the cart from checkout.
        val dosa = waitFor("the menu's dosa") { text(root, "Masala Dosa") }
        // Walks up from the dosa's text to the first ancestor holding a shown stepper, so the add
        // button clicked is the dosa's and not another dish's.
        val dosaRow = generateSequence(dosa) { it.parent as? View }.first { named(it, "dish_stepper") != null }
        named(named(dosaRow, "dish_stepper")!!, "button_add")!!.performClick()
        waitFor("the checkout button") { named(root, "menuButton") }.performClick()
        return waitFor("the cart") { named(root, "cart_container") }
    }

    /**
     * The rail answer is set before the cart opens, because the snippet's refresh is what requests
     * it.
     */
    @Test
    fun theCartShowsItsOffersHeaderAndARailDishAddedGoesIntoTheCart() {
        server.answers["/order/cart/recommend"] = """{"status":"success","rail_data":{"title":{"text":"Goes well with"},
            "items":[{"item_id":"i2"},{"item_id":"i3"}]}}"""
        // `auto_refresh_timeout` of 1 sets up the one-second refresh that the comment below relies
        // on.
        val cart = openCart("""{"title":{"text":"Prices may change"},"auto_refresh_timeout":1}""")

        waitFor("the offers header") { text(cart, "Offers for you") }
        // The user stays on the cart past the bottom snippet's refresh time (a second; the snippet reads the
        // wall clock, checked each minute): the refresh asks for the dishes to recommend.
        waitFor("the bottom snippet") { text(cart, "Prices may change") }
        // The sleep comes first, so the wall clock is already past the one-second timeout when the
        // 61-second looper advance runs the minute check.
        Thread.sleep(1_100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val coffee = waitFor("the rail's coffee") { text(cart, "Filter Coffee") }
        waitFor("the rail's vada") { text(cart, "Medu Vada") }
        // The stepper nearest the coffee text belongs to the coffee's rail card.
        val card = generateSequence(coffee) { it.parent as? View }.first { named(it, "dish_stepper") != null }
        // The number of bill requests so far, so that only a bill sent after the rail tap can
        // satisfy the wait below.
        val bills = server.requests.count { it.startsWith("/v2/order/new_cart.json") }
        named(named(card, "dish_stepper")!!, "button_add")!!.performClick()
        waitFor("the cart's bill with the coffee") {
            // The recorded request is URL-decoded before matching the JSON key. `cart` is returned
            // only as a non-null marker that ends the wait.
            server.requests.filter { it.startsWith("/v2/order/new_cart.json") }.drop(bills)
                .firstOrNull { URLDecoder.decode(it, "UTF-8").contains("\"item_id\":\"i2\"") }?.let { cart }
        }
    }

    @Test
    fun theBottomSnippetRunsItsOwnActionAndItsButtonTheButtonsAction() {
        // Builds an alert action with the given title and an Okay button, so the two alerts differ
        // only by title.
        val alert = { title: String -> """{"type":"alert","alert":{"title":"$title","positive_action":{"text":"Okay"}}}""" }
        val cart = openCart("""{"title":{"text":"Prices may change"},"click_action":${alert("Why prices change")},
            "right_button":{"text":"Refresh","click_action":${alert("Refresh the bill?")}}}""")
        // Searches only the newest dialog, and only while it is showing, so a dismissed alert
        // yields null and the wait keeps polling.
        val inDialog = { t: String -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { text(it.window!!.decorView, t) } }
        // Clicks the first clickable ancestor, the view that a finger on the text would land on.
        val tap = { view: View -> generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick() }
        // A finger on the snippet's text lands on the snippet: its own alert shows.
        tap(waitFor("the bottom snippet") { text(cart, "Prices may change") })
        waitFor("the snippet's alert") { inDialog("Why prices change") }
        // Dismissing the first alert leaves the button's alert as the newest dialog for `inDialog`
        // to read.
        tap(waitFor("the alert's Okay") { inDialog("Okay") })
        // The snippet's button shows the button's alert.
        tap(waitFor("the snippet's button") { text(cart, "Refresh") })
        waitFor("the button's alert") { inDialog("Refresh the bill?") }
    }
}
