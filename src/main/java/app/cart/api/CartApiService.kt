/*
 * Declares the Retrofit endpoints for the cart flow: processing a payment by id, validating cart
 * items and creating an order. Each returns a Call that the caller must enqueue or execute.
 */
package app.cart.api

import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderRequestBody
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderResponse
import com.library.tonguestun.faworderingsdk.cart.api.ValidateCartItemRequestBody
import com.library.tonguestun.faworderingsdk.cart.api.ValidateCartItemsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CartApiService {
    /**
     * The id fills the {payment_id} segment. This call asks for version 3 of the media type, while
     * the two POST calls ask for version 5.
     */
    @GET("payments/process_payment/{payment_id}.json")
    @Headers("Accept: application/vnd.employee.tonguestun.com; version=3")
    fun processPayment(@Path("payment_id") paymentId: String?): Call<Any>

    @POST("carts/validate.json")
    @Headers("Accept: application/vnd.employee.tonguestun.com; version=5")
    fun validateCartItems(
        @Body validateCartItemRequestBody: ValidateCartItemRequestBody
    ): Call<ValidateCartItemsResponse>

    @POST("orders/create_order.json")
    @Headers("Accept: application/vnd.employee.tonguestun.com; version=5")
    fun createOrder(
        @Body createOrderRequestBody: CreateOrderRequestBody
    ): Call<CreateOrderResponse>
}
