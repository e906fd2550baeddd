/*
 * Declares the Retrofit endpoints behind order actions, each addressed by an order id substituted
 * into the {order_id} path segment. Each returns an unexecuted Call that the repository enqueues.
 */
package app.order.api

import com.library.tonguestun.faworderingsdk.orderstatus.models.OrderStatus
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderStatusService {
    @Headers("Accept: application/vnd.employee.orderservice.example; version=6")
    @GET("orders/{order_id}")
    fun getOrderStatus(@Path("order_id") orderId: String): Call<OrderStatus>

    /**
     * Each endpoint pins its own version number in the Accept header, so changing one leaves the
     * others untouched.
     */
    @Headers("Accept: application/vnd.employee.orderservice.example; version=1")
    @POST("orders/{order_id}/cancel")
    fun cancelOrder(@Path("order_id") orderId: String): Call<DataMessageResponse>

    @Headers("Accept: application/vnd.employee.orderservice.example; version=5")
    @GET("orders/{order_id}/invoice")
    fun getInvoice(@Path("order_id") orderId: String): Call<DataMessageResponse>
}
