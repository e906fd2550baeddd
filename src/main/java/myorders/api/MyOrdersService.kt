/*
 * Declares the Retrofit GET endpoint for orders, requesting a specific API version through the
 * Accept header.
 */
package myorders.api

import com.library.tonguestun.faworderingsdk.myorders.api.models.MyOrdersResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MyOrdersService {

    @GET("orders")
    @Headers("Accept: application/vnd.employee.vendor.example; version=6")
    fun fetchOrders(@Query("page") page: Int, @Query("active") active: Boolean?): Call<MyOrdersResponse>
}
