/*
 * Adapts the shared payment flow of BasePaymentHelperImpl to the nutrition cart. start() keeps the
 * SDK data and the cart state that the other methods read. Payment callbacks become signals on
 * channels, and the checkout button becomes data posted to buttonLiveData. Each signal is sent
 * through coroutineScope?.launch, so setCoroutineScope must be called before any callback fires,
 * or the signal is silently dropped. The UI collects the channels. updateCartButton picks the
 * button and the nextActionType that onCheckoutClicked later dispatches on. fetchPaymentStatus
 * builds the order request, and pollOrderStatus waits for its result.
 */
package com.zomato.library.nutrition.pages.cart.domain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.common.base.utils.ResourceUtils
import app.nutrition.payment.model.CartPaymentCallbackResponse as NutritionMakeOrderResponse
import nutrition.cart.presentation.CartPageRepository as NutritionCartFetcher
import app.common.nutrition.pages.cart.domain.payment.NutritionCartPaymentHelper
import nutrition.cart.presentation.CartState as NutritionCheckoutConfig
import nutrition.cart.presentation.OrderStatusCallback as PaymentStatusPollCallback
import nutrition.cart.presentation.OrderStatusPoller as PaymentStatusPoller
import app.common.ui.lib.utils.SessionUtils
import app.location.CurrencyFormatter as OrderingLoginHelper
import app.external.lib.internal.helpers.ext.ListUtils
import app.common.ui.PaymentFailureInfo as MakeOrderResponse
import app.common.ui.PaymentStatusData as PaymentStatusResponse
import app.nutrition.payment.model.CartPaymentStatusResponse
import com.library.zomato.ordering.basePaymentHelper.BasePaymentHelperImpl
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.basePaymentHelper.PaymentProcessStepData
import com.library.zomato.ordering.renvilin.UserLoggedInAction
import com.library.zomato.ordering.menucart.CartButtonConfirmationData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.pages.cart.data.NutritionPaymentSdkData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo

class NutritionCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    private val paymentFetcher: NutritionCartFetcher,
) : BasePaymentHelperImpl(contextRef), NutritionCartPaymentHelper {
    /**
     * Stays null until setCoroutineScope runs. Every event below is sent inside a coroutine
     * launched here, so a null scope means the event never reaches the UI.
     */
    private var coroutineScope: CoroutineScope? = null

    private var paymentSdkData: NutritionPaymentSdkData? = null

    private var tipConfig: NutritionCheckoutConfig? = null

    override val buttonLiveData: MutableLiveData<GenericCartButton.CartButtonData2?> =
        MutableLiveData<GenericCartButton.CartButtonData2?>()

    /**
     * Channel() with no capacity is a rendezvous channel. Each send suspends its launched
     * coroutine until a collector receives it, but the calling method does not block.
     */
    override val sdkErrorEvents: Channel<Unit> = Channel<Unit>()

    override val refreshCartEvents: Channel<Unit> = Channel<Unit>()

    override val intentResultEvents: Channel<Pair<Intent, Int>> =
        Channel<Pair<Intent, Int>>()

    override val checkoutEvents: Channel<Unit> = Channel<Unit>()

    override val newUserEvents: Channel<Unit> = Channel<Unit>()

    override val placeOrderEvents: Channel<Unit> = Channel<Unit>()

    override val checkoutConfirmationEvents: Channel<CartButtonConfirmationData?> =
        Channel<CartButtonConfirmationData?>()

    override val paymentStepEvents: Channel<PaymentProcessStepData> =
        Channel<PaymentProcessStepData>()

    override val actionItemEvents: Channel<ActionItemData> = Channel<ActionItemData>()

    /**
     * The fields are stored before the login check, so the cart state is available even for a
     * logged-out user. In that case the button becomes the login prompt and true is returned
     * without calling setPaymentData.
     */
    override suspend fun start(data: NutritionPaymentSdkData?, tip: NutritionCheckoutConfig?): Boolean {
        paymentSdkData = data
        tipConfig = tip
        return if (OrderingLoginHelper.isLoggedIn()) {
            setPaymentData(data)
        } else {
            updateCartButton()
            true
        }
    }

    override fun getPaymentSource(): String {
        // Falls back to "DOTE" when no SDK data or service type is set. pollOrderStatus uses
        // the same default for service_type.
        return paymentSdkData?.serviceType ?: "DOTE"
    }

    override fun getCoroutineScope(): CoroutineScope? {
        return coroutineScope
    }

    override fun setCoroutineScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    /**
     * errorMsg is not forwarded; collectors only learn that an SDK error happened.
     */
    override fun onPaymentError(errorMsg: String?) {
        coroutineScope
            ?.launch {
                sdkErrorEvents.send(Unit)
            }
    }

    override fun onPaymentSuccessEvent() {
        // Setting the action first makes onCheckoutClicked dispatch on the PLACE_ORDER ordinal
        // instead of whatever action the button last set.
        nextActionType = NextActionType.PLACE_ORDER
        onCheckoutClicked()
    }

    override fun handlePaymentResponse(data: PaymentStatusResponse?) {
        coroutineScope?.launch {
            paymentStepEvents.send(PaymentProcessStepData.Pending(data))
        }
    }

    override fun showFailureDialog(failureData: PaymentFailureData) {
        // The failure layer's buttons: pay again with the same method, or close it and pick another.
        failureData.retryPaymentLambda = { onPaymentStarted() }
        failureData.changePaymentMethodLambda = {
            coroutineScope?.launch { paymentStepEvents.send(PaymentProcessStepData.Idle) }
            openPaymentOptions()
        }
        // The Failure step carries the inherited placeOrderResponse together with the lambdas
        // attached above.
        coroutineScope?.launch {
            paymentStepEvents.send(
                PaymentProcessStepData.Failure(failureData, placeOrderResponse)
            )
        }
    }

    override fun onPaymentCancelled2() {
        coroutineScope?.launch {
            // A cancelled payment moves the UI back to the Started step rather than to a failure.
            paymentStepEvents.send(PaymentProcessStepData.Started)
        }
    }

    /** The confirmation dialog's go-ahead: the order is placed. */
    override fun onPaymentFinished() {
        onPaymentSuccessEvent()
    }

    override fun onPaymentStateChanged() {
        coroutineScope?.launch {
            refreshCartEvents.send(Unit)
        }
    }

    /**
     * The processing state is emitted before the order request, so the UI shows progress while
     * the order is placed.
     */
    override fun onPaymentStarted() {
        sendPaymentProcessingStep()
        startPayment()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        coroutineScope?.launch {
            intentResultEvents.send(Pair(intent, requestCode))
        }
    }

    /**
     * The when picks the first matching case, so order sets priority. Example: a logged-in user
     * with a loaded cart, no tipConfig, phoneVerified 1 and a non-blank phone. needsUserDetails
     * and needsPhoneVerification are false, addressMissing is true, so the add-address button
     * wins.
     */
    override fun updateCartButton() {
        val requiresLogin = !SessionUtils.isUserLoggedIn()
        val userDetails = paymentData?.userDetails
        val phoneVerified = userDetails?.isPhoneVerified
        // Only phoneVerified == 1 can clear verification. A null phone number then also counts as
        // verified, because only a non-null blank number triggers it. A phoneVerified of 0 or null
        // always needs verification.
        val needsPhoneVerification = if (phoneVerified != null && phoneVerified == 1) {
            val phoneNumber = userDetails?.phoneNumber
            phoneNumber != null && phoneNumber.isBlank()
        } else {
            true
        }

        val config = tipConfig
        // Details are incomplete unless both a non-blank phone verified with 1 and a non-blank
        // userName exist. With no config this is false.
        val incompleteUserDetails = if (config != null) {
            val phoneNumber = config.userDetails?.phoneNumber
            val hasVerifiedPhone = if (phoneNumber != null && !phoneNumber.isBlank()) {
                config.userDetails?.isPhoneVerified == 1
            } else {
                false
            }
            val userName = config.userDetails?.userName
            val hasUserName = userName != null && !userName.isBlank()
            !(hasVerifiedPhone && hasUserName)
        } else {
            false
        }
        // True when there is no config at all, or when the config has no addresses.
        val addressMissing = !(config != null && config.hasAddresses)
        // Unlike addressMissing, a null config counts as selected here, so this is false.
        val addressNotSelected = config != null && !config.hasUserAddress()
        // Personal details are asked for only when no address is selected, so a user with a
        // selected address skips this step.
        val needsUserDetails = addressNotSelected && incompleteUserDetails

        val instrument = selectedInstrument
        val noInstrument = instrument == null
        // A null instrument gives false here; noInstrument catches it earlier in the when.
        val instrumentInactive = instrument?.status == "0"

        val buttonData: GenericCartButton.CartButtonData2 = when {
            // Each inline branch sets nextActionType with its text. The next onCheckoutClicked
            // then performs the step the button text promised.
            requiresLogin -> {
                val cartConfig = GenericCartButton.CartButtonData2()
                cartConfig.paymentData = null
                cartConfig.checkoutEnabled = true
                cartConfig.checkoutData = GenericCartButton.GenericCheckoutData(
                    null,
                    null,
                    ResourceUtils.getString(R.string.login_on_next_step)
                )
                cartConfig.checkoutActionCentered = true
                nextActionType = NextActionType.OPEN_LOGIN
                cartConfig
            }
            // Login is checked first, so a logged-out user sees the login prompt even while
            // loading.
            !isLoaded -> buildDefaultButton()
            isCancelled -> buildDefaultButton()
            isPaymentProcessing -> buildPendingButton()
            isRetryState -> buildSimpleCartButton()
            needsUserDetails -> {
                val cartConfig = GenericCartButton.CartButtonData2()
                cartConfig.paymentData = null
                cartConfig.checkoutEnabled = true
                cartConfig.checkoutData = GenericCartButton.GenericCheckoutData(
                    null,
                    null,
                    ResourceUtils.getString(R.string.order_add_personal_details)
                )
                cartConfig.checkoutActionCentered = true
                nextActionType = NextActionType.OPEN_NEW_USER_FLOW
                cartConfig
            }
            needsPhoneVerification -> buildVerifyPhoneButton()
            addressMissing -> {
                val cartConfig = GenericCartButton.CartButtonData2()
                cartConfig.paymentData = null
                cartConfig.checkoutEnabled = true
                cartConfig.checkoutData = GenericCartButton.GenericCheckoutData(
                    null,
                    null,
                    ResourceUtils.getString(R.string.add_address_at_next_step)
                )
                cartConfig.checkoutActionCentered = true
                nextActionType = NextActionType.ADD_ADDRESS
                cartConfig
            }
            addressNotSelected -> {
                val cartConfig = GenericCartButton.CartButtonData2()
                cartConfig.paymentData = null
                cartConfig.checkoutEnabled = true
                cartConfig.checkoutData = GenericCartButton.GenericCheckoutData(
                    null,
                    null,
                    ResourceUtils.getString(R.string.select_address_at_next_step)
                )
                cartConfig.checkoutActionCentered = true
                nextActionType = NextActionType.SELECT_ADDRESS
                cartConfig
            }
            noInstrument -> buildAddPaymentButton()
            instrumentInactive -> buildChangePaymentButton()
            else -> buildPlaceOrderButton()
        }
        // The chosen data is stored on the inherited field before rendering, so other code in the
        // helper can read the current button.
        cartButtonData = buttonData
        renderCartButton(cartButtonData)
    }

    override fun onOrderPlaced(placeOrderResponse: MakeOrderResponse) {
        coroutineScope?.launch {
            paymentStepEvents.send(
                PaymentProcessStepData.PlaceOrderSuccess(placeOrderResponse)
            )
        }
    }

    /**
     * The processing text comes from the SDK data and is null when start() received none.
     */
    fun sendPaymentProcessingStep() {
        coroutineScope?.launch {
            paymentStepEvents.send(
                PaymentProcessStepData.Processing(
                    ZTextData.Companion.create(
                        25,
                        text = paymentSdkData?.processingPaymentText
                    )
                )
            )
        }
    }

    /**
     * Ordinals without a branch do nothing, so a stale or unmatched nextActionType makes the
     * button tap a no-op.
     */
    override fun onCheckoutClicked() {
        // Branches are keyed on the ordinal of the pending NextActionType.
        when (nextActionType.ordinal) {
            1 -> {
                val context = contextRef.get()
                // contextRef is weak; once the Context is collected the login screen is simply not
                // opened.
                if (context != null) {
                    OrderingLoginHelper.openLogin(context, UserLoggedInAction.CUSTOM)
                }
            }
            2 -> coroutineScope?.launch {
                checkoutEvents.send(Unit)
            }
            3 -> coroutineScope?.launch {
                placeOrderEvents.send(Unit)
            }
            4, 7 -> coroutineScope?.launch {
                newUserEvents.send(Unit)
            }
            10, 12 -> openPaymentOptions()
            // The confirmation data may be null, which the nullable channel type allows.
            17 -> coroutineScope?.launch {
                val confirmationData = paymentData?.cartButtonsData?.confirmationData
                checkoutConfirmationEvents.send(confirmationData)
            }
            // Does the same as onPaymentStarted: the processing step is emitted before the payment
            // begins.
            18 -> {
                sendPaymentProcessingStep()
                startPayment()
            }
            else -> {
            }
        }
    }

    override fun renderCartButton(buttonData: GenericCartButton.CartButtonData2) {
        // postValue can be called from any thread. Several posts before the main thread runs may
        // be merged, and only the last one is delivered.
        buttonLiveData.postValue(buttonData)
    }

    override fun onPersonalDetailsUpdated() {
    }

    override fun onPaymentMethodClicked() {
        openPaymentOptions()
    }

    /** The refreshed cart sets the payment data again; until then the button shows loading. */
    override fun onRefreshStarted() {
        // With isLoaded false, updateCartButton shows the default button unless login is required.
        isLoaded = false
        updateCartButton()
    }

    /** The chosen method reaches the cart through onPaymentStateChanged, which refreshes it. */
    override fun onPaymentMethodSelected() {
    }

    /**
     * Keys are added after placeOrderParams is copied, so a "cart" or "order_value" key in the
     * input is overwritten. The request goes to fetchCartTotals and its response is returned as
     * the order response.
     */
    override suspend fun fetchPaymentStatus(placeOrderParams: HashMap<String, String>): MakeOrderResponse {
        val map = HashMap<String, Any>()
        map.putAll(placeOrderParams)
        val paramCart = ListUtils.getCartForRequest(NutritionCartManager)
        map["cart"] = paramCart

        val config = tipConfig
        if (config != null) {
            val tipData = HashMap<String, Any>()
            // BigDecimal.toInt() drops the fraction, so a tip of 12.75 is sent as 12.
            tipData["total_tip"] = config.totalTip.toInt()
            // The tip is saved for the next order only when the saveTip flag is true and the
            // amount is strictly positive. For example, saveTipChecked=true with totalTip 0 sends
            // save_tip_for_next_order=0. This is sent only when a config exists.
            val toSave = config.saveTipChecked == true && config.totalTip > BigDecimal.ZERO
            if (toSave) {
                tipData["save_tip_for_next_order"] = 1
            } else {
                tipData["save_tip_for_next_order"] = 0
            }
            map.putAll(tipData)
        }

        // Without SDK data, order_value is sent as an empty string rather than being left out.
        val paramOrderValue = paymentSdkData?.orderValue ?: ""
        map["order_value"] = paramOrderValue
        return paymentFetcher.fetchCartTotals(map)
    }

    override fun getUserBundle(): Bundle? {
        val userDetails = paymentData?.userDetails

        // A missing or non-numeric ISD code becomes 0, as does a missing country ID; for example
        // "abc" gives 0. The source tag matches getSessionId.
        return buildPhoneVerificationArgs(
            "nutrition_cart",
            userDetails?.countryID ?: 0,
            userDetails?.countryISDCode?.toIntOrNull() ?: 0,
            userDetails?.phoneNumber ?: "",
            userDetails?.userName,
        )
    }

    override fun getSessionId(): String {
        return "nutrition_cart"
    }

    override fun handlePlaceOrderFailure(
        placeOrderResponse: MakeOrderResponse,
        message: String,
    ) {
        // A failure response that carries a post-call action is handled here, not by the base
        // class. The action runs in the scope, and the retry state is cleared so updateCartButton
        // does not pick the retry button.
        val response = placeOrderResponse as? NutritionMakeOrderResponse
        val action = response?.getPostCallAction()
        if (action != null) {
            coroutineScope?.launch(
                block = NutritionCartPaymentHelperImplHandleMakeOrderFailureInlinedLetLambda1(action, this)
            )
            isRetryState = false
            updateCartButton()
        } else {
            super.handlePlaceOrderFailure(placeOrderResponse, message)
        }
    }

    /**
     * Suspends until PaymentStatusPollCallback resumes the continuation. order_id is left out when
     * orderId is null. If the caller is cancelled, the registered handler receives the poller. The
     * result is cast unchecked to the interface's response type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun pollOrderStatus(orderId: String?): Resource<PaymentStatusResponse> =
        suspendCancellableCoroutine<Resource<CartPaymentStatusResponse>> { continuation ->
            val params = HashMap<String, Any>()
            params["service_type"] = paymentSdkData?.serviceType ?: "DOTE"
            orderId?.let { params["order_id"] = it }
            val poller = PaymentStatusPoller(paymentFetcher, params)
            poller.explicitStart(callback = PaymentStatusPollCallback(continuation))
            continuation.invokeOnCancellation(NutritionCartPaymentHelperImplRequestPaymentStatusClosure2x1(poller))
        } as Resource<PaymentStatusResponse>

    /**
     * Returns an empty string when no instrument is selected; getSelectedPaymentName does the
     * same.
     */
    override fun getSelectedPaymentMethodType(): String {
        return selectedInstrument?.paymentMethodType ?: ""
    }

    override fun getSelectedPaymentName(): String {
        return selectedInstrument?.displayText ?: ""
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
