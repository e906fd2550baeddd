/*
 * Process-wide holder for a Retrofit-created token service and the most recently received token.
 */
package app.payment.token

import app.payments.kit.api.PaymentTokenService
import com.zomato.commons.network.retrofit.RetrofitHelper

object PaymentTokenStore {
    val paymentApi: PaymentTokenService = RetrofitHelper.createService(PaymentTokenService::class.java)

    var token = ""
}
