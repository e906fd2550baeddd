/*
 * Drives the app under Robolectric from its splash screen, through an order deep link, into the
 * menu-cart screen. A local served API answers the menu request with one combo dish of two groups.
 * The combo is added once through its sheet. It is then added again with a new customisation,
 * which opens the combo screen, and picking a side moves that screen's pager to the drinks page.
 * After a landscape configuration change, the pager's current page must still show the drinks.
 * Helpers poll the main looper until a condition holds, search every window's shown views for
 * exact text, and click the nearest clickable ancestor.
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
import java.time.Duration
import androidx.viewpager.widget.ViewPager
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

/** A combo dish, whose groups are picked one after another on the combo screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ComboCustomisationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ServedApi
    /**
     * Controllers are kept in the order they were built; close walks them reversed, so the menu
     * screen goes before the router and the splash screen.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // runCatching keeps one failing teardown from skipping the remaining screens, the server
        // close and the location reset.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
        // Reflection clears the location manager's private stored-location field, so a location
        // set in this test does not carry over to the next.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Each group is built with its first option marked is_default 1 and its second marked 0, which
     * fits the first add picking each group's first option.
     */
    private fun option(id: String, name: String, default: Int) =
        """{"item":{"id":"$id","name":"$name","price":0.0,"type":"dish","visible":1,"is_default":$default}}"""

    private fun group(id: String, name: String, first: String, second: String) = """{"group":{"id":"$id","name":"$name","label":"$name",
        "min":1,"max":1,"combo_selection_details":{"title":{"label_txt":"$name","default":"$name","active":"Pick $name","selected":"$name done"}},
        "items":[$first,$second]}}"""

    /** The combo screen's tabs: a tab's colours, the same in each state. */
    private val TAB = """{"bg_color":"#FFFFFF","border_color":"#CCCCCC","txt_color":"#000000"}"""

    private val menu = """{"restaurant":{"id":5,"name":"Dosa Place","is_delivering_now":1},"cart_category_mapping":[],
        "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Combos","items":[
          {"item":{"id":"i1","name":"Dosa Combo","price":180.0,"type":"dish","visible":1,
           "combo_details":{"title":{"text":"Build your combo"},"group_navigation_details":{"active":$TAB,"selected":$TAB,"default":$TAB}},
           "groups":[${group("g1", "Side", option("o1", "Vada", 1), option("o2", "Idli", 0))},
                     ${group("g2", "Drink", option("o3", "Coffee", 1), option("o4", "Tea", 0))}]}}]}}]}}]}"""

    /**
     * Each round sleeps 20 ms of real time for work off the main thread, then advances the main
     * looper 20 ms of virtual time for posted and delayed work. After 10 s of wall time it fails,
     * listing the shown texts and the server's requests.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; shown: ${texts()}; requests: ${server.requests}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * WindowManagerGlobal's private mViews list holds one root view per window. Reversing it puts
     * the newest window first, so its views are searched before older windows'.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shownViews(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).reversed()
    }.flatMap { views(it) }.filter { it.isShown }

    private fun texts() = shownViews().filterIsInstance<TextView>().map { it.text.toString().trim() }

    private fun waitFor(text: String): TextView {
        waitUntil("\"$text\"") { text in texts() }
        return shownViews().first { it is TextView && it.text.toString().trim() == text } as TextView
    }

    /**
     * Climbs from the view through its parents and, at each level, searches that ancestor's whole
     * subtree for a shown match. The match closest in the hierarchy therefore wins, e.g. the add
     * button in the dish's own row. firstNotNullOf throws if no ancestor holds one.
     */
    private fun near(view: View, match: (View) -> Boolean): View =
        generateSequence(view) { it.parent as? View }.firstNotNullOf { row -> views(row).firstOrNull { match(it) && it.isShown } }

    /**
     * Clicks the view itself or its nearest clickable ancestor, then runs the work the click
     * posted on the main looper.
     */
    private fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the combo screen's page that shows: the pager's current page. */
    private fun shownPage(activity: MenuCartActivity): List<String> {
        val combo = activity.supportFragmentManager.findFragmentByTag("EDVFragment")!!
        val pager = combo.requireView().findViewById<ViewPager>(R.id.view_pager)
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<item id>. The current
        // item is used as the item id, so page 1 is found under the tag ending in :1.
        val page = combo.childFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:${pager.currentItem}")!!
        return views(page.requireView()).filterIsInstance<TextView>().map { it.text.toString().trim() }
    }

    @Test
    fun theComboScreensPagesKeepTheirGroupsWhenTheScreenTurns() {
        server = ServedApi(mapOf("/order/menu.json/5" to menu))
        // commit writes synchronously, so the stored uid and token are in place before the splash
        // screen is built.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/5").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // Robolectric only records the router's started intent; the menu-cart screen is built from
        // that intent as its own controller.
        val menuScreen = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(router).nextStartedActivity).setup()
        screens += menuScreen

        // The combo's first add: its sheet, with each group's first option picked, adds it.
        tap(near(waitFor("Dosa Combo")) { it.id == com.zomato.ui.lib.R.id.button_add })
        waitFor("Coffee")
        tap(shownViews().first { it.id == R.id.button })
        waitUntil("the cart button") { shownViews().any { it.id == R.id.menuButton } }
        // Its second add asks to repeat it or customise anew; a new customisation opens the combo screen.
        tap(near(waitFor("Dosa Combo")) { it.id == com.zomato.ui.lib.R.id.button_add })
        tap(waitFor(app.getString(R.string.order_add_new_customization)))
        waitFor("Build your combo")
        // Waits on the pager's current page rather than on all shown text, since a neighbouring
        // page may already be built beside it.
        waitUntil("the sides' page") { shownPage(menuScreen.get()).containsAll(listOf("Vada", "Idli")) }
        // Picking a side moves on to the drinks' page.
        tap(near(waitFor("Idli")) { it.id == com.zomato.ui.lib.R.id.button_add })
        waitUntil("the drinks' page") { shownPage(menuScreen.get()).containsAll(listOf("Coffee", "Tea")) }

        // The screen turns; the drinks' page still shows the drinks.
        RuntimeEnvironment.setQualifiers("+land")
        menuScreen.configurationChange()
        // Exactly two of the four option names on the current page means one group's page is back;
        // the assertion below then checks which group it is.
        waitUntil("the combo screen's page again") { shownPage(menuScreen.get()).count { it in listOf("Vada", "Idli", "Coffee", "Tea") } == 2 }
        val page = shownPage(menuScreen.get())
        assertTrue("shown page: $page", page.containsAll(listOf("Coffee", "Tea")) && "Vada" !in page)
    }
}
