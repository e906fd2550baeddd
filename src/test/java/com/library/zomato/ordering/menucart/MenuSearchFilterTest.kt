/*
 * Opens a restaurant through its order deep link with the restaurant-page setting turned on. The
 * test checks that the router starts the restaurant page activity and that its menu tab shows the
 * search bar and the filters sent in the menu JSON. The restaurant page JSON embeds the menu
 * inside its menu tab, so one answer supplies both the tabs and the menu. Settings and location
 * come first, then the router's started intent, then waits that pump the main looper for up to ten
 * seconds. close destroys screens newest first and clears the stored location.
 */
package com.library.zomato.ordering.menucart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.app.ZomatoApp
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.lib.molecules.VSearchBar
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
import payments.zomato.paymentkit.ApiServer
import java.time.Duration

/** A restaurant's menu on the restaurant page (ordering from the restaurant page on), with its veg filter row. */
@RunWith(RobolectricTestRunner::class)
class MenuSearchFilterTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("application_settings", Context.MODE_PRIVATE)
    /**
     * Controllers in build order; close walks them reversed.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Null until the test assigns it; close uses ?. on it.
     */
    private var server: ApiServer? = null

    @After
    fun close() {
        // runCatching on each screen keeps one failing teardown from stopping the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        // Clears the location the test stored on the shared location manager.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Two modal filters, each with a title and a post_key. Each post_key is JSON held inside a
     * JSON string, which is why its quotes are escaped.
     */
    private val filters = """"show_items_filter":1,"header_data":{"filter_button":{"click_action":{"type":"open_filter","open_filter":
        {"filter_info":{"modal_filters":{"modals":[{"filters":[
          {"title":{"text":"Veg"},"post_key":"{\"dish_type\":\"veg\"}"},
          {"title":{"text":"Egg"},"post_key":"{\"dish_type\":\"egg\"}"}]}]}}}}}}"""

    /**
     * $filters sits between cart_category_mapping and menus, making the filter keys top-level keys
     * of the menu object.
     */
    private val menu = """{"restaurant":{"id":5,"name":"Dosa Place","is_delivering_now":1},"cart_category_mapping":[],$filters,
        "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Dosas","items":[
          {"item":{"id":"i1","name":"Masala Dosa","price":120.0,"type":"dish","visible":1}}]}}]}}]}"""

    /**
     * The menu tab, marked selected, embeds the whole menu JSON. The reviews tab carries only an
     * id and a title.
     */
    private val orp = """{"tabs_meta_data":{"tabs":[
            {"id":"menu","type":"menu","title":{"text":"MENU"},"is_selected":true,"menu":$menu},
            {"id":"review","title":{"text":"REVIEWS"}}]}}"""

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits up to 10 s for a shown TextView with exactly this text, without trimming. root is
     * re-read each round because the filter row may not exist yet, and a null root skips that
     * round's look.
     */
    private fun shown(root: () -> View?, text: String): TextView {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            root()?.let { r -> texts(r).firstOrNull { it.isShown && it.text.toString() == text }?.let { return it } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("\"$text\" not shown; requests: ${server?.requests}")
    }

    @Test
    fun theMenuTabShowsTheSearchBarAndTheVegAndEggFilters() {
        // The recommend path is answered with an empty object, so that request still gets a valid
        // JSON body.
        server = ApiServer(mapOf("restaurant_orp/5" to orp, "order/menu/recommend/5" to "{}"))
        // a stored user; the start's answer turned ordering from the restaurant page on
        prefs.edit().putInt("uid", 7).putString("access_token", "token-7").putBoolean("is_orp_enabled", true).commit()
        ZomatoApp.instance.initOrderSdk()
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/5").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        val next = shadowOf(router).nextStartedActivity
        // With the restaurant-page flag set, the link must lead to ResMenuCartActivity.
        assertEquals(ResMenuCartActivity::class.java.name, next.component!!.className)
        val page: Activity = Robolectric.buildActivity(ResMenuCartActivity::class.java, next).also { screens += it }.setup().get()
        // A lambda rather than a value, so the filter row is looked up again on every poll.
        val filterRow = { page.findViewById<View>(R.id.searchFilterView) }
        // Veg and Egg are the titles of the two modal filters in the menu JSON.
        shown(filterRow, "Veg")
        shown(filterRow, "Egg")
        // Checked after both filters have shown, so the row has been built by then; !! fails the
        // test if the row is missing.
        assertTrue(filterRow()!!.findViewById<VSearchBar>(R.id.search_bar).isShown)
    }
}
