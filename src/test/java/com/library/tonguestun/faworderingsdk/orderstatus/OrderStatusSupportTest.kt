/*
 * Builds OrderStatusActivity for order 55 without a server and calls onResult with a title. It
 * then clicks the toolbar custom view's action_text and checks that the started intent opens
 * SupportActivity with the same order id.
 */
package com.library.tonguestun.faworderingsdk.orderstatus

import android.content.Intent
import android.view.View
import com.library.tonguestun.faworderingsdk.support.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order status toolbar's support action, set up once the status names the page. */
@RunWith(RobolectricTestRunner::class)
class OrderStatusSupportTest {

    @Test
    fun theSupportActionOpensSupportForThisOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderStatusActivity::class.java)
            .putExtra("ORDER_ID_BUNDLE_KEY", "55")
        val activity = Robolectric.buildActivity(OrderStatusActivity::class.java, intent).setup().get()
        activity.onResult("Order 55")
        activity.supportActionBar!!.customView.findViewById<View>(com.zomato.ui.android.R.id.action_text)!!.performClick()

        // The click's start is only recorded, and nextStartedActivity returns that intent.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SupportActivity::class.java.name, next.component!!.className)
        // The id passes through unchanged under the same key.
        assertEquals("55", next.getStringExtra("ORDER_ID_BUNDLE_KEY"))
    }
}
