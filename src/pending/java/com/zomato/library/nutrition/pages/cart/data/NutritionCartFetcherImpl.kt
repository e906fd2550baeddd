package com.zomato.library.nutrition.pages.cart.data

import app.nutrition.api.NutritionOrderApi
import app.nutrition.payment.model.CartPaymentCallbackResponse
import app.nutrition.payment.model.CartPaymentStatusResponse
import nutrition.cart.presentation.CartPageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * Cart repository backed by NutritionOrderApi; each call pairs an endpoint with the caller's
 * parameters.
 */
class NutritionCartFetcherImpl (
    private val service: NutritionOrderApi
) : CartPageRepository {

    /**
     * Each call switches to Dispatchers.IO, so callers may invoke these from the main thread.
     * Errors from the service are not caught here and reach the caller.
     */
    override suspend fun fetchCart(parameters: HashMap<String, Any>): NutritionCartPageData {
        return withContext(Dispatchers.IO) {
            service.fetchCart(
                url = NutritionOrderApi.Endpoints.cartUrl,
                params = parameters
            )
        }
    }

    override suspend fun placeOrder(parameters: HashMap<String, Any>): CartPaymentCallbackResponse {
        return withContext(Dispatchers.IO) {
            service.placeOrder(
                urlToCall = NutritionOrderApi.Endpoints.placeOrderUrl,
                params = parameters
            )
        }
    }

    override suspend fun getPaymentStatus(parameters: HashMap<String, Any>): CartPaymentStatusResponse {
        return withContext(Dispatchers.IO) {
            service.getPaymentStatus(
                url = NutritionOrderApi.Endpoints.orderStatusUrl,
                params = parameters
            )
        }
    }
}
