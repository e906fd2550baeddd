/*
 * Runs the payment side of a dine suborder cart: it turns a set of state flags and the saved
 * payment instrument into a cart button state, and drives an ordered pay-bill sequence.
 * setupPaymentSdk creates the SDK client once and asks it for a default instrument.
 * refreshButtonState then picks the button look and sets nextAction, which startPayment reads to
 * decide what a tap does. runPayBillStep chains order placement, eligibility, payment and status
 * polling, and each step launches the next in the attached coroutine scope. Screens that need user
 * action are posted on navigationEvents as intent and request code pairs, and onActivityResult
 * resumes the sequence from those codes.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.payments.kit.PaymentKitClient
import app.payments.kit.model.PaymentConfig
import app.analytics5.SingleLiveEvent
import app.utils.ResourceHelper
import app.cart.payment.options.DelegatingPaymentOptions
import app.cart.payment.options.NextActionDecider
import app.cart.payment.options.PhoneVerificationRouter
import app.dine.suborder.cart.payment.CartRepository
import app.dine.suborder.cart.payment.PaymentCartView
import app.dine.suborder.cart.payment.PaymentCompletionCallback
import app.dine.suborder.cart.payment.PaymentHelperCallback
import app.dine.suborder.cart.payment.PaymentStatusCallback
import app.dine.suborder.cart.payment.PaymentStatusPoller
import app.location.core.LocationController
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPlaceOrderResponse
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.GenericCartButton.CartButtonData2
import com.zomato.ui.lib.snippets.GenericCartButton.GenericPaymentData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.suspendCoroutine
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import app.payment.callback.PaymentCompleteResult
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import java.lang.ref.WeakReference

/**
 * Holds the context only through a WeakReference, so every step that needs it returns early once
 * it has been collected. The repository places orders and is handed to the status poller.
 */
