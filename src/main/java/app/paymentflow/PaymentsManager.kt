/*
 * Entry point of the payment SDK. Each operation first calls ensureInitialized to push this
 * instance's settings into the shared PaymentsSdkState and client config. It then builds a
 * PaymentRequest from the caller's pre-order data and delegates to the handlers held by
 * PaymentsConfig. Construction also fires an asynchronous init request whose result InitCallback
 * stores. Results reach the caller directly, through listeners, or as Intents whose extras
 * parseResult, parseInstrument and getEligibilityInfo read. Because the state is shared, whichever
 * instance last ran ensureInitialized decides the settings used by the next request.
 */
package app.paymentflow

import android.content.Context
import android.content.Intent

import app.network.client.ClientConfig
import app.network.client.RetrofitClient
import app.payment.api.PaymentApi
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import app.payment.callback.PaymentListener
import app.util3.PaymentsSdkState
import payments.zomato.paymentkit.R

import commons.base.utils.helpers.CoroutineUtils

import okhttp3.FormBody

import payments.zomato.clientbridge.PaymentsTracker
import payments.zomato.clientbridge.TokenFetcher
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.visasingleclick.models.VSCPaymentInitModel

open class PaymentsManager(
    ctx: Context,
    private val serviceType: String,
    private val countryId: String,
    private val accessToken: String,
    private val accessTokenFetcher: TokenFetcher,
    private val paymentsTrackerData: PaymentsTracker? = null,
    environmentData: EnvironmentData? = null,
    private val environmentName: String? = null
) {

    /**
     * Only the application context is kept, so the manager does not hold on to the activity it was
     * built with. This context is used for resources, preferences and handlers.
     */
    private val appContext: Context = ctx.applicationContext

    init {
        // ensureInitialized runs first so that, for service types other than "RECHARGE", the API
        // service exists before the init request is sent.
        ensureInitialized()
        val formBody = FormBody.Builder().add("app_id", appContext.packageName)
        // The request carries the app package name as app_id and is enqueued, so it runs off the
        // calling thread and InitCallback handles the response.
        PaymentsSdkState.getPaymentsService()
            .initPaymentSdk(formBody.build())
            .enqueue(InitCallback(appContext))
    }

    companion object

    fun checkPaymentEligibility(
        businessActivityContext: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest
    ): PaymentLaunchData {
        ensureInitialized()
        // getActivity must resolve the context to an activity; otherwise the call fails with a
        // RuntimeException before any request is built.
        val activity = CoroutineUtils.getActivity(businessActivityContext)
            ?: throw RuntimeException("[CRASH] Activity context not provided")
        // Order id and payments hash are null here; only startPayment fills them from the
        // ValdeLixRequest.
        val paymentRequest = PaymentRequest(
            null,
            preOrderPaymentRequest.amount,
            null,
            preOrderPaymentRequest.phone,
            preOrderPaymentRequest.cityId,
            preOrderPaymentRequest.address,
            preOrderPaymentRequest.cityName,
            preOrderPaymentRequest.promoCode,
            preOrderPaymentRequest.email,
            preOrderPaymentRequest.resCFT,
            preOrderPaymentRequest.credits,
            serviceType,
            countryId
        )
        return PaymentsConfig.collectRepository.eligibilityForPaymentHandler
            .resolveHandler(activity, paymentRequest, paymentInstrument)
    }

    fun ensureInitialized() {
        // For "RECHARGE" nothing is set up, so the shared state keeps whatever an earlier call
        // left there.
        if (serviceType == "RECHARGE") {
            return
        }
        val retrofit = RetrofitClient.getRetrofit(appContext.getString(R.string.payments_server))
        // The API service is created once and then reused, while the fields below are overwritten
        // on every call.
        if (!PaymentsSdkState.isServiceCreated) {
            PaymentsSdkState.globalService = retrofit.create(PaymentApi::class.java)
        }
        PaymentsSdkState.tokenFetcher = accessTokenFetcher
        PaymentsSdkState.globalCountryId = countryId
        PaymentsSdkState.globalSecondaryId = accessToken
        PaymentsSdkState.globalFlag = serviceType
        PaymentsSdkState.paymentsTracker = paymentsTrackerData
        PaymentsSdkState.environmentData = null
        PaymentsSdkState.globalMerchantId = environmentName
        // The client config receives the same service type, country, token and fetcher.
        ClientConfig.create(
            serviceType,
            countryId,
            accessToken,
            accessTokenFetcher,
            CoroutineUtils.contextFor(null)
        )
    }

    fun startPayment(
        businessActivityContext: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        valdeLixRequest: ValdeLixRequest,
        makePayment: PaymentCompleteListener,
        eligibilityInfo: HashMap<String, String>? = null
    ) {
        ensureInitialized()
        val activity = CoroutineUtils.getActivity(businessActivityContext)
            ?: throw RuntimeException("[CRASH] Activity context not provided")
        val paymentRequest = PaymentRequest(
            valdeLixRequest.orderId,
            preOrderPaymentRequest.amount,
            valdeLixRequest.paymentsHash,
            preOrderPaymentRequest.phone,
            preOrderPaymentRequest.cityId,
            preOrderPaymentRequest.address,
            preOrderPaymentRequest.cityName,
            preOrderPaymentRequest.promoCode,
            preOrderPaymentRequest.email,
            preOrderPaymentRequest.resCFT,
            preOrderPaymentRequest.credits,
            serviceType,
            countryId
        )
        // If the single-click path applies, the regular flow is not started. Instead the listener
        // gets a pending result carrying an intent for PaymentsActivity with the single-click
        // handle and init model, and launching that intent is left to the caller.
        if (shouldUseVsc(paymentRequest, eligibilityInfo, paymentInstrument)) {
            val vscInitModel = VSCPaymentInitModel(paymentInstrument, paymentRequest, eligibilityInfo)
            val intent = Intent(businessActivityContext, PaymentsActivity::class.java)
            intent.putExtra("handle", "page_visa_single_click")
            intent.putExtra("page_data", vscInitModel)
            makePayment.onPaymentComplete(PaymentCompleteResult(PaymentCompleteStatus.pending, null, intent))
        } else {
            // Otherwise the regular flow receives the request, the listener and the eligibility
            // info.
            PaymentsConfig.collectRepository.startFlow(activity, paymentRequest, paymentInstrument, makePayment, eligibilityInfo)
        }
    }

    fun setDefaultPaymentMethod(
        defaultPaymentMethod: PaymentListener,
        defaultPaymentMethodRequest: DefaultPaymentMethodRequest
    ) {
        ensureInitialized()
        // onStart is called before the handler starts, so the listener sees the start first.
        defaultPaymentMethod.onStart()
        PaymentsConfig.collectRepository.defaultPaymentMethodHandler
            .startDefaultPayment(defaultPaymentMethod, defaultPaymentMethodRequest, appContext)
    }

    // Visa single click is used for first-time transactions carrying single-click params,
    // or for eligible cards that already hold repeat-user data.
    fun shouldUseVsc(
        paymentRequest: PaymentRequest,
        eligibilityInfo: HashMap<String, String>?,
        paymentInstrument: PaymentInstrument
    ): Boolean {
        // Only saved cards qualify; any other default object returns false without tracking an
        // event.
        val paymentObject = paymentInstrument.defaultObject as? ZCard ?: return false
        val isFirstTimeTransaction = eligibilityInfo?.containsKey("single_click_params") == true
        val hasRepeatUserData = paymentObject.vscRepeatUserData != null
        // Eligibility is computed even for first-time transactions, so both events can be tracked
        // in one call.
        val isCardEligible = PaymentsConfig.paymentMethods.cardHandler
            .isCardEligible(appContext, paymentRequest, paymentObject)
        if (isFirstTimeTransaction) {
            CoroutineUtils.trackEvent("SDKVSCFirstTimeTransactionInitiated", paymentObject.cardId.toString())
        }
        if (isCardEligible && hasRepeatUserData) {
            CoroutineUtils.trackEvent("SDKVSCRepeatTransactionInitiated", paymentObject.cardId.toString())
        }
        // && binds tighter than ||. For example, with "single_click_params" present the result is
        // true even for an ineligible card, while an eligible card with no repeat data and no
        // params gives false.
        return isFirstTimeTransaction || isCardEligible && hasRepeatUserData
    }

    fun getEligibilityInfo(data: Intent): HashMap<String, String>? {
        ensureInitialized()
        val extras = data.extras
        // No extras or no "extra_eligibility_info" key gives null.
        if (extras != null && extras.containsKey("extra_eligibility_info")) {
            @Suppress("UNCHECKED_CAST")
            return extras.getSerializable("extra_eligibility_info") as HashMap<String, String>
        }
        return null
    }

    fun getPaymentToken(
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        eligibilityInfo: HashMap<String, String>? = null
    ): String {
        ensureInitialized()
        // This is the same request as in checkPaymentEligibility, with no order id or hash.
        val paymentRequest = PaymentRequest(
            null,
            preOrderPaymentRequest.amount,
            null,
            preOrderPaymentRequest.phone,
            preOrderPaymentRequest.cityId,
            preOrderPaymentRequest.address,
            preOrderPaymentRequest.cityName,
            preOrderPaymentRequest.promoCode,
            preOrderPaymentRequest.email,
            preOrderPaymentRequest.resCFT,
            preOrderPaymentRequest.credits,
            serviceType,
            countryId
        )
        // The token returned is the string that buildPaymentUrl builds from this request and
        // instrument.
        return PaymentsConfig.collectRepository.paymentInformationHandler
            .buildPaymentUrl(appContext, paymentRequest, paymentInstrument, eligibilityInfo)
    }

    fun parseResult(data: Intent): PaymentCompleteResult {
        ensureInitialized()
        val extras = data.extras
        if (extras != null) {
            val statusString = extras.getString("status", null as String?)
            val message = extras.getString("message", null as String?)
            // A missing "status" or missing extras gives unknown. Otherwise the status name is
            // mapped with valueOf, and the message, possibly null, is passed along.
            return if (statusString != null) {
                PaymentCompleteResult(PaymentCompleteStatus.valueOf(statusString), message)
            } else {
                PaymentCompleteResult(PaymentCompleteStatus.unknown)
            }
        }
        return PaymentCompleteResult(PaymentCompleteStatus.unknown)
    }

    fun parseInstrument(data: Intent): PaymentInstrument {
        ensureInitialized()
        // Throws if the Intent has no extras or no recognised instrument key.
        return PaymentInstrumentParser.getPaymentInstrument(data)
    }

    fun getPaymentOptionsIntent(
        businessActivityContext: Context,
        paymentMethodRequest: PaymentMethodRequest
    ): Intent {
        ensureInitialized()
        val activity = CoroutineUtils.getActivity(businessActivityContext)
            ?: throw RuntimeException("[CRASH] Activity context not provided")
        // The tap event is tracked on every call, whether or not the returned intent is launched.
        CoroutineUtils.trackEvent("SDKSelectPaymentOptionsTapped")
        val intent = Intent(activity, PaymentOptionsActivity::class.java)
        // The options screen opens in SELECT mode with the request in its extras.
        intent.putExtra("page_option_page_type", PaymentOptionsPageTypes.SELECT)
        intent.putExtra("payment_method_request", paymentMethodRequest)
        return intent
    }
}
