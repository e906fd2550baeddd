package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.InstructionBottomSheetType
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataSource
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CybeNexData
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.useraddress.PredictedAddressClickActionData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import app.cart.CartState
import app.cart.menu.CartProvider
import app.cart.tracking.ActionCallback
import app.gold.listener.GoldActionListener
import app.location.AnalyticsTracker
import app.location.GiftingContextHolder
import app.location.LocationAnalytics
import app.location.core.LocationController
import app.location.core.SessionIdHolder
import app.analytics.cart.CartDialogTracker
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.payments.kit.PaymentKitClient
import app.utils.ResourceUtils
import eventlog.EventLogger
import snippet.textbutton.type2.TextButtonType2ViewHolder
import ui.snippet.imagetext.type15.Interaction as V2ImageTextSnippetType15Interaction
import f.j.b.f.h.a.um
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.util.HashSet

open class CartFragmentViewModel(cartMode: CartMode, paymentSDKClient: PaymentKitClient, sharedModel: CartProvider) : ViewModel(), GoldActionListener, TextButtonType2ViewHolder.Interaction, V2ImageTextSnippetType15Interaction {

    class CartViewModelFactory(private val cartMode: CartMode, private val paymentSDKClient: PaymentKitClient, private val sharedModel: CartProvider) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and the cast is unchecked: whatever class is requested, this
         * factory returns a CartFragmentViewModel.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }



    /**
     * The repo is created once per view model from the constructor arguments, and every action
     * here reads its state.
     */
    val cartRepo = CartRepoImpl(cartMode, paymentSDKClient, sharedModel)


    val nextAction = MutableLiveData<CartNextActionData>()

    fun openAddAddressSearch() {
        val config = LocationSearchActivityStarterConfig(cartRepo.resId, LocationSearchSource.ORDER_CART)
        val zomatoLocation = config.mapConfig?.zomatoLocation
        // Only a location without a saved address carries its entity name over
        config.forceEntityName = if (zomatoLocation != null && zomatoLocation.addressId == 0) {
            config.mapConfig?.zomatoLocation?.entityName
        } else {
            null
        }
        locationSearchEvent.postValue(
                ConsumableEvent(
                        config
                )
        )
    }

    fun handleNextAction(nextActionType: NextActionType, data: NewCartButton.CartButtonData? = null) {

        val trackingUtil = CartDialogTracker
        // Cases follow the declaration order of NextActionType
        when (nextActionType.ordinal) {
            // Ordinal 1 forwards the incoming type unchanged with no bundle, leaving the handling
            // to the observer.
            1 -> nextAction.postValue(CartNextActionData(nextActionType, null))
            // Ordinal 2 always posts OPEN_NEW_USER_FLOW with the new-user bundle, whatever
            // constant currently sits at that position.
            2 -> nextAction.postValue(CartNextActionData(NextActionType.OPEN_NEW_USER_FLOW, getNewUserFlowBundle(cartRepo)))
            3 -> openAddPhoneFlow()
            4 -> openAddAddressSearch()
            5 -> openChangePhoneFlow()
            6 -> {
                // The safe cast yields null when the checkout button's action is not a
                // predicted-address action, and then nothing is emitted.
                val data = (cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.clickAction?.actionData as? PredictedAddressClickActionData)
                data?.let {
                    // A missing id, lat or lng falls back to 0 / 0.0, so an incomplete prediction
                    // still opens the search, centred at 0.0,0.0.
                    val address = UserAddress(it.addressId ?: 0, it.lat ?: 0.0, it.lng ?: 0.0, 1)
                    // This branch sets the value directly instead of posting it, so it must run on
                    // the main thread. The other branches post and may be called from any thread.
                    locationSearchEvent.value = ConsumableEvent(LocationSearchActivityStarterConfig(address,
                        cartRepo.resId, LocationSearchSource.ORDER_CART, null, true))
                }
            }
            7 -> {
                val config = getLocationSearchConfig(cartRepo, LocationSearchSource.ORDER_CART_CHECKOUT)
                locationSearchEvent.postValue(ConsumableEvent(config))
            }
            8 -> {
                val config = getLocationSearchConfig(cartRepo, LocationSearchSource.ORDER_CART)
                locationSearchEvent.postValue(ConsumableEvent(config))
            }
            9 -> {
                val address = getSelectedUserAddress(cartRepo)
                if (address != null) {
                    val config = LocationSearchActivityStarterConfig(
                            address,
                            cartRepo.resId,
                            LocationSearchSource.ORDER_CART,
                            null
                    )
                    // The pin screen is seeded with the device's current coordinates from
                    // LocationController, replacing the saved address's entity coordinates. If the
                    // config has no map location, this is skipped.
                    config.mapConfig?.zomatoLocation?.apply {
                        entityLatitude = LocationController.latitude
                        entityLongitude = LocationController.longitude
                    }
                    locationSearchEvent.postValue(
                            ConsumableEvent(
                                    config
                            )
                    )
                }
            }
            // Ordinals 10 and 12 share request code 900. Ordinals 13 and 15 use 901, so result
            // handling can tell the two groups apart.
            10, 12 -> openPaymentFlow(900)
            13 -> openPaymentFlow(901)
            14 -> {
                // The gifting context is cleared only when the gifting source has a value;
                // otherwise it is left as it is.
                if (LocationSearchSource.GIFTING.source != null) {
                    GiftingContextHolder.contextualParams = null
                }
                um.L(cartRepo, false, null, null, null, 15, null)
            }
            15 -> {
                TrackingHelper.trackOnlyAvailablePopupTap(
                    null,
                    cartRepo.resId.toString(),
                    InstructionsDataSource.CART.value,
                    "ChangeMethod"
                )
                openPaymentFlow(901)
            }

            16 -> {
                TrackingHelper.trackOnlyAvailablePopupTap(
                    null,
                    cartRepo.resId.toString(),
                    InstructionsDataSource.CART.value,
                    "ContinueWithCOD"
                )

                val data1 = InstructionsDataWrapper(
                    ResourceUtils.getString(R.string.title_add_instructions),
                    InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET,
                    null,
                    isOfflinePayment = true,
                    dataSource = InstructionsDataSource.CART,
                    resId = cartRepo.resId
                )
                nextAction.postValue(
                    CartNextActionData(
                        NextActionType.ADD_INSTRUCTION,
                        getInstructionsBundle(data1)
                    )
                )
            }

            17 -> {
                // The cancel-confirmation dialog is built only when payment is enabled and a
                // calculated cart result exists. Otherwise the tap does nothing.
                if (cartRepo.paymentDataProvider.paymentEnabled) {
                    val result = cartRepo.cartResult.value
                    if (result != null) {
                        val calculateCart = result.data as CalculateCart?
                        if (calculateCart != null) {
                            val cancelTime = calculateCart.cancelOrderTime
                            val currentCart = cartRepo.cartDataLiveData.value
                            val cartState = CartState
                            val format = ResourceUtils.getString(R.string.place_order)
                            val model: AddressResultModel? = if (currentCart != null) currentCart.address else null
                            val method: String? = cartRepo.paymentDataProvider.selectedPaymentInstrument?.displayText
                            val paymentInstruction: PaymentInstrument? = cartRepo.paymentDataProvider.selectedPaymentInstrument
                            val code = PromoCodeData()
                            code.title = TextData(cartRepo.cartVoucherDataProvider?.voucher?.title)
                            code.subtitle = TextData(cartRepo.cartVoucherDataProvider?.voucher?.subTitle)
                            code.code = um.I2(cartRepo.cartVoucherDataProvider.voucherCode)
                            // This picks the first offer item whose state is non-null. If there is
                            // none, the promo state stays null.
                            val offerItem = (cartRepo.cartResult?.value?.data as CalculateCart?)?.offerData?.items?.firstOrNull {
                                (it as V2ImageTextSnippetDataType15?)?.state != null
                            } as V2ImageTextSnippetDataType15?
                            code.state = offerItem?.state

                            var isGoldApplied = cartRepo.isGoldApplied
                            val cancelDialogGoldText = cartRepo.cartDataLiveData.value?.goldData
                                ?.goldUiConfig?.cancelDialogGoldText?.text
                            CartState.cancelDialogData =
                                CancelDialogData(
                                    cancelTime, format, model, null, null,
                                    paymentInstruction, method, code, "showpromo", isGoldApplied, cancelDialogGoldText
                                )
                            CartState.pendingMessage = "cart"
                            // If the dialog is dismissed, this callback records the cancellation
                            // with "cart" as the selected CTA.
                            CartState.cartSnapshot = object : ActionCallback {
                                override fun onAction() {
                                    trackConfirmationCancelled(this@CartFragmentViewModel, "cart")
                                }
                            }
                            // The value is set synchronously, so this must run on the main thread.
                            // The dialog observer reads the cancel data stored on CartState just
                            // above.
                            cancelDialogLiveData.setValue(ConsumableEvent(cartState))
                            onCancelDialogShown("cart")
                        }
                    }
                }
            }
            18 -> {
                um.G2(cartRepo, false, OrderStates.PAYMENT_ELIGIBILITY, 1, null)
                onPlaceOrder()
            }
            20 -> um.L(cartRepo, false, null, null, null, 15, null)

            21 -> {
                um.G2(cartRepo, false, OrderStates.PAYMENT_ELIGIBILITY, 1, null)
                val trackingId = cartRepo.resId.toString()
                val userAddress = cartRepo.selectedLocation.getUserAddress()
                // The two steps build "lat,lng" as one string; for example 12.9 and 77.6 give
                // "12.9,77.6". With no selected address the result is "0.0,0.0".
                val lat = (userAddress?.latitude ?: 0.0).toString() + ","
                val userAddress1 = cartRepo.selectedLocation.getUserAddress()
                val lon = lat + (userAddress1?.longitude ?: 0.0).toString()
                trackingUtil.trackEvent(
                    "O2PaymentFailedPageRetryTapped",
                    trackingId,
                    cartRepo.paymentDataProvider.selectedPaymentName,
                    cartRepo.grandTotalDisplayCost,
                    "",
                    lon,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    getOpenFoodAssuredV2Type(cartRepo)
                )
                onPlaceOrder()
            }

            26 -> cartRepo.removeTip()
            27 -> cartRepo.makeOrder(true , OrderStates.MAKE_ORDER)
            28 -> clearEvent.value=null
            31 -> handlePrimaryCheckoutAction()
            32 -> {
                // Primary runs before secondary, so anything the primary action sets up is already
                // in place when the secondary one runs.
                handlePrimaryCheckoutAction()
                handleSecondaryCheckoutAction()
            }
            33 -> {
                handleCheckoutActionWithCode(7, getCheckoutActionValue())
            }
            34 -> updateGoldPlan(null)
            35 -> {
                // The contact id is cleared before the call, so the call runs without the previous
                // contact.
                cartRepo.contactId = null
                um.L(cartRepo, false, null, null, null, 15, null)
            }
            36 -> cartRepo.clearVoucher()
            38 -> {
                TrackingHelper.trackOnlyAvailablePopupTap(null, cartRepo.resId.toString(), InstructionsDataSource.CART.value, "ContinueWithCOD")
                // The stored delivery instruction is dropped before the refresh, so the refreshed
                // cart is built without it.
                cartRepo.sharedCartModel.deliveryInstructionData = null
                refresh()
            }

            39 -> {
                // The KYC flow opens only when the checkout button carries KYC action data;
                // otherwise nothing happens.
                val newKycData= cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.clickAction?.actionData as? OpenKycFlowActionData
                newKycData?.let {
                    nextAction.postValue(CartNextActionData(NextActionType.KYC_VERIFICATION_FLOW, getKycFlowBundle(newKycData)))

                }
            }
            else -> {}
        }

        // Tracking runs after the dispatch and only when button data is passed. It reads the type
        // from the button data, not the nextActionType argument, so the two can differ.
        data?.let {
            // These ordinals map to fixed event names. Every other ordinal gets a value built from
            // the enum constant's name, so renaming a constant changes what is logged for it.
            val eventName = when (it.nextActionType.ordinal) {
                18 -> "place-order"
                2 -> "add-phone-and-address"
                3 -> "add-phone"
                4 -> "add-address"
                5 -> "change-phone"
                6 -> "update-address"
                7 -> "select-address"
                8 -> "change-address"
                9 -> "add-pin-on-address"
                10 -> "add-payment-method"
                11 -> "link-payment-method"
                12 -> "change-payment-method"
                else -> um.I2(it.nextActionType.name)
            }
            // An address update is additionally logged to location analytics with the current
            // session id, on top of the checkout tap event below.
            if (it.nextActionType == NextActionType.UPDATE_ADDRESS) {
                val eventBuilder = LocationAnalytics.createEventBuilder()
                eventBuilder.eventName = "CartUpdateLocationButtonClicked"
                eventBuilder.setValue(12, 1.toString())
                eventBuilder.setValue(13, SessionIdHolder.helper.getSessionId())
                EventLogger.log(eventBuilder.build(), "")
            }
            trackingUtil.trackEvent(
                "O2CartCheckoutButtonTapped",
                cartRepo.resId.toString(),
                eventName,
                cartRepo.grandTotalDisplayCost,
                cartRepo.paymentDataProvider.selectedPaymentName,
                cartRepo.localOrderMaintainer.utility.billSummaryJson,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                getOpenFoodAssuredV2Type(cartRepo)
            )
        }
    }

    val locationSearchEvent = MutableLiveData<ConsumableEvent<LocationSearchActivityStarterConfig>>()
    val cartItemsLiveData = MutableLiveData<ConsumableEvent<CartOrderItemData>>()
    val messageEvent = MutableLiveData<ConsumableEvent<String>>()
    val goldCard = SingleLiveEvent<GoldCardRVData?>()
    val retrySignal = SingleLiveEvent<Void?>()
    val pairLiveData = MutableLiveData<ConsumableEvent<Pair<Int, String?>>>()
    val cancelDialogLiveData = MutableLiveData<ConsumableEvent<CartState>>()
    val goldPlanEvent = MutableLiveData<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel>>()
    val cybeNex = MutableLiveData<CybeNexData>()
    val activityResult = MediatorLiveData<Pair<Intent, Int>>()
    val actionItem = MediatorLiveData<ActionItemData>()
    /**
     * This is a set of lambdas, which compare by identity. Adding the same instance twice keeps
     * one entry, but two separately created lambdas with the same body both stay.
     */
    val pendingActions = HashSet<() -> Unit>()
    val updateCartLiveData: LiveData<UpdateCartData> = MutableLiveData()
    val cartDialogEvent = MediatorLiveData<ConsumableEvent<CartDialogData>>()
    val clearEvent = SingleLiveEvent<Void?>()

    companion object{
        // The voucher code is taken from the applied voucher when one exists, otherwise from the
        // provider's stored code.
        fun trackConfirmationCancelled(viewModel: CartFragmentViewModel, selectedCTA: String) {
             val resId: String = viewModel.cartRepo.resId.toString()
             val orderCost: String = viewModel.cartRepo.getTotalAmount2().toString()
             val paymentType: String? = viewModel.cartRepo.paymentDataProvider.selectedPaymentName
             val voucherCode: String = viewModel.cartRepo.cartVoucherDataProvider.voucher?.voucherCode
                ?: um.I2(viewModel.cartRepo.cartVoucherDataProvider.voucherCode)
             val orderType: String? = viewModel.cartRepo.serviceType
            val isGoldAdded = viewModel.cartRepo.isGoldApplied.toString()
            AnalyticsTracker.trackConfirmationCancelled(resId, orderCost, paymentType, voucherCode, orderType, isGoldAdded, selectedCTA);
        }

    }

}
