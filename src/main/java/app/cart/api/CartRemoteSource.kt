/*
 * Callback-based contract for the cart's network calls, so callers can validate items, create an
 * order or process a payment without touching Retrofit; every outcome arrives through the given
 * Callback.
 */
package app.cart.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderRequestBody
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderResponse
import com.library.tonguestun.faworderingsdk.cart.api.ValidateCartItemRequestBody
import com.library.tonguestun.faworderingsdk.cart.api.ValidateCartItemsResponse

interface CartRemoteSource {

    fun validateCartItems(validateCartItemRequestBody: ValidateCartItemRequestBody,
                          callback: Callback<ValidateCartItemsResponse>)

    fun createOrder(line_items: CreateOrderRequestBody, callback: Callback<CreateOrderResponse>)

    fun processPayment(line_items: String?, callback: Callback<Any>)

}
