/*
 * Opens a past dining order through its link and checks that a text row, served between two bill
 * rows, keeps its place in the order details list. The launcher activity is started and idled for
 * a second before the location is set and the link is opened. The router's started intent is then
 * built into the details activity by hand. Teardown destroys screens newest first, stops the
 * server and clears the stored location by reflection.
 */
package com.library.zomato.ordering.dine.history.orderDetails

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.activities.Splash
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A past dining order's details page, from the launcher start and the order's link. */
@RunWith(RobolectricTestRunner::class)
class DinePastOrderTextSectionTest {

    /**
     * A getter with no backing field, so each read asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun serve() {
        // A new server for each test, so answers and recorded requests start empty.
        server = LocalApiServer()
    }

    @After
    fun close() {
        // Newest first; runCatching keeps one failing teardown from skipping the others and the
        // server stop.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Nulls the zomatoLocation field declared on BaseLocationManager, on
        // ZomatoLocationManager, so the location set here does not reach the next test.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Polls check for up to 10 s, sleeping 20 ms and then advancing the main looper 20 ms each
     * round.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            // The standard library check, not the parameter. On timeout it lists only each
            // recorded request's text before its first space.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests.map { it.substringBefore(' ') }}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The shown list row that holds [text], by its place in the list. */
    private fun rowOf(list: RecyclerView, text: String): Int? = (0 until list.childCount).firstOrNull { i ->
        ArrayList<View>().also { list.getChildAt(i).findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
    }?.let { list.getChildAdapterPosition(list.getChildAt(it)) }

    @Test
    fun aTextSectionBetweenTheBillRowsShowsInItsPlace() {
        // The order is bill, text, bill, which is where the expected positions 0, 1 and 2 come
        // from.
        server.answers["/dining/order_details"] = """{"status":"success","order_items":[
            {"type":"BILL_ITEM_TYPE_1","identifier":"b1","title":{"text":"Item total"},"subtitle":{"text":"₹420"}},
            {"type":"DINING_ORDER_DETAILS_TEXT","id":5,"title":{"text":"Paid by Asha at table B7"}},
            {"type":"BILL_ITEM_TYPE_1","identifier":"b2","title":{"text":"Grand total"},"subtitle":{"text":"₹462"}}]}"""
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The launcher activity is started and given one second of looper time before the location
        // and the link.
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        // order_id=9041 is the order whose details the served answer stands for; the answer is
        // keyed by path only.
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://dine/order_details?order_id=9041").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        val next = shadowOf(router).nextStartedActivity
        assertEquals(DineHistoryOrderActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(DineHistoryOrderActivity::class.java, next).also { screens += it }.setup().get()
        // A lambda, so each call searches again: it finds the view showing "Grand total" and walks
        // up its parents to the first RecyclerView. It yields null until that row is drawn.
        val list = { ArrayList<View>().also { page.window.decorView.findViewsWithText(it, "Grand total", View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull()?.let { generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> v is RecyclerView } } as RecyclerView? }
        waitUntil("the order's rows") { list() != null }
        // rowOf gives adapter positions, not child indexes. A text with no shown view gives null,
        // which fails the comparison.
        assertEquals(listOf(0, 1, 2), listOf("Item total", "Paid by Asha at table B7", "Grand total").map { rowOf(list()!!, it) })
    }
}
