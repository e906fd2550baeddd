/*
 * Declares suspending network calls. Each takes a string-to-string parameter map and returns the
 * checkout cart page, the result of placing an order, or a payment status.
 */
package app.dine.state

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartMakePaymentResponse
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse

import java.util.HashMap

interface CheckoutCartApi {
    suspend fun fetchCheckoutCart(data: HashMap<String, String>): DineCheckoutCartPageData
    suspend fun makeOrder(data: HashMap<String, String>): DineCheckoutCartMakePaymentResponse
    /**
     * Only the status result is nullable, so callers must handle a missing response.
     */
    suspend fun getTransactionStatus(data: HashMap<String, String>): DineCartPaymentStatusResponse?

}
