/*
 * The view model behind the cart page: it holds the cart repository and the LiveData the page
 * observes, and turns taps and item changes into cart updates and analytics events. Most methods
 * read cartRepo for the restaurant, totals, voucher and payment name, then send an event through
 * AnalyticsTracker, CartDialogTracker or CleverTapTracker. Some also push a value into nextAction,
 * cartItemsLiveData, messageEvent or rvItemsEvent for the page to act on. The lateinit fields must
 * be assigned before any method that reads them runs, since reading an unset lateinit throws.
 * CartViewModelFactory builds the model from the three constructor values.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.payments.kit.PaymentKitClient
import core.common.ui.kit.snippets.base.imagetext.type15.ImageTextType15Interaction
import core.common.ui.kit.snippets.base.textbutton.type2.TextButtonType2Interaction
import f.b.b.a.tracking.TrackingHolder
import app.analytics5.CleverTapTracker
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.uikit.TrackingHelper
import app.cart.tracking.MenuAnalyticsTracker
import core.order.lib.main.cart.curator.CartRvDataCurator
import app.gold.listener.GoldActionListener
import app.gold.cart.GoldAnalyticsEvents
import app.gold.cart.CyraTixCalculator
import app.menu.curation.CartItemsMapper
import app.cart.menu.CartProvider
import app.location.AnalyticsTracker
import app.location.CurrencyFormatter
import app.analytics.cart.CartDialogTracker
import app.util2.CommonHelpers
import f.j.b.f.h.a.um
import androidx.lifecycle.MediatorLiveData as r
import androidx.lifecycle.MutableLiveData as t
import java.util.ArrayList
import java.util.HashSet

/**
 * Besides being a ViewModel, it is the listener for gold actions and for two snippet interactions;
 * onSubtitleClick is the callback implemented here.
 */
