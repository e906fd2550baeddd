/*
 * Drives a signed-in session through the start screen, an order deep link and the menu screen
 * under Robolectric, then opens the customisation of a pizza whose base group is drawn as image
 * tiles. The menu JSON is built from the tile helper, so both tiles carry the same picture for
 * their selected and unselected states, and only is_default tells them apart. View lookups walk
 * every root view the window manager holds, so tiles in a bottom sheet are found as well as views
 * on the page. Waits pump the main looper in small steps until a check holds. close tears the
 * screens down newest first and clears the stored location, so the next test starts without it.
 */
package com.library.zomato.ordering.menucart

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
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

/** A dish whose base is chosen from image tiles, from its order link to the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ImageTileCustomisationTest {

    /**
     * A getter, so it is read again on each access and always gives the application of the current
     * Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned first thing in the test method, and close reads it without a check.
     */
    private lateinit var server: ServedApi
    /**
     * Every activity controller the test builds, in build order, so close can destroy them newest
     * first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // runCatching on each screen keeps one failing teardown from skipping the rest and the
        // server close.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
        // The location set during the test is kept in a private field of the shared location
        // manager object. Clearing that field by reflection stops the location from carrying into
        // the next test in the same process.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /** A tile's picture, a served image (a 1x1 PNG). */
    private val image = """{"url":"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==","height":60,"width":60}"""

    /**
     * default goes into is_default as a number: 1 for the tile the sheet starts with, 0 for any
     * other. Because the selected and unselected images are the same, the check mark is the only
     * visible sign of selection.
     */
    private fun tile(id: String, name: String, default: Int) = """{"item":{"id":"$id","name":"$name","price":0.0,"type":"dish",
        "visible":1,"is_default":$default,"template_item_config":{"id":"$id","selected_image":$image,"unselected_image":$image}}}"""

    /**
     * One restaurant, one category and one dish. Margherita's single group needs exactly one
     * choice (min 1, max 1) and uses the image-tile template, with o1 as the default and o2 as the
     * alternative.
     */
    private val menu = """{"restaurant":{"id":8857,"name":"Crust Co","is_delivering_now":1},"cart_category_mapping":[],
        "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Pizzas","items":[
          {"item":{"id":"i1","name":"Margherita","price":250.0,"type":"dish","visible":1,
           "groups":[{"group":{"id":"g1","name":"Pick a base","label":"Pick a base","min":1,"max":1,
           "group_template_type":"group_template_type_hl_with_image_1",
           "items":[${tile("o1", "Thin base", 1)},${tile("o2", "Pan base", 0)}]}}]}}]}}]}}]}"""

    /**
     * Polls check for at most 10 s of wall-clock time. Each round sleeps 20 ms of real time so
     * work on other threads can move, and also advances the main looper by 20 ms. On timeout, the
     * error lists the shown texts and the requests made, showing where the flow stopped.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; shown: ${texts()}; requests: ${server.requests}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Walks the tree depth-first, parent before children, and includes hidden views. Callers
     * filter by isShown themselves.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The shown views of the screen's windows (the page's and its sheets'), top window first. */
    @Suppress("UNCHECKED_CAST")
    private fun shownViews(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).reversed()
    }.flatMap { views(it) }.filter { it.isShown }

    /**
     * Texts are trimmed, so padding spaces or newlines in a label don't stop an exact match in
     * waitFor.
     */
    private fun texts() = shownViews().filterIsInstance<TextView>().map { it.text.toString().trim() }

    private fun waitFor(text: String): TextView {
        waitUntil("\"$text\"") { text in texts() }
        // Uses the same trimmed match as texts(), in top-window-first order, so a sheet's label
        // wins over an equal label on the page beneath it.
        return shownViews().first { it is TextView && it.text.toString().trim() == text } as TextView
    }

    /** The nearest shown view that [match] takes, in [view]'s row or the rows that hold it. */
    private fun near(view: View, match: (View) -> Boolean): View =
        generateSequence(view) { it.parent as? View }.firstNotNullOf { row -> views(row).firstOrNull { match(it) && it.isShown } }

    /** The first clickable view at or above [view]: where a finger on it lands. */
    private fun tap(view: View) {
        // performClick fires the first clickable view going up, which is where a real touch on a
        // plain label would land. If no view in the chain is clickable, first throws
        // NoSuchElementException.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        // Runs the work the click posted before the caller inspects the views again.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the tile named [name] shows its check mark. */
    private fun picked(name: String): Boolean =
        generateSequence<View>(waitFor(name)) { it.parent as? View }.first { it.id == R.id.rootContainer }
            .findViewById<View>(R.id.checkBox).isShown

    /**
     * Walks the whole flow in order: sign-in values and a location, then the deep link, the menu,
     * the tile sheet and the cart. The bill request must name the dish and the tapped tile, but
     * not the default tile.
     */
    @Test
    fun theDefaultTileIsPickedAndAPickedTileStaysPickedIntoTheCart() {
        // Both menu path and deep link end with the restaurant id 8857, which the menu JSON also
        // uses.
        server = ServedApi(mapOf("/order/menu.json/8857" to menu, "/order/new_cart.json" to BILL))
        // commit writes synchronously, so the uid and token are stored before any screen is built.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        // Splash is set up, then the looper runs for one simulated second before the location and
        // the link are set, so the work Splash posted has run by then.
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Address id 11 matches the delivery_address id in BILL.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/8857").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // nextStartedActivity returns the intent the router started. Building MenuCartActivity
        // from that intent gives the menu screen the router's extras.
        screens += Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(router).nextStartedActivity).setup()

        // The add button is searched for from the dish name outward, so it is the one in
        // Margherita's row.
        tap(near(waitFor("Margherita")) { it.id == com.zomato.ui.lib.R.id.button_add })
        // o1 has is_default 1, so the sheet must open with Thin base checked and Pan base
        // unchecked.
        waitUntil("the default tile picked") { picked("Thin base") && !picked("Pan base") }
        tap(waitFor("Pan base"))
        // The group allows only one choice (max 1), so tapping Pan base must also clear Thin base.
        waitUntil("the tapped tile picked") { picked("Pan base") && !picked("Thin base") }
        // Takes the first R.id.button in top-window-first order, so the sheet's button is chosen
        // over any button on the page below it.
        tap(shownViews().first { it.id == R.id.button })
        waitUntil("the cart button") { shownViews().any { it.id == R.id.menuButton } }
        tap(shownViews().first { it.id == R.id.menuButton })
        // The wait ends at the first request whose path starts with the v2 cart path.
        waitUntil("the bill") { server.requests.any { it.startsWith("/v2/order/new_cart.json") } }
        // The request is URL-decoded so its quoted JSON ids can be matched as plain text.
        val bill = URLDecoder.decode(server.requests.first { it.startsWith("/v2/order/new_cart.json") }, "UTF-8")
        // Using the bill as the assertion message prints the whole request on failure. i1 is the
        // dish, o2 the tapped tile, and o1 the default that was replaced.
        assertTrue(bill, bill.contains("\"item_id\":\"i1\"") && bill.contains("\"item_id\":\"o2\"") && !bill.contains("\"item_id\":\"o1\""))
    }

    /**
     * The payments_data amount of 250.0 equals Margherita's price plus the tile's price of 0.0.
     */
    private companion object {
        /** The bill (as FoodOrderJobTest serves it): a verified user, a delivered address and the bill's payment data. */
        const val BILL = """{"response":{"status":"success","order":{},"cart_sections":["cartItem"],
            "user_info_data":{"user_details":{"delivery_alias":"Asha","is_phone_verified":true}},
            "delivery_address":{"id":11,"place":{"o2_serviceablity":true}},"payments_data":{"amount":250.0,"online_payments_flag":1}}}"""
    }
}
