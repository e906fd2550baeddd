package com.library.tonguestun.faworderingsdk.myorders.rv.items.totalpayment

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

/**
 * The order total row of the orders list: the amount, the payment method's image (the subtitle is
 * hidden without one) and the payload handed to the listener when the row is tapped.
 */
class TotalPaymentData(
    val amount: Double,
    val paymentMethodImageUrl: String?,
    val payload: Any? = null
) : RecyclerViewItemTypes {
    override fun getType(): Int = RecyclerViewItemTypes.TYPE_ORDER_TOTAL_WITH_PAYMENT_METHOD
}
