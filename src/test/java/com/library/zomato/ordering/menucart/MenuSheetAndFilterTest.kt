/*
 * Drives the app end to end under Robolectric. Each test stores a signed-in user, starts Splash,
 * routes an order deep link through DeepLinkRouter and builds whichever menu activity the router
 * recorded, then taps real views and polls until the expected texts appear. Every test must reach
 * openMenu first, because it assigns the lateinit server that close() and the timeout message in
 * waitUntil both read. Every ActivityController built is kept in screens, so close() can tear the
 * screens down newest first, close the server and clear the location singleton. View lookups walk
 * the window manager's root views, so sheets over the page are searched as well as the page.
 */
package com.library.zomato.ordering.menucart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.activities.Splash
import com.application.zomato.ServedApi
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.ui.lib.atom.ZImageToggle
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
import org.robolectric.annotation.Config

/**
 * A restaurant's menu from its order link, on both menu pages: a veg dish and a customisable one whose
 * "Pick a protein" options carry the restaurant's tags; the "Veg only" toggle and the search sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MenuSheetAndFilterTest {

    /**
     * A getter, so each use asks Robolectric for the application instead of holding one value in a
     * field.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned only in openMenu; reading it before that throws, which close() would do in a test
     * that never opened a menu.
     */
    private lateinit var server: ServedApi
    /**
     * Every controller built in a test, in build order, so close() can walk it reversed and
     * destroy the deep-linked page before the router and Splash.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Each teardown runs inside runCatching, so one screen failing to pause, stop or destroy
        // does not skip the others, the server close or the location reset.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
        // Through reflection, sets the private zomatoLocation field on the ZomatoLocationManager
        // object back to null, so address 11 set in openMenu does not carry into the next test run
        // in the same process.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * One customisation choice as menu JSON: a free dish whose customisation_tag_slug names one of
     * the restaurant's tag slugs; o1 gets bestseller and o2 gets spicy.
     */
    private fun option(id: String, name: String, slug: String) =
        """{"item":{"id":"$id","name":"$name","price":0.0,"type":"dish","visible":1,"customisation_tag_slug":"$slug"}}"""

    /** The "Veg only" toggle's thumb, a served image (a 1x1 PNG). */
    private val thumb = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

    /**
     * One category holds the veg dish i1 and the non-veg dish i2, whose group g1 needs exactly one
     * choice (min 1, max 1) from o1 and o2. The header's filter button holds a single Veg only
     * modal filter, and its post_key is itself a JSON string escaped inside this JSON.
     */
    private val menu = """{"restaurant":{"id":8830,"name":"Bowl Co","is_delivering_now":1},"cart_category_mapping":[],
        "show_items_filter":1,"header_data":{"filter_button":{"click_action":{"type":"open_filter","open_filter":{"filter_info":
          {"modal_filters":{"modals":[{"filters":[{"title":{"text":"Veg only"},"prefix_image":{"url":"$thumb"},"post_key":"{\"dish_type\":\"veg\"}"}]}]}}}}}},
        "tags":[{"slug":"bestseller","pill_object":{"title":{"text":"Bestseller"}}},{"slug":"spicy","pill_object":{"title":{"text":"Extra spicy"}}}],
        "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Bowls","items":[
          {"item":{"id":"i1","name":"Paneer Tikka","price":180.0,"type":"dish","visible":1,"tag_slugs":["veg"]}},
          {"item":{"id":"i2","name":"Protein Bowl","price":220.0,"type":"dish","visible":1,"tag_slugs":["non-veg"],
           "groups":[{"group":{"id":"g1","name":"Pick a protein","label":"Pick a protein","min":1,"max":1,
           "items":[${option("o1", "Chicken", "bestseller")},${option("o2", "Tofu", "spicy")}]}}]}}]}}]}}]}"""

    /**
     * Wraps a menu in the restaurant page's tab data: a selected MENU tab holding the same menu
     * JSON, plus a REVIEWS tab.
     */
    private fun orp(menu: String) = """{"tabs_meta_data":{"tabs":[
        {"id":"menu","type":"menu","title":{"text":"MENU"},"is_selected":true,"menu":$menu},{"id":"review","title":{"text":"REVIEWS"}}]}}"""

    /** A stored signed-in user starts the app and opens `zomato://order/8830`, served [menu]; [orp]: ordering from the restaurant page is on. */
    private fun openMenu(orp: Boolean, menu: String = this.menu): Activity {
        // A fresh server for restaurant 8830 in each test. The same menu is served both on its own
        // and inside the restaurant page's tabs, so either page the router picks shows the same
        // dishes.
        server = ServedApi(mapOf("/order/menu.json/8830" to menu, "/restaurant_orp/8830" to orp(menu),
            "/order/new_cart.json" to BILL))
        // commit() writes synchronously, so the user and the is_orp_enabled flag are stored before
        // Splash is built on the next line.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").putBoolean("is_orp_enabled", orp).commit()
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        // Advances the main looper by one second, running whatever Splash posted, before the
        // location is set and the link is routed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Address id 11 is the same id that BILL's delivery_address carries.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/8830").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // Robolectric records started activities without launching them, so the router's intent is
        // read off its shadow and built by hand below.
        val next = shadowOf(router).nextStartedActivity
        // The stored orp flag decides the page. true expects ResMenuCartActivity and false expects
        // MenuCartActivity, and the assertion fails the test if the router chose otherwise.
        val page = if (orp) ResMenuCartActivity::class.java else MenuCartActivity::class.java
        assertEquals(page.name, next.component!!.className)
        // Returns only once the first dish's name is shown, so every caller starts from a loaded
        // menu.
        return Robolectric.buildActivity(page, next).also { screens += it }.setup().get().also { waitFor("Paneer Tikka") }
    }

    /**
     * Polls every 20 ms for up to 10 s. On timeout it fails with the shown texts and the requests
     * the server saw, which is what a failing test prints.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        // A wall-clock deadline, because each round both sleeps for real, letting work on real
        // threads progress, and moves Robolectric's main looper clock with idleFor.
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; shown: ${texts()}; requests: ${server.requests}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Flattens a view tree depth first, each view before its children in child order, with hidden
     * views included; callers filter.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The shown views of the screen's windows (the page's and its sheets'), top window first. */
    @Suppress("UNCHECKED_CAST")
    private fun shownViews(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).reversed()
    }.flatMap { views(it) }.filter { it.isShown }

    /**
     * Trimmed texts of every shown TextView, top window first.
     */
    private fun texts() = shownViews().filterIsInstance<TextView>().map { it.text.toString().trim() }

    /**
     * Waits for an exact trimmed match, then returns the first one in shownViews order, so a text
     * on a sheet wins over the same text on the page beneath it.
     */
    private fun waitFor(text: String): TextView {
        waitUntil("\"$text\"") { text in texts() }
        return shownViews().first { it is TextView && it.text.toString().trim() == text } as TextView
    }

    /** The nearest shown view that [match] takes, in [view]'s row or the rows that hold it. */
    private fun near(view: View, match: (View) -> Boolean): View =
        generateSequence(view) { it.parent as? View }.firstNotNullOf { row -> views(row).firstOrNull { match(it) && it.isShown } }

    /** The first clickable view at or above [view]: where a finger on it lands. */
    private fun tap(view: View) {
        // Climbs to the nearest clickable ancestor; first() throws if there is none. The looper is
        // then drained so the click's posted effects run before the caller looks again.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Always in menu order, so the result can be compared with a fixed list.
     */
    private fun dishesListed() = listOf("Paneer Tikka", "Protein Bowl").filter { it in texts() }

    /**
     * Opens the bowl's customisation sheet, picks Tofu (the choice tagged spicy), confirms with
     * the sheet's button and opens the cart. It then checks that the bill request names both the
     * dish i2 and the choice o2.
     */
    private fun addATaggedOption(orp: Boolean) {
        openMenu(orp)
        tap(near(waitFor("Protein Bowl")) { it.id == com.zomato.ui.lib.R.id.button_add })
        tap(near(waitFor("Tofu")) { it is CompoundButton })
        // The click alone is not relied on; the test waits until the choice's CompoundButton
        // reports checked before confirming the sheet.
        waitUntil("Tofu checked") { (near(waitFor("Tofu")) { it is CompoundButton } as CompoundButton).isChecked }
        tap(shownViews().first { it.id == R.id.button })
        // A lambda, so each poll finds the row afresh instead of holding a view from before the
        // add. The stepper's title holds the count.
        val count = { (near(waitFor("Protein Bowl")) { it.id == com.zomato.ui.lib.R.id.text_view_title } as TextView).text.toString() }
        waitUntil("the dish's count and the cart button") { count() == "1" && shownViews().any { it.id == R.id.menuButton } }
        tap(shownViews().first { it.id == R.id.menuButton })
        // The bill is requested under the /v2 prefix; matching by prefix ignores whatever query
        // follows the path.
        waitUntil("the bill") { server.requests.any { it.startsWith("/v2/order/new_cart.json") } }
        // URL-decoded so the item ids inside the request's JSON can be matched as plain text.
        val bill = URLDecoder.decode(server.requests.first { it.startsWith("/v2/order/new_cart.json") }, "UTF-8")
        assertTrue(bill, bill.contains("\"item_id\":\"i2\"") && bill.contains("\"item_id\":\"o2\""))
    }

    /**
     * Turns the header's Veg only filter on and then off, and waits for the dish list to shrink to
     * the veg dish and then come back.
     */
    private fun vegOnly(orp: Boolean) {
        openMenu(orp)
        val toggle = { near(waitFor("Veg only")) { it is ZImageToggle } }
        // Taps only once the toggle has bound its toggleData.
        waitUntil("the toggle's thumb") { (toggle() as ZImageToggle).toggleData != null }
        tap(toggle())
        // Protein Bowl is tagged non-veg, so only Paneer Tikka should remain; the second tap must
        // bring back both, in menu order.
        waitUntil("only the veg dish") { dishesListed() == listOf("Paneer Tikka") }
        tap(toggle())
        waitUntil("both dishes") { dishesListed() == listOf("Paneer Tikka", "Protein Bowl") }
    }

    /**
     * Opens the search sheet from the page's search bar and types a word that only the bowl's name
     * holds, then one that no dish holds. Results are read from the page's search_container.
     */
    private fun search(orp: Boolean, menu: String = this.menu) {
        val page = openMenu(orp, menu)
        // Searches from the root of the page that shows the first dish for search_bar, then taps
        // the first EditText inside it.
        tap(views(near(waitFor("Paneer Tikka").rootView) { it.id == R.id.search_bar }).first { it is EditText })
        waitUntil("the search sheet") { shownViews().any { it.id == R.id.searchBar } }
        // Found again on each use, inside searchBar, a different id from the page's search_bar.
        val field = { near(shownViews().first { it.id == R.id.searchBar }) { it is EditText } as EditText }
        // Untrimmed texts of the shown views in search_container only, so a dish that is filtered
        // out no longer counts.
        val sheet = { views(page.findViewById(R.id.search_container)).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() } }
        field().setText("Bowl")
        // "Bowl" occurs in Protein Bowl but not in Paneer Tikka; "pizza" then matches nothing, so
        // the no-results string must appear.
        waitUntil("the matching dish") { "Protein Bowl" in sheet() && "Paneer Tikka" !in sheet() }
        field().setText("pizza")
        waitUntil("the empty text") { app.getString(R.string.menu_search_no_results_found) in sheet() }
    }

    /**
     * Each behaviour runs once per page: orp false routes to MenuCartActivity and true routes to
     * ResMenuCartActivity.
     */
    @Test fun aTaggedOptionIsAddedFromTheSheetOnTheMenuPage() = addATaggedOption(orp = false)
    @Test fun aTaggedOptionIsAddedFromTheSheetOnTheRestaurantPage() = addATaggedOption(orp = true)
    @Test fun vegOnlyListsTheVegDishUntilTappedAgainOnTheMenuPage() = vegOnly(orp = false)
    @Test fun vegOnlyListsTheVegDishUntilTappedAgainOnTheRestaurantPage() = vegOnly(orp = true)
    @Test fun theSearchSheetListsTheDishesThatHoldTheWordOnTheMenuPage() = search(orp = false)
    @Test fun theSearchSheetListsTheDishesThatHoldTheWordOnTheRestaurantPage() = search(orp = true)

    /** The sheet starts from the restaurant page's menu header, here only a promo for one of the menu's offers. */
    @Test fun theSearchSheetOpensOverAMenuWithAnOfferPromoOnTheRestaurantPage() = search(orp = true, menu = menu.replaceFirst(
        """"cart_category_mapping":[],""", """"cart_category_mapping":[],
        "offers":[{"type":"offer_type_generic","offer_type_generic":{"id":"of1","offer_tag":{}}}],
        "promos_on_menu":{"is_hidden":false,"promos":[{"offer":{"id":"of1"},"title_obj":{"text":"50% off up to 100"}}]},"""))

    /** The restaurant lists a "vegan" tag before its "veg" one; the dish is tagged "veg". */
    @Test fun aDishTaggedVegShowsTheRestaurantsVegTagNotItsVeganOne() {
        // Puts a vegan tag ahead of a veg tag in the restaurant's list and gives the veg dish both
        // tag_slugs and tags of veg. A tag picked by list order alone would therefore be Vegan.
        openMenu(orp = false, menu = menu.replaceFirst(""""tags":[""", """"tags":[{"slug":"vegan","pill_object":{"title":{"text":"Vegan"}}},
            {"slug":"veg","pill_object":{"title":{"text":"Veg"}}},""").replaceFirst(""""tag_slugs":["veg"]""", """"tag_slugs":["veg"],"tags":["veg"]"""))
        // The tags container nearest the dish's name, that is, in its own row.
        val tags = near(waitFor("Paneer Tikka")) { it.id == R.id.textTagsContainer }
        // Exactly one shown tag text, Veg, must be in that container.
        assertEquals(listOf("Veg"), views(tags).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString().trim() })
    }

    /**
     * The bill's payment amount of 220.0 equals the bowl's 220.0 plus the free Tofu choice at 0.0.
     */
    private companion object {
        /** The bill (as FoodOrderJobTest serves it): a verified user, a delivered address and the bill's payment data. */
        const val BILL = """{"response":{"status":"success","order":{},"cart_sections":["cartItem"],
            "user_info_data":{"user_details":{"delivery_alias":"Asha","is_phone_verified":true}},
            "delivery_address":{"id":11,"place":{"o2_serviceablity":true}},"payments_data":{"amount":220.0,"online_payments_flag":1}}}"""
    }
}
