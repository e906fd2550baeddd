/*
 * Drives a cart payment screen. It loads and refreshes cart data in coroutines, maps the data into
 * list items and toolbar data, and publishes results to the view as LiveData and one-shot
 * SingleLiveEvents. Payment state comes from paymentHelper, and its events are merged into
 * snackbarLiveData, whose observers also post toasts, overlays and tracking. The usual path runs
 * from typed amount through updateCapsule, handleClickAction and refreshCart to refreshPage, which
 * launches refreshJob; handleCartResult then stores cartPageData and posts the UI. A pay tap goes
 * through openAddressPicker, an optional confirmation alert and showPaymentSheet. Work runs off
 * the main thread, so every update uses postValue.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.cart.coroutines.CartPageLoader
import app.cart.coroutines.CartPageView
import app.cart.coroutines.CartUiMapper
import app.cart.coroutines.CrashExceptionHandler
import app.cart.payment.PaymentStatusSource
import app.restaurant.actioncards.ZPayData
import app.location.core.LocationController
import app.common.ui.PaymentStatusData
import app.location.CurrencyFormatter
import app.analytics5.SingleLiveEvent
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.models.ApplyPromoActionData
import com.application.zomato.lorneVio.LorneVioTrackingHelper
import com.application.zomato.lorneVio.CartBackPressedAction as LorneVioTrackingHelperTrackCartBackPressedClosure
import com.application.zomato.lorneVio.CartCapsuleFocusLossAction as LorneVioTrackingHelperTrackCartCapsuleFocusLossClosure
import com.application.zomato.lorneVio.CartCapsuleStartTypingAction as LorneVioTrackingHelperTrackCartCapsuleStartTypingClosure
import com.application.zomato.lorneVio.CartLoadFailureAction as LorneVioTrackingHelperTrackCartLoadFailureClosure
import com.application.zomato.lorneVio.CartLoadSuccessAction as LorneVioTrackingHelperTrackCartLoadSuccessClosure
import com.application.zomato.lorneVio.CartPayAttemptAction as LorneVioTrackingHelperTrackCartPayAttemptClosure
import com.application.zomato.lorneVio.LorneVioTrackingHelperTrackCartPollingFinishedClosure
import com.application.zomato.lorneVio.LorneVioTrackingHelperTrackCartRetryPayAttemptClosure
import com.application.zomato.lorneVioV2.cartPage.data.model.FirstTimeVisitData
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartPageData
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2NewUserInteractionException
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2RefreshCartActionData
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2ToolbarData
import com.application.zomato.lorneVioV2.cartPage.view.snippet.capsuleSnippet.LorneVioV2CapsuleData
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * Acts both as the CartPageView contract and as its own CoroutineScope, so every launch here is
 * bound to coroutineContext and ends when the ViewModel's scope is cancelled.
 */
