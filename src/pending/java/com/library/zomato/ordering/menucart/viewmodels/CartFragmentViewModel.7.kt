package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.common.payments.sdk.core.PaymentsSDK
import app.common.ui.kit.organisms.snippets.base.interaction.SnippetClickListener
import app.common.ui.kit.organisms.snippets.imagetext.interaction.V2ImageTextType15Interaction
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.analytics.cart.CartDialogTracker
import app.cart.checkout.CartRvBuilder
import app.gold.cart.OfferAmountCalculator
import app.gold.listener.GoldActionListener
import app.menu.curation.CartMessageHelper
import app.cart.menu.CartDataSource
import app.location.TrackingDispatcher
import app.location.PeriodicTaskScheduler
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.ErrorData
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.data.ZCreditActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import f.j.b.f.h.a.um
import java.util.HashSet
import kotlin.Pair
import kotlinx.coroutines.cancel
import androidx.lifecycle.ViewModel as d0
import androidx.lifecycle.MediatorLiveData as r
import androidx.lifecycle.MutableLiveData as t
import payments.zomato.commons.paymentkitutils.PaymentInstrument

open class CartFragmentViewModel(
        val cartRepo: CartRepoImpl,
        val pendingKeys: HashSet<String>,
        val pendingActions: HashSet<() -> Unit>,
        val actionHandler: CartRvBuilder,
        val updateCartLiveData: LiveData<UpdateCartData>,
        val loadingLiveData: r<Boolean>,
        val dialogLiveData: r<ConsumableEvent<CartDialogData>>
            ) : d0(), GoldActionListener, V2ImageTextType15Interaction, SnippetClickListener {

    val cartItemsLiveData = t<ConsumableEvent<CartOrderItemData>>()
    val paymentFailureEvent = t<ConsumableEvent<Pair<Boolean, CartPaymentFailureData?>>>()
    val goldActionEvent = t<ConsumableEvent<GoldActionWithTrackingData>>()
    val goldPlanEvent = t<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel>>()
    val paymentMethodNotApplicableEvent = SingleLiveEvent<CartPaymentMethodNotApplicableDialogData>()
    /**
     * Set from the isForced flag of the last payment instrument selection.
     */
    var isCartUpdating = false

    /**
     * Clears pending keys and actions so none run after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        pendingKeys.clear()
        pendingActions.clear()
        // Stop the repository's running jobs, poller and coroutine scope
        cartRepo.cartJob?.cancel()
        cartRepo.pollJob?.cancel()
        cartRepo.poller?.explicitStop()
        cartRepo.repoScope?.coroutineContext?.cancel()
    }

    override fun onGoldActionButtonClicked(source: Int) {
        // Runs the gold update with state 0 for the clicked source.
        runGoldAction({ cartRepo.goldManager.updateGoldState(0, source) }, source)
    }

    override fun onGoldDialogActionClicked(source: Int, actionStr: String?) {

        when (actionStr) {

            ACTION_REVERT_GOLD_UNLOCK -> revertGoldUnlock()

            ACTION_CHANGE_PAYMENT -> {
                navigateTo(NextActionType.CHANGE_PAYMENT)
            }

            ACTION_REMOVE_GOLD_MEMBERSHIP -> {
                updateGoldPlan(null)
            }

            // Unlocking uses the current gold state code as source instead of the one passed in.
            ACTION_UNLOCK_GOLD -> {
                showGoldAction(7, getGoldStateCode())
            }

            else -> showGoldAction(7, source)
        }
    }

    override fun refreshCart() {
        refresh()
    }

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        goldPlanEvent.value = ConsumableEvent(initModel)
    }

    override fun openMenuPage() {
        navigateTo(NextActionType.CLOSE_CART)
    }

    override fun removeGoldMembership() {
        updateGoldPlan(null)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        data?.clickAction?.let { handleClickAction(it) }
    }

    override fun onImageTextType15V2RightActionClick(V2ImageTextSnippetDataType15: V2ImageTextSnippetDataType15?) {
        V2ImageTextSnippetDataType15?.button?.let {
            TrackingDispatcher.trackEvents(it, "tap")
        }

        // A credit action only toggles useCredits, and only when its data carries an applied flag;
        // it neither handles the click action nor marks a promo as auto-applied.
        if (V2ImageTextSnippetDataType15?.button?.clickAction?.actionType == "zcredit_action") {
            val data = V2ImageTextSnippetDataType15?.button?.clickAction?.actionData as? ZCreditActionData
            data?.isAppliedCredit?.let { isApplied ->
                cartRepo.also {
                    it.useCredits = isApplied
                }
            }
        } else if (V2ImageTextSnippetDataType15?.button?.clickAction?.actionType == "show_generic_popup_item") {
            val data = V2ImageTextSnippetDataType15?.button?.clickAction?.actionData as? PopupObject
            data?.let { popupObject ->
                dialogLiveData.postValue(ConsumableEvent(CartDialogData(
                        popupObject.title,
                        popupObject.msg,
                        null,
                        popupObject.btnLabel,
                        popupObject.cancelBtnLabel,
                        true,
                        if (popupObject.type.equals("CHANGE_PAYMENT", ignoreCase = true))
                            NextActionType.CHANGE_PAYMENT
                        else NextActionType.NONE)))
            }
        } else {
            // Any other button marks the promo as auto-applied, and the snippet's own click action
            // takes precedence over the button's.
            cartRepo.promoAutoApplied = true
            if (V2ImageTextSnippetDataType15?.clickAction != null) {
                V2ImageTextSnippetDataType15.clickAction?.let { handleClickAction(it) }
            } else {
                V2ImageTextSnippetDataType15?.button?.clickAction?.let { handleClickAction(it) }
            }
        }
    }

    override fun updateGoldPlan(goldPlanResult: GoldPlanResult?) {
        cartRepo.goldManager.updateGoldPlan(goldPlanResult)
    }

    fun postGoldAction(data: ActionItemData?, source: Int) {
        goldActionEvent.value = ConsumableEvent(GoldActionWithTrackingData(
                cartRepo.resId,
                OrderSDK.getInstance().isReady,
                GoldActionData(
                        data,
                        source,
                        cartRepo.proOfferData?.let { offerData ->
                            CartMessageHelper.formatCurrencyAmountWithDefaults(
                                    OfferAmountCalculator.calculateOfferDiscount(cartRepo.selectedItems, offerData),
                                    cartRepo.currency ?: "",
                                    false
                            )
                        }
                ))
        )
    }

    fun refresh() {
        PeriodicTaskScheduler.cancelTimeoutTasks()
        // The payments SDK key is set to the cart's service type before each reload.
        PaymentsSDK.getInstance().key = cartRepo.serviceType
        // Re-applies any stored tip before the cart is reloaded, converted to Double.
        cartRepo.runnrTipAmount?.let { tip -> cartRepo.updateTipAmount(tip.toDouble()) }
        um.L(cartRepo, false, null, null, null, 15, null)
    }

    fun onPaymentInstrumentSelected(instrument: PaymentInstrument, isForced: Boolean) {
        isCartUpdating = isForced
        // Clears any shown payment failure before validating the new instrument, even when
        // validation then rejects it.
        paymentFailureEvent.postValue(ConsumableEvent(Pair(false, null)))
        // If an allow-list exists and the new instrument's type is absent from it, the instrument
        // is never set; a dialog is posted only when the currently selected instrument's type is
        // in that list, and nothing else happens otherwise.
        if (cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod != null && !cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod!!.containsKey(instrument.paymentMethodTypeForPromo)) {
            if (cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod?.containsKey(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo) == true) {
                val errorData: ErrorData? = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod?.get(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo)
                paymentMethodNotApplicableEvent.postValue(CartPaymentMethodNotApplicableDialogData(errorData!!.title, errorData.message, errorData.continueTitle, errorData.closeTitle, instrument))
            }
            return
        } else if (cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod != null && cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod!!.containsKey(instrument.paymentMethodTypeForPromo)) {
            val errorData: ErrorData? = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod?.get(instrument.paymentMethodTypeForPromo)
            paymentMethodNotApplicableEvent.postValue(CartPaymentMethodNotApplicableDialogData(errorData!!.title, errorData.message, errorData.continueTitle, errorData.closeTitle, instrument))
            return
        }
        // Reached only when neither list rejects the instrument; isForced both marks the cart as
        // updating and asks the repository to fetch tokenized cards.
        cartRepo.paymentDataProvider.setPaymentInstrument(instrument)
        cartRepo.paymentDataProvider.isFetchingTokenizedCards = isForced
        um.L(cartRepo, isForced, null, null, null, 14, null)
    }

    fun applyCachedCharges() {

        val cartRepo = cartRepo

        // Shows loading before the cached charges are re-added, so observers see a pending state
        // until refresh completes.
        cartRepo.cartResult.postValue(Resource.loading(null))

        // Each cached charge is re-applied only when it has a non-empty item name; a missing
        // amount becomes 0.0 and a missing applied flag becomes false.
        if (cartRepo.headerOtOfCacheData != null && !TextUtils.isEmpty(cartRepo.headerOtOfCacheData?.itemName)) {
            cartRepo.addOtOf(cartRepo.headerOtOfCacheData?.otOfAmount ?: 0.0, cartRepo.headerOtOfCacheData?.itemName!!, cartRepo.headerOtOfCacheData?.isOtOfApplied ?: false)
        }


        if (cartRepo.otOfCacheData != null && !TextUtils.isEmpty(cartRepo.otOfCacheData?.itemName)) {
            cartRepo.addOtOf(cartRepo.otOfCacheData?.otOfAmount ?: 0.0, cartRepo.otOfCacheData?.itemName!!, cartRepo.otOfCacheData?.isOtOfApplied ?: false)
        }

        if (cartRepo.priorityDeliveryCacheData != null && !TextUtils.isEmpty(cartRepo.priorityDeliveryCacheData?.itemName)) {
            cartRepo.addPriorityDelivery(cartRepo.priorityDeliveryCacheData?.priortyDeliveryAmount ?: 0.0, cartRepo.priorityDeliveryCacheData?.itemName!!, cartRepo.priorityDeliveryCacheData?.isPDApplied ?: false)

        }

        // Recommendations are refreshed only while the cart is in foreground mode.
        if(isForegroundMode()) {
            refreshRecommendations()
        }

        refresh()
    }

    fun isForegroundMode() = cartRepo.cartMode == CartMode.FOREGROUND

    fun hasValidAddressId(c: CartDataSource): Boolean {
        // An address counts as valid only with a positive id; a missing address or id is treated
        // as 0. Throws if the source is not a CartRepoImpl.
        return (c as CartRepoImpl).selectedLocation.userAddress?.id ?: 0 > 0
    }

    fun isRestaurantDelivers(c: CartDataSource): Boolean {
        return (c as CartRepoImpl).selectedLocation.userAddress?.isRestaurantDelivers == true
    }

    fun isUserPhoneVerified(c: CartDataSource): Boolean {
        val cartRepoImpl = c as CartRepoImpl
        // Requires both a non-empty user name and a phone verified flag of true; a null user
        // fails.
        return !TextUtils.isEmpty(cartRepoImpl.userName) &&
                cartRepoImpl.user?.isPhoneVerified == true
    }

    fun handleOosDialogClick(outOfStockType: Int, action: Int, container: List<NonAvailableOrderItem.Container>?,
                             removeItems: Boolean, buttonText: String) {

        // With action 8 the OOS dialog is answered the same way whatever removeItems is, passing
        // no container.
        if (action == 8) {
            if (removeItems) {
                cartRepo.handleOosDialogAction(null, true)
            } else {
                cartRepo.handleOosDialogAction(null, true)
            }
        } else if (action == 3) {
            if (removeItems) {
                cartRepo.handleOosDialogAction(container, false)
            } else {
                cartRepo.handleOosDialogAction(container, true)
            }
        }

        // Tracked for every action value, including ones that trigger no repository call; the
        // container ids are sent as a list string or null.
        CartDialogTracker.trackEvent("CartOOSDialogClick",
                outOfStockType.toString(), action.toString(), removeItems.toString(), buttonText,
                container?.map { it.item.id }?.toString())

    }

    companion object {
        private const val ACTION_REVERT_GOLD_UNLOCK = "REVERT_GOLD_UNLOCK"
        private const val ACTION_CHANGE_PAYMENT = "CHANGE_PAYMENT"
        private const val ACTION_REMOVE_GOLD_MEMBERSHIP = "REMOVE_GOLD_MEMBERSHIP"
        private const val ACTION_UNLOCK_GOLD = "UNLOCK_GOLD"
    }
}
