/*
 * Adapts Retrofit calls from OrderStatusService to the app's Callback interface. Each public
 * method builds the call for one order id, enqueues it and wraps the caller's callback in a nested
 * RetrofitCallback subclass. That subclass relays onSuccess with the parsed body and maps onError
 * to onFailure. The methods return immediately, so results arrive only through the callback.
 */
package app.order.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback
import com.library.tonguestun.faworderingsdk.orderstatus.models.OrderStatus
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse

class OrderActionRepositoryImpl( private val orderStatusService : OrderStatusService) : OrderActionRepository {
    override fun getOrderStatus(orderId: String, callback: Callback<in OrderStatus>) {
        // enqueue runs the request asynchronously; nothing is returned here, so errors reach the
        // caller only through onFailure.
        orderStatusService.getOrderStatus(orderId).enqueue(StatusCallback(callback))
    }

    override fun cancelOrder(orderId: String, callback: Callback<in DataMessageResponse>) {
        orderStatusService.cancelOrder(orderId).enqueue(CancelCallback(callback))
    }

    override fun getInvoice(orderId: String, callback: Callback<in DataMessageResponse>) {
        orderStatusService.getInvoice(orderId).enqueue(InvoiceCallback(callback))
    }

    /**
     * The three adapters differ only in result type; the nullable error is passed to onFailure
     * without inspection.
     */
    class StatusCallback(private val callback: Callback<in OrderStatus>) : RetrofitCallback<OrderStatus>() {
        override fun onSuccess(response: OrderStatus) {
            callback.onSuccess(response)
        }

        override fun onError(error: Throwable?) {
            callback.onFailure(error)
        }
    }

    class CancelCallback(private val callback: Callback<in DataMessageResponse>) : RetrofitCallback<DataMessageResponse>() {
        override fun onSuccess(response: DataMessageResponse) {
            callback.onSuccess(response)
        }

        override fun onError(error: Throwable?) {
            callback.onFailure(error)
        }
    }

    class InvoiceCallback(private val callback: Callback<in DataMessageResponse>) : RetrofitCallback<DataMessageResponse>() {
        override fun onSuccess(response: DataMessageResponse) {
            callback.onSuccess(response)
        }
        override fun onError(error: Throwable?) {
            callback.onFailure(error)
        }
    }
}