class DineSuborderCartPaymentHelperImpl(
    val contextRef: WeakReference<Context>, val fetcher: CartRepository
) : DelegatingPaymentOptions(
    delegateCart = PhoneVerificationRouter(),
    delegatePayments = NextActionDecider()
),
    PaymentCartView {
    // Scope in which the pay bill steps are launched
    var coroutineScope: CoroutineScope? = null

    // To identify when user dismisses the cart
    var isDismissed = false

    // To identify when the order is being placed network is being made
    var isProcessing = false

    // To identify when cart data has been successfully set
    var isCartReady = false

    // To identify when payment is in progress, and to prevent user
    // from changing payment option in the midst of making payment
    var isPaymentInProgress = false

    // shows the cancel option along with place order
    var showCancelOption = true

    // provides access to payment sdk
    var paymentSdk: PaymentKitClient? = null

    // holds the saved default payment instrument
    override var paymentInstrument: PaymentInstrument? = null

    // holds the data required by the payment sdk
    var paymentSdkData: DinePaymentSdkData? = null

    // holds any additional order placement parameters
    private var extraParams: Map<String, String>? = null

    // holds the response after placing the order
    var placeOrderResponse: DineSuborderCartPlaceOrderResponse? = null

    // helper to poll for payment status
    var statusPoller: PaymentStatusPoller? = null

    //region - exposed live data
    override val buttonData = MutableLiveData<CartButtonData2>()
    /**
     * Each event pairs an intent with a request code; onActivityResult matches the codes defined
     * in the companion object to resume the flow.
     */
    val navigationEvents = SingleLiveEvent<Pair<Intent, Int>>()
    override val blockerEvents = SingleLiveEvent<BlockerData>()
    override val failureEvents = SingleLiveEvent<DineCartPaymentFailureUIData>()
    override val deeplinkEvents = SingleLiveEvent<String>()
    /**
     * Posted with null when the payment screen or a mandatory action screen is cancelled; it is
     * also exposed as completionEvents.
     */
    val resetEvents = SingleLiveEvent<Void>()

    //endregion
    var lastButtonData = CartButtonData2()
    /**
     * Written only by refreshButtonState and read by startPayment, isPaymentReady and
     * isPaymentPending, so it always reflects the most recent refresh.
     */
    var nextAction = NextActionType.NONE

    /**
     * Steps run in this order, each launching the next on success; ELIGIBLE_FOR_PAYMENT and
     * MAKE_PAYMENT can pause for an activity result before continuing.
     */
    enum class PayBillStep { MAKE_ORDER, ELIGIBLE_FOR_PAYMENT, MAKE_PAYMENT, POLL_FOR_STATUS }

    /**
     * Updates and posts the cart button state based on the current payment state
     */
    fun refreshButtonState() {
        val userDetails = paymentSdkData?.userDetails
        // The first matching branch wins, so order matters: with an unverified phone and no
        // instrument the result is ADD_PHONE with a centered checkout action, not ADD_PAYMENT.
        lastButtonData = when {
            // This branch and the dismissed branch leave nextAction untouched, so it keeps
            // whatever value the previous refresh set.
            !isCartReady -> CartButtonData2().apply {
                // Cart data has not been set
                paymentLoading = true
                checkoutLoading = true
            }
            isDismissed -> CartButtonData2().apply {
                // Cart has been dismissed
                paymentLoading = true
                checkoutLoading = true
            }

            // If userDetails itself is null, the phoneNumber check is also true, so missing user
            // details lead to the phone verification state as well.
            userDetails?.isPhoneVerified == 0 ||
                    userDetails?.phoneNumber == null -> { // Phone verification required
                nextAction = NextActionType.ADD_PHONE
                CartButtonData2().apply {
                    paymentInstrument?.let {
                        paymentData = buildButtonData(it)
                        paymentClickable = true
                    } ?: run { checkoutActionCentered = true }
                    checkoutData = GenericCartButton.GenericCheckoutData(
                        null, null, ResourceHelper.getString(R.string.verify_phone_number_string)
                    )
                    checkoutGravity = Gravity.CENTER
                }
            }
            paymentInstrument == null -> { // No payment option set
                nextAction = NextActionType.ADD_PAYMENT
                CartButtonData2().apply {
                    checkoutActionCentered = true
                    checkoutData = GenericCartButton.GenericCheckoutData(
                        null, null, ResourceHelper.getString(R.string.payment_add_payment)
                    )
                    checkoutGravity = Gravity.CENTER
                }
            }
            // A status of "0" is treated as an inactive instrument: it is still shown and
            // clickable, but checkout asks the user to change the method.
            paymentInstrument?.status == "0" -> { // Payment instrument added but is not active
                nextAction = NextActionType.ADD_PAYMENT
                CartButtonData2().apply {
                    paymentInstrument?.let {
                        paymentData = buildButtonData(it)
                        paymentClickable = true
                    } ?: run { checkoutActionCentered = true }
                    checkoutData =
                        GenericCartButton.GenericCheckoutData(null, null, ResourceHelper.getString(R.string.change_payment_method))
                    checkoutGravity = Gravity.CENTER
                }
            }
            // Checked only after the phone and instrument checks, so an in-progress payment with
            // an inactive instrument still shows the change method state.
            isPaymentInProgress -> CartButtonData2().apply { // User should not be able to perform any actions except dismiss
                nextAction = NextActionType.NONE
                paymentInstrument?.let {
                    paymentData = buildButtonData(it)
                    paymentClickable = false
                }
                checkoutData = GenericCartButton.GenericCheckoutData(
                    "${paymentSdkData?.priceText}", "${paymentSdkData?.priceSubtext}", "${paymentSdkData?.purchaseText}"
                )
                checkoutClickable = false
                checkoutLoading = true
            }
            isProcessing -> CartButtonData2().apply { // Order is being placed, show loading
                nextAction = NextActionType.NONE
                checkoutData = GenericCartButton.GenericCheckoutData(
                    "${paymentSdkData?.priceText}",
                    "${paymentSdkData?.priceSubtext}",
                    "${paymentSdkData?.purchaseText}"
                )
                paymentLoading = true
                checkoutLoading = true
                checkoutClickable = false
            }
            else -> CartButtonData2().apply { // Default State
                paymentInstrument?.let {
                    paymentData = buildButtonData(it)
                    paymentClickable = true
                }
                checkoutData = GenericCartButton.GenericCheckoutData(
                    "${paymentSdkData?.priceText}", "${paymentSdkData?.priceSubtext}", "${paymentSdkData?.purchaseText}"
                )
                // Example: an amount of "120.50" enables checkout, while null, "abc" or "0" all
                // become 0.0 and disable it.
                checkoutEnabled = (paymentSdkData?.amount?.toDoubleOrNull() ?: 0.0) > 0.0

                // Chooses between opening payment options first, via SHOW_CANCEL_AND_PLACE_ORDER,
                // and placing the order directly, via PLACE_ORDER, when startPayment runs.
                if (showCancelOption) {
                    nextAction = NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
                } else {
                    nextAction = NextActionType.PLACE_ORDER
                }
            }
        }

        // lastButtonData is assigned synchronously, so startPayment sees the new state at once
        // even though postValue delivers it to observers later on the main thread.
        buttonData.postValue(lastButtonData)
    }

    /**
     * Builds the button data based on a payment instrument
     */
    fun buildButtonData(instrument: PaymentInstrument): GenericPaymentData {
        // Returns an empty GenericPaymentData when the context has been collected, so the button
        // still renders without instrument details.
        return contextRef.get()?.let { ctx -> createButton(ctx, instrument) } ?: GenericPaymentData()
    }

    /**
     * Builds a request to be used for retrieving payment tokens
     */
    internal fun buildPreOrderRequest(): PreOrderPaymentRequest {
        // Shared by the token, session and payment calls; amount, city id and city name go through
        // string templates, while phone and email may be null.
        return PreOrderPaymentRequest(
            "${paymentSdkData?.amount}",
            paymentSdkData?.userDetails?.phoneNumber,
            "${LocationController.cityId}",
            cityName = "${LocationController.cityInfo?.name}",
            email = paymentSdkData?.userDetails?.userEmail
        )
    }

    /**
     * launches a coroutine to execute different steps in order to pay the bill
     */
    fun runPayBillStep(step: PayBillStep) {
        // Nothing runs if attach has not set the scope. Any uncaught exception in a step becomes a
        // generic failure, which also clears isPaymentInProgress through showPaymentFailure.
        coroutineScope?.launch(CoroutineExceptionHandler { _, _ ->
            showPaymentFailure(ResourceHelper.getString(R.string.something_went_wrong_generic))
        }) {
            when (step) {
                PayBillStep.MAKE_ORDER -> {
                    // Without an instrument this step does nothing. The flag is set before the
                    // token request so the button is locked while it is fetched.
                    paymentInstrument?.let { instrument ->
                        isPaymentInProgress = true
                        refreshButtonState()
                        // A missing SDK and a null token both become an empty string, and both end
                        // in the generic failure.
                        val token = paymentSdk?.getPaymentToken(instrument, buildPreOrderRequest()) ?: ""
                        if (token.isEmpty()) {
                            showPaymentFailure(ResourceHelper.getString(R.string.something_went_wrong_generic))
                            return@launch
                        }

                        // extraParams are added last, so an entry with the key cart,
                        // dining_order_id or payment_info replaces the value set above.
                        val requestParams = HashMap<String, String>().apply {
                            this["cart"] = "${paymentSdkData?.cartJson}"
                            this["dining_order_id"] = "${paymentSdkData?.diningOrderId}"
                            this["payment_info"] = token
                            this.putAll(extraParams ?: mapOf())
                        }

                        // Kept in a field because MAKE_PAYMENT and POLL_FOR_STATUS later read the
                        // order id and payment hash from it.
                        placeOrderResponse = fetcher.placeOrder(requestParams)
                        // A blocker takes precedence over the status field: the flow stops and the
                        // blocker is shown without a failure dialog.
                        placeOrderResponse?.blockerData?.also {
                            //means the place order api is returning a blocker data which we need to show
                            isPaymentInProgress = false
                            refreshButtonState()
                            blockerEvents.postValue(it)
                            return@launch
                        }
                        // Only a status of exactly "success" continues. Both orderID and
                        // paymentHash must be present, because MAKE_PAYMENT sends them to the SDK.
                        placeOrderResponse?.takeIf { maybeSuccess -> maybeSuccess.status == "success" }?.also { maybeValidData ->
                            if (maybeValidData.orderID.isNullOrBlank()) {
                                showPaymentFailure(maybeValidData.message ?: "Invalid order id (Null or blank)")
                                return@launch
                            }

                            if (maybeValidData.paymentHash.isNullOrBlank()) {
                                showPaymentFailure(maybeValidData.message ?: "Invalid payment hash (Null or blank)")
                                return@launch
                            }

                            // Launches a new coroutine for the next step and ends this one.
                            runPayBillStep(PayBillStep.ELIGIBLE_FOR_PAYMENT)
                            return@launch
                        }

                        //order was not placed successfully
                        placeOrderResponse.let {
                            // Reached on a null response or any status other than "success"; the
                            // server message is used when there is one.
                            showPaymentFailure(it?.message ?: ResourceHelper.getString(R.string.error_generic))
                            return@launch
                        }
                    }
                }
                PayBillStep.ELIGIBLE_FOR_PAYMENT -> {
                    paymentInstrument?.also {
                        // Returns when the context has been collected or the SDK gives no session
                        // result.
                        val activityContext = contextRef.get() ?: return@launch
                        val result = paymentSdk?.createPaymentSession(activityContext, it, buildPreOrderRequest()) ?: return@launch

                        // If the session is enabled, payment starts directly. Otherwise the launch
                        // intent is posted with REQ_MANDATORY_ACTION, and a RESULT_OK for that
                        // code re-enters at MAKE_PAYMENT.
                        if (result.enabled) {
                            runPayBillStep(PayBillStep.MAKE_PAYMENT)
                        } else {
                            result.launchIntent?.intent?.also { launchIntent ->
                                navigationEvents.postValue(Pair(launchIntent, REQ_MANDATORY_ACTION))
                            }
                        }
                    }
                }
                PayBillStep.MAKE_PAYMENT -> {
                    paymentInstrument?.also {
                        val activityContext = contextRef.get() ?: return@launch

                        // Bridges the SDK callback into this coroutine; PaymentCompletionCallback
                        // receives the continuation and resumes it with the result.
                        val finalResult = suspendCancellableCoroutine<PaymentCompleteResult> { cont ->
                            paymentSdk?.startPayment(
                                activityContext, it, buildPreOrderRequest(),
                                ValdeLixRequest(
                                    "${placeOrderResponse?.orderID}",
                                    "${placeOrderResponse?.paymentHash}"
                                ),
                                PaymentCompletionCallback(cont)
                            )
                        }

                        // Only failed counts as an error; success, unknown and pending all go on
                        // to the result intent or to polling.
                        val paymentError: String? = when (finalResult.status) {
                            PaymentCompleteStatus.success -> {
                                null
                            }
                            PaymentCompleteStatus.failed -> {
                                finalResult.message ?: "Make payment status failed"
                            }
                            PaymentCompleteStatus.unknown -> {
                                null
                            }
                            PaymentCompleteStatus.pending -> {
                                null
                            }
                        }

                        if (paymentError != null) {
                            showPaymentFailure(paymentError)
                        } else {
                            // When the result carries an intent, it is shown with REQ_MAKE_PAYMENT
                            // and polling waits for RESULT_OK in onActivityResult; otherwise
                            // polling starts at once.
                            finalResult.intent?.apply {
                                navigationEvents.postValue(Pair(this, REQ_MAKE_PAYMENT))
                            } ?: run {
                                runPayBillStep(PayBillStep.POLL_FOR_STATUS)
                            }
                        }
                    }
                }
                PayBillStep.POLL_FOR_STATUS -> {
                    // Suspends until PaymentStatusCallback resumes with a Resource. The poller is
                    // stored in a field and polls using the order id from placeOrderResponse.
                    val pollData = suspendCancellableCoroutine<Resource<DineCartPaymentStatusResponse>> { cont ->
                        val requestParams = HashMap<String, String>().apply {
                            this["service_type"] = "CONTACTLESS_DINING"
                            this["order_id"] = "${placeOrderResponse?.orderID}"
                        }
                        statusPoller = PaymentStatusPoller(fetcher, requestParams)
                        statusPoller?.explicitStart(callback = PaymentStatusCallback(cont, this@DineSuborderCartPaymentHelperImpl))
                        // Registers a cancellation handler built with this helper instance, run if
                        // the coroutine is cancelled while polling.
                        cont.invokeOnCancellation(
                            DineSuborderCartPaymentHelperImplPollPaymentStatusInlinedSuspendCancellableCoroutineLambda2(this@DineSuborderCartPaymentHelperImpl)
                        )
                    }

                    // Any status other than SUCCESS is a failure, and its message comes from the
                    // response data or falls back to the generic error string.
                    val errorMessage: String? = when (pollData.status) {
                        Resource.Status.SUCCESS -> {
                            null
                        }
                        else -> {
                            pollData.data?.message ?: ResourceHelper.getString(R.string.error_generic)
                        }
                    }
                    errorMessage?.also { errMsg ->
                        showPaymentFailure(errMsg)
                    } ?: run {
                        // On success the flag is cleared, but no button refresh happens here; the
                        // deeplink is posted even when it is null.
                        isPaymentInProgress = false
                        deeplinkEvents.postValue(pollData.data?.deeplink)
                    }
                }
            }
        }
    }

    /**
     * Shows an api failure for payment flow with a message
     */
    internal fun showPaymentFailure(message: String?) {
        // Clears the flag before refreshing so the button leaves the locked state, then posts
        // dialog texts offering a retry or a different payment method.
        isPaymentInProgress = false
        refreshButtonState()
        failureEvents.postValue(
            DineCartPaymentFailureUIData(
                title = ResourceHelper.getString(R.string.payment_gateway_failure_title),
                message = message,
                buttonText = ResourceHelper.getString(R.string.retry_generic),
                tryAgainText = ResourceHelper.getString(R.string.order_retry_different_payment_method)
            )
        )
    }

    /**
     * Alias of resetEvents, so cancellations reported through onActivityResult reach observers of
     * completionEvents.
     */
    override val completionEvents: SingleLiveEvent<Void> get() = resetEvents
    /**
     * True only when the last refresh reached the default state with the cancel option shown.
     */
    override fun isPaymentReady(): Boolean = nextAction == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
    override fun isPaymentPending(): Boolean = nextAction == NextActionType.PLACE_ORDER

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result codes other than RESULT_OK and RESULT_CANCELED, and request codes not listed
        // here, are ignored.
        when (requestCode) {

            REQ_MAKE_PAYMENT -> {
                when (resultCode) {
                    Activity.RESULT_OK ->
                        runPayBillStep(PayBillStep.POLL_FOR_STATUS)
                    Activity.RESULT_CANCELED -> {
                        isPaymentInProgress = false
                        resetEvents.postValue(null)
                        refreshButtonState()
                    }
                }
            }

            // Only RESULT_OK with data replaces the instrument; if parsing yields null, the next
            // refresh falls into the ADD_PAYMENT state.
            REQ_ADD_PAYMENT_OPTION -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.apply {
                            paymentInstrument = paymentSdk?.parseInstrument(this)
                            refreshButtonState()
                        }
                    }
                }
            }
            // Resumes at MAKE_PAYMENT and reuses the stored placeOrderResponse, so the order is
            // not placed again.
            REQ_MANDATORY_ACTION -> {
                when (resultCode) {
                    Activity.RESULT_OK ->
                        runPayBillStep(PayBillStep.MAKE_PAYMENT)
                    Activity.RESULT_CANCELED -> {
                        isPaymentInProgress = false
                        resetEvents.postValue(null)
                        refreshButtonState()
                    }
                }
            }
        }
    }

    override fun startPayment() {
        // Dispatches on the action chosen by the last refreshButtonState call.
        when (nextAction) {
            NextActionType.ADD_PAYMENT,
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> {
                openPaymentOptions()
            }
            NextActionType.ADD_PHONE -> {
                // Nothing is posted when the user details give no verification bundle or the
                // context has been collected.
                paymentSdkData?.userDetails?.getPhoneVerificationBundle(this)?.also { phoneVerificationBundle ->
                    contextRef.get()?.run {
                        navigationEvents.postValue(
                            Pair<Intent, Int>(
                                Intent(this, PersonalDetailsActivity::class.java)
                                    .apply {
                                        putExtras(phoneVerificationBundle)
                                    }, REQ_ADD_PHONE_NUMBER
                            )
                        )
                    }
                }
            }
            NextActionType.PLACE_ORDER,
            NextActionType.PLACE_ORDER_PAYMENT_CONFIRM -> {
                // Guards against repeat taps: the refresh below sets nextAction to NONE and
                // checkoutClickable to false, so a second tap hits the else branch.
                if (lastButtonData.checkoutClickable) {
                    isPaymentInProgress = true
                    refreshButtonState()
                    runPayBillStep(PayBillStep.MAKE_ORDER)
                }
            }
            else -> Unit
        }
    }

    /**
     * Must be called before any pay-bill step, since runPayBillStep launches only in this scope.
     */
    override fun attach(scope: CoroutineScope) {
        coroutineScope = scope
    }

    /**
     * Restarts from MAKE_ORDER, so a fresh token is requested and the order is placed again.
     */
    override fun resetPayment() {
        runPayBillStep(PayBillStep.MAKE_ORDER)
    }

    /**
     * Only the map reference is stored; its entries are merged into the request at the next
     * MAKE_ORDER.
     */
    override fun setExtraParams(extraMap: MutableMap<String, String>) {
        extraParams = extraMap
    }

    /**
     * Clears isDismissed so a reopened cart can leave the loading state. The SDK client is created
     * only on the first call with a live context and reused afterwards, configured with the
     * country id from sdkData.
     */
    override suspend fun setupPaymentSdk(sdkData: DinePaymentSdkData?): Boolean {
        isDismissed = false
        paymentSdkData = sdkData
        if (paymentSdk == null) {
            contextRef.get()?.also { activityRef ->
                paymentSdk = PaymentKitClient(
                    activityRef,
                    PaymentConfig("", "${sdkData?.countryID}")
                )
            }
        }

        // Suspends until PaymentHelperCallback, which also gets this helper, resumes the
        // continuation. The current instrument's id and type are sent, and are null on the first
        // setup.
        return suspendCoroutine { cont ->
            paymentSdk?.setDefaultPaymentMethod(
                defaultPaymentMethod = PaymentHelperCallback(cont, this),
                defaultPaymentMethodRequest = DefaultPaymentMethodRequest(
                    amount = paymentSdkData?.amount,
                    onlinePaymentsFlag = paymentSdkData?.onlinePaymentFlag,
                    paymentMethodId = paymentInstrument?.paymentMethodId,
                    paymentMethodType = paymentInstrument?.paymentMethodType,
                    criteria = paymentSdkData?.criteria,
                    phone = paymentSdkData?.userDetails?.phoneNumber,
                    cityId = "${LocationController.cityId}",
                    additionalParams = paymentSdkData?.additonalParams
                )
            )
        }
    }

    /**
     * Marks the cart as dismissed so the refresh shows the loading state.
     */
    override fun prepareForPayment() {
        isDismissed = true
        refreshButtonState()
    }

    /**
     * Alias of navigationEvents, so hosts observing either one receive the same navigation
     * requests.
     */
    override val activityResults: SingleLiveEvent<Pair<Intent, Int>> get() = navigationEvents
    /**
     * Nothing is posted when the context has been collected or the SDK is not yet created; a
     * chosen instrument comes back through REQ_ADD_PAYMENT_OPTION.
     */
    override fun openPaymentOptions() {
        contextRef.get()?.also { activityContext ->
            val paymentOptionRequest = PaymentMethodRequest(
                amount = paymentSdkData?.amount,
                phone = paymentSdkData?.userDetails?.phoneNumber,
                cityId = "${LocationController.cityId}",
                priceText = paymentSdkData?.priceText,
                onlinePaymentsFlag = paymentSdkData?.onlinePaymentFlag,
                additionalParams = paymentSdkData?.additonalParams,
                email = paymentSdkData?.userDetails?.userEmail
            )

            paymentSdk?.getPaymentOptionsIntent(activityContext, paymentOptionRequest)?.also {
                navigationEvents.postValue(Pair(it,  REQ_ADD_PAYMENT_OPTION))
            }
        }
    }
    /**
     * onActivityResult handles the codes 900 to 902; REQ_ADD_PHONE_NUMBER is attached to the phone
     * verification screen.
     */
    companion object {
        private const val REQ_ADD_PAYMENT_OPTION = 900
        private const val REQ_MANDATORY_ACTION = 901
        private const val REQ_MAKE_PAYMENT = 902
        private const val REQ_ADD_PHONE_NUMBER = 23436
    }
}
