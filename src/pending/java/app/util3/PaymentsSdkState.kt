package app.util3

import app.payment.api.PaymentApi
import payments.zomato.clientbridge.PaymentsTracker
import payments.zomato.clientbridge.TokenFetcher
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData

object PaymentsSdkState {

    internal var globalFlag: String? = null

    lateinit var globalCountryId: String
    lateinit var globalService: PaymentApi
    var globalMerchantId: String? = null
    var globalSecondaryId: String? = null

    internal var tokenFetcher: TokenFetcher? = null
    internal var paymentsTracker: PaymentsTracker? = null
    internal var environmentData: EnvironmentData? = null
}
