/*
 * Runs a donation cart screen: it loads the cart through the repository, turns each page into list
 * items with the mapper, and publishes items, overlays, validation state and progress through
 * LiveData. A checkbox or donation option change is stored and calls refreshCart, which cancels
 * the job in cartJob and launches a new one with payment parameters and donation data.
 * handleResult stores the page, hands its payment SDK data to paymentHelper, rebuilds the items
 * and recomputes validation. Payment events taken from paymentHelper are merged into
 * bottomTextData in init. isPlaceOrderInProgress blocks onStart and onRetry until handleResult or
 * handleError clears it.
 */
package com.application.zomato.ralrerio.cartPage.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ralrerio.cart.logic.CartApiRepository
import ralrerio.cart.logic.CartPageMapper
import ralrerio.cart.logic.RalreRioCartExceptionHandler
import ralrerio.cart.logic.RalreRioCartView
import ralrerio.cart.logic.RalreRioCartViewModel
import app.feature.main.donation.cart.helpers.RalreRioDataHelper
import app.common.ui.PaymentStatusData
import app.location.TrackingDispatcher
import app.analytics5.SingleLiveEvent
import com.application.zomato.ralrerio.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.ralrerio.cartPage.data.model.FINewUserInteractionException
import com.application.zomato.ralrerio.cartPage.data.model.RalreRioCartPageData
import com.application.zomato.ralrerio.cartPage.data.model.RalreRioResponseContainer
import com.application.zomato.ralrerio.cartPage.view.ZDonationOptionsData
import com.application.zomato.ralrerio.cartPage.view.ZInputTypeFIData
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * extraParams is merged into every fetchCart request last, so its keys override same-named call
 * parameters and "postback_params".
 */
