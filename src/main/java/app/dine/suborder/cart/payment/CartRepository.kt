/*
 * Declares three suspending calls of the suborder cart: loading the cart page, placing an order
 * and querying a payment transaction's status. Each result is nullable, so callers must handle a
 * null response.
 */
package app.dine.suborder.cart.payment

import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPlaceOrderResponse
import java.util.HashMap

interface CartRepository
    {
        suspend fun  fetchSuborderCart(hashMap: HashMap<String, String>): DineSuborderCartPageData?
        suspend fun placeOrder(params: Map<String, String>): DineSuborderCartPlaceOrderResponse?
        suspend fun getTransactionStatus(queryParams: HashMap<String, String>): DineCartPaymentStatusResponse?
    }
