/*
 * Drives the menu page of restaurant 6042 end to end under Robolectric. openMenu stores a
 * signed-in user, starts Splash, routes the order link and builds MenuCartActivity from the intent
 * the router recorded; each test then taps views and polls until the expected texts or stepper
 * counts show. The served recommend response names the naans i2 and i4 for the moilee i1, which is
 * what the rail test relies on. openMenu must run first, because close() and the timeout message
 * read the lateinit server.
 */
package com.library.zomato.ordering.menucart

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A recommended dish's "+", the "Browse menu" button's list, and "+" on a dish added with a choice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class RecommendedRailFabAndRepeatTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ServedApi
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // runCatching around each screen keeps one failing teardown from skipping the rest, the
        // server close and the location reset.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
        // Nulls the location singleton's private field by reflection, so address 11 does not leak
        // into the next test.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * extra is spliced in directly after visible:1, so it must begin with a comma, as the stew's
     * groups string does. Every dish and choice costs 150.0.
     */
    private fun dish(id: String, name: String, extra: String = "") = """{"item":{"id":"$id","name":"$name","price":150.0,"type":"dish","visible":1$extra}}"""

    /** Mains (the moilee, a stew with a "Spice" choice and [fillers] more dishes) and Breads (two naans). */
    private fun menu(fillers: Int = 0) = """{"restaurant":{"id":6042,"name":"Kerala Kitchen","is_delivering_now":1},"cart_category_mapping":[],
        "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Curries","items":[${dish("i1", "Fish Moilee")},
          ${dish("i3", "Veg Stew", ""","groups":[{"group":{"id":"g1","name":"Spice","label":"Spice","min":1,"max":1,
            "items":[${dish("o1", "Mild")},${dish("o2", "Hot")}]}}]""")}${(1..fillers).joinToString("") { ",${dish("f$it", "Curry $it")}" }}]}}]}},
          {"menu":{"id":"m2","name":"Breads","categories":[{"category":{"id":"c2","name":"Naans","items":[${dish("i2", "Butter Naan")},${dish("i4", "Garlic Naan")}]}}]}}]}"""

    /** A stored signed-in user starts the app and opens `zomato://order/6042`, served [menu] and the naans as the moilee's recommendations. */
    private fun openMenu(menu: String) {
        // Only i1 has recommendations, so the naans can appear as recommendations only for the
        // moilee.
        val recommend = """{"frequently_ordered_with":[{"item_id":"i1","recommendations":["i2","i4"]}],"title":{"text":"Goes well with"}}"""
        // Only the menu and recommendation paths are served.
        server = ServedApi(mapOf("/order/menu.json/6042" to menu, "/order/menu/recommend/6042" to recommend))
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/6042").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // The recorded intent is built as MenuCartActivity without checking which class the router
        // named.
        screens += Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(router).nextStartedActivity).setup()
        waitFor("Fish Moilee")
    }

    /**
     * Polls every 20 ms against a 10 s wall-clock deadline, sleeping for real and advancing the
     * main looper each round; on timeout it reports the shown texts and the requests.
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
     * Depth first, each view before its children, with hidden views included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The shown views of the screen's windows (the page's and its sheets'), top window first. */
    @Suppress("UNCHECKED_CAST")
    private fun shownViews(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).reversed()
    }.flatMap { views(it) }.filter { it.isShown }

    private fun texts() = shownViews().filterIsInstance<TextView>().map { it.text.toString().trim() }

    /**
     * where narrows the match, for example to a copy of the text inside a rail or on a given
     * button id. The same predicate picks the returned view, the first match in top-window order.
     */
    private fun waitFor(text: String, where: (View) -> Boolean = { true }): TextView {
        waitUntil("\"$text\"") { shownViews().any { it is TextView && it.text.toString().trim() == text && where(it) } }
        return shownViews().first { it is TextView && it.text.toString().trim() == text && where(it) } as TextView
    }

    /** The nearest shown view that [match] takes, in [view]'s row or the rows that hold it. */
    private fun near(view: View, match: (View) -> Boolean): View =
        generateSequence(view) { it.parent as? View }.firstNotNullOf { row -> views(row).firstOrNull { match(it) && it.isShown } }

    /** The first clickable view at or above [view]: where a finger on it lands. */
    private fun tap(view: View) {
        // Clicks the nearest clickable ancestor, then drains the looper so the click's posted work
        // runs before the next lookup.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The add button nearest the row: the row's own if it holds one, otherwise the first one found
     * while climbing toward the list.
     */
    private fun plus(row: View) = near(row) { it.id == com.zomato.ui.lib.R.id.button_add }

    /** The count on the stepper of [row]'s dish. */
    private fun count(row: View) = (near(row) { it.id == com.zomato.ui.lib.R.id.text_view_title } as TextView).text.toString()

    /** Whether [view] sits in a rail: a list inside the menu's list. */
    private fun inRail(view: View) = generateSequence(view.parent as? View) { it.parent as? View }.count { it is RecyclerView } > 1

    /**
     * Adding the moilee leads to its recommendations. The naan is looked up only inside a rail, so
     * the menu's own Butter Naan row under Breads is never the one tapped.
     */
    @Test
    fun aRecommendedDishsPlusAddsIt() {
        openMenu(menu())
        tap(plus(waitFor("Fish Moilee")))
        val naan = waitFor("Butter Naan") { inRail(it) }
        tap(plus(naan))
        // The rail copy is looked up on each poll, so its stepper reading 1 shows that the rail's
        // add took effect.
        waitUntil("the naan in the cart") { count(waitFor("Butter Naan") { inRail(it) }) == "1" }
    }

    @Test
    fun browseMenuListsTheMenusAndATapJumpsToOne() {
        // Forty filler curries push the Breads menu off the first screen, which the assertion
        // checks before the button is used.
        openMenu(menu(fillers = 40))
        assertFalse("Butter Naan" in texts())
        tap(shownViews().first { it.id == R.id.fab_button })
        // Limiting the match to views under fab_list picks the Breads entry in the button's list
        // and no other Breads text.
        tap(waitFor("Breads") { v -> generateSequence(v.parent as? View) { it.parent as? View }.any { it.id == R.id.fab_list } })
        // Butter Naan becoming shown shows that the tap moved the page to Breads.
        waitFor("Butter Naan")
    }

    /**
     * Adds the stew with Hot, then taps add again. The sheet that follows offers Repeat last, and
     * its right button must raise the count from 1 to 2 without a new choice.
     */
    @Test
    fun plusOnADishAddedWithAChoiceOffersRepeatLastWhichAddsOneMore() {
        openMenu(menu())
        tap(plus(waitFor("Veg Stew")))
        tap(near(waitFor("Hot")) { it is CompoundButton })
        // R.id.button is the customisation sheet's confirm; first() takes it from the top window.
        tap(shownViews().first { it.id == R.id.button })
        waitUntil("the stew in the cart") { count(waitFor("Veg Stew")) == "1" }
        tap(plus(waitFor("Veg Stew")))
        waitFor("Repeat last")
        // button_right carries Repeat last, which the next test pins down by id.
        tap(shownViews().first { it.id == R.id.button_right })
        waitUntil("one more stew") { count(waitFor("Veg Stew")) == "2" }
    }

    /** The repeat sheet's buttons read their choices, and "Add new customisation" closes it and adds a new choice as its own line. */
    @Test
    fun repeatSheetsAddNewOpensTheCustomisationSheetForANewLine() {
        openMenu(menu())
        tap(plus(waitFor("Veg Stew")))
        tap(shownViews().first { it.id == R.id.button })
        waitUntil("the stew in the cart") { count(waitFor("Veg Stew")) == "1" }
        tap(plus(waitFor("Veg Stew")))
        // Waits for the repeat sheet, pinning Repeat last to button_right, as Add new
        // customisation is pinned to button_left below.
        waitFor("Repeat last") { it.id == R.id.button_right }
        tap(waitFor("Add new customisation") { it.id == R.id.button_left })
        tap(near(waitFor("Hot")) { it is CompoundButton })
        // The repeat sheet must be gone once the customisation sheet is open.
        assertFalse("the repeat sheet closes", "Repeat last" in texts())
        tap(shownViews().first { it.id == R.id.button })
        // Windows come top first in shownViews, so last() takes a Veg Stew text from the bottom
        // window, the page under any sheets.
        val row = shownViews().last { it is TextView && it.text.toString() == "Veg Stew" }
        // The row's stepper counts both lines of the stew, one Mild and one Hot, which makes 2.
        waitUntil("two stews") { count(row) == "2" }
        tap(plus(row))
        // Spice: Hot must show, and Spice: Mild must appear before the Add new customisation text,
        // so the sheet lists both lines of the stew.
        waitFor("Spice: Hot")
        assertTrue("Spice: Mild" in texts().takeWhile { it != "Add new customisation" })
    }
}
