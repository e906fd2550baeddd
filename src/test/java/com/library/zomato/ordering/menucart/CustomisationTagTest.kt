/*
 * Opens the menu-cart screen from an order deep link. The served menu has a single dish with one
 * pick-one group of two options, each naming a tag slug that the restaurant's tags list gives a
 * pill title. The test taps the dish row's add and waits for the customisation fragment to show
 * the first option. It then checks that both pill texts and the second option show, and that the
 * first pill's parent holds a triangle view. Views are found by resource entry name or by exact
 * trimmed text, searching visible subtrees only.
 */
package com.library.zomato.ordering.menucart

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
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The dish customisation sheet of a menu whose options carry customisation tags. */
@RunWith(RobolectricTestRunner::class)
class CustomisationTagTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun serve() {
        // A fresh local server is made for each test, and close stops it.
        server = LocalApiServer()
    }

    @After
    fun close() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Clears the location manager's stored location by reflection, so the next test starts
        // without the one set here.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Alternates 20 ms of real sleep with 20 ms of virtual main-looper time until the check holds,
     * failing after 10 s of wall time with the server's requests.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests}" }
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Depth-first, pre-order search that skips any subtree whose root is not VISIBLE. Ids of zero
     * or less, such as View.NO_ID, are skipped, and runCatching passes over ids that have no
     * resource entry.
     */
    private fun shown(view: View, name: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view.id > 0 && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), name)?.let { return it }
        return null
    }

    /**
     * Same walk as shown, but it matches a TextView's trimmed text exactly instead of an id name.
     */
    private fun titled(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString().trim() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) titled(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * The slug points at an entry of the menu's tags list, here bestseller or spicy.
     */
    private fun option(id: String, name: String, slug: String) =
        """{"item":{"id":"$id","name":"$name","price":0.0,"type":"dish","visible":1,"customisation_tag_slug":"$slug"}}"""

    /** A dish with one pick-one group of two options, each tagged; the restaurant's tags name them. */
    private val menu = """{"restaurant":{"id":5,"name":"Dosa Place","is_delivering_now":1},"cart_category_mapping":[],
        "tags":[{"slug":"bestseller","pill_object":{"title":{"text":"Bestseller"}}},{"slug":"spicy","pill_object":{"title":{"text":"Extra spicy"}}}],
        "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Dosas",
        "items":[{"item":{"id":"i1","name":"Masala Dosa","price":120.0,"type":"dish","visible":1,
        "groups":[{"group":{"id":"g1","name":"Filling","label":"Choose a filling","min":1,"max":1,
        "items":[${option("o1", "Potato", "bestseller")},${option("o2", "Paneer", "spicy")}]}}]}}]}}]}}]}"""

    @Test
    fun anOptionsCustomisationTagShowsInTheSheet() {
        server.answers["/order/menu.json/5"] = menu
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/5").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // The router only records the menu-cart intent it starts; that intent is built into a
        // controller below.
        val menuPage = shadowOf(router).nextStartedActivity
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, menuPage).also { screens += it }.setup().get()
        val root = activity.window.decorView
        waitUntil("the menu's dish") { shown(root, "dish_name") != null }

        // The add button is looked up inside dish_stepper, so it is the dish row's own add.
        shown(shown(root, "dish_stepper")!!, "button_add")!!.performClick()
        var sheet: MenuCustomizationFragment? = null
        // The fragment is looked up again each round because it is added after the click. The cast
        // yields null until then, and the wait ends only once the fragment's view shows Potato.
        waitUntil("the customisation sheet") {
            sheet = activity.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as? MenuCustomizationFragment
            sheet?.view?.let { titled(it, "Potato") } != null
        }
        val sheetView = sheet!!.view!!
        val bestseller = titled(sheetView, "Bestseller")!!
        // The triangle is searched for within the Bestseller text's parent, that is, beside the
        // pill's title in the same layout.
        assertNotNull((bestseller.parent as ViewGroup).findViewById<View>(R.id.triangle))
        assertNotNull(titled(sheetView, "Extra spicy"))
        assertNotNull(titled(sheetView, "Paneer"))
    }
}
