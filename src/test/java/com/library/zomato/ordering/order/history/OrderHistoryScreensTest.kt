/*
 * Covers the order history screen, opened with arguments from ListUtils.buildArguments. It also
 * covers the order summary, opened from a history row or through OrderSummaryActivity.start. Tests
 * that need served answers keep their ServedApi in server, so the @After closes it even when an
 * assertion fails. find searches the view tree depth first, and waitFor polls it until the served
 * rows are on screen. Summary activities are unregistered from UserLoggedInCallbacks in finally.
 */
package com.library.zomato.ordering.order.history

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ServedApi
import app.utils.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.renvilin.UserLoggedInCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The order history (all orders or favourites, from the deep links) and an order's summary. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var server: ServedApi? = null

    @After
    fun close() {
        server?.close()
    }

    /**
     * Matches the whole text exactly, unlike findViewsWithText's substring match. It returns the
     * first shown TextView in child order, or null.
     */
    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theFavouritesLinkOpensTheHistoryOfFavourites() {
        val intent = Intent(app, OrderHistoryActivity::class.java)
            .putExtras(ListUtils.buildArguments(OrderHistoryType.FAVORITES, false, false))
        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java, intent).setup().get()
        // The history screen puts its list in fragment_container. That fragment's arguments must
        // carry the type given to buildArguments.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is OrderHistoryFragment)
        // FAVORITES.type stored under order_history_type shows that the favourites type reached
        // the fragment.
        assertEquals(OrderHistoryType.FAVORITES.type, fragment!!.requireArguments().getString("order_history_type"))
    }

    @Test
    fun theSummaryOpensForItsOrderAndOffersARetryWhenItCannotLoad() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start launches the summary from host. The started intent is then built into its own
        // activity, with tab id "tab-7".
        OrderSummaryActivity.start(host, "tab-7", "12", "delivered", null, null, "history", false)
        val activity = Robolectric.buildActivity(OrderSummaryActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        try {
            assertEquals("tab-7", activity.tabId)
            // No server is started in this test, so the refresh cannot load and no_content_view
            // must show.
            activity.refreshOrder()
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_content_view)!!.visibility)
        } finally {
            UserLoggedInCallbacks.unregister(activity)
        }
    }

    /** The served order's rows (refund, rating, item, details, call); a tall screen, so the list lays them all out. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun viewSummaryFromTheHistoryShowsTheServedOrderWithItsNumber() {
        // alltabs lists one active order, ZX42, and tab.json/ZX42 gives its details. The summary
        // is checked for the hash id, the item name and the refund subtext.
        val api = ServedApi(mapOf(
            "order/alltabs.json" to """{"response":{"tabs":[{"tab":{"hash_id":"ZX42","is_active_order":true,
                "delivery_label":"On the way","restaurant":{"id":7,"name":"Cafe Bleu"}}}]}}""",
            "order/tab.json/ZX42" to """{"response":{"hash_id":"ZX42","rating":4,"payment_refund_string":"Refunded","payment_refund_sub_string":"To your card",
                "restaurant":{"id":7,"name":"Cafe Bleu","phone":"12345"},
                "order":{"items":[{"item":{"type":"dish","item_name":"Paneer Wrap","quantity":2,"is_hidden":0}}]}}}"""))
        server = api
        val intent = Intent(app, OrderHistoryActivity::class.java)
            .putExtras(ListUtils.buildArguments(OrderHistoryType.ALL, false, false))
        val history = Robolectric.buildActivity(OrderHistoryActivity::class.java, intent).setup().get()
        // The row's "View order summary" text is clicked once it is shown. The intent it starts is
        // then built into the summary activity.
        api.waitFor { find(history.window.decorView, "View order summary") }.performClick()
        val started = shadowOf(history).nextStartedActivity
        val summary = Robolectric.buildActivity(OrderSummaryActivity::class.java, started).setup().get()
        try {
            // Each waitFor polls until its exact text is shown in the summary.
            api.waitFor { find(summary.window.decorView, "ZX42") }
            api.waitFor { find(summary.window.decorView, "Paneer Wrap") }
            api.waitFor { find(summary.window.decorView, "To your card") }
        } finally {
            UserLoggedInCallbacks.unregister(summary)
        }
    }

    /** A past order whose restaurant is gone ("restaurant": null) is listed beside a normal one. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun aPastOrderWithoutItsRestaurantIsListedBesideTheOthers() {
        // ZX52's restaurant is null while ZX51's is set, so the list holds one order of each kind.
        val api = ServedApi(mapOf("order/alltabs.json" to """{"response":{"tabs":[
            {"tab":{"hash_id":"ZX51","delivery_label":"Delivered on Monday","restaurant":{"id":7,"name":"Cafe Bleu"}}},
            {"tab":{"hash_id":"ZX52","delivery_label":"Delivered on Tuesday","restaurant":null}}]}}"""))
        server = api
        val intent = Intent(app, OrderHistoryActivity::class.java)
            .putExtras(ListUtils.buildArguments(OrderHistoryType.ALL, false, false))
        val history = Robolectric.buildActivity(OrderHistoryActivity::class.java, intent).setup()
        try {
            api.waitFor { find(history.get().window.decorView, "Delivered on Monday") }
            // Seeing ZX52's label shows that the row without a restaurant is still laid out.
            api.waitFor { find(history.get().window.decorView, "Delivered on Tuesday") }
        } finally {
            // runCatching swallows teardown errors, so they cannot replace a failure raised in
            // try.
            runCatching { history.pause().stop().destroy() }
        }
    }
}
