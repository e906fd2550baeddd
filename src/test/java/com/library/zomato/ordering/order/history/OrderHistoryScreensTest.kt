package com.library.zomato.ordering.order.history

import android.app.Activity
import android.content.Intent
import android.view.View
import app.utils.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.renvilin.UserLoggedInCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order history (all orders or favourites, from the deep links) and an order's summary. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theFavouritesLinkOpensTheHistoryOfFavourites() {
        val intent = Intent(app, OrderHistoryActivity::class.java)
            .putExtras(ListUtils.buildArguments(OrderHistoryType.FAVORITES, false, false))
        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is OrderHistoryFragment)
        assertEquals(OrderHistoryType.FAVORITES.type, fragment!!.requireArguments().getString("order_history_type"))
    }

    @Test
    fun theSummaryOpensForItsOrderAndOffersARetryWhenItCannotLoad() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderSummaryActivity.start(host, "tab-7", "12", "delivered", null, null, "history", false)
        val activity = Robolectric.buildActivity(OrderSummaryActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        try {
            assertEquals("tab-7", activity.tabId)
            activity.refreshOrder()
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_content_view)!!.visibility)
        } finally {
            UserLoggedInCallbacks.unregister(activity)
        }
    }
}
