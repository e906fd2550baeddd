/*
 * Runs the payment step of the dine checkout cart. It keeps the payment SDK client, the selected
 * instrument and flags such as isReady, isPaymentPending and isOrderProcessing, and
 * updateCartButton rebuilds the cart button from them. makePayment branches on nextActionType to
 * route a tap to phone verification, the payment options screen or the order flow. That flow,
 * payBill, chains the steps MAKE_ORDER, ELIGIBLE_FOR_PAYMENT, MAKE_PAYMENT and POLL_FOR_STATUS on
 * the scope given to attach; each step starts the next itself or hands off to a screen whose
 * result returns through handleActivityResult as request code 900, 901 or 902. The page sees
 * results only through the LiveData fields.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartMakePaymentResponse
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.snippets.GenericCartButton
import app.location.core.LocationController
import app.cart.payment.options.DelegatingPaymentOptions
import app.cart.payment.options.PhoneVerificationRouter
import app.cart.payment.options.NextActionDecider
import app.dine.state.CheckoutCartApi as WalletViewModel
import app.dine.state.DefaultPaymentCallback as bookingHistoryResult
import app.dine.state.PaymentStatusPoller as OfferSnackbarActionListener
import app.dine.state.PaymentCompletionCallback as PopupTracker
import app.dine.state.PaymentStatusPollCallback as BookingHistoryPolling
import app.dine.state.CheckoutPaymentHost as FooterSnackActionListener
import app.analytics5.SingleLiveEvent
import app.utils.ResourceHelper
import app.payments.kit.PaymentKitClient
import app.payments.kit.model.PaymentConfig
import app.payment.callback.PaymentCompleteResult
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import java.lang.ref.WeakReference
import kotlin.coroutines.suspendCoroutine
import androidx.lifecycle.MutableLiveData

/**
 * Every use of the context goes through contextRef.get(), and each caller returns early or falls
 * back when the context has been collected, so the helper holds no strong reference to it.
 */
