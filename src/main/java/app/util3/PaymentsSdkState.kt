package app.util3

import app.payment.api.PaymentApi
import com.zomato.library.paymentskit.utils.PaymentTokenFetcher
import payments.zomato.clientbridge.PaymentsTracker
import payments.zomato.clientbridge.TokenFetcher
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData

object PaymentsSdkState {

    internal var globalFlag: String? = null

    lateinit var globalCountryId: String
    @JvmStatic
    lateinit var globalService: PaymentApi
    var globalMerchantId: String? = null
    var globalSecondaryId: String? = null

    internal var tokenFetcher: TokenFetcher? = null
    internal var paymentsTracker: PaymentsTracker? = null
    internal var environmentData: EnvironmentData? = null

    /** Whether a payments manager has created the API service yet. */
    val isServiceCreated: Boolean
        get() = ::globalService.isInitialized

    /** The payments API service, under the name the payment flows call it by. */
    fun getPaymentsService(): PaymentApi = globalService

    fun getPaymentApi(): PaymentApi = globalService

    /** The service type of the last payments manager that set the state up. */
    val globalServiceType: String
        get() = globalFlag.orEmpty()

    /** The access token of the last payments manager that set the state up. */
    val globalAccessToken: String
        get() = globalSecondaryId.orEmpty()

    /** The token fetcher of the last payments manager; before any, the app's own payment token fetcher. */
    val globalAccessTokenFetcher: TokenFetcher
        get() = tokenFetcher ?: PaymentTokenFetcher

    val globalPaymentsTracker: PaymentsTracker?
        get() = paymentsTracker

    val globalEnvironment: EnvironmentData?
        get() = environmentData
}
