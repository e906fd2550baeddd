/*
 * Handles an order-details update by opening the order summary screen with the order's tabId,
 * resId and status. It then finishes the hosting activity, so the summary screen takes the place
 * of the current one.
 */
package com.library.zomato.ordering.crystalrevolution.view

import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure13(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<OrderDetails, Unit> {

    override fun invoke(orderDetails: OrderDetails): Unit = with(fragment) {
        OrderSummaryActivity.start(
                activity,
                orderDetails.tabId,
                "${orderDetails.resId}",
                "${orderDetails.status}",
                "",
                "",
                "",
                true
        )
        // Reads activity once into a local, so the null check and finish act on the same
        // reference. When the fragment is detached, nothing is finished.
        val activity = activity
        if (activity != null) {
            activity.finish()
        }
    }
}
