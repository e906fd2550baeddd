package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity

// Opens the order summary for the given order and closes the current screen.
class CrystalFragmentV2ObserveLiveDataClosure19(
  private val fragment: CrystalFragmentV2
) : (OrderDetails) -> Unit {

  override fun invoke(orderDetails: OrderDetails) {
    // Starts the summary screen before finishing, so the new screen comes up as this one closes.
    OrderSummaryActivity.start(fragment.activity, orderDetails.tabId, orderDetails.resId.toString(), orderDetails.status.toString(), "", "", "", true)
    val activity = fragment.activity ?: return
    activity.finish()
  }
}
