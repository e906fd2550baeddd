/*
 * Drives a nutrition cart screen. It fetches the cart page from the repository, turns the response
 * into header and list items through the section mapper, and publishes them as LiveData. One-off
 * requests to the screen go out through channels that the screen collects: dismiss, activity
 * starts, list payloads, action items and payment steps. User actions such as tip changes, option
 * toggles and address or delivery-instruction results update CartState and then call refreshCart.
 * That cancels the previous refresh and runs makeCartCall followed by handleCartCallResponse,
 * while payment work is delegated to the PaymentHelper, which gets this object as its callback.
 */
package com.zomato.library.nutrition.pages.cart.domain

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.library.zomato.ordering.R
import com.library.zomato.ordering.basePaymentHelper.PaymentProcessStepData
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.library.nutrition.commons.cartManager.NutritionCartActionHandlerReplaceCartFromNetworkClosure2
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.pages.cart.data.NutritionCartDeliveryInstructionData
import com.zomato.library.nutrition.pages.cart.data.NutritionCartPageData
import com.zomato.library.nutrition.pages.cart.data.NutritionCartTipSection
import com.zomato.library.nutrition.views.billSection.NutritionBillSectionData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.location.CurrencyFormatter
import app.location.DefaultRefreshKey
import app.location.RefreshDispatcher
import app.location.TrackingDispatcher
import app.location.core.LocationController
import app.dine.checkout.cart.model.CartUpdate
import nutrition.cart.presentation.CartSectionMapper
import nutrition.cart.presentation.CartPageRepository
import nutrition.cart.presentation.CartState
import nutrition.cart.presentation.PaymentHelper
import nutrition.cart.presentation.NutritionCartContract
import app.nutrition.billsection.BillSectionConstants
import app.nutrition.payment.PaymentConfirmationData
import app.utils.Prefs
import app.utils.ResourceHelper
import app.events.Event
import app.events.EventBusImpl
import app.common.account.login.EventBus
import app.external.lib.internal.helpers.ext.ListUtils

import java.math.BigDecimal
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The three constructor dependencies split the work: the repository performs the network call, the
 * mapper builds UI data, and the payment helper owns the cart button, payment SDK setup and the
 * activity results this class does not handle itself.
 */
