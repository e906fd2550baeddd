/*
 * Adapts the Retrofit cart service to the callback contract: each method builds a Call, enqueues
 * it so the method returns at once, and relays the RetrofitCallback outcome to the caller's
 * Callback. The only state is the injected service, so separate requests share nothing here.
 */
package app.cart.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderRequestBody
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderResponse
import com.library.tonguestun.faworderingsdk.cart.api.ValidateCartItemRequestBody
import com.library.tonguestun.faworderingsdk.cart.api.ValidateCartItemsResponse
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback

class CartRemoteSourceImpl(val createOrderService: CartApiService) : CartRemoteSource {

    override fun validateCartItems(
        items: ValidateCartItemRequestBody, callback: Callback<ValidateCartItemsResponse>
    ) {
        createOrderService.validateCartItems(items).enqueue(object : RetrofitCallback<ValidateCartItemsResponse>() {
            // Errors are forwarded as they are; a missing one is sent as a plain Throwable.
            override fun onError(throwable: Throwable?) {
                callback.onFailure(throwable ?: Throwable())
            }

            override fun onSuccess(response: ValidateCartItemsResponse) {
                callback.onSuccess(response)
            }
        })
    }

    /**
     * Same relay as validateCartItems; a null paymentId is handed to the service unchanged, and
     * the untyped response reaches the caller as it is.
     */
    override fun processPayment(paymentId: String?, callback: Callback<Any>) {
        createOrderService.processPayment(paymentId).enqueue(object : RetrofitCallback<Any>() {
            override fun onSuccess(response: Any) {
                callback.onSuccess(response)
            }

            override fun onError(throwable: Throwable?) {
                callback.onFailure(throwable ?: Throwable())
            }
        })
    }

    override fun createOrder(
        createOrderRequestBody: CreateOrderRequestBody, callback: Callback<CreateOrderResponse>) {

        // Enqueuing rather than executing keeps the request off the calling thread; the result
        // arrives later through one of the two overrides below.
        createOrderService.createOrder(createOrderRequestBody).enqueue(object : RetrofitCallback<CreateOrderResponse>() {
            override fun onSuccess(response: CreateOrderResponse) {
                callback.onSuccess(response)
            }

            override fun onError(throwable: Throwable?) {
                callback.onFailure(throwable ?: Throwable())
            }
        })
    }
}
