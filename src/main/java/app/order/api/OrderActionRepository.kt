/*
 * Callback-based contract for per-order status, cancellation and invoice requests; the in
 * projection admits callbacks typed for any supertype of the result.
 */
package app.order.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.orderstatus.models.OrderStatus
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse

interface OrderActionRepository {
    fun getOrderStatus(orderId: String, callback: Callback<in OrderStatus>)
    fun cancelOrder(orderId: String, callback: Callback<in DataMessageResponse>)
    fun getInvoice(orderId: String, callback: Callback<in DataMessageResponse>)
}
