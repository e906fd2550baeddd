/*
 * Turns each checkout-cart request's query map into a form body built through ZUtil's form
 * builder, then hands it to the matching DineApiService call and returns that call's parsed
 * response.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import app.dine.network.DineApiService
import app.dine.state.CheckoutCartApi as WalletViewModel
import app.common.ZUtil
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import java.util.HashMap

/**
 * Holds no state besides the injected service, so one instance can serve every call of the
 * WalletViewModel contract.
 */
class DineCheckoutCartFetcherImpl(
    private val service: DineApiService
): WalletViewModel {

    override suspend fun fetchCheckoutCart(queryParams: HashMap<String, String>): DineCheckoutCartPageData {
        return service.getCart(ZUtil.getFormBuilderFromHashMap(queryParams).build())
    }

    override suspend fun makeOrder(queryParams: HashMap<String, String>): DineCheckoutCartMakePaymentResponse {
        return service.makePayment(ZUtil.getFormBuilderFromHashMap(queryParams).build())
    }

    override suspend fun getTransactionStatus(queryParams: HashMap<String, String>): DineCartPaymentStatusResponse {
        return service.getTransactionStatus(ZUtil.getFormBuilderFromHashMap(queryParams).build())
    }
}
