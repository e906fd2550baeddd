/*
 * Holds one order in the payment status order list: its styled title, its postback parameters and
 * its position in the list. The companion's fromActiveOrder builds it from a fetched
 * DinePaymentStatusActiveOrder.
 */
package dine.paymentstatus.model

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusActiveOrder
import com.zomato.ui.lib.data.text.ZTextData

data class DinePaymentStatusOrderData(
    val title: ZTextData? = null,
    val postbackParams: String? = null,
    val index: Int? = null
) {
    override fun toString(): String =
        "ZDinePaymentStatusActiveOrder(title=$title, postbackParams=$postbackParams, index=$index)"

    companion object Factory {
        /**
         * The index is stored exactly as given. buildOrderItems passes the order's position, and
         * ActiveOrderClickListener later reads that position back to select the order. The title
         * is rendered in white.
         */
        fun fromActiveOrder(order: DinePaymentStatusActiveOrder, index: Int?): DinePaymentStatusOrderData =
            DinePaymentStatusOrderData(
                title = ZTextData.Companion.create(
                    26,
                    order.title,
                    textColor = R.color.sushi_white
                ),
                postbackParams = order.postbackParams,
                index = index
            )
    }
}
