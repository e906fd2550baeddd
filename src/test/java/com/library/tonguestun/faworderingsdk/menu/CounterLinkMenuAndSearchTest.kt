/*
 * Opens the counter 31 link the way a cold start would: a signed-in user in prefs, Splash, a
 * current location, then DeepLinkRouter, whose recorded start intent is built into MenuActivity
 * while a ServedApi answers /food_counters/31 with COUNTER. Views are found in the menu's own
 * window by exact trimmed text, polled through server.waitFor. tap climbs to the first clickable
 * ancestor, and near widens the search outwards from a dish's row to find its controls. close
 * undoes screens newest first, closes the server and clears the static location.
 */
package com.library.tonguestun.faworderingsdk.menu

import android.app.Activity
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
import com.library.tonguestun.faworderingsdk.menu.view.MenuActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The food-at-work counter link at a cold start: the link readies the SDK, the menu lists the counter's
 * dishes from its cache, a stepper adds one, and the "Search dishes" pill is drawn and opens the menu search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class CounterLinkMenuAndSearchTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned in openCounter, which each test calls first.
     */
    private lateinit var server: ServedApi
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /** A stored signed-in user starts the app and opens `zomato://faw/counter/31`. */
    private fun openCounter(): Activity {
        server = ServedApi(mapOf("/food_counters/31" to COUNTER))
        // commit writes these values before Splash starts.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://faw/counter/31").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // The router's start is only recorded; the test builds MenuActivity from that intent.
        val next = shadowOf(router).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MenuActivity::class.java, next).also { screens += it }.setup().get()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * height > 0 drops views that are shown but laid out with no height, so they never match.
     */
    private fun shown(screen: Activity) = views(screen.window.decorView).filter { it.isShown && it.height > 0 }

    /**
     * Searches only this activity's window, not sheets or pop-ups, and returns the first TextView
     * whose trimmed text equals text.
     */
    private fun waitFor(screen: Activity, text: String): View = server.waitFor {
        shown(screen).firstOrNull { it is TextView && it.text.toString().trim() == text }
    }

    /** The first clickable view at or above [view]: where a finger on it lands. */
    private fun tap(view: View) {
        // first throws if no view up the chain is clickable.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The nearest shown view that [match] takes, in [view]'s row or the rows that hold it. */
    private fun near(view: View, match: (View) -> Boolean): View =
        generateSequence(view) { it.parent as? View }.firstNotNullOf { row -> views(row).firstOrNull { match(it) && it.isShown } }

    @Test
    fun theCounterLinkListsTheDishesAndAStepperAddsOne() {
        val menu = openCounter()
        waitFor(menu, "Juniper Noodle Bar")
        waitFor(menu, "Sesame Soba")
        tap(near(waitFor(menu, "Dan Dan Noodles")) { it.id == com.zomato.ui.lib.R.id.button_add })
        // Done when the stepper title beside Dan Dan Noodles reads "1"; the dish and its title are
        // found afresh each round.
        server.waitFor {
            (near(waitFor(menu, "Dan Dan Noodles")) { it.id == com.zomato.ui.lib.R.id.text_view_title } as TextView)
                .text.toString().takeIf { it == "1" }
        }
    }

    @Test
    fun theSearchPillShowsAndItsTapOpensTheMenuSearch() {
        val menu = openCounter()
        tap(waitFor(menu, "Search dishes"))
        // Done once a ZEditTextFinal shows in the menu.
        server.waitFor { shown(menu).firstOrNull { it is ZEditTextFinal } }
    }

    private companion object {
        /**
         * One expanded Noodles category with two dishes; the pill text comes from
         * filter_info.modal_filters.text_data.
         */
        const val COUNTER = """{"data":{"id":"31","attributes":{"name":"Juniper Noodle Bar","vendor_name":"Juniper Kitchens",
            "filter_info":{"modal_filters":{"text_data":{"text":{"text":"Search dishes"}}}},
            "food_items":[{"category":"Noodles","is_expanded":true,"items":{"data":[
              {"id":"n1","attributes":{"name":"Dan Dan Noodles","price":180.0}},
              {"id":"n2","attributes":{"name":"Sesame Soba","price":150.0}}]}}]}}}"""
    }
}
