/*
 * Defines the contract for fetching one page of orders, reporting the result through a Callback.
 */
package myorders.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.myorders.api.models.MyOrdersResponse

interface MyOrdersFetcher {
    fun fetchOrders(page: Int, active: Boolean?, callback: Callback<MyOrdersResponse>)
}