class LorneVioV2CartViewModelImpl(
    val repository: CartPageLoader,
    private val curators: CartUiMapper,
    val paymentHelper: PaymentStatusSource
) : ViewModel(), CartPageView, CoroutineScope {

    /**
     * Latches after the first location prompt, so handleCartResult posts locationPromptEvent at
     * most once for this ViewModel.
     */
    private var isLocationPromptShown: Boolean = false
    /**
     * Latest cart applied by handleCartResult and null before the first load; tracking and payment
     * code reads it with fallbacks such as "" or default durations.
     */
    var cartPageData: LorneVioV2CartPageData? = null
    /**
     * Holds the most recent refresh coroutine so a newer refresh can cancel it before starting.
     */
    private var refreshJob: Job? = null
    /**
     * Replaced on every device location fix; the previous fetch is cancelled first, so only the
     * latest fix's fetch keeps running.
     */
    private var fetchDialogJob: Job? = null
    /**
     * Holds the second action given to apply_promo, saved before the promo screen opens and
     * replayed with the chosen code in handleActivityResult.
     */
    private var pendingPromoAction: ActionItemData? = null
    /**
     * Last amount typed into the capsule; updateCapsule skips repeats, and a null or empty value
     * blocks opening the promo screen.
     */
    var inputAmount: String? = null
    /**
     * Set once the first-visit dialog has been posted, which makes isSavingsVisible false for all
     * later loads.
     */
    private var firstTimeVisitShown: Boolean = false
    /**
     * Ensures the load-success event is tracked only for the first cart applied.
     */
    private var isTrackingLoadSent: Boolean = false
    /**
     * True from the moment the first-visit dialog is posted until handleDialogResult runs; exposed
     * through isPlaceOrderEnabled.
     */
    private var firstTimeVisitPending: Boolean = false
    /**
     * Guards showPaymentSheet, openAddressPicker and finishScreen against re-entry; doOnError and
     * a successful handleCartResult reset it to false.
     */
    var isPlaceOrderInProgress: Boolean = false

    private val toolbarLiveData = MutableLiveData<LorneVioV2ToolbarData>()
    private val cartItemsLiveData = MutableLiveData<List<UniversalRvData>>()
    /**
     * Carries index-to-item pairs for partial shimmer updates instead of a whole new list.
     */
    private val cartItemsUpdateEvent = SingleLiveEvent<List<Pair<Int, UniversalRvData>>>()
    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    private val alertActionEvent = SingleLiveEvent<AlertActionData>()
    private val toastEvent = SingleLiveEvent<String>()
    private val progressDataEvent = SingleLiveEvent<DineActionProgressData>()
    private val firstTimeVisitDataEvent = SingleLiveEvent<FirstTimeVisitData>()
    private val locationPromptEvent = SingleLiveEvent<Void>()

    /**
     * Combines viewModelScope's Job with the Default dispatcher, so launched work runs off the
     * main thread and is cancelled when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    /**
     * These events are taken from paymentHelper once at construction, and the view and the
     * snackbar sources below observe these same instances.
     */
    override val cartButtonData: LiveData<GenericCartButton.CartButtonData2?> = paymentHelper.getButtonData()
    override val activityResultEvent: SingleLiveEvent<Pair<Intent, Int>> = paymentHelper.activityResultEvent()
    val failureEvent: SingleLiveEvent<PaymentFailureData> = paymentHelper.failureEvent()
    val statusEvent: SingleLiveEvent<PaymentStatusData> = paymentHelper.statusEvent()

    init {
        SingleLiveEvent<Any>()
    }

    val runnrTipEvent: SingleLiveEvent<Triple<Long, Int, String?>> = paymentHelper.runnrTipEvent()
    override val dismissEvent: SingleLiveEvent<Void> = paymentHelper.dismissEvent()
    val retryEvent: SingleLiveEvent<Void> = paymentHelper.retryEvent()
    val messageEvent: SingleLiveEvent<String> = paymentHelper.messageEvent()

    override fun dismissEvent(): SingleLiveEvent<Void> = dismissEvent
    override fun retryEvent(): SingleLiveEvent<Void> = retryEvent
    override fun activityResultEvent(): SingleLiveEvent<Pair<Intent, Int>> = activityResultEvent
    override fun statusEvent(): SingleLiveEvent<PaymentStatusData> = statusEvent
    override fun failureEvent(): SingleLiveEvent<PaymentFailureData> = failureEvent
    override fun runnrTipEvent(): SingleLiveEvent<Triple<Long, Int, String?>> = runnrTipEvent
    override fun messageEvent(): SingleLiveEvent<String> = messageEvent

    /**
     * Posted when a loaded cart does not allow ZPay, paired with the cart message or a fallback
     * string.
     */
    private val zpayDataEvent = SingleLiveEvent<Pair<ZPayData?, String>>()
    /**
     * Every post in this class sends 1.
     */
    private val scrollChangeEvent = SingleLiveEvent<Int>()
    /**
     * Null hides the subtitle, and a ZTextData shows overlay text. As a MediatorLiveData it
     * observes its sources only while subtitleData itself has an active observer.
     */
    private val snackbarLiveData = MediatorLiveData<ZTextData?>()

    init {
        // Without these sources, payment events would reach no UI logic, because each observer
        // below reacts only while the mediator is active.
        snackbarLiveData.addSource(dismissEvent, CartLoadingResetObserver(snackbarLiveData, this))
        snackbarLiveData.addSource(failureEvent, PaymentFailureObserver(snackbarLiveData, this))
        snackbarLiveData.addSource(statusEvent, PaymentSuccessObserver(snackbarLiveData, this))
        // A payment message scrolls the list, toasts the text when it is non-empty, and always
        // shows a retry overlay.
        snackbarLiveData.addSource(messageEvent, object : Observer<String?> {
            override fun onChanged(message: String?) {
                scrollChangeEvent.postValue(1)

                if (!message.isNullOrEmpty()) {
                    toastEvent.postValue(message)
                }
                overlayLiveData.postValue(
                    DineUtils.getRetryOverlayData(LorneVioV2CartViewModelImplSpecialInlinedApplyLambda4x1(this@LorneVioV2CartViewModelImpl))
                )
            }
        })

        snackbarLiveData.addSource(paymentHelper.getCompletion(), CartEventObserver(0, this))
        // Each emission tracks that polling finished, using the order id, the typed amount, the
        // cart amount and the three triple values. Missing strings become "".
        snackbarLiveData.addSource(runnrTipEvent, object : Observer<Triple<Long, Int, String?>> {
            override fun onChanged(data: Triple<Long, Int, String?>) {
                // Polling finished
                LorneVioTrackingHelper.executeAsync(
                    LorneVioTrackingHelperTrackCartPollingFinishedClosure(
                        "",
                        paymentHelper.orderId ?: "",
                        inputAmount ?: "",
                        cartPageData?.paymentSdkData?.amount ?: "",
                        true,
                        data.first,
                        data.second ?: 0,
                        data.third ?: "",
                        sdkVersion,
                        cartPageData?.trackingDataList
                    )
                )
            }
        })
        snackbarLiveData.addSource(retryEvent, CartEventObserver(1, this))
    }

    override val actionEvent = SingleLiveEvent<ActionItemData>()
    private val promoBundleEvent = SingleLiveEvent<Bundle>()
    /**
     * Form values gathered from refresh actions and sent with the next refresh. handleCartResult
     * clears them only after a successful apply, and refreshPage overwrites the three payment keys
     * each time.
     */
    val refreshParams = HashMap<String, String>()
    /**
     * Handler() binds to the looper of the thread that constructs the ViewModel. It holds only
     * debounced refresh callbacks, which refreshCart and onCleared remove.
     */
    private var handler: Handler = Handler()
    private var isFirstTyping: Boolean = true
    /**
     * Set to true at the start of refreshCart and read through isPaymentInProgress.
     */
    val isRefreshing = AtomicBoolean(false)

    init {
        // Kotlin runs initialisers and init blocks in declaration order, so all the backing fields
        // above exist before fetchStatus receives this. Every member declared below is a getter or
        // a method.
        paymentHelper.fetchStatus(this)
    }

    // Payment SDK version sent with cart requests and tracking events
    val sdkVersion: String
        get() = 115.toString()

    override val toolbarData: LiveData<LorneVioV2ToolbarData> get() = toolbarLiveData
    override val itemsData: LiveData<List<UniversalRvData>> get() = cartItemsLiveData
    override val shimmerUpdates: SingleLiveEvent<List<Pair<Int, UniversalRvData>>> get() = cartItemsUpdateEvent
    override val overlayData: MutableLiveData<NitroOverlayData> get() = overlayLiveData
    override val alertEvent: SingleLiveEvent<AlertActionData> get() = alertActionEvent
    override val toastMessageEvent: SingleLiveEvent<String> get() = toastEvent
    override val progressEvent: SingleLiveEvent<DineActionProgressData> get() = progressDataEvent
    override val firstTimeVisitEvent: SingleLiveEvent<FirstTimeVisitData> get() = firstTimeVisitDataEvent

    /**
     * Posts null, at most once, when a loaded cart asks for a location update and fine location
     * with GPS is available.
     */
    fun getLocationPromptEvent(): SingleLiveEvent<Void> {
        return locationPromptEvent
    }

    /**
     * Tracks the load failure with the res id, releases the place-order guard, hides the subtitle
     * and shows a retry overlay.
     */
    internal fun doOnError() {
        LorneVioTrackingHelper.executeAsync(
            LorneVioTrackingHelperTrackCartLoadFailureClosure(repository.getResId().toString(), true)
        )
        isPlaceOrderInProgress = false
        snackbarLiveData.postValue(null)
        overlayLiveData.postValue(DineUtils.getRetryOverlayData(LorneVioV2CartViewModelImplDoOnErrorClosure(this)))
    }

    /**
     * Stops observing after the first fix, then restarts the dialog fetch on the IO dispatcher
     * under a crash handler, cancelling any fetch still running.
     */
    override fun onDeviceLocation(location: Location) {
        LocationController.getInstance().removeObserver(this)
        fetchDialogJob?.cancel()
        fetchDialogJob = launch(
            Dispatchers.IO + CrashExceptionHandler(CoroutineExceptionHandler.Key),
            block = LorneVioV2CartViewModelImplFetchDialogDataClosure2(this)
        )
    }

    /**
     * Only unsubscribes; no error is shown and no retry is scheduled.
     */
    override fun onLocationError(message: String?) {
        LocationController.getInstance().removeObserver(this)
    }

    override val isPlaceOrderEnabled: Boolean
        get() = firstTimeVisitPending

    /**
     * The returned filter gets the formatter and the allowed decimal digits, in swapped argument
     * order.
     */
    override fun createAmountFilter(decimalDigits: Int, formatter: DecimalFormat): InputFilter {
        return DecimalAmountInputFilter(formatter, decimalDigits)
    }

    /**
     * Example: a result with request code 2929 whose extras hold promocode "SAVE" replays
     * pendingPromoAction with "SAVE" as postBackParams and returns, so paymentHelper never sees
     * it. Any other result, or one without that extra, goes to paymentHelper.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2929 && data != null) {
            val bundle = data.extras
            if (bundle != null) {
                val appliedCode = bundle.getString("promocode")
                if (appliedCode != null) {
                    // Re-run the action that opened the promo screen with the chosen code
                    handleClickAction(pendingPromoAction, null, appliedCode)
                    return
                }
            }
        }
        paymentHelper.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dispatches on actionType. A null action is ignored, open_pro_plan_page deliberately does
     * nothing, and unknown types are forwarded to the view through actionEvent.
     */
    override fun handleClickAction(actionData: ActionItemData?, actionData2: ActionItemData?, postBackParams: String?) {
        if (actionData == null) {
            return
        }
        when (actionData.actionType) {
            "open_pro_plan_page" -> Unit
            "gdp_refresh_cart" -> {
                // Example: formKey "tip", formValue null and postBackParams "150" store
                // refreshParams["tip"] = "150". A null or blank key stores nothing, but the
                // refresh still runs.
                val refreshActionData = actionData.actionData as? LorneVioV2RefreshCartActionData
                val refreshFormKey = refreshActionData?.formKey
                val refreshFormValue = refreshActionData?.formValue ?: postBackParams
                if (!refreshFormKey.isNullOrBlank()) {
                    refreshParams[refreshFormKey] = refreshFormValue ?: ""
                }
                refreshCart(refreshActionData)
            }
            "apply_promo" -> {
                val actionDataPromo = actionData.actionData as? ApplyPromoActionData
                val paymentAmount = inputAmount
                // The promo screen needs a typed amount. With none, the zeroAmountError text is
                // toasted if it is present and non-empty, and nothing opens.
                if (paymentAmount.isNullOrEmpty()) {
                    actionDataPromo?.let {
                        val errorMessage = it.zeroAmountError
                        if (errorMessage != null && errorMessage.length > 0) {
                            toastEvent.postValue(errorMessage)
                        }
                    }
                } else {
                    // The bundle passes the res id, the payment instrument, the page tag and the
                    // ZOMATO_PAY business type to the promo screen. pendingPromoAction is saved
                    // before posting so the result can be replayed.
                    val bundle = Bundle()
                    bundle.putInt("PROMO_INIT_RES_ID", repository.getResId())
                    bundle.putString("PROMO_INIT_PAYMENT_ID", paymentHelper.getPaymentInstrument()?.paymentMethodId)
                    bundle.putString("PROMO_INIT_POSTBACK_PARAMS", repository.getPageTag())
                    bundle.putString("PROMO_PAYMENT_METHOD_TYPE", paymentHelper.getPaymentInstrument()?.paymentMethodType)
                    bundle.putString("PROMO_CART_BUSINESS_TYPE", PromoActivity.BusinessType.ZOMATO_PAY.name)
                    pendingPromoAction = actionData2
                    promoBundleEvent.postValue(bundle)
                }
            }
            else -> actionEvent.postValue(actionData)
        }
    }

    /**
     * Chooses the branch from paymentHelper. While a payment is in progress, the first call starts
     * the confirmation progress animation and repeated calls do nothing. Otherwise a retryable
     * payment shows processing text, and the payment is dismissed in every case.
     */
    override fun showPaymentSheet() {
        if (paymentHelper.isPaymentInProgress()) {
            if (!isPlaceOrderInProgress) {
                isPlaceOrderInProgress = true
                scrollChangeEvent.postValue(1)

                val buttonData = cartPageData?.paymentSdkData?.cartButtonsData
                val animationData = buttonData?.confirmationData

                // Example: a confirmation time of 5 gives 5000 ms, and a missing time falls back
                // to 3, giving 3000 ms.
                val progressAnimationDuration = (animationData?.time ?: 3L) * 1000L
                progressDataEvent.postValue(
                    DineActionProgressData(
                        100,
                        0,
                        progressAnimationDuration,
                        ZTextData.create(25, animationData?.title),
                        animationData?.button,
                        ColorData("green", "300"),
                        ColorData("teal", "400"),
                        LorneVioV2CartViewModelImplHandlePlaceOrderActionPlaceOrderProgressDataClosure(this),
                        LorneVioV2CartViewModelImplHandlePlaceOrderActionPlaceOrderProgressDataClosure2(this)
                    )
                )
            }
        } else {
            // The flag is set here too, so finishScreen and openAddressPicker stay blocked while
            // the retry is processed.
            if (paymentHelper.canRetryPayment()) {
                isPlaceOrderInProgress = true
                showOverlayText(cartPageData?.extraData?.processingPaymentTitle)
            }
            paymentHelper.dismissPayment()
        }
    }

    /**
     * Shows the processing title and tracks a retried pay attempt before telling paymentHelper
     * that payment started.
     */
    override fun hideProgress() {
        showOverlayText(cartPageData?.extraData?.processingPaymentTitle)
        // Track the retried payment attempt
        LorneVioTrackingHelper.executeAsync(
            LorneVioTrackingHelperTrackCartRetryPayAttemptClosure(
                "",
                paymentHelper.getPaymentInstrument()?.paymentMethodType ?: "",
                inputAmount ?: "",
                cartPageData?.paymentSdkData?.amount ?: "",
                true,
                sdkVersion,
                cartPageData?.trackingDataList
            )
        )
        paymentHelper.onPaymentStarted()
    }

    /**
     * Tracks the capsule losing focus with the current amount, or "" when none was typed.
     */
    fun trackCapsuleFocusLoss() {
        LorneVioTrackingHelper.executeAsync(
            LorneVioTrackingHelperTrackCartCapsuleFocusLossClosure(
                inputAmount ?: "",
                "",
                true,
                sdkVersion,
                cartPageData?.trackingDataList
            )
        )
    }

    /**
     * Only tracks the back press; it does not consume or block navigation.
     */
    override fun onBackPressed() {
        LorneVioTrackingHelper.executeAsync(
            LorneVioTrackingHelperTrackCartBackPressedClosure(
                inputAmount ?: "",
                "",
                true,
                sdkVersion,
                cartPageData?.trackingDataList
            )
        )
    }

    /**
     * Removes the location observer and any queued debounced refresh. Coroutines stop through
     * viewModelScope, which is part of coroutineContext.
     */
    override fun onCleared() {
        LocationController.getInstance().removeObserver(this)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Shows the loading overlay first, then loads the cart under CartExceptionHandler.
     */
    override fun resetCart() {
        overlayLiveData.postValue(DineUtils.getLoadingOverlayData())
        launch(
            CartExceptionHandler(CoroutineExceptionHandler.Key, this),
            block = LorneVioV2CartViewModelImplLoadCartClosure(this)
        )
    }

    /**
     * Ignored while an order is being placed, so the payment flow cannot be finished
     * mid-placement.
     */
    override fun finishScreen() {
        if (isPlaceOrderInProgress) return
        paymentHelper.onPaymentFinished()
    }


    /**
     * Reflects isRefreshing rather than any paymentHelper state.
     */
    override val isPaymentInProgress: Boolean
        get() = isRefreshing.get()

    override val subtitleData: MediatorLiveData<ZTextData?> get() = snackbarLiveData

    /**
     * Example: typing "100" twice triggers work only once. The first real change is tracked as
     * start-of-typing, and the amount is passed as postBackParams, so a gdp_refresh_cart action
     * without formValue sends the typed amount.
     */
    override fun updateCapsule(amount: String?, clickActionData: LorneVioV2CapsuleData?) {
        if (inputAmount == amount) {
            return
        }
        inputAmount = amount

        if (isFirstTyping) {
            isFirstTyping = false
            // Track the first edit of the bill amount
            LorneVioTrackingHelper.executeAsync(
                LorneVioTrackingHelperTrackCartCapsuleStartTypingClosure(
                    amount ?: "",
                    "",
                    true,
                    sdkVersion,
                    cartPageData
                )
            )
        }

        handleClickAction(clickActionData?.clickActionData, null, amount)
    }

    /**
     * Always clears the pending dialog state and reports it with res_id and the message, using ""
     * for null. On success it toasts feedbackSubmitted.
     */
    override fun handleDialogResult(isSuccess: Boolean, message: String?) {
        firstTimeVisitPending = false

        val errorParams = hashMapOf("res_id" to repository.getResId().toString(), "state" to (message ?: ""))
        repository.sendFirstTimeVisitDialogState(errorParams)

        if (isSuccess) {
            val successMessage = cartPageData?.extraData?.firstTimeVisitDialogueData?.feedbackSubmitted
            toastEvent.postValue(successMessage)
        }
    }

    override val selectedOptionEvent: SingleLiveEvent<Pair<ZPayData?, String>> get() = zpayDataEvent

    /**
     * Returns true only when the dialog data has a non-empty title, the dialog has not yet been
     * shown, and the current overlay's type is not 1.
     */
    override val isSavingsVisible: Boolean
        get() {
            val articleData = cartPageData?.extraData?.firstTimeVisitDialogueData
            return if (articleData != null) {
                !articleData.dialogData?.title.isNullOrEmpty()
                    && !firstTimeVisitShown
                    && overlayLiveData.value?.overlayType != 1
            } else {
                false
            }
        }

    override fun isCouponApplied(): Boolean {
        return isPlaceOrderInProgress
    }

    override val navigationBundleEvent: SingleLiveEvent<Bundle> get() {
        return promoBundleEvent
    }

    fun refreshCart(data: LorneVioV2RefreshCartActionData?) {
        // A refresh still in flight is cancelled with LorneVioV2NewUserInteractionException so
        // its result never overwrites the newer request; the cause lets the launch handler tell a
        // superseded refresh from a real failure.
        if (refreshJob != null && refreshJob?.isActive == true) {
            refreshJob?.cancel(LorneVioV2NewUserInteractionException)
        }

        // Set before the loader is chosen, so isPaymentInProgress reads true for the whole
        // refresh.
        isRefreshing.set(true)
        // A loader is shown only when the action carries data and a list is already displayed, so
        // the first load never shows one here.
        if (data != null && cartItemsLiveData.value != null) {
            // Ordinal 0 shows overlay text. Ordinal 1 shimmers only the listed indexes and falls
            // back to overlay text when the index list is null or empty. Other ordinals, or a null
            // loaderType, show no loader.
            when (data.loaderType?.ordinal) {
                0 -> showOverlayText(null)
                1 -> {
                    if (!um.o2(cartItemsLiveData.value)) {
                        val shimmerIds = data.loaderIndexes?.takeIf { it.isNotEmpty() }
                        if (shimmerIds != null) {
                            cartItemsUpdateEvent.postValue(curators.markShimmerForIds(cartItemsLiveData.value, shimmerIds))
                        } else {
                            showOverlayText(null)
                        }
                    }
                }
            }
        }

        // Cancels the current payment and any queued debounced refresh, so at most one delayed
        // refresh waits at a time.
        paymentHelper.onPaymentCancelled()
        handler.removeCallbacksAndMessages(null)

        // Refresh right away unless the action asks for a debounced refresh
        if (data?.shouldDebounce == 1) {
            // Example: three debounced actions 200 ms apart each remove the previous callback, so
            // refreshPage runs once, 500 ms after the last action.
            handler.postDelayed({
                refreshPage()
            }, 500L)
        } else {
            refreshPage()
        }
    }

    /**
     * Despite its name, this starts the pay flow. It returns early while an order is being placed,
     * then hands paymentHelper the cart postback data and config.
     */
    override fun openAddressPicker() {
        if (isPlaceOrderInProgress) {
            return
        }
        val params = HashMap<String, String>()
        params["postback_params"] = cartPageData?.postBackParams.toString()
        params["current_config"] = cartPageData?.currentConfig.toString()
        // The init model entries are added last, so they override keys with the same name.
        repository.getInitModel()?.let {
            params.putAll(it)
        }
        paymentHelper.setParams(params)

        // Tracking and the confirmation step apply only to an in-progress or retryable payment.
        // When a confirmation dialog exists, it is posted and showPaymentSheet is not called here.
        if (paymentHelper.isPaymentInProgress() || paymentHelper.canRetryPayment()) {
            scrollChangeEvent.postValue(1)
            // Track pay attempt
            LorneVioTrackingHelper.executeAsync(
                LorneVioTrackingHelperTrackCartPayAttemptClosure(
                    "",
                    paymentHelper.getPaymentInstrument()?.paymentMethodType ?: "",
                    inputAmount ?: "",
                    cartPageData?.paymentSdkData?.amount ?: "",
                    true,
                    sdkVersion,
                    null,
                    null,
                    cartPageData
                )
            )

            // Ask for confirmation first when the cart provides a dialog
            val payGatewayDialog = cartPageData?.extraData?.paymentConfirmPaymentDialogData
            if (payGatewayDialog != null) {
                alertActionEvent.postValue(payGatewayDialog)
                return
            }
        }
        showPaymentSheet()
    }

    /**
     * Shown through the subtitle mediator, so doOnError or a successful cart load, which post
     * null, hide it again.
     */
    fun showOverlayText(title: TextData?) {
        snackbarLiveData.postValue(ZTextData.create(25, title))
        scrollChangeEvent.postValue(1)
    }

    /**
     * Applies a loaded cart in order: store it, check ZPay, location prompt, first-visit dialog,
     * toast, payment SDK setup, then the UI and one-time tracking.
     */
    suspend fun handleCartResult(data: LorneVioV2CartPageData?) {
        cartPageData = data

        if (data?.canUseZPay != 1) {
            // Example: an empty or null cart message falls back to the invalid_method string
            // resource.
            zpayDataEvent.postValue(cartPageData?.zpayData to
                (if (!cartPageData?.message.isNullOrEmpty()) cartPageData?.message ?: "" else ResourceHelper.getString(R.string.invalid_method)))
        }
        if (data!!.extraData?.updateLocation == 1) {
            if (LocationController.hasFineLocationPermission() && LocationController.isGpsProviderEnabled() && !isLocationPromptShown) {
                isLocationPromptShown = true
                locationPromptEvent.postValue(null)
            }
        }

        val firstTimeVisitDialogueData = cartPageData?.extraData?.firstTimeVisitDialogueData
        // Checked after cartPageData is replaced, so isSavingsVisible judges the new cart. Setting
        // firstTimeVisitShown keeps later loads from posting the dialog again.
        if (firstTimeVisitDialogueData != null && isSavingsVisible) {
            firstTimeVisitPending = true
            firstTimeVisitShown = true
            firstTimeVisitDataEvent.postValue(firstTimeVisitDialogueData)
        }
        if (!cartPageData?.extraData?.toast?.text.isNullOrEmpty()) {
            // Show Toast Message
            toastEvent.postValue(cartPageData?.extraData?.toast?.text)
        }

        // Set up the payment SDK with the cart response; the load fails if setup fails
        if (CurrencyFormatter.isPaymentSdkSetupEnabled() && data.paymentSdkData?.let { !paymentHelper.processPayment(it) } == true) {
            // The throw comes before the clearing and posting below, so refreshParams, the
            // place-order flag and the displayed UI stay as they were.
            throw Exception("Payment sdk setup failed")
        }

        refreshParams.clear()
        isPlaceOrderInProgress = false

        cartPageData?.let { javaCartData ->
            snackbarLiveData.postValue(null)
            overlayLiveData.postValue(DineUtils.getBlankOverlayData())
            toolbarLiveData.postValue(javaCartData.toolbarData)
            // curators turns the cart into the full list. This replaces the whole list, unlike the
            // partial shimmer updates.
            cartItemsLiveData.postValue(curators.mapToUiItems(javaCartData))
        }

        // Track cart loaded, once
        if (!isTrackingLoadSent) {
            isTrackingLoadSent = true

            LorneVioTrackingHelper.executeAsync(
                LorneVioTrackingHelperTrackCartLoadSuccessClosure(
                    true,
                    repository.getInitModel()?.get("source"),
                    repository.getInitModel()?.get("previous_search_id") ?: "",
                    sdkVersion,
                    cartPageData
                )
            )
        }
    }

    /**
     * Also callable directly, so it repeats the cancel check. The three payment keys are refreshed
     * from the current instrument, with "" when there is none.
     */
    override fun refreshPage() {
        if (refreshJob != null && refreshJob?.isActive == true) {
            refreshJob?.cancel(LorneVioV2NewUserInteractionException)
        }
        refreshParams["payment_method_type"] = paymentHelper.getPaymentInstrument()?.paymentMethodType ?: ""
        refreshParams["payment_method_id"] = paymentHelper.getPaymentInstrument()?.paymentMethodId ?: ""
        refreshParams["payment_sdk_version_number"] = sdkVersion

        // Runs under FilteredCartExceptionHandler, which receives cancellations caused by
        // LorneVioV2NewUserInteractionException from later refreshes.
        refreshJob = launch(
            FilteredCartExceptionHandler(CoroutineExceptionHandler.Key, this),
            block = LorneVioV2CartViewModelImplRefreshCartCallClosure(this)
        )
    }

    /**
     * Backed by scrollChangeEvent, which is posted whenever overlay text, a payment message or a
     * pay attempt changes the view.
     */
    override val scrollToPositionEvent: SingleLiveEvent<Int> get() {
        return scrollChangeEvent
    }
}