class DineCheckoutCartPaymentHelperImpl(
    private val contextRef: WeakReference<Context>,
    private val fetcher: WalletViewModel
) : DelegatingPaymentOptions(PhoneVerificationRouter(), NextActionDecider()), FooterSnackActionListener {
    /**
     * Set to true by onCartRefresh and back to false by setupPaymentSdk. While it is true the
     * button shows only loading.
     */
    private var isDismissed: Boolean = false
    /**
     * Written with postValue, so the coroutine steps can update it from any thread. The page reads
     * it through cartButtonLiveData.
     */
    private val cartButtonData = MutableLiveData<GenericCartButton.CartButtonData2?>()
    /**
     * Each event pairs an intent with a request code. Codes 900, 901 and 902 come back through
     * handleActivityResult; 23436 is used for the phone verification screen.
     */
    private val intentLiveData = SingleLiveEvent<Pair<Intent, Int>>()
    private val blockerLiveData = SingleLiveEvent<BlockerData>()
    private val failureLiveData = SingleLiveEvent<DineCartPaymentFailureUIData>()
    private val deeplinkLiveData = SingleLiveEvent<String>()
    /**
     * Posted with null when the user cancels the payment launch or transaction screen, so
     * observers can undo their in-progress UI.
     */
    private val resetLiveData = SingleLiveEvent<Void>()

    override fun paymentStoppedLiveData(): SingleLiveEvent<Void> {
        return resetLiveData
    }

    /**
     * The last button computed by updateCartButton. makePayment reads its checkoutEnabled to
     * decide whether a place-order tap may start the order flow.
     */
    private var cartButtonState: GenericCartButton.CartButtonData2 = GenericCartButton.CartButtonData2()
    var paymentSdk: PaymentKitClient? = null
    /**
     * Set from the payment options result (request code 900). While it is null the button asks the
     * user to add a payment method, and every payBill step stops at once.
     */
    internal var selectedInstrument: PaymentInstrument? = null
    private var paymentSdkData: DinePaymentSdkData? = null
    /**
     * While false, the button shows only loading, whatever the other flags say.
     */
    var isReady: Boolean = false
    private var isOrderProcessing: Boolean = false
    /**
     * Set to true when an order starts. It is cleared on a failure, a blocker, a cancelled screen
     * or a successful poll.
     */
    var isPaymentPending: Boolean = false
    var isCancelAllowed: Boolean = true
    /**
     * makePayment, isProgressAnimationEnabled and shouldShowProcessingText all branch on this
     * value, so it has to match the button that was last shown.
     */
    private var nextActionType: NextActionType = NextActionType.NONE
    /**
     * Holds the makeOrder response. MAKE_PAYMENT reads orderID and paymentHash from it, and
     * POLL_FOR_STATUS reads orderID.
     */
    private var makePaymentResponse: DineCheckoutCartMakePaymentResponse? = null
    /**
     * Replaced by a new poller every time POLL_FOR_STATUS runs.
     */
    var pollRequest: OfferSnackbarActionListener? = null

    /**
     * Set by attach. Until then payBill returns without doing anything.
     */
    private var scope: CoroutineScope? = null

    /**
     * The when branches are checked top to bottom and the first match wins. Example: the SDK is
     * ready, the cart is not dismissed, the phone is verified and the instrument's status is "0",
     * so the button reads "change payment method" and the action is ADD_PAYMENT.
     */
    fun updateCartButton() {
        val data = paymentSdkData
        val userDetails = data?.userDetails
        val cartButtonData2 = when {
            !isReady -> GenericCartButton.CartButtonData2().apply {
                paymentLoading = true
                checkoutLoading = true
            }
            isDismissed -> GenericCartButton.CartButtonData2().apply {
                paymentLoading = true
                checkoutLoading = true
            }
            // If paymentSdkData or its userDetails is null, phoneNumber is also null, so this
            // branch asks for phone verification. If an instrument is already chosen it is still
            // shown and can still be tapped.
            userDetails?.isPhoneVerified == 0 || userDetails?.phoneNumber == null -> GenericCartButton.CartButtonData2().apply {
                val instrument = selectedInstrument
                if (instrument != null) {
                    paymentData = getInstrumentDisplay(instrument)
                    paymentClickable = true
                } else {
                    checkoutActionCentered = true
                }
                checkoutData = GenericCartButton.GenericCheckoutData(
                    actionText = ResourceHelper.getString(R.string.verify_phone_number_string))
                checkoutGravity = Gravity.CENTER
                nextActionType = NextActionType.ADD_PHONE
            }
            selectedInstrument == null -> GenericCartButton.CartButtonData2().apply {
                checkoutActionCentered = true
                checkoutData = GenericCartButton.GenericCheckoutData(
                    actionText = ResourceHelper.getString(R.string.payment_add_payment)
                )
                checkoutGravity = Gravity.CENTER
                nextActionType = NextActionType.ADD_PAYMENT
            }
            // An instrument whose status is the string "0" keeps its display, but the checkout
            // action switches to the change-method label and routes to ADD_PAYMENT.
            selectedInstrument?.status == "0" -> GenericCartButton.CartButtonData2().apply {
                val instrument = selectedInstrument
                if (instrument != null) {
                    paymentData = getInstrumentDisplay(instrument)
                    paymentClickable = true
                } else {
                    checkoutActionCentered = true
                }
                checkoutGravity = Gravity.CENTER
                checkoutData = GenericCartButton.GenericCheckoutData(
                    actionText = ResourceHelper.getString(R.string.change_payment_method)
                )
                nextActionType = NextActionType.ADD_PAYMENT
            }
            // The instrument is shown but cannot be tapped, and checkout is disabled and loading.
            // A second place-order tap therefore fails the checkoutEnabled check in makePayment.
            isPaymentPending -> GenericCartButton.CartButtonData2().apply {
                val instrument: PaymentInstrument? = selectedInstrument
                if (instrument != null) {
                    paymentData = getInstrumentDisplay(instrument)
                    paymentClickable = false
                }
                checkoutData = GenericCartButton.GenericCheckoutData(
                    title = paymentSdkData?.priceText.toString(),
                    subtitle = paymentSdkData?.priceSubtext.toString(),
                    actionText = paymentSdkData?.purchaseText.toString())
                nextActionType = NextActionType.NONE
                checkoutEnabled = false
                checkoutLoading = true
            }
            // Unlike the pending branch, this branch shows no instrument and puts the payment part
            // into loading too.
            isOrderProcessing -> GenericCartButton.CartButtonData2().apply {
                checkoutData = GenericCartButton.GenericCheckoutData(
                    title = paymentSdkData?.priceText.toString(),
                    subtitle = paymentSdkData?.priceSubtext.toString(),
                    actionText = paymentSdkData?.purchaseText.toString())
                paymentLoading = true
                checkoutLoading = true
                checkoutEnabled = false
                nextActionType = NextActionType.NONE
            }
            else -> GenericCartButton.CartButtonData2().apply {
                val instrument: PaymentInstrument? = selectedInstrument
                if (instrument != null) {
                    paymentData = getInstrumentDisplay(instrument)
                    paymentClickable = true
                }
                checkoutData = GenericCartButton.GenericCheckoutData(
                    title = paymentSdkData?.priceText.toString(),
                    subtitle = paymentSdkData?.priceSubtext.toString(),
                    actionText = paymentSdkData?.purchaseText.toString())
                // Checkout is clickable only when the amount parses as a positive number. "12.50"
                // gives true; null, "abc" or "0" become 0.0 and give false.
                checkoutClickable = (paymentSdkData?.amount?.toDoubleOrNull() ?: 0.0) > 0.0
                // isCancelAllowed picks the action. SHOW_CANCEL_AND_PLACE_ORDER turns on the
                // progress animation, and PLACE_ORDER turns on the processing text.
                nextActionType = if (isCancelAllowed)
                    NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
                else
                    NextActionType.PLACE_ORDER
            }
        }
        // The state is stored synchronously before it is posted, so makePayment sees the new
        // button even before observers receive it.
        cartButtonState = cartButtonData2
        cartButtonData.postValue(cartButtonData2)
    }

    override fun blockerLiveData(): SingleLiveEvent<BlockerData> {
        return blockerLiveData
    }

    override fun paymentFailureLiveData(): SingleLiveEvent<DineCartPaymentFailureUIData> {
        return failureLiveData
    }

    /** The one text the helper hands the page: the deeplink that a paid order opens. */
    override fun messageLiveData(): SingleLiveEvent<String> {
        return deeplinkLiveData
    }

    override fun startActivityForResultLiveData(): SingleLiveEvent<Pair<Intent, Int>> {
        return intentLiveData
    }

    /**
     * Marks the cart as dismissed so the button stays loading until setupPaymentSdk runs again.
     */
    override fun onCartRefresh() {
        isDismissed = true
        updateCartButton()
    }

    override fun selectedPaymentInstrument(): PaymentInstrument? {
        return selectedInstrument
    }

    /**
     * Builds the instrument display with createButton using the live context. It returns an empty
     * GenericPaymentData when the context is gone.
     */
    fun getInstrumentDisplay(instrument: PaymentInstrument): GenericCartButton.GenericPaymentData {
        return contextRef.get()?.let { createButton(it, instrument) } ?: GenericCartButton.GenericPaymentData()
    }

    override fun cartButtonLiveData(): LiveData<GenericCartButton.CartButtonData2?> {
        return cartButtonData
    }

    override fun isProgressAnimationEnabled(): Boolean {
        return nextActionType == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
    }

    override fun shouldShowProcessingText(): Boolean {
        return nextActionType == NextActionType.PLACE_ORDER
    }

    /**
     * Creates the SDK client only once, and only while a context is available. It then suspends
     * until the callback built from the continuation and this helper resumes it; a null result
     * becomes false.
     */
    override suspend fun setupPaymentSdk(sdkData: DinePaymentSdkData?): Boolean {
        isDismissed = false
        val data = sdkData
        paymentSdkData = data
        if (paymentSdk == null) {
            contextRef.get()?.let { context ->
                paymentSdk = PaymentKitClient(context, PaymentConfig("",
                    data?.countryID.toString())
                )
            }
        }
        // The request is built from the stored sdk data and the current selection, so any
        // instrument already chosen is passed along.
        return suspendCoroutine<Boolean?> { continuation ->
            paymentSdk?.initialize(bookingHistoryResult(continuation, this),
                DefaultPaymentMethodRequest(
                    amount = paymentSdkData?.amount,
                    onlinePaymentsFlag = paymentSdkData?.onlinePaymentFlag,
                    paymentMethodId = selectedInstrument?.paymentMethodId,
                    paymentMethodType = selectedInstrument?.paymentMethodType,
                    criteria = paymentSdkData?.criteria,
                    phone = paymentSdkData?.userDetails?.phoneNumber,
                    cityId = LocationController.getCityId().toString(),
                    additionalParams = paymentSdkData?.additonalParams))
        } ?: false
    }

    /**
     * Result codes other than RESULT_OK and RESULT_CANCELED are ignored, as are request codes
     * other than 900, 901 and 902.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // payment options screen
            900 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // parseInstrument may return null. In that case the rebuilt button asks the
                    // user to add a payment method.
                    selectedInstrument = paymentSdk?.parseInstrument(data)
                    updateCartButton()
                }
            }
            // payment launch screen
            901 -> {
                // RESULT_OK from the launch screen continues the flow at MAKE_PAYMENT. The order
                // made earlier is reused through makePaymentResponse.
                if (resultCode == Activity.RESULT_OK) payBill(PayBillStep.MAKE_PAYMENT)
                else if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancelling clears the pending flag, signals the reset and brings back a
                    // tappable button.
                    isPaymentPending = false
                    resetLiveData.postValue(null)
                    updateCartButton()
                }
            }
            // transaction screen
            902 -> {
                // RESULT_OK from the transaction screen goes straight to polling for the order's
                // status.
                if (resultCode == Activity.RESULT_OK) payBill(PayBillStep.POLL_FOR_STATUS)
                else if (resultCode == Activity.RESULT_CANCELED) {
                    isPaymentPending = false
                    resetLiveData.postValue(null)
                    updateCartButton()
                }
            }
        }
    }

    /**
     * Routes a button tap according to nextActionType. NONE and any other value do nothing.
     */
    override fun makePayment() {
        when (nextActionType) {
            NextActionType.ADD_PHONE -> {
                // If there is no bundle or the context is gone, nothing is launched.
                paymentSdkData?.userDetails?.getPhoneVerificationBundle(this)?.let {
                    contextRef.get()?.let { context ->
                        intentLiveData.postValue(Pair(Intent(context, PersonalDetailsActivity::class.java).apply {
                            putExtras(it)
                        }, 23436))
                    }
                }
            }
            NextActionType.ADD_PAYMENT -> {
                onPaymentClicked()
            }
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> {
                // Setting the pending flag and rebuilding the button before the order starts
                // disables checkout, so repeated taps are ignored.
                if (cartButtonState.checkoutEnabled) {
                    isPaymentPending = true
                    updateCartButton()
                    payBill(PayBillStep.MAKE_ORDER)
                }
            }
            NextActionType.PLACE_ORDER -> {
                if (cartButtonState.checkoutEnabled) {
                    isPaymentPending = true
                    updateCartButton()
                    payBill(PayBillStep.MAKE_ORDER)
                }
            }
            else -> {

            }
        }

    }

    /**
     * Opens the payment options screen with request code 900. The request is built from the
     * current sdk data. Nothing happens without a context or an SDK client.
     */
    override fun onPaymentClicked() {
        val context = contextRef.get() ?: return
        val paymentMethodRequest = PaymentMethodRequest(
            amount = paymentSdkData?.amount,
            cityId = LocationController.getCityId().toString(),
            phone = paymentSdkData?.userDetails?.phoneNumber,
            additionalParams = paymentSdkData?.additonalParams,
            priceText = paymentSdkData?.priceText,
            email = paymentSdkData?.userDetails?.userEmail,
            onlinePaymentsFlag = paymentSdkData?.onlinePaymentFlag)
        val intent = paymentSdk?.getPaymentOptionsIntent(context, paymentMethodRequest) ?: return
        intentLiveData.postValue(Pair(intent, 900))
    }

    /**
     * Must be called before any payBill step can run.
     */
    override fun attach(scope: CoroutineScope) {
        this.scope = scope
    }

    /**
     * Starts again from MAKE_ORDER, so a new order is requested with the current instrument.
     */
    override fun retryMakeOrder() {
        payBill(PayBillStep.MAKE_ORDER)
    }

    /**
     * The pending flag is cleared and the button rebuilt before the failure is posted, so the
     * page's retry or change-method choices meet a button that can be tapped.
     */
    fun showPaymentFailure(error: String?) {
        isPaymentPending = false
        updateCartButton()
        failureLiveData.postValue(
            DineCartPaymentFailureUIData(
                ResourceHelper.getString(R.string.payment_gateway_failure_title),
                error,
                ResourceHelper.getString(R.string.retry_generic),
                ResourceHelper.getString(R.string.order_retry_different_payment_method)))
    }

    /**
     * Rebuilt for each SDK call from the current paymentSdkData and location, so each step sees
     * the latest values.
     */
    private fun buildPreOrderRequest(): PreOrderPaymentRequest {
        return PreOrderPaymentRequest(
            amount = paymentSdkData?.amount.toString(),
            phone = paymentSdkData?.userDetails?.phoneNumber,
            cityId = LocationController.getCityId().toString(),
            cityName = LocationController.getCity()?.name.toString(),
            email = paymentSdkData?.userDetails?.userEmail)
    }

    /**
     * Each step launches its own coroutine. A step moves on by calling payBill again, which
     * launches a new coroutine, and uncaught exceptions go to ExceptionHandler.
     */
    private fun payBill(currentStep: PayBillStep) {
        val scope = this.scope ?: return
        scope.launch(ExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            when (currentStep) {
                PayBillStep.MAKE_ORDER -> {
                    // Without an instrument the step ends silently.
                    val instrument = selectedInstrument ?: return@launch
                    isPaymentPending = true
                    updateCartButton()
                    // A missing SDK client or empty payment info ends the step with a generic
                    // failure, before any order is requested.
                    val paymentInfo = paymentSdk?.let {
                        it.paymentInfo(instrument, buildPreOrderRequest())
                    } ?: ""
                    if (paymentInfo.isEmpty()) {
                        showPaymentFailure(ResourceHelper.getString(R.string.something_went_wrong_generic))
                        return@launch
                    }
                    // Sends the cart JSON, the dining order id and the SDK's payment info to
                    // fetcher.makeOrder.
                    val error = fetcher.makeOrder(HashMap<String, String>().apply {
                        put("cart", paymentSdkData?.cartJson.toString())
                        put("dining_order_id", paymentSdkData?.diningOrderId.toString())
                        put("payment_info", paymentInfo)
                    }).let {
                        makePaymentResponse = it
                        // A blocker in the response takes priority over any error: the pending
                        // flag is cleared and the blocker is posted instead of a failure.
                        it?.blockerData?.let { blockerData ->
                            isPaymentPending = false
                            updateCartButton()
                            blockerLiveData.postValue(blockerData)
                            return@launch
                        }
                        // Checks run in order. A status that is not "success" gives the message or
                        // a generic error, then a blank orderID, then a blank paymentHash.
                        // Example: status "success", orderID "123", paymentHash "" and no message
                        // gives the payment hash text.
                        if (it?.status != "success") it?.message ?: ResourceHelper.getString(R.string.error_generic)
                        else if (it?.orderID.isNullOrBlank()) it?.message ?: "Invalid order id (Null or blank)"
                        else if (it?.paymentHash.isNullOrBlank()) it?.message ?: "Invalid payment hash (Null or blank)"
                        else null
                    }
                    // A null error means the order is valid, so the flow moves to the eligibility
                    // check.
                    error?.let { showPaymentFailure(error) } ?: payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
                }
                PayBillStep.ELIGIBLE_FOR_PAYMENT -> {
                    val instrument = selectedInstrument ?: return@launch
                    val context = contextRef.get() ?: return@launch
                    val paymentSdk = paymentSdk ?: return@launch
                    // When the session is enabled the payment starts directly. Otherwise its
                    // launch intent opens with code 901, and the step stops if there is no intent.
                    val data = paymentSdk.createPaymentSession(
                        context,
                        instrument,
                        buildPreOrderRequest())
                    if (data.enabled) payBill(PayBillStep.MAKE_PAYMENT)
                    else intentLiveData.postValue(Pair(data.launchIntent?.intent ?: return@launch, 901))
                }
                PayBillStep.MAKE_PAYMENT -> {
                    val instrument = selectedInstrument ?: return@launch
                    val context = contextRef.get() ?: return@launch
                    val orderData = makePaymentResponse
                    // Suspends until the PopupTracker built from the continuation resumes it. A
                    // null result ends the flow with no further action.
                    suspendCancellableCoroutine<PaymentCompleteResult?> { cont ->
                        paymentSdk?.startPayment(
                            businessActivityContext = context,
                            paymentInstrument = instrument,
                            preOrderPaymentRequest = buildPreOrderRequest(),
                            valdeLixRequest = ValdeLixRequest(
                                orderData?.orderID.toString(),
                                orderData?.paymentHash.toString()),
                            makePayment = PopupTracker(cont))
                    }?.let { result ->
                        when (result.status) {
                            PaymentCompleteStatus.success -> null
                            // Only a failed status becomes an error. Success, pending and unknown
                            // all carry on.
                            PaymentCompleteStatus.failed -> result.message ?: "Make payment status failed"
                            PaymentCompleteStatus.pending -> null
                            PaymentCompleteStatus.unknown -> null
                        }?.let { error -> showPaymentFailure(error) } ?: (result.intent?.let { intent ->
                            intentLiveData.postValue(Pair(intent, 902))
                        } ?: payBill(PayBillStep.POLL_FOR_STATUS))
                    }
                }
                PayBillStep.POLL_FOR_STATUS -> {
                    // The poller queries by service type and the order id from the makeOrder
                    // response.
                    pollRequest = OfferSnackbarActionListener(fetcher = fetcher,
                        queryParams = HashMap<String, String>().apply {
                            put("service_type", "CONTACTLESS_DINING")
                            put("order_id", makePaymentResponse?.orderID.toString())
                        })
                    // Suspends until the BookingHistoryPolling callback resumes it. If the
                    // coroutine is cancelled, the lambda object registered with
                    // invokeOnCancellation is called.
                    suspendCancellableCoroutine<Resource<DineCartPaymentStatusResponse>> { cont ->
                        pollRequest!!.explicitStart(
                            callback = BookingHistoryPolling(cont, this@DineCheckoutCartPaymentHelperImpl))
                        cont.invokeOnCancellation(
                            DineCheckoutCartPaymentHelperImplPollPaymentStatusInlinedSuspendCancellableCoroutineLambda2(
                                this@DineCheckoutCartPaymentHelperImpl))
                    }.let { result ->
                        when (result.status) {
                            // Any status other than SUCCESS becomes a failure, using the
                            // response's message or a generic error.
                            Resource.Status.SUCCESS -> null
                            else -> result.data?.message ?: ResourceHelper.getString(R.string.error_generic)
                        }?.let { error ->
                            showPaymentFailure(error)
                        } ?: run {
                            // On success the pending flag is cleared and the order's deeplink is
                            // posted through messageLiveData.
                            isPaymentPending = false
                            deeplinkLiveData.postValue(result.data?.deeplink)
                        }
                    }
                }
            }
        }
    }

    /**
     * Steps in the order payBill normally moves through them. handleActivityResult can re-enter at
     * MAKE_PAYMENT or POLL_FOR_STATUS.
     */
    enum class PayBillStep {
        MAKE_ORDER,
        ELIGIBLE_FOR_PAYMENT,
        MAKE_PAYMENT,
        POLL_FOR_STATUS
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