open class CartFragmentViewModel(
    cartMode: CartMode,
    paymentSDKClient: PaymentKitClient,
    sharedModel: CartProvider
) : ViewModel(), GoldActionListener, TextButtonType2Interaction,
    ImageTextType15Interaction {

    /**
     * Source of every cart value read below; it must be assigned before any method runs, or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var cartRepo: CartRepoImpl
    /**
     * onPromoTapped posts OPEN_LOGIN here; postValue lets that call come from any thread.
     */
    lateinit var nextAction: t<CartNextActionData>
    /**
     * Filled with setValue by updateFreebieSteppers, so that method must run on the main thread,
     * as LiveData requires for setValue.
     */
    lateinit var cartItemsLiveData: t<ConsumableEvent<CartOrderItemData>>
    /**
     * Carries the special instructions text right after setSpecialInstructions stores it in the
     * shared model.
     */
    lateinit var messageEvent: t<ConsumableEvent<String>>
    lateinit var customPopup: SingleLiveEvent<CustomCartPopupData>

    /**
     * Keys of super add-on impressions already sent; the set lives as long as the view model, so
     * each key is sent at most once per instance.
     */
    val pendingKeys: HashSet<String> = HashSet<String>()
    /**
     * Lambdas are compared by identity, so each call to trackSuperAddonAddedOrRemoved adds a new
     * entry, even for the same item.
     */
    val pendingActions: HashSet<() -> Unit> = HashSet()

    /**
     * Set to true by addItemToCart; no method here sets it back to false.
     */
    var isAddressRequired = false


    /**
     * pageSource and pageTag become the item's currentSource in addItemToCart; pageTag is used
     * when the add came from the upsell rail.
     */
    lateinit var pageSource: String
    lateinit var pageTag: String

    lateinit var actionHandler: CartRvDataCurator
    lateinit var updateCartLiveData: LiveData<UpdateCartData>
    /**
     * refreshSelectedItems replaces its value with the whole rebuilt list, not a diff.
     */
    lateinit var rvItemsEvent: r<ConsumableEvent<List<UniversalRvData>>>

    fun trackAndPerformAction(
        action: () -> Unit,
        source: Int
    ) {
        // Read before action() so the comparison sees what the action changed; only changes the
        // action makes before it returns show up in goldStateAfter.
        val goldStateBefore = cartRepo.goldState.value?.first

        action()

        val goldStateAfter = cartRepo.goldState.value?.first
        // The first lambda sends the "unlocked" event and the second sends the "removed" event.
        // CyraTixCalculator decides which one runs, if any. A missing plan id is sent as 0.
        CyraTixCalculator.onGoldStateChanged(
            goldStateBefore,
            goldStateAfter,
            {
                // The plan id and gold discount are read when this lambda runs, that is after the
                // action, so they describe the new state.
                GoldAnalyticsEvents.sendGoldUnlockedEvent(
                    cartRepo.resId,
                    cartRepo.getGoldPlanResult()?.planId ?: 0,
                    source,
                    OrderSDK.getInstance().isReady(),
                    cartRepo.getGoldDiscount()
                )
            },
            {
                GoldAnalyticsEvents.sendGoldRemovedEvent(
                    cartRepo.resId,
                    cartRepo.getGoldPlanResult()?.planId ?: 0,
                    source
                )
            }
        )
    }

    /**
     * The voucher field uses the applied voucher's code when there is one, otherwise the
     * provider's voucherCode passed through um.I2.
     */
    fun trackCartConfirmationImpression(screenName: String) {
        AnalyticsTracker.trackEvent(
            "CartConfirmationViewImpression",
            cartRepo.resId.toString() + "",
            cartRepo.getOrderType().toString() + "",
            cartRepo.paymentDataProvider.getSelectedPaymentName(),
            cartRepo.cartVoucherDataProvider.voucher?.voucherCode
                ?: um.I2(cartRepo.cartVoucherDataProvider.voucherCode),
            cartRepo.serviceType, cartRepo.isGoldApplied.toString() + "", screenName
        )
    }

    fun handleButtonData(buttonData: ButtonData?) {
        // Null button data does nothing; otherwise the data goes to um.X3 with
        // TrackingHelper.instance.
        buttonData?.let { um.X3(TrackingHelper.instance, it, null, null, null, 14, null) }
    }

    fun trackPaymentFailureDismissed() {
        // trackEvent takes its values by position, so the order of the arguments below decides
        // which field each lands in.
        CartDialogTracker.trackEvent(
            "CartPaymentFailureViewDismissed",  // 1 : event
            cartRepo.resId.toString() + "",  // 2 : res id
            cartRepo.grandTotalDisplayCost,  // 3: total bill
            cartRepo.paymentDataProvider.getSelectedPaymentName(),  // 4 : payment mode
            cartRepo.cartVoucherDataProvider.voucher?.voucherCode
                ?: um.I2(cartRepo.cartVoucherDataProvider.voucherCode),  //5 :vocher code
            cartRepo.serviceType,  // 6 : service type
            cartRepo.isGoldApplied.toString() + ""
        )
    }

    override fun onSubtitleClick(actionData: ActionItemData?, id: TrackingHolder?) {
        // The action goes to postGoldAction with source 6; the tracking holder is ignored.
        postGoldAction(actionData, 6)
    }

    fun trackCartSummary() {
        // Any exception while gathering fields is logged and no summary event is sent, so a
        // missing value never crashes the cart.
        try {
            // The value named cresId is the grand total; the restaurant id is in resid further
            // down.
            val cresId = cartRepo.grandTotal.toString() + ""
            val delivery = cartRepo.isForeground.toString() + ""
            val min_order_value = cartRepo.minOrderValue.toString() + ""
            val promo_type = ""
            val subtotal = um.z1(cartRepo, null, 1, null).toString() + ""
            val location = getSelectedUserAddress(cartRepo)?.place?.placeType
            val promo_code = cartRepo.cartVoucherDataProvider.voucherCode
            val payment_id = "0"
            val oder_type = cartRepo.initModel.source
            val res_name = cartRepo.restaurant?.name
            val resid = cartRepo.resId.toString() + ""
            val openStatus = cartRepo.restaurant?.canOrder()?.toString()
            val average_rating = cartRepo.restaurant?.userRating?.aggregateRating
            val subSubtotal = "" + um.o1(cartRepo, null, 1, null)
            val total_amount = cartRepo.billSummaryItem?.total_cost?.toString()
            val currency_code: String =
                CurrencyFormatter.getCurrencyCode().toString() + ""
            val cuisines = cartRepo.restaurant?.cuisines
            val price_range = cartRepo.restaurant?.costDisplay
            val averageDeliveryTime = cartRepo.restaurant?.averageDeliveryTimeDisplay
            val exclusive_platform = "true"
            // "true" when the exclusive text is null or empty, since TextUtils.isEmpty treats null
            // as empty; a restaurant with text gives "false".
            val is_exclusive = (TextUtils.isEmpty(
                cartRepo.restaurant
                    ?.exclusiveZomatoText
            )).toString() + ""
            AnalyticsTracker.trackCartSummary(
                cresId, delivery, min_order_value, promo_type, subtotal, location,
                promo_code, payment_id, oder_type, res_name, resid,
                openStatus, average_rating, subSubtotal, total_amount, currency_code,
                "", cuisines, price_range, averageDeliveryTime, exclusive_platform,
                is_exclusive, cartRepo.isFlowSingleServe
            )
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    fun trackSuperAddonAddedOrRemoved(orderItem: OrderItem, position: Int?, addedFlow: Boolean) {
        // Only super add-ons count, and only while the grand total is not 0.0; an empty-priced
        // cart sends nothing.
        if (orderItem.isSuperAddOn() && cartRepo.grandTotal != 0.0) {
            // The event is stored in pendingActions instead of sent; the lambda reads cartRepo
            // when it runs, so totals reflect the cart at that moment, not at the tap.
            pendingActions.add {
                CartDialogTracker.trackCartDialog(
                    CartDialogTrackingData(
                        "O2CartSuperaddonDishTapped",
                        cartRepo.resId.toString() + "",
                        orderItem.item_id,
                        orderItem.parentMenuName,
                        orderItem.unit_cost.toString() + "",
                        orderItem.quantity.toString() + "",
                        (cartRepo.getSubTotal22()?.total_cost).toString(),
                        cartRepo.grandTotal.toString() + "",
                        getTrackingJsonForItem(orderItem.item_id),
                        orderItem.isVeg().toString() + "",
                        orderItem.tagSlugs?.toString(),
                        orderItem.superAddOnSource,
                        position?.let { (it + 1).toString() + "" } ?: "0",  // making rail possition 1 based
                        addedFlow.toString() + "",
                        null, null, null,
                        isPickup(cartRepo),
                    )
                )
            }
        }
    }

    /**
     * This impression is received every time we submit a list to adapter,
     * To make sure we are sending impressions only once. Id list is maintained.
     * @param orderItem
     */
    fun trackSuperAddonImpression(
        orderItem: OrderItem,
        position: Int?,
        maxSuperAddonPerItem: Int?
    ) {
        // Same gate as the added or removed event: a super add-on in a cart whose grand total is
        // not 0.0.
        if (orderItem.isSuperAddOn() && cartRepo.grandTotal != 0.0) {
            val cartDialogTrackingData = CartDialogTrackingData(
                "O2CartSuperaddonImpression",
                cartRepo.resId.toString() + "",
                orderItem.item_id,
                orderItem.parentMenuName,
                orderItem.unit_cost.toString() + "",
                orderItem.quantity.toString() + "",
                (cartRepo.getSubTotal22()?.total_cost).toString(),
                cartRepo.grandTotal.toString() + "",
                getTrackingJsonForItem(orderItem.item_id),
                orderItem.isVeg().toString() + "",
                orderItem.tagSlugs?.toString(),
                orderItem.superAddOnSource,
                position?.let { (it + 1).toString() + "" } ?: "0",  // making rail possition 1 based
                maxSuperAddonPerItem?.let { it.toString() + "" }, null,
                null, null, isPickup(cartRepo)
            )
            // by Adding ids for which event is sent, we are also sending it once per cart.
            val var2 = cartDialogTrackingData.var2
            // A null or blank var2 is never sent; a key already in pendingKeys is skipped, so
            // resubmitting the same list to the adapter sends nothing new.
            if (!var2.isNullOrBlank() && !pendingKeys.contains(var2)) {
                CartDialogTracker.trackCartDialog(cartDialogTrackingData)
                pendingKeys.add(var2)
            }
        }
    }

    /**
     * Marks an address as required, adds the item, stamps its source and sends the add events.
     */
    fun addItemToCart(orderItem: OrderItem, parentMenuPosition: Int?, isUpsellTriggeredFromRail: Boolean) {
        this.isAddressRequired = true
        // Captured before the add, because adding initiates the cart; it picks type 3 rather than
        // 1 for trackCartItem below.
        val flowStartedFromEmptyCart: Boolean = !cartRepo.isCartInitiated()
        um.s(cartRepo, orderItem, 0, null, 6, null)
        // A quantity of 1 after the add means this was the first unit, so only that unit marks the
        // add-on as added from the cart.
        if (orderItem.isSuperAddOn() && orderItem.quantity == 1) {
            orderItem.superAddonAddedFromCart = true
        }
        if (isUpsellTriggeredFromRail) {
            orderItem.currentSource = pageTag
        } else {
            orderItem.currentSource = pageSource
        }
        if (orderItem.isSuperAddOn()) {
            trackSuperAddonAddedOrRemoved(orderItem, parentMenuPosition, true)
        }

        val event = AnalyticsTracker.createCleverTapEvent("O2_Cart_Page_Item_Added")
        event.putProperty("Item_Name", orderItem.item_name)
        event.putProperty("Image_Displayed", !TextUtils.isEmpty(orderItem.imageUrl))
        event.putProperty("Pre_Discount_Subtotal", um.o1(cartRepo, null, 1, null).toString() + "")
        event.putProperty("Place_Name", getSelectedUserAddress(cartRepo)?.place?.placeName)
        event.putProperty("Price", orderItem.price_display_text)
        event.putProperty("Source", cartRepo.initModel.source)
        event.putProperty("Subtotal", um.z1(cartRepo, null, 1, null).toString() + "")
        event.putProperty("Veg", orderItem.isVeg())
        event.putProperty("Promo_Code_Applied", cartRepo.cartVoucherDataProvider.voucherCode)
        event.putProperty("Count_Of_Unique_Items_Added", cartRepo.selectedItems.size)
        event.putProperty(
            "Current_Payment_Method_Name",
            cartRepo.paymentDataProvider.getSelectedPaymentName()
        )
        // The balance property is always sent as 0.0.
        event.putProperty("Current_Payment_Method_Balance", 0.0)
        // Counts every flattened item, while Count_Of_Unique_Items_Added above counts only the map
        // entries.
        event.putProperty(
            "Count_Of_Items_Added",
            CartItemsMapper.flattenItems(
                cartRepo.selectedItems
            ).size
        )
        CleverTapTracker.instance.trackEvent(event)

        // Tracking
        MenuAnalyticsTracker.trackCartItem(
            (if (flowStartedFromEmptyCart) 3 else 1),
            cartRepo.resId, cartRepo.restaurant?.name, orderItem, cartRepo.initModel.menuSource, "cart",
            cartRepo.initModel.orderType, cartRepo.restaurant?.cft, cartRepo.proOfferData != null
        )
    }

    /**
     * Rebuilds the cart rows from scratch; setValue means this must run on the main thread.
     */
    fun refreshSelectedItems() {
        val list = ArrayList<UniversalRvData>()
        actionHandler.addCartItems(cartRepo.selectedItems, list)
        rvItemsEvent.setValue(ConsumableEvent(list))
    }

    fun setSpecialInstructions(
        specialInstructions: String,
        disableTracking: Boolean
    ) {
        // Stored in the shared model before the event is posted, so an observer of messageEvent
        // already finds the new text there.
        cartRepo.sharedModel.setSpecialInstruction(specialInstructions)
        messageEvent.postValue(ConsumableEvent(specialInstructions))
        // With disableTracking true the text is still saved and posted; only the tracking event is
        // skipped.
        if (!disableTracking) {
            CartDialogTracker.trackEvent(
                "O2CartCookingInstructionsAdded",
                cartRepo.resId.toString() + "",
                um.j1(cartRepo, null, 1, null).toString() + "",
                specialInstructions,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                isPickup(cartRepo)
            )
        }
    }

    /**
     * Lists whose first item carries a FreebieOffer are treated as freebies, and each item in them
     * gets its stepper enabled or disabled.
     */
    fun updateFreebieSteppers(enabled: Boolean) {
        val freebiesList: MutableList<List<OrderItem?>> = ArrayList<List<OrderItem?>>()
        for (itemList in cartRepo.selectedItems.values) {
            if ((itemList.getOrNull(0)?.offerData != null) && (itemList.getOrNull(0)?.offerData is FreebieOffer)) freebiesList.add(
                itemList
            )
        }
        // The loop below walks this copy, not freebiesList itself.
        val tempList: MutableList<List<OrderItem?>> = ArrayList(freebiesList)
        if (tempList.size > 0) {
            for (itemList in tempList) {
                for (freebieItem in itemList) {
                    val freebieOffer: FreebieOffer? =
                        if (freebieItem!!.offerData is FreebieOffer) freebieItem.offerData as FreebieOffer? else null
                    val orderItemData = actionHandler.createCartOrderItem(
                        freebieItem,
                        cartRepo
                    )
                    // The flag is set on both the order item and its row data, so the stored item
                    // and the drawn row agree.
                    freebieItem.stepperDisabled = !enabled
                    orderItemData.disableStepper = !enabled
                    // One event per freebie item; an inactive observer sees only the last one,
                    // since LiveData keeps just the latest value.
                    cartItemsLiveData.setValue(
                        ConsumableEvent(
                            orderItemData
                        )
                    )
                }
            }
        }
    }

    /**
     * "login" opens the login page and any other state opens promos; the events below are sent in
     * both cases.
     */
    fun onPromoTapped(state: String) {
        if (state == "login") {
            nextAction.postValue(CartNextActionData(NextActionType.OPEN_LOGIN, null))
        } else {
            openPromos()
        }

        CartDialogTracker.trackEvent(
            "O2CartPromoTapped",
            cartRepo.resId.toString() + "",
            um.z1(cartRepo, null, 1, null).toString() + "",
            state,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            isPickup(cartRepo)
        )
        //Clevertap Tracking
        val event = CommonHelpers.buildCleverTapEvent(
            "Apply_Promo_Code_Tapped",
            "Res_ID",
            um.z1(cartRepo, null, 1, null).toString() + "",
            "Restaurant_Name",
            cartRepo.getSubTotal22()?.display_cost
        )
        // Promo_Code_Attempted carries cartRepo.isForeground as text, for example "true".
        event.putProperty(
            "Promo_Code_Attempted",
            cartRepo.isForeground.toString() + ""
        )
        event.putProperty(
            "mov",
            cartRepo.minOrderValue.toString() + ""
        )
        // The CleverTap event is sent after the dialog event, whatever the state.
        CleverTapTracker.instance.trackEvent(event)
    }


    /**
     * Keeps the three values so each create call builds a fresh CartFragmentViewModel with them.
     */
    class CartViewModelFactory : ViewModelProvider.NewInstanceFactory {
        val cartMode: CartMode
        val paymentSdkClient: PaymentKitClient
        val sharedModel: CartProvider

        constructor(
            cartMode: CartMode,
            paymentSDKClient: PaymentKitClient,
            sharedModel: CartProvider
        ) : super() {
            this.cartMode = cartMode
            this.paymentSdkClient = paymentSDKClient
            this.sharedModel = sharedModel
        }

        /**
         * Returns a CartFragmentViewModel whatever modelClass asks for; asking for another class
         * makes the unchecked cast fail at the caller with ClassCastException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(
                cartMode,
                paymentSdkClient,
                sharedModel
            ) as T
        }
    }
}