class NutritionCartViewModelImpl(
    val fetcher: CartPageRepository,
    val curator: CartSectionMapper,
    val paymentHelper: PaymentHelper
) : ViewModel(), NutritionCartContract, CoroutineScope {
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val headerLiveData = MutableLiveData<NutritionCartHeaderViewData>()
    val cartItemsLiveData = MutableLiveData<List<UniversalRvData>?>()
    /**
     * The cart button data and the activity-result channel are owned by the payment helper. This
     * class only passes them on through its contract methods.
     */
    val cartButtonLiveData = paymentHelper.cartButtonData()
    val activityResultChannel = paymentHelper.activityResultEvents()
    /**
     * Every channel here is created with the default capacity, so it is a rendezvous channel. A
     * send suspends until the screen receives, which is why each send below runs inside its own
     * launch.
     */
    val locationSearchChannel = Channel<LocationSearchActivityStarterConfig>()
    val userInfoChannel = Channel<Pair<Bundle, Int>>()
    @JvmField
    val deliveryInstructionChannel = Channel<Pair<Bundle, Int>>();

    val payloadChannel = Channel<CartUpdate>()
    val dismissChannel = Channel<Unit>()
    val cartActionChannel = Channel<PaymentConfirmationData>()
    val actionItemChannel = Channel<ActionItemData>()
    val paymentStepChannel = Channel<PaymentProcessStepData>()

    /**
     * Null until the first successful response. retry uses null to tell a page that never loaded
     * apart from one that needs a refresh.
     */
    var cartItems: MutableList<UniversalRvData>? = null
    /**
     * Holds only the latest refresh, so refreshCart and clearState can cancel it before a newer
     * one starts.
     */
    var refreshJob: Job? = null
    /**
     * The last response, stored even when its status is not success. trackPageDismiss uses it.
     */
    var pageData: NutritionCartPageData? = null
    val cartState = CartState()
    /**
     * Gate shared by the user-action handlers. It is set only inside makeCartCall and cleared by
     * refreshCart, loadPage, resetProcessingState, clearState and makeCartCall's finally block.
     */
    val isProcessing = AtomicBoolean(false)

    /**
     * Coroutines are tied to viewModelScope, so they are cancelled when the view model is cleared.
     * They run on Dispatchers.Default, which is why LiveData is updated with postValue rather than
     * setValue.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Default

    init {
        // The EventBus registration happens only when isUserLoggedIn returns false. onCleared
        // unregisters in every case.
        if (!CurrencyFormatter.isUserLoggedIn()) {
            EventBus.getInstance().register(this)
        }
        // The callback is set before the eight coroutines below start. Each one is launched on
        // this scope with a block object that receives this view model.
        paymentHelper.setCallback(this)
        launch(block = NutritionCartViewModelImplHandlePaymentHelperChannelsClosure(this))
        launch(block = NutritionCartViewModelImplHandlePaymentHelperChannelsClosure2(this))
        launch(block = NutritionCartViewModelImplHandlePaymentHelperChannelsClosure3(this))
        launch(block = NutritionCartViewModelImplHandlePaymentHelperChannelsClosure4(this))
        launch(block = NutritionCartViewModelImplHandlePaymentHelperChannelsClosure5(this))
        launch(block = NutritionCartViewModelImplHandlePaymentHelperChannelsClosure6(this))
        launch(block = NutritionCartViewModelImplHandlePaymentHelperChannelsClosure7(this))
        launch(block = NutritionCartViewModelImplHandlePaymentHelperChannelsClosure8(this))
    }

    override fun dismissEvents(): Channel<Unit> = dismissChannel

    override fun activityResultEvents(): Channel<Pair<Intent, Int>> = activityResultChannel

    override fun userInfoEvents(): Channel<Pair<Bundle, Int>> = userInfoChannel

    override fun deliveryInstructionEvents(): Channel<Pair<Bundle, Int>> = deliveryInstructionChannel

    override fun payloadEvents(): Channel<CartUpdate> = payloadChannel

    override fun paymentConfirmationEvents(): Channel<PaymentConfirmationData> = cartActionChannel

    /**
     * Results are matched on request code. Login, location and delivery instructions are handled
     * here, and every other code, including REQUEST_CODE_USER_DETAILS, goes to the payment helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_LOGIN -> {
                val bundle = data?.extras
                val phoneVerificationCompleted =
                    bundle?.getBoolean("phone_verification_complete")
                        ?: false
                val address =
                    data?.getSerializableExtra("extra_user_address") as? AddressResultModel
                // After login, nothing changes unless the phone_verification_complete extra is
                // true. Only then is a returned address applied (when present) and the cart
                // refreshed behind the full-screen loader.
                if (phoneVerificationCompleted) {
                    address?.let { cartState.updateAddress(it) }
                    refreshCart(true)
                }
            }

            REQUEST_CODE_LOCATION -> {
                val address =
                    data?.getSerializableExtra("extra_user_address") as? AddressResultModel
                if (address != null) {
                    val hasLocationChanged = cartState.updateAddress(address)
                    // updateAddress reports whether the address changed, so picking the same
                    // address again does not trigger a refresh.
                    if (hasLocationChanged) {
                        refreshCart(true)
                    }
                }
            }
            REQUEST_CODE_DELIVERY_INSTRUCTIONS -> {
                // A cancelled instruction screen leaves state untouched. On RESULT_OK, a null or
                // empty postback clears the stored instructions; any other value is saved in Prefs
                // before a partial refresh.
                if(resultCode == Activity.RESULT_OK) {
                    val deliveryInstructionsPostbackParams = data?.getStringExtra("delivery_postback_params")
                    cartState.deliveryPostbackParams = deliveryInstructionsPostbackParams
                    when {
                        deliveryInstructionsPostbackParams == null || deliveryInstructionsPostbackParams.isEmpty() -> NutritionCartManager.clearDeliveryInstructions()
                        else -> Prefs.putString("key_nutrition_delivery_instructions", deliveryInstructionsPostbackParams)
                    }
                    refreshCart()
                }
            }
            else -> paymentHelper.onActivityResult(requestCode, resultCode, data)

        }
    }

    override fun cartButtonData(): LiveData<GenericCartButton.CartButtonData2?> = cartButtonLiveData

    override fun handleUserInfoButtonClick() {
        // Ignored while a cart call is in flight. Otherwise a verified user goes to the user
        // details screen and an unverified one to login; the matching result is handled in
        // onActivityResult.
        if (isProcessing.get()) return
        launch {
            val requestCode = when {
                cartState.isUserVerified() -> REQUEST_CODE_USER_DETAILS
                else -> REQUEST_CODE_LOGIN
            }
            val bundle = paymentHelper.getUserDetailsBundle()
            userInfoChannel.send(bundle to requestCode)
        }
    }

    override fun onActionItemClicked(data: ActionItemData?) {
        if (isProcessing.get()) return
        handleActionItemData(data)
    }

    override fun onPaymentMethodClicked() {
        paymentHelper.onPaymentMethodClicked()
    }

    /**
     * Tracks only when a response has been stored. Before the first load this does nothing.
     */
    override fun trackPageDismiss() {
        pageData?.let { data ->
            TrackingDispatcher.trackEvents(data, "page_dismiss")
        }
    }

    /**
     * Routes an action by its type. A null action is dropped, and any type not matched below is
     * passed to the screen through actionItemChannel.
     */
    fun handleActionItemData(data: ActionItemData?) {
        data ?: return
        when (data.actionType) {
            "refresh_pages" -> {
                // Of the refresh callbacks, only the cart one does anything here. The others are
                // left empty.
                RefreshDispatcher.dispatchRefresh(
                    data,
                    object : RefreshDispatcher.RefreshListener {
                        override fun onCartRefresh(data: CartRefreshPageData?) {
                            val additionalPostbackParams = data?.additionalPostbackParams
                            // Any additional postback params from the action are stored under
                            // "additional_postback_params", creating the params map on first use.
                            // handleCartCallResponse resets that map to null after each successful
                            // load.
                            if (additionalPostbackParams != null) {
                                if (cartState.additionalParams == null) {
                                    cartState.additionalParams = cartState.createAdditionalParams()
                                }
                                cartState.additionalParams?.put("additional_postback_params", additionalPostbackParams)
                            }
                            // A showPartialLoader of true gives refreshCart(false), the
                            // bill-section loader. A false, null flag or null data gives
                            // refreshCart(true), the full-screen loader.
                            refreshCart(data?.showPartialLoader?.not() ?: true)
                        }

                        override fun onRestaurantRefresh(data: RestaurantPageRefreshData?) {}

                        override fun onSearchRefresh() {}

                        override fun onMenuRefresh() {}

                        override fun onOrpRefresh(data: ORPRefreshPageData?) {}

                        override fun onCrystalRefresh() {}
                    })
            }

            "nutrition_close_cart_and_refresh" -> {
                // Closes the sheet and also publishes DefaultRefreshKey on the event bus.
                launch { dismissChannel.send(Unit) }
                EventBusImpl.publish(Event(DefaultRefreshKey))
            }

            "delivery_instruction" -> (data.actionData as? DeliveryInstructionAction)?.let {
                // The bundle is built only when actionData is a DeliveryInstructionAction. Missing
                // address id, tab id and postback params become empty strings, while source may
                // stay null.
                val bundle = Bundle().apply {
                    putString("address_id", it.addressId ?: "")
                    putString("tab_id", it.tabId ?: "")
                    putString("source", it.source?.value)
                    putString("delivery_postback_params", it.deliveryInstructionPostBackParams ?: "")
                }
                launch {
                    deliveryInstructionChannel.send(bundle to REQUEST_CODE_DELIVERY_INSTRUCTIONS)
                }
            }
            "dismiss" -> launch {
                dismissChannel.send(Unit)
            }
            else -> launch {
                actionItemChannel.send(data)
            }
        }
    }

    override fun actionItemEvents(): Channel<ActionItemData> = actionItemChannel

    override fun overlayData(): LiveData<NitroOverlayData> = overlayLiveData

    override fun headerData(): LiveData<NutritionCartHeaderViewData> = headerLiveData

    override fun cartItemsData(): LiveData<List<UniversalRvData>?> = cartItemsLiveData

    /**
     * Unlike the user-action handlers, this method is not guarded by isProcessing; it clears the
     * flag first and shows the loading overlay before the call.
     */
    override fun loadPage() {
        isProcessing.set(false)
        overlayLiveData.postValue(DineUtils.getLoadingOverlayData())
        // If the call or handleCartCallResponse throws, the rest of this block is skipped. The
        // exception goes to the handler built with this view model, so the overlay is not blanked
        // here and the bus subscription is not started.
        launch(NutritionCartViewModelImplLoadPageInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key, this)) {
            handleCartCallResponse(makeCartCall())
            overlayLiveData.postValue(DineUtils.getBlankOverlayData())
            // Launched on the view model's own scope rather than inside this block, so the
            // subscription is a sibling that outlives the load coroutine instead of being its
            // child.
            this@NutritionCartViewModelImpl.launch(
                block = NutritionCartViewModelImplSubscribeToNutritionCartBusClosure(this@NutritionCartViewModelImpl)
            )
        }
    }

    override fun resetProcessingState() {
        isProcessing.set(false)
    }

    override fun handleDialogAction(action: String, dialogData: AlertActionData) {
        // Only the positive and negative button taps map to an action. Any other action string
        // yields null, which handleActionItemData ignores.
        val buttonAction = when (action) {
            "action_pos_button_tap" -> dialogData.postivedialogActionItem?.clickActionItemData
            "action_neg_button_tap" -> dialogData.negativedialogActionItem?.clickActionItemData
            else -> null
        }

        handleActionItemData(buttonAction)
    }

    override fun onOptionToggled(id: String, isSelected: Boolean) {
        if (isProcessing.get()) return
        if (cartState.additionalParams == null) {
            cartState.additionalParams = cartState.createAdditionalParams()
        }
        // The option id maps to 1 when selected and -1 when cleared. Values build up across
        // toggles until the next successful response resets additionalParams.
        cartState.additionalParams?.put(id, if (isSelected) 1 else -1)
        refreshCart()
    }

    override fun onTipAmountChanged(totalTip: BigDecimal) {
        if (isProcessing.get()) return
        cartState.apply {
            // The match uses BigDecimal equals, which also compares scale. A zero written as 0.00
            // is therefore set as a tip rather than cleared.
            when (totalTip) {
                BigDecimal.ZERO -> clearTip()
                else -> setTotalTip(totalTip)
            }
        }
        refreshCart()
    }

    override fun removeTip() {
        if (isProcessing.get()) return
        // The first CartTipData in the list has its total zeroed in place, and a payload for that
        // index updates the row before the network refresh. For example, a tip row at index 3
        // gives PayloadUpdate(3, UpdateTipTotalPayload(0)). With no tip row or no items, no
        // payload is sent.
        cartItems?.let { rvData ->
            val tipIndex = rvData.indexOfFirst { item -> item is CartTipData }.takeIf { it != -1 }
                ?: return@let null
            (rvData[tipIndex] as? CartTipData)?.total = BigDecimal.ZERO
            CartUpdate.PayloadUpdate(
                tipIndex,
                CartTipData.CartTipPayload.UpdateTipTotalPayload(BigDecimal.ZERO)
            )
        }?.also {
            sendPayload(it)
        }
        cartState.clearTip()
        refreshCart()
    }

    override fun onSaveTipCheckChanged(tipCheckBoxState: Boolean) {
        if (isProcessing.get()) return
        // Stored only, with no refresh. handleCartCallResponse later writes this choice into the
        // server's checkbox once it is non-null.
        cartState.saveTipChecked = tipCheckBoxState
    }

    override fun onPlaceOrderClicked() {
        paymentHelper.onPlaceOrderClicked()
    }

    override fun onPaymentCancelled() {
        paymentHelper.onPaymentCancelled()
    }

    override fun locationSearchEvents(): Channel<LocationSearchActivityStarterConfig> = locationSearchChannel

    override fun paymentStepEvents(): Channel<PaymentProcessStepData> = paymentStepChannel

    override fun handleLocationHeaderClick() {
        if (isProcessing.get()) return
        var locationConfig: LocationSearchActivityStarterConfig
        // With saved addresses the long positional config opens address selection. Otherwise a
        // minimal config is used. In both cases forceEntityName is filled only when the current
        // location has addressId 0.
        if (cartState.hasAddresses) {
            locationConfig = LocationSearchActivityStarterConfig(
                SearchType.INVALID, true, false, true, true, null, null,
                ResourceHelper.getString(R.string.location_search_city_hint), "",
                LocationSearchSource.NUTRITION_CART,
                ResourceHelper.getString(R.string.select_address), false, false, false, true,
                ResultType.EXTERNAL, true, null, null,
                forceEntityName = LocationController.getCurrentLocation()?.takeIf { it.addressId == 0 }?.entityName,
                tabId = "nutrition",
                addressV2Enabled = true
            )
        } else {
            locationConfig = LocationSearchActivityStarterConfig(
                searchQuery = null,
                source = LocationSearchSource.NUTRITION_CART,
                tabId = "nutrition",
                addressV2Enabled = true
            )
            locationConfig.forceEntityName = LocationController.getCurrentLocation()?.takeIf { it.addressId == 0 }?.entityName
        }

        launch { locationSearchChannel.send(locationConfig) }
    }

    override fun handleClickAction(data: ActionItemData?) {
        if (isProcessing.get()) return
        handleActionItemData(data)
    }

    override fun userHasLoggedIn() {
        refreshCart(true)
    }

    fun refreshCart(showFullScreenLoader: Boolean = false) {
        // isProcessing is cleared first; makeCartCall raises it again while the new call is in
        // flight and clears it once that call ends.
        isProcessing.set(false)
        // Cancelling the earlier refresh stops an older response from being applied after a newer
        // request.
        refreshJob?.cancel()
        paymentHelper.onRefreshStarted()
        if (showFullScreenLoader) {
            overlayLiveData.postValue(DineUtils.getLoadingOverlayData())
        } else {
            // The partial loader marks the first bill section as loading and sends a
            // BillSectionConstants payload at its index. For example, a bill section at index 5
            // gives PayloadUpdate(5, …). With no items or no bill section the payload is null and
            // sendPayload returns.
            val payload = cartItems?.let {
                val indexToPayload = it.indexOfFirst { data ->
                    data is NutritionBillSectionData
                }.takeIf { index ->
                    index != -1
                } ?: return@let null
                val billSectionData = it[indexToPayload] as? NutritionBillSectionData
                billSectionData?.showLoader = true
                CartUpdate.PayloadUpdate(indexToPayload, BillSectionConstants())
            }
            sendPayload(payload)
        }
        refreshJob = launch(NutritionCartViewModelImplRefreshCartInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key, this)) {
            handleCartCallResponse(makeCartCall())
            // The full screen loader is only hidden once the cart has been loaded
            if (showFullScreenLoader)
                overlayLiveData.postValue(DineUtils.getBlankOverlayData())
        }
    }

    /**
     * The payload is applied to the local list before it is sent, so later index-based edits see
     * the same state as the screen.
     */
    fun sendPayload(payload: CartUpdate?) {
        payload ?: return
        DineUtils.applyPayloadsToList(listOf(payload), cartItems)
        launch { payloadChannel.send(payload) }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getInstance().unregister(this@NutritionCartViewModelImpl)
    }

    suspend fun makeCartCall(): NutritionCartPageData {
        // The request params are built before the flag is raised. The finally block also clears it
        // when the fetch throws or the coroutine is cancelled.
        val requestParams = getCartRequestParams()
        // isProcessing is true while the cart call is in flight, so the user-action handlers
        // guarded by isProcessing.get() are blocked until the call ends.
        isProcessing.set(true)
        try {
            return fetcher.fetchCartPage(requestParams)
        } finally {
            isProcessing.set(false)
        }
    }

    suspend fun handleCartCallResponse(data: NutritionCartPageData) {
        // The page and its post-call action are handled before the status check, so the action
        // still runs for a failed response. The thrown Exception carries the server message.
        pageData = data
        handleActionItemData(data.postCallActionItemData)
        if (data.status.equals("success").not()) throw Exception(data.message)
        with(cartState) {
            data.userAddress?.let {
                address = AddressResultModel(userAddress = it)
            }
            hasAddresses = data.metaData?.userHasAddresses ?: false
            data.sections?.find { it is NutritionCartTipSection }?.let {
                val tipSection = it as? NutritionCartTipSection ?: return@let
                // A tip section with no amount sets a total tip of 0.0.
                setTotalTip(BigDecimal.valueOf(tipSection.amount ?: 0.0))
                // On first load saveTipChecked is null and takes the server checkbox value, where
                // a null checkbox counts as false. After that, the stored choice overrides the
                // server's checkbox.
                when (saveTipChecked) {
                    null -> saveTipChecked = (tipSection.saveTipCheckBox?.isChecked
                        ?.equals(true) ?: false)
                    else -> tipSection.saveTipCheckBox?.isChecked = saveTipChecked
                }
            }
            userDetails = data.paymentSdkData?.userDetails
            postbackParams = data.postbackParams
            additionalParams = null
            loaded = true
            data.sections
                ?.filterIsInstance<NutritionCartDeliveryInstructionData>()
                ?.firstOrNull()
                ?.let {
                    deliveryPostbackParams = it.deliveryInstructionData?.deliveryInstructionPostBackParams
                }

            // The block runs on Dispatchers.IO, given the cart manager and the validated cart. The
            // response handling waits for it before payment setup.
            withContext(
                Dispatchers.IO,
                NutritionCartActionHandlerReplaceCartFromNetworkClosure2(NutritionCartManager, data.validatedCart)
            )
        }
        // A false result from setupPaymentSdk aborts the response as a failure, before tracking
        // and before any header or items are posted.
        if (paymentHelper.setupPaymentSdk(data.paymentSdkData, cartState).not()) {
            throw Exception("Payment sdk setup failed")
        }

        cartState.creditsInfo = paymentHelper.creditsInfo
        val selectedPaymentMethod = paymentHelper.getPaymentMethodType()
        TrackingDispatcher.trackEvents(data, "page_success", mapOf("var3" to selectedPaymentMethod))
        val headerData = curator.buildHeader(data.headerData)
        // A null header leaves the previously posted header on screen.
        if (headerData != null) {
            headerLiveData.postValue(headerData)
        }
        val cartItems = curator.buildCartItems(
            data.sections,
            data.metaData,
            cartState.creditsInfo?.balance?.toFloatOrNull() ?: 0F
        )
        // A mutable copy is kept so payload updates can patch items by index, while the posted
        // list stays the one returned by buildCartItems.
        this.cartItems = cartItems.toMutableList()

        cartItemsLiveData.postValue(cartItems)
    }

    suspend fun getCartRequestParams(): HashMap<String, Any> {
        // The cart is put first, so a "cart" key in the CartState params would replace it through
        // putAll.
        return hashMapOf<String, Any>().apply {
            put("cart", ListUtils.getCartForRequest(NutritionCartManager))
            putAll(cartState.getRequestParams())
        }
    }

    /**
     * The payment helper's steps before the order can be placed: an unverified user's phone step
     * opens the user details, as the user info row does; otherwise it is an address step (one to
     * add or to select), and the location search opens, as it does from the header.
     */
    fun onPaymentHelperEvent() {
        if (cartState.isUserVerified()) handleLocationHeaderClick() else handleUserInfoButtonClick()
    }

    /**
     * The retry overlay's action: a page that never loaded is loaded again, otherwise the cart is
     * refreshed behind the full-screen loader.
     */
    fun retry() {
        if (cartItems == null) loadPage() else refreshCart(true)
    }

    /**
     * The personal details row's delete: the details picked for this order are dropped and the
     * cart is fetched without them.
     */
    override fun deleteCart() {
        if (isProcessing.get()) return
        cartState.userDetails = null
        refreshCart()
    }

    /**
     * Drops what this sheet loaded: an in-flight refresh is cancelled and the cached page and
     * items are forgotten, so a later load starts from nothing.
     */
    override fun clearState() {
        refreshJob?.cancel()
        cartItems = null
        pageData = null
        isProcessing.set(false)
    }

    private companion object {
        /**
         * Request codes let onActivityResult tell returning screens apart.
         * REQUEST_CODE_USER_DETAILS has no branch there and reaches the payment helper.
         */
        const val REQUEST_CODE_LOGIN = 102
        const val REQUEST_CODE_LOCATION = 111
        const val REQUEST_CODE_DELIVERY_INSTRUCTIONS = 401
        const val REQUEST_CODE_USER_DETAILS = 23436
    }
}
