/*
 * Implements the repository by building a request body from each parameter map and passing it to
 * the matching service call. The parsed response is returned unchanged.
 */
package app.valdelix.ui

import app.location.CurrencyFormatter
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixResponse
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixStatusWrapper
import java.util.HashMap

class ValdeLixRepositoryImpl(private val service: ValdeLixService) : ValdeLixRepository {
    override suspend fun fetchPaymentStatus(params: HashMap<String, String>): ValdeLixStatusWrapper {
        // Service exceptions are not caught here, so they reach the calling coroutine.
        val requestBody = CurrencyFormatter.getFormBuilderFromHashMap(params).build()
        return service.getPaymentStatus(requestBody)
    }

    override suspend fun submitPayment(params: HashMap<String, String>): ValdeLixResponse {
        val requestBody = CurrencyFormatter.getFormBuilderFromHashMap(params).build()
        return service.postPayment(requestBody)
    }
}
