/*
 * Implements CartApiRepository on top of RalreRioService. Each call turns the string map into a
 * request body with ZUtil's form builder, then awaits the matching POST and returns its response
 * unchanged. The three methods share this same path and hold no state between calls.
 */
package ralrerio.cart.logic

import com.application.zomato.ralrerio.cartPage.data.model.RalreRioResponseContainer
import com.application.zomato.ralrerio.cartPage.domain.payment.RalreRioCartPaymentStatusResponseWrapper
import com.application.zomato.ralrerio.cartPage.domain.payment.RalreRioCartPlaceOrderResponse
import app.common.utils.ZUtil
import ralrerio.network.RalreRioService
import java.util.HashMap

class CartApiRepositoryImpl(
    private val service: RalreRioService
) : CartApiRepository {
    override suspend fun getCart(
        requestBodyMap: HashMap<String, String>
    ): RalreRioResponseContainer {
        // Nothing is caught here, so network and HTTP exceptions from the service reach the
        // calling coroutine; makeOrder and getOrderStatus behave the same way.
        val requestBody = ZUtil.getFormBuilderFromHashMap(requestBodyMap).build()
        return service.getCart(requestBody)
    }

    override suspend fun makeOrder(requestBodyMap: HashMap<String, String>): RalreRioCartPlaceOrderResponse {
        val requestBody = ZUtil.getFormBuilderFromHashMap(requestBodyMap).build()
        return service.makeOrder(requestBody)
    }

    override suspend fun getOrderStatus(requestBodyMap : HashMap<String, String>): RalreRioCartPaymentStatusResponseWrapper {
        val requestBody = ZUtil.getFormBuilderFromHashMap(requestBodyMap).build()
        return service.getOrderStatus(requestBody)
    }
}
