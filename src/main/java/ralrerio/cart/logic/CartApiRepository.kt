/*
 * Declares the suspend calls that load a cart, place an order and check an order's payment status.
 * Each call takes its request fields as a string map and returns the parsed response.
 */
package ralrerio.cart.logic

import com.application.zomato.ralrerio.cartPage.data.model.RalreRioResponseContainer
import com.application.zomato.ralrerio.cartPage.domain.payment.RalreRioCartPaymentStatusResponseWrapper
import com.application.zomato.ralrerio.cartPage.domain.payment.RalreRioCartPlaceOrderResponse
import java.util.HashMap

interface CartApiRepository {
    suspend fun getCart(
        requestBodyMap: HashMap<String, String>
    ): RalreRioResponseContainer

    suspend fun makeOrder(requestBodyMap: HashMap<String, String>): RalreRioCartPlaceOrderResponse

    suspend fun getOrderStatus(requestBodyMap : HashMap<String, String>): RalreRioCartPaymentStatusResponseWrapper
}
