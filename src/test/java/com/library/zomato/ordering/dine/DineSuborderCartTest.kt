/*
 * Drives a dine-in menu link end to end under Robolectric. A local API server answers the menu and
 * review paths, and the link router's started intent is built into the menu-cart activity. A click
 * on its checkout button must bring up the suborder cart fragment showing the served review's
 * texts. The test writes a session and a device id and sets a location before opening the link.
 * After each test, started screens are destroyed newest first, the server is stopped and the
 * stored location is cleared.
 */
package com.library.zomato.ordering.dine

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The dine-in menu of the dine link, whose served menu keeps a dish in the cart: checkout opens the
 * suborder cart sheet with its served review.
 */
@RunWith(RobolectricTestRunner::class)
class DineSuborderCartTest {

    /**
     * A getter with no backing field, so each read asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer
    /**
     * Every controller started in a test, kept so close can destroy them all.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun serve() {
        // A new server for each test, so answers and recorded requests never carry over from one
        // test to the next.
        server = LocalApiServer()
    }

    @After
    fun close() {
        // Reversed, so the screen started last is destroyed first; runCatching keeps one failing
        // teardown from skipping the rest and the server stop.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Reflection writes null into the zomatoLocation field declared on BaseLocationManager, on
        // ZomatoLocationManager, so the location set by the test does not reach the next one.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Polls check until it holds, failing after 10 s. Each round sleeps 20 ms of real time and
     * then advances the paused main looper by 20 ms, so work off the main thread and tasks posted
     * to it both get to run.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            // With a Boolean and a message lambda, this resolves to the standard library check,
            // not the check parameter. It throws IllegalStateException with the recorded requests
            // once the deadline has passed.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests}" }
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Depth-first search for the first visible view whose id's resource entry name equals name. A
     * view that is not visible hides its whole subtree from the search.
     */
    private fun shown(view: View, name: String): View? {
        if (view.visibility != View.VISIBLE) return null
        // Ids of zero or below are skipped, and runCatching turns an id with no resource entry
        // into null instead of an exception.
        if (view.id > 0 && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), name)?.let { return it }
        return null
    }

    /**
     * Visible TextViews' texts, each joined by "@" to its id's entry name; a text "1 item" on a
     * view with no entry name gives "1 item@null". It is used only to explain a failed wait.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString() + "@" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * findViewsWithText matches by case-insensitive containment, so this returns the first view
     * whose text contains the given text, not only an exact match.
     */
    private fun text(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    @Test
    fun checkoutOnTheDineMenuShowsTheServedSuborderCart() {
        // Restaurant 5 matches res_id=5 in the link below.
        server.answers["/order/menu.json/5"] = MENU
        server.answers["/dining/review_order"] = REVIEW
        // commit writes synchronously, so the user id and token are stored before the order SDK is
        // initialised on the next line.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://dine/menu?res_id=5").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // Robolectric records started activities without launching them, so the test reads the
        // router's intent and builds that activity itself.
        val menuPage = shadowOf(router).nextStartedActivity
        assertEquals(MenuCartActivity::class.java.name, menuPage.component!!.className)
        val screen = Robolectric.buildActivity(MenuCartActivity::class.java, menuPage).also { screens += it }.setup()
        val activity = screen.get()
        val root = activity.window.decorView
        // The dish row and then the checkout button must be shown before the click.
        waitUntil("the menu's dish") { shown(root, "dish_name") != null }
        waitUntil("the checkout button") { shown(root, "menuButton") != null }
        shown(root, "menuButton")!!.performClick()

        // The sheet's view exists only after the fragment transaction runs on the looper, so the
        // wait is on the view rather than on the fragment.
        waitUntil("the suborder cart") { activity.supportFragmentManager.findFragmentByTag("DineSuborderCartFragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("DineSuborderCartFragment") as DineSuborderCartFragment
        // On timeout, the AssertionError lists every visible text in the sheet and keeps the
        // timeout as its cause.
        runCatching { waitUntil("the served review") { text(sheet.requireView(), "Your order goes to the kitchen") != null } }
            .onFailure { throw AssertionError("shown: " + texts(sheet.requireView()), it) }
        assertNotNull(text(sheet.requireView(), "Your order goes to the kitchen"))
        assertNotNull(text(sheet.requireView(), "Pay at the end of your meal"))
        // text() matched by containment; this equality checks the whole text, and the cast needs
        // the match to be a TextView.
        assertEquals("1 item", (text(sheet.requireView(), "1 item") as TextView).text.toString())
    }

    private companion object {
        /**
         * cart_item_data holds one of item i1, so the menu opens with a dish already in the cart:
         * the same dish and quantity the review's order lists.
         */
        const val MENU = """{"restaurant":{"id":5,"name":"Dosa Place","is_dine_kitchen_open_now":1},"cart_category_mapping":[],
            "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Dosas",
            "items":[{"item":{"id":"i1","name":"Masala Dosa","price":120.0,"type":"dish","visible":1}}]}}]}}],
            "cart_item_data":{"items":[{"id":"i1","quantity":1}]}}"""

        /**
         * The banner title, the banner subtitle and the right button's title are the three texts
         * asserted; the order repeats i1 at 120.0 for a total of 120.0.
         */
        const val REVIEW = """{"status":"success","items":[],
            "banner":{"title":{"text":"Your order goes to the kitchen"},"subtitle":{"text":"Pay at the end of your meal"}},
            "cart_button_data":{"right_button":{"title":{"text":"1 item"},"subtitle2":{"text":"Place order"}}},
            "user_details":{"is_phone_verified":1},
            "order":{"dishes":[{"item_id":"i1","item_name":"Masala Dosa","quantity":1,"unit_cost":120.0,"total_cost":120.0}],
            "total":[{"item_name":"Total","total_cost":120.0}],"subtotal2":[{"item_name":"Subtotal","total_cost":120.0}]}}"""
    }
}
