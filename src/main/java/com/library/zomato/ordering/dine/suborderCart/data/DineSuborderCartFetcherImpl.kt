/*
 * Implements CartRepository on top of DineApiService: each of the three calls form-encodes its
 * string parameters into an OkHttp FormBody and returns the service's parsed reply unchanged.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import app.dine.network.DineApiService
import app.dine.suborder.cart.payment.CartRepository
import app.common.ZUtil
import okhttp3.FormBody

class DineSuborderCartFetcherImpl(private val service: DineApiService): CartRepository {
    override suspend fun fetchSuborderCart(params: HashMap<String, String>): DineSuborderCartPageData? {
        // The page result is nullable, so callers must handle a missing cart.
        val requestBody: FormBody = ZUtil.getFormBuilderFromHashMap(params).build()
       return service.getReviewOrder(requestBody)
    }
    override suspend fun getTransactionStatus(params: HashMap<String, String>): DineCartPaymentStatusResponse? {
        val requestBody: FormBody = ZUtil.getFormBuilderFromHashMap(params).build()
        return service.getTransactionStatus(requestBody)
    }

    /**
     * Takes a read-only Map instead of a HashMap, but is encoded the same way as the other two
     * calls.
     */
    override suspend fun placeOrder(params: Map<String, String>): DineSuborderCartPlaceOrderResponse? {
        val requestBody: FormBody = ZUtil.getFormBuilderFromHashMap(params).build()
        return service.sendOrder(requestBody)
    }
}
