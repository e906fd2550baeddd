/*
 * Retrofit interface for the cart endpoints. Each suspend call POSTs the given body to its path,
 * relative to the Retrofit base URL, and returns the converted response.
 */
package ralrerio.network

import com.application.zomato.ralrerio.cartPage.data.model.RalreRioResponseContainer
import com.application.zomato.ralrerio.cartPage.domain.payment.RalreRioCartPaymentStatusResponseWrapper
import com.application.zomato.ralrerio.cartPage.domain.payment.RalreRioCartPlaceOrderResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface RalreRioService {

    /**
     * Because this is a suspend function that returns the body type, a non-2xx reply throws
     * HttpException instead of returning.
     */
    @POST("ralrerio/get_cart")
    suspend fun getCart(
        @Body requestBody: RequestBody
    ): RalreRioResponseContainer

    @POST("ralrerio/make_order")
    suspend fun makeOrder(
        @Body requestBody: RequestBody
    ): RalreRioCartPlaceOrderResponse

    @POST("ralrerio/get_order_status")
    suspend fun getOrderStatus(
        @Body requestBody: RequestBody
    ): RalreRioCartPaymentStatusResponseWrapper
}
