/*
 * Exercises the combos page and the cart it opens, under Robolectric. One test builds
 * CombosActivity directly and checks that its menu button passes its query string on to the cart.
 * The others go through combosPage, which starts a LocalApiServer with a canned combos answer,
 * stores a user, initialises the order SDK, sets a location and opens the page either directly or
 * through DeepLinkRouter. Those tests scroll the combo list in small steps until a dish sits in a
 * laid-out row, tap its add button, and then check the recorded next activity, the alert dialog or
 * the requests the server saw.
 */
package com.library.zomato.ordering.nitro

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
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.nitro.cart.BMDCartActivity
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity
import com.library.zomato.ordering.nitro.menu.MenuSingleton
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** The combos page of the "combos" deep link, and the cart it opens. */
@RunWith(RobolectricTestRunner::class)
class CombosScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Stays null in the test that builds CombosActivity without combosPage; close() and waitUntil
     * read it with ?. so that test can still tear down.
     */
    private var server: LocalApiServer? = null
    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun close() {
        // reversed() tears the screens down newest first.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.stop()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    @Test
    fun theCombosPageOpensItsCartWithItsLinksQuery() {
        // No server, user or location is set up here; the test only follows the intent that the
        // menu button starts.
        val intent = Intent(app, CombosActivity::class.java).putExtra("query_string", "res_id=5&combo_id=2")
        val activity = Robolectric.buildActivity(CombosActivity::class.java, intent).setup().get()
        // The click must start BMDCartActivity, carrying the page's query_string unchanged.
        activity.findViewById<android.view.View>(R.id.bt_menu)!!.performClick()
        val cart = shadowOf(activity).nextStartedActivity
        assertEquals(BMDCartActivity::class.java.name, cart.component!!.className)
        assertEquals("res_id=5&combo_id=2", cart.getStringExtra("query_string"))

        // Building the cart can change the shared MenuSingleton, so its cart listeners (copied, so
        // later changes to the live list do not alter the saved one) and page source are saved
        // here and put back in finally.
        val singleton = MenuSingleton.INSTANCE
        val listeners = singleton.cartListeners?.let { ArrayList(it) }
        val pageSource = singleton.pageSource
        try {
            val bmd = Robolectric.buildActivity(BMDCartActivity::class.java, cart).setup().get()
            assertEquals("res_id=5&combo_id=2", bmd.intent.getStringExtra("query_string"))
        } finally {
            singleton.cartListeners = listeners
            singleton.pageSource = pageSource
        }
    }

    /**
     * One restaurant's combos JSON. Each pair becomes a dish id and name at 150.0 in a single
     * Meals category, with menu and category ids taken from the restaurant id, so restaurant 5
     * gets m5 and c5.
     */
    private fun restaurant(id: Int, name: String, vararg dishes: Pair<String, String>) = """{"restaurant":{"id":$id,"name":"$name",
        "is_delivering_now":1,"disable_cooking_instruction":"0"},"menus":[{"menu":{"id":"m$id","name":"Combos","categories":[
        {"category":{"id":"c$id","name":"Meals","items":[${dishes.joinToString(",") { (dishId, dish) ->
            """{"item":{"id":"$dishId","name":"$dish","price":150.0,"type":"dish","visible":1}}""" }}]}}]}}]}"""

    /** A stored user with a saved place opens the combos page (through [link] if given), which lists the served combos. */
    private fun combosPage(vararg restaurants: String, link: String? = null, hasMore: Int = 0): CombosActivity {
        // answers maps a path to its canned body; has_more comes from the caller and is 0 unless a
        // test asks for another page.
        server = LocalApiServer().apply {
            answers["/order/combos"] = """{"user":{"delivery_alias":"Asha","phone":"9876543210","is_phone_verified":true},"has_more":$hasMore,
                "restaurants_combos":[${restaurants.joinToString(",")}]}"""
        }
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        // The order SDK is initialised only after the user is stored, and ANDROID_ID gets a fixed
        // value.
        ZomatoApp.instance.initOrderSdk()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        // Without a link the page opens directly for res_id=5. With one, the router's recorded
        // intent is used, and the assertion fails if it does not name CombosActivity.
        val intent = if (link == null) Intent(app, CombosActivity::class.java).putExtra("query_string", "res_id=5") else
            shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java).putExtra("uri", link)
                .putExtra("isSourceInApp", true)).also { screens += it }.setup().get()).nextStartedActivity
        assertEquals(CombosActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CombosActivity::class.java, intent).also { screens += it }.setup().get()
    }

    /**
     * Polls every 20 ms for up to 10 s of wall-clock time, advancing the main looper each round;
     * on timeout it reports the requests the server saw.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server?.requests}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Every TextView in a tree, depth first, including hidden ones.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text on [view]'s screen that reads [text], shown in a laid out row of its list. */
    private fun shownIn(view: View, text: String) = texts(view).firstOrNull { text in it.text.toString() && it.isShown && it.height > 0 &&
        generateSequence<View>(it) { v -> v.parent as? View }.firstOrNull { v -> v.parent is RecyclerView }?.let { row -> row.height > 0 && row.top < (row.parent as View).height } ?: false }

    /** The add button of the combo card that shows [dish]. */
    private fun addButton(page: CombosActivity, dish: String): View {
        // the user scrolls the list down to the card
        waitUntil("the combo $dish") { shownIn(page.window.decorView, dish) != null || run { page.findViewById<RecyclerView>(R.id.rv_combo).scrollBy(0, 40); false } }
        // Climbs from the dish's text to its combo card, meals_parent, and returns that card's
        // stepper add button; first() throws if the text is not inside a card.
        val card = generateSequence<View>(shownIn(page.window.decorView, dish)) { it.parent as? View }.first { it.id == R.id.meals_parent }
        return card.findViewById<View>(R.id.stepper_grid_item).findViewById(R.id.button_add)
    }

    /**
     * The served bill lists the dish, two total rows and a recommendations section. The add must
     * open the cart for result, the bill request must carry res_id=5 and item i1, and both the
     * dish and the section title must then be reachable in the cart's list.
     */
    @Test
    fun aTapOnACombosAddOpensItsCartWithTheDishAndTheBillsRecommendations() {
        val page = combosPage(restaurant(5, "Dosa Place", "i1" to "Dosa Combo", "i2" to "Idli Combo"))
        // Set after the page opens but before the add, so the cart's bill request receives this
        // answer.
        server!!.answers["/order/new_cart.json"] = """{"response":{"status":"success","order":{"items":[
            {"item":{"type":"dish","id":"i1","item_name":"Dosa Combo","quantity":1,"unit_cost":150.0,"total_cost":150.0,"display_cost":"Rs 150"}},
            {"item":{"type":"subtotal2","item_name":"Item total","total_cost":150.0,"display_cost":"Rs 150"}},
            {"item":{"type":"total_user","item_name":"Grand total","total_cost":150.0,"display_cost":"Rs 150"}}]},
            "recommendations":{"section_title":"Goes well with","items":[{"id":"r1","name":"Filter Coffee","price":40.0}]}}}"""
        addButton(page, "Dosa Combo").performClick()
        // peek leaves the intent queued, so the next line can take it.
        waitUntil("the cart") { shadowOf(page).peekNextStartedActivityForResult() != null }
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(BMDCartActivity::class.java.name, started.intent.component!!.className)
        val cart = Robolectric.buildActivity(BMDCartActivity::class.java, started.intent).also { screens += it }.setup().get()
        val root = cart.window.decorView
        waitUntil("the bill") { server!!.requests.any { it.contains("order/new_cart.json") } }
        // The first bill request, URL-decoded so its item JSON can be matched as text.
        val bill = URLDecoder.decode(server!!.requests.first { it.contains("order/new_cart.json") }, "UTF-8")
        assertTrue(bill, bill.contains("res_id=5") && bill.contains("\"item_id\":\"i1\""))
        val rows = cart.findViewById<RecyclerView>(R.id.recycler_view)
        // Each text gets its own wait with its own 10 s limit.
        for (text in listOf("Dosa Combo", "Goes well with")) {
            // the user scrolls the cart down to it, and back up from its end
            waitUntil(text) { shownIn(rows, text) != null || run { if (rows.canScrollVertically(1)) rows.scrollBy(0, 40) else rows.scrollToPosition(0); false } }
        }
    }

    /**
     * Adds a combo from restaurant 5 and then one from restaurant 6. The second add must raise the
     * replace_meal dialog instead of opening a cart.
     */
    @Test
    fun aComboFromAnotherRestaurantAsksBeforeReplacingTheCart() {
        val page = combosPage(restaurant(5, "Dosa Place", "i1" to "Dosa Combo"), restaurant(6, "Wok Street", "i7" to "Noodle Combo"))
        addButton(page, "Dosa Combo").performClick()
        // Takes the first cart's recorded intent off the queue, so the null check at the end sees
        // only what the second add started.
        waitUntil("the cart") { shadowOf(page).nextStartedActivityForResult != null }
        addButton(page, "Noodle Combo").performClick()
        // The latest alert dialog is the one raised by the second add.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.replace_meal), shadowOf(dialog).title.toString())
        // the cart keeps its one dish, and no cart opens
        assertTrue(texts(page.findViewById(R.id.bt_menu)).any { it.isShown && it.text.toString() == app.getString(R.string.item_in_cart, "1") })
        assertEquals(null, shadowOf(page).nextStartedActivityForResult)
    }

    @Test
    fun theCombosLinkWithNoQueryOpensTheCombosPageWithTheServedCombos() {
        val page = combosPage(restaurant(5, "Dosa Place", "i1" to "Dosa Combo"), link = "zomato://o2combos")
        // the user scrolls the list down to the card
        waitUntil("the combo Dosa Combo") { shownIn(page.window.decorView, "Dosa Combo") != null || run { page.findViewById<RecyclerView>(R.id.rv_combo).scrollBy(0, 40); false } }
    }

    /**
     * Three restaurants, 5 to 7, with six combos each, 18 in all. Names join the restaurant and
     * dish indexes, so the last one, r=2 and d=5, is Combo 25, and has_more 1 allows a further
     * page.
     */
    @Test
    fun scrollingToTheEndOfTheCombosAsksForTheNextPage() {
        val page = combosPage(*Array(3) { r -> restaurant(5 + r, "Place $r", *Array(6) { d -> "i$r$d" to "Combo $r$d" }) }, hasMore = 1)
        val list = page.findViewById<RecyclerView>(R.id.rv_combo)
        // The page's first load is one combos request, so a count of 2 means the next page was
        // asked for.
        val pagesAsked = { server!!.requests.count { it.contains("order/combos") } }
        // the user scrolls the list down to its end, to the last combo, until more combos are asked for
        waitUntil("the end of the list") { pagesAsked() >= 2 || shownIn(list, "Combo 25") != null && !list.canScrollVertically(1) || run { list.scrollBy(0, 40); false } }
        // A separate wait, so reaching the end of the list without a second request still fails
        // the test.
        waitUntil("the next page") { pagesAsked() >= 2 }
    }
}