class RalreRioCartViewModelImpl(
    private val fetcher: CartApiRepository,
    private val curator: CartPageMapper,
    val paymentHelper: RalreRioCartViewModel,
    private val extraParams: HashMap<String, String>?
) : ViewModel(), RalreRioCartView, CoroutineScope {

    /**
     * Set by onStart while a payment is underway or retried; while true, onStart and onRetry
     * return early.
     */
    var isPlaceOrderInProgress = false
    /**
     * Set from a tapped checkbox in onStateChanged and replaced from the rebuilt items in
     * handleResult; read together with selectedDonationOption when building donation data.
     */
    private var citizenShipCheckbox: CitizenShipCheckbox? = null
    /**
     * Only replaced when an option is checked, so unchecking keeps the previous choice;
     * handleResult resets it to the first item with isSelected == true, or null.
     */
    private var selectedDonationOption: ZDonationOptionsData? = null
    /**
     * Null until the first result; while null, updateValidationState reports no invalid fields.
     */
    private var inputFields: List<ZInputTypeData>? = null
    private var cartPageData: RalreRioCartPageData? = null
    /**
     * Written by fetchCart from the response (null when the response carries none) and by
     * handleResult from the page, then sent back as "postback_params" on the next fetch.
     */
    private var postBackParams: String? = null
    /**
     * Only refresh jobs are kept here; loadCart's job is not stored, so refreshCart cannot cancel
     * it.
     */
    private var cartJob: Job? = null
    /**
     * Error text taken from the page's donationDetailsContainer, in which "{{empty_field_names}}"
     * is replaced by the joined field names.
     */
    private var emptyFieldsTemplate: String? = null

    override val cartItems: MutableLiveData<List<UniversalRvData>?> = MutableLiveData()
    private val hasInvalidFields: MutableLiveData<Boolean?> = MutableLiveData()
    override val overlayData: MutableLiveData<NitroOverlayData> = MutableLiveData()
    private val toastMessage = SingleLiveEvent<String?>()
    private val progressData = SingleLiveEvent<DineActionProgressData?>()
    private val citizenShipSelected: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * viewModelScope's context on the Default dispatcher: launched blocks end when the view model
     * is cleared and run off the main thread, which is why results are published with postValue.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default
    override val cartButtonData: LiveData<GenericCartButton.CartButtonData2?> =
        androidx.lifecycle.Transformations.map(paymentHelper.getCartButtonData()) { it }
    /**
     * Each event is taken once from paymentHelper at construction and re-exposed by the overrides
     * below; for example dismissEvent() returns cartRefreshEvent, which is
     * paymentHelper.dismissEvent().
     */
    override val activityResultEvent = paymentHelper.activityResultEvent()
    private val paymentFailureEvent = paymentHelper.failureEvent()
    private val paymentSdkEvent = paymentHelper.statusEvent()
    private val timerEvent = paymentHelper.runnrTipEvent()
    private val cartRefreshEvent = paymentHelper.dismissEvent()
    private val loadCartEvent = paymentHelper.retryEvent()
    private val deeplinkEvent = paymentHelper.messageEvent()

    private val selectedItem = MutableLiveData<Any?>()
    private val emptyFieldsMessage: MutableLiveData<String?> = MutableLiveData()
    private val titleClickEvent: MutableLiveData<Void?> = MutableLiveData()
    /**
     * Fed by the sources added in init; handleError and handleResult post null, while
     * clearBottomText posts empty text instead.
     */
    private val bottomTextData = MediatorLiveData<ZTextData?>()
    /**
     * Filled by refreshCart with the payment method type, id and donation data; emptied by
     * handleResult once a page arrives.
     */
    val paymentParams = HashMap<String, String?>()

    companion object {}

    /**
     * Clears the order gate so onStart and onRetry work again, hides the bottom text, and shows a
     * retry overlay whose action holds this view model.
     */
    internal fun handleError() {
        isPlaceOrderInProgress = false
        bottomTextData.postValue(null)
        overlayData.postValue(DineUtils.getRetryOverlayData(RalreRioCartViewModelImplDoOnErrorClosure(this)))
    }

    override fun dismissEvent(): SingleLiveEvent<Void> = cartRefreshEvent

    override val errorMessage: LiveData<String?> get() = emptyFieldsMessage

    override val closeEvent: LiveData<Void?> get() = titleClickEvent

    override fun retryEvent(): SingleLiveEvent<Void> = loadCartEvent

    override fun activityResultEvent(): SingleLiveEvent<Pair<Intent, Int>> = activityResultEvent

    /**
     * Only a CitizenShipCheckbox (checked or not) or a newly checked ZDonationOptionsData triggers
     * a refresh; an unchecked option or any other data is ignored. For example, unticking the
     * checkbox tracks "tap" with var3 "false", stores it and refreshes.
     */
    override fun onStateChanged(isChecked: Boolean, data: Any) {
        var shouldUpdate = false
        if (data is CitizenShipCheckbox) {
            citizenShipCheckbox = data
            data.checkbox?.let {
                TrackingDispatcher.trackEvents(it, "tap", mapOf("var3" to isChecked.toString()))
            }
            shouldUpdate = true
        }
        if (data is ZDonationOptionsData && isChecked) {
            selectedDonationOption = data
            shouldUpdate = true
        }
        if (shouldUpdate) {
            // Set synchronously before refreshCart reads the selections, so checkoutData observers
            // see the tap first.
            selectedItem.value = data
            refreshCart()
        }
    }

    /**
     * Carries the checkbox selection posted by handleResult, true when the page has no checkbox.
     */
    override val isLoading: LiveData<Boolean?> get() = citizenShipSelected

    override fun onKeyboardShown() {
        updateValidationState()
    }

    /**
     * Builds the request in order: non-null params, then stored postback params, then extraParams.
     * For example {a:"1", b:null} with postback "x" becomes {a:"1", postback_params:"x"} plus any
     * extras.
     */
    suspend fun fetchCart(params: Map<String, String?>): RalreRioResponseContainer {
        val requestParams = HashMap<String, String>()
        // A parameter without a value is not sent.
        params.forEach { (key, value) -> value?.let { requestParams[key] = it } }
        postBackParams?.let { requestParams["postback_params"] = it }
        extraParams?.let { requestParams.putAll(it) }
        val response = fetcher.getCart(requestParams)
        postBackParams = response.response?.postBackParams
        return response
    }

    /**
     * Carries hasInvalidFields: true means at least one input field fails validation.
     */
    override val isButtonEnabled: LiveData<Boolean?> get() = hasInvalidFields

    fun clearBottomText() {
        bottomTextData.postValue(ZTextData.create(25, TextData("")))
    }

    /**
     * Order matters: button data is copied into the payment SDK data before
     * paymentHelper.processPayment sees it, and payment is only processed when the checkbox is
     * missing or not explicitly unselected.
     */
    suspend fun handleResult(cartData: RalreRioCartPageData) {
        citizenShipSelected.postValue(cartData.citizenShipCheckbox?.isSelected ?: true)
        cartData.paymentSdkData?.cartButtonsData = cartData.cartButtonsData
        cartPageData = cartData
        cartData.paymentSdkData?.let {
            // != false lets a missing checkbox or a null isSelected through.
            if (cartData.citizenShipCheckbox?.isSelected != false) {
                paymentHelper.processPayment(it)
            }
        }
        paymentParams.clear()
        isPlaceOrderInProgress = false

        // cartPageData was just assigned from cartData, so this block rebuilds the list for the
        // new page.
        cartPageData?.let { cartPageData ->
            bottomTextData.postValue(null)
            overlayData.postValue(DineUtils.getBlankOverlayData())
            val items = curator.buildCartItems(cartPageData)
            cartItems.postValue(items)
            // Selections are re-read from the rebuilt items, replacing whatever the user tapped
            // before the refresh.
            citizenShipCheckbox = items.filterIsInstance<CitizenShipCheckbox>().firstOrNull()
            selectedDonationOption = items.filterIsInstance<ZDonationOptionsData>().firstOrNull { it.isSelected == true }
            postBackParams = cartPageData.postBackParams
            inputFields = items.filterIsInstance<ZInputTypeFIData>()
            emptyFieldsTemplate = cartPageData.donationDetailsContainer?.error
            // Runs after inputFields and the template are replaced, so the message reflects the
            // new page.
            updateValidationState()
        }

        // The impression is tracked only when the helper has an instrument with a method id and
        // the page has a payment method button.
        paymentHelper.getPaymentInstrument()?.paymentMethodId?.let {
            cartPageData?.cartButtonsData?.paymentMethodButton?.let { button ->
                TrackingDispatcher.trackEvents(
                    button,
                    "impression",
                    mapOf("var3" to paymentHelper.getPaymentInstrument()?.paymentMethodType.toString())
                )
            }
        }
    }

    /**
     * Names of invalid fields are joined into one message. For ["Name", "PAN", "City"]: index 0
     * gives "Name", the middle index adds ", PAN", the last adds " and City", giving "Name, PAN
     * and City"; two names give "A and B", one gives "A".
     */
    fun updateValidationState() {
        val emptyFields = mutableListOf<String>()
        inputFields?.forEach {
            if (!ZInputTypeData.isValid(it)) {
                emptyFields.add(it.inputTextData?.fieldName.orEmpty())
            }
        }
        val blankNames = emptyFields.filter { it.isBlank() }
        // Blank field names are left out of the text but still count as invalid below.
        val names = emptyFields.filter { it.isNotBlank() }
        // Joins the names as "a, b and c"
        var result = ""
        names.forEachIndexed { index, fieldName ->
            result = when {
                index > 0 && index < names.size - 1 -> result + ", " + fieldName
                index == 0 -> result + fieldName
                index == names.size - 1 && names.size > 1 -> result + " and " + fieldName
                else -> result
            }
        }
        // With no names the message is empty; with names but no template it is null.
        val errorMessage = if (result.isEmpty()) "" else emptyFieldsTemplate?.replace("{{empty_field_names}}", result)
        emptyFieldsMessage.postValue(errorMessage)
        val isInvalid = inputFields?.any { !ZInputTypeData.isValid(it) } == true
        hasInvalidFields.postValue(isInvalid)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        paymentHelper.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds the request params from the current page and selections, passes them to
     * paymentHelper, tracks the right button tap with the cart source, then shows a countdown if a
     * payment is underway, or otherwise dismisses the payment.
     */
    override fun onStart() {
        // Repeated calls while an order is in progress do nothing, not even tracking.
        if (isPlaceOrderInProgress) return
        val params = HashMap<String, String?>()
        // A missing cart page or missing postback params leaves this key out of the request.
        cartPageData?.postBackParams?.let { params["postback_params"] = it }
        params["donation_data"] = RalreRioDataHelper.getDonationData(
            selectedDonationOption,
            citizenShipCheckbox,
            RalreRioDataHelper.getInputFieldValues(cartItems.value.orEmpty())
        )
        paymentHelper.setRequestParams(params)

        cartPageData?.cartButtonsData?.rightButtonData?.let {
            TrackingDispatcher.trackEvents(it, "tap", mapOf("var3" to paymentHelper.getCartSource()))
        }

        if (paymentHelper.isPaymentInProgress()) {
            if (!isPlaceOrderInProgress) {
                isPlaceOrderInProgress = true
                val confirmationData = cartPageData?.paymentSdkData?.cartButtonsData?.confirmationData
                // Confirmation time is in seconds and defaults to 3, so the progress runs 3 * 1000
                // = 3000 ms.
                val time = confirmationData?.time ?: 3L
                val progressData = DineActionProgressData(
                    100,
                    0,
                    time * 1000L,
                    ZTextData.create(25, confirmationData?.title),
                    confirmationData?.button,
                    ColorData("green", "300"),
                    ColorData("teal", "400"),
                    RalreRioCartViewModelImplHandlePlaceOrderActionPlaceOrderProgressDataClosure(this),
                    RalreRioCartViewModelImplHandlePlaceOrderActionPlaceOrderProgressDataClosure2(this)
                )
                this.progressData.postValue(progressData)
            }
        } else {
            // A retryable payment sets the gate and clears the bottom text; dismissPayment runs
            // either way.
            if (paymentHelper.canRetryPayment()) {
                isPlaceOrderInProgress = true
                clearBottomText()
            }
            paymentHelper.dismissPayment()
        }
    }

    /**
     * Only tracks the right button with var3 "add_mandatory_field"; it does not close anything.
     */
    override fun onBackPressed() {
        cartPageData?.cartButtonsData?.rightButtonData?.let {
            TrackingDispatcher.trackEvents(it, "tap", mapOf("var3" to "add_mandatory_field"))
        }
    }

    override fun showLoader() {
        clearBottomText()
        paymentHelper.showLoader()
    }

    /**
     * The countdown of an order ran out: the bottom text is cleared, as for a retried payment,
     * while the order is placed.
     */
    fun handlePlaceOrderProgress() {
        clearBottomText()
    }

    /** The retry overlays' action: the cart is loaded again. */
    override fun onDestroyView() {
        loadCart()
    }

    override val snackbarEvent: SingleLiveEvent<String?> get() = toastMessage

    /**
     * Blocked while an order is in progress; otherwise tracks the payment method button and lets
     * paymentHelper retry.
     */
    override fun onRetry() {
        if (isPlaceOrderInProgress) return
        cartPageData?.cartButtonsData?.paymentMethodButton?.let {
            TrackingDispatcher.trackEvents(
                it,
                "tap",
                mapOf("var3" to paymentHelper.getPaymentInstrument()?.paymentMethodType.toString())
            )
        }
        paymentHelper.onRetry()
    }

    override val titleEvents: MediatorLiveData<ZTextData?> get() = bottomTextData

    override val actionProgress: SingleLiveEvent<DineActionProgressData?> get() = progressData

    override fun statusEvent(): SingleLiveEvent<PaymentStatusData> = paymentSdkEvent

    override fun failureEvent(): SingleLiveEvent<PaymentFailureData> = paymentFailureEvent

    /**
     * Cancels the running refresh, tells paymentHelper the payment is cancelled, records the
     * current instrument and donation data in paymentParams, then launches a new refresh.
     */
    fun refreshCart() {
        // Cancel any cart request still running before starting a new one
        if (cartJob?.isActive == true) {
            // The cancellation carries FINewUserInteractionException as its cause.
            cartJob?.cancel(FINewUserInteractionException)
        }
        paymentHelper.onPaymentCancelled()
        if (cartJob?.isActive == true) {
            cartJob?.cancel(FINewUserInteractionException)
        }
        // Blank values are stored when the helper has no instrument.
        paymentParams["payment_method_type"] = paymentHelper.getPaymentInstrument()?.paymentMethodType.orEmpty()
        paymentParams["payment_method_id"] = paymentHelper.getPaymentInstrument()?.paymentMethodId.orEmpty()
        paymentParams["donation_data"] = RalreRioDataHelper.getDonationData(
            selectedDonationOption,
            citizenShipCheckbox,
            RalreRioDataHelper.getInputFieldValues(cartItems.value.orEmpty())
        )

        // The job is kept in cartJob so the next refreshCart can cancel it; failures go to
        // RalreRioCartExceptionHandler instead of crashing the scope.
        cartJob = launch(
            RalreRioCartExceptionHandler(CoroutineExceptionHandler.Key, this),
            block = RalreRioCartViewModelImplRefreshCartCallClosure(this)
        )
    }

    override fun runnrTipEvent(): SingleLiveEvent<Triple<Long, Int, String?>> = timerEvent

    /**
     * Posts to titleClickEvent, which is exposed as closeEvent.
     */
    override fun titleButtonClicked(item: TitleRvData) {
        titleClickEvent.postValue(null)
    }

    override fun messageEvent(): SingleLiveEvent<String> = deeplinkEvent

    /**
     * The loading overlay is posted before the launch, so it shows while the request runs;
     * failures go to CartExceptionHandler.
     */
    override fun loadCart() {
        overlayData.postValue(DineUtils.getLoadingOverlayData())
        launch(
            CartExceptionHandler(CoroutineExceptionHandler.Key, this),
            block = RalreRioCartViewModelImplLoadCartClosure(this)
        )
    }

    override fun fireDeeplink(deeplink: String?) {
    }

    /**
     * Exposes the last checkbox or checked option passed to onStateChanged.
     */
    override val checkoutData: LiveData<Any?> get() = selectedItem

    override fun onKeyboardHidden() {
    }

    /**
     * MediatorLiveData observes its sources only while bottomTextData has active observers, so
     * these reactions, including refreshCart on void events, run only while the bottom text is
     * observed.
     */
    init {
        bottomTextData.addSource(cartRefreshEvent, VoidResultObserver(bottomTextData, this))
        bottomTextData.addSource(paymentFailureEvent, PaymentFailureObserver(bottomTextData, this))
        bottomTextData.addSource(paymentSdkEvent, ActionResultObserver(bottomTextData, this))
        bottomTextData.addSource(deeplinkEvent, object : Observer<String?> {
            override fun onChanged(message: String?) {
                // A null or empty message shows no toast, but the retry overlay is still posted.
                message?.takeIf { it.isNotEmpty() }?.let { toastMessage.postValue(it) }
                overlayData.postValue(
                    DineUtils.getRetryOverlayData(RalreRioCartViewModelImplSpecialInlinedApplyLambda4x1(CartViewModelHolder(this@RalreRioCartViewModelImpl)))
                )
            }
        })
        // Every void event from paymentHelper refreshes the cart with the current selections.
        bottomTextData.addSource(paymentHelper.getVoidEvents(), object : Observer<Any?> {
            override fun onChanged(p0: Any?) {
                refreshCart()
            }
        })
        bottomTextData.addSource(timerEvent, TripleResultObserver.instance)
        bottomTextData.addSource(loadCartEvent, VoidResultObserverSingleton.instance)
        // The helper receives this scope after all sources are wired.
        paymentHelper.setCoroutineScope(this)
    }
}
