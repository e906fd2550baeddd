/*
 * Implements the cart page repository by forwarding the caller's parameter map, unchanged, to the
 * nutrition order API. Each method targets one fixed endpoint: the cart page, the place-order
 * callback, or the order status. The totals and status methods turn a null reply into an
 * IllegalStateException that carries a short message. The page method returns whatever the service
 * gives back.
 */
package com.zomato.library.nutrition.pages.cart.data

import app.nutrition.api.NutritionOrderApi
import app.nutrition.payment.model.CartPaymentCallbackResponse
import app.nutrition.payment.model.CartPaymentStatusResponse
import nutrition.cart.presentation.CartPageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class NutritionCartFetcherImpl (
    private val service: NutritionOrderApi
) : CartPageRepository {

    /**
     * Each call switches to Dispatchers.IO, so callers may invoke these from the main thread.
     * Errors from the service, and an empty body, are not caught here and reach the caller.
     */
    override suspend fun fetchCartPage(parameters: HashMap<String, Any>): NutritionCartPageData {
        return withContext(Dispatchers.IO) {
            service.fetchCart(
                url = NutritionOrderApi.Endpoints.cartUrl,
                request = parameters
            )
        }
    }

    override suspend fun fetchCartTotals(parameters: HashMap<String, Any>): CartPaymentCallbackResponse {
        return withContext(Dispatchers.IO) {
            // checkNotNull narrows the reply to a non-null type, so callers of the totals and
            // status methods need no null check of their own.
            checkNotNull(service.fetchCartPaymentCallback(
                url = NutritionOrderApi.Endpoints.placeOrderUrl,
                request = parameters
            )) { "Empty place order response" }
        }
    }

    override suspend fun fetchPaymentStatus(parameters: HashMap<String, Any>): CartPaymentStatusResponse {
        return withContext(Dispatchers.IO) {
            checkNotNull(service.fetchCartPaymentStatus(
                url = NutritionOrderApi.Endpoints.orderStatusUrl,
                request = parameters
            )) { "Empty payment status response" }
        }
    }
}
