/*
 * Suspending contract for the tips cart's three network calls. Each call takes its parameters as a
 * string map and returns the matching wrapper or order response.
 */
package app.tips.cart

import com.library.zomato.ordering.crystal.network.data.TipsCartResponseWrapper
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponseWrapper

interface TipsCartApi {
    suspend fun fetchCart(params: HashMap<String, String>): TipsCartResponseWrapper
    suspend fun fetchPaymentStatus(params: HashMap<String, String>): TipsPaymentStatusResponseWrapper
    suspend fun makeOrder(params: HashMap<String, String>): TipsMakeOrderResponse
}
