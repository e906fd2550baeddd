/*
 * Adapts the Retrofit MyOrdersService to MyOrdersFetcher. Each fetch builds a Call for the given
 * page and active filter and enqueues it asynchronously. OrdersCallback then relays the outcome to
 * the caller's Callback.
 */
package myorders.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.myorders.api.models.MyOrdersResponse
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback

class MyOrdersFetcherImpl(val myOrdersService: MyOrdersService) : MyOrdersFetcher {

    override fun fetchOrders(page: Int, active: Boolean?, callback: Callback<MyOrdersResponse>) {
        val c = myOrdersService.fetchOrders(page, active)
        c.enqueue(OrdersCallback(callback))
    }

    /**
     * Relays RetrofitCallback's error to onFailure and its parsed response to onSuccess, so
     * callers never touch Retrofit types.
     */
    class OrdersCallback(private val callback: Callback<MyOrdersResponse>): RetrofitCallback<MyOrdersResponse>(){
        override fun onError(e: Throwable) {
            callback.onFailure(e)
        }

        override fun onSuccess(response: MyOrdersResponse) {
            callback.onSuccess(response)
        }

    }
}
