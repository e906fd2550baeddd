package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import app.analytics.cart.CartDialogTracker
import app.analytics5.ConsumableEvent
import app.cart.checkout.CartRvBuilder
import app.cart.menu.CartProvider
import app.gold.listener.GoldActionListener
import app.location.GiftingContextHolder
import app.payments.kit.PaymentKitClient
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.commons.network.Resource
import androidx.lifecycle.ViewModel as d0
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory as d
import androidx.lifecycle.MediatorLiveData as r
import androidx.lifecycle.MutableLiveData as t
import snippet.textbutton.type2.TextButtonType2ViewHolder
import ui.snippet.imagetext.type15.Interaction

class CartFragmentViewModel : d0(), GoldActionListener,
    TextButtonType2ViewHolder.Interaction, Interaction {

    private val cartRepo: CartRepoImpl
    private val cartItemsLiveData: t<ConsumableEvent<CartOrderItemData>>
    private val goldActionEvent: t<ConsumableEvent<GoldActionWithTrackingData>>

    private var hasPendingUpdate = false
    private val actionHandler: CartRvBuilder


    private val updateCartLiveData: LiveData<UpdateCartData>

    val isLoading = r<Boolean>()
    val dialogData = r<ConsumableEvent<CartDialogData>>()

    fun onCreditsOrDonationToggled(title: String, type: String, checked: Boolean) {
        cartRepo.apply {
            when (type) {
                "zomato_credits" -> {
                    // The credit flag is set to the inverse of checked, so a checked toggle turns
                    // credits off and an unchecked one turns them on.
                    setUseZomatoCredits(!checked)
                    // Tracking fires only when credits are available. The applied flag is read
                    // after the setter above, so it reports the state after the toggle.
                    if (localOrderMaintainer.utility.isZomatoCreditAvailable) {
                        val zomatoCreditDisplayCost =
                            localOrderMaintainer.utility.zomatoCreditDisplayCost
                        CartDialogTracker.trackEvent(
                            "O2CartZCreditsTapped",
                            resId.toString(),
                            if (checked) "1" else "0",
                            if (zomatoCreditDataProvider.isZomatoCreditApplied) "1" else "0",
                            zomatoCreditDisplayCost,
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
                            null,
                            isPickupFlow
                        )
                    }
                }
                "donations" -> {
                    // updateCart runs only when updateDonationItem returns true, so a toggle that
                    // leaves the donation item unchanged sends no cart request.
                    if (localOrderMaintainer.updateDonationItem(checked)) {
                        updateCart()
                    }
                }
            }
        }
    }

    fun showPopup(popupObject: PopupObject) {
        // The dialog has no progress text and never opens by itself. Its type makes the positive
        // button lead to a payment change.
        dialogData.postValue(ConsumableEvent(CartDialogData(
            title = popupObject.title,
            progressMsg = "",
            msg = popupObject.msg,
            yesBtnLabel = popupObject.btnLabel,
            noBtnLabel = popupObject.cancelBtnLabel,
            autoOpen = false,
            type = NextActionType.CHANGE_PAYMENT
        )))
    }

    fun saveDeliveryInstructions(instruction: String, cleanUpContext: Boolean) {
        var cleanUp = cleanUpContext
        // The flag survives only when the GIFTING source is non-null and the caller asked for
        // clean-up. Otherwise the gifting params are kept.
        cleanUp = null != com.library.zomato.ordering.location.search.LocationSearchSource.GIFTING.source && cleanUp
        if (cleanUp) {
            GiftingContextHolder.contextualParams = null
        }
        cartRepo.sharedCartModel.setDeliveryInstructionData(instruction)
        // Loading is posted before the update so observers show progress while the request runs.
        // postValue makes this safe off the main thread.
        cartRepo.cartResult.postValue(Resource.loading(null))
        cartRepo.updateCart(true)
    }

    /* ------------------------------------Gold ---------------------------------------- */

    override fun onGoldActionButtonClicked(goldActionData: GoldActionData?) {
        // Assigning value directly means this must run on the main thread. Wrapping in
        // ConsumableEvent makes observers handle each click once.
        goldActionEvent.value =
            ConsumableEvent(GoldActionWithTrackingData(cartRepo.resId, OrderSDK.getInstance().isReady, goldActionData))
    }

    /**
     * Menu refresh has no meaning on the cart screen, so this is a deliberate no-op.
     */
    override fun refreshMenu() {}

    class CartViewModelFactory(
        private val cartMode: CartMode,
        private val paymentSDKClient: PaymentKitClient,
        private val sharedModel: CartProvider
    ) : d() {
        /**
         * The cast is unchecked: whatever class is requested, this factory always builds a
         * CartFragmentViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : d0> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(
                cartMode,
                paymentSDKClient,
                sharedModel
            ) as T
        }
    }

    companion object
}
