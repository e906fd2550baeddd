package com.library.zomato.ordering.menucart.viewmodels

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.cart.checkout.CartRvBuilder
import app.gold.listener.GoldActionListener
import app.cart.menu.CartDataSource
import app.cart.tracking.MenuAnalyticsTracker
import app.analytics.cart.CartDialogTracker
import app.location.CurrencyFormatter
import app.location.TrackingDispatcher
import app.analytics5.CleverTapTracker
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.utils.ResourceHelper
import app.ui.kit.base.organisms.snippets.common.listener.Interaction
import app.ui.kit.base.organisms.snippets.textbutton.type2.TextButtonType2Interaction
import f.b.b.a.tracking.TrackingHolder
import app.spans.RichTextFormatter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.newpromos.view.model.OpenPromoPageData
import com.library.zomato.ordering.obriRa.view.ObriRaActivity
import com.zomato.commons.common.CleverTapEvent
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.OtofToggleData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import f.j.b.f.h.a.um
import java.util.HashSet
import kotlin.Pair
import androidx.lifecycle.ViewModel as d0
import androidx.lifecycle.MediatorLiveData as r
import androidx.lifecycle.MutableLiveData as t

/**
 * Cart screen state and one-shot UI events. Plain observables hold the latest value for
 * re-rendering; ConsumableEvent and SingleLiveEvent wrap navigation, links and dialogs so a
 * re-subscribing view does not replay them.
 */
class CartFragmentViewModel(val cartRepo: CartRepoImpl) : d0(), GoldActionListener, TextButtonType2Interaction, Interaction {
    val pendingActions: HashSet<() -> Unit> = HashSet()
    val actionItem: r<ActionItemData> = r()
    val nextAction: t<CartNextActionData> = t()
    val tooltipAction = SingleLiveEvent<TooltipActionData>()
    val retrySignal = SingleLiveEvent<Void>()
    val linkEvent: t<ConsumableEvent<Uri>> = t()
    val deeplinkEvent: t<ConsumableEvent<DeeplinkActionData>> = t()
    val locationSearchEvent: t<ConsumableEvent<LocationSearchActivityStarterConfig>> = t()
    val actionHandler = CartRvBuilder(this)
    val cartHeader: t<CartHeaderData> = t()
    val cartLocation: t<CartLocationData> = t()
    val clearEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val cartItemsLiveData: t<ConsumableEvent<CartOrderItemData>> = t()
    val updateCartLiveData: LiveData<UpdateCartData> = cartRepo.updateCartLiveData
    var isAddressRequired = false

    val dialogData: r<ConsumableEvent<CartDialogData>> = r()

    /**
     * Pickup carts open a map at the pickup point; a user known to have no saved addresses goes
     * straight to location search; otherwise the cart's own search config is posted. If the pickup
     * address or its direction is null, nothing is posted.
     */
    fun openCartLocation() {
        if (isPickup(cartRepo)) {
            cartRepo.pickupAddress?.pickupDirection?.let {
                val uri = CurrencyFormatter.buildMapUri(it.location.latitude, it.location.longitude)
                linkEvent.postValue(ConsumableEvent(uri))
            }
        } else if (cartRepo.cartDataLiveData.value?.userHasAddresses == false) {
            openLocationSearch()
        } else {
            locationSearchEvent.postValue(ConsumableEvent(buildLocationSearchConfig(cartRepo, LocationSearchSource.ORDER_CART)))
        }
    }

    fun openChangePhone() {
        val bundle = Bundle()
        // A missing contact id is sent as an empty string so the key is always present in the
        // bundle.
        bundle.putString("contact_id", cartRepo.contactId ?: "")
        bundle.putString(
            "source",
            ObriRaActivity.Source.O2_CART.toString()
        )
        bundle.putString("postback_params", cartRepo.cartPostBackParams)
        bundle.putInt("res_id", cartRepo.resId)

        nextAction.postValue(CartNextActionData(
            NextActionType.CHANGE_PHONE,
            bundle
        ))
    }

    override fun onActionClick(data: ActionItemData?, extraTrackingHolder: TrackingHolder?) {
        extraTrackingHolder?.let {
            TrackingDispatcher.trackEvents(it, "tap")
        }
        // Tracking runs before the action is processed, and only when a tracking holder is
        // supplied.
        processActionItem(data, 6)
    }

    fun onPhoneNumberChangeTapped() {
        // Only an unverified phone on a delivery order whose address is missing or not served can
        // take the new-user flow; every other case opens the add-phone screen.
        if (isUserPhoneVerified(cartRepo).not() &&
            (!hasValidAddressId(cartRepo) ||
                    !isRestaurantDelivers(cartRepo)) && !isPickup(cartRepo)) {
            // A null cart value counts as "no addresses", so an unloaded cart also opens the
            // new-user flow.
            if (cartRepo.cartDataLiveData.value?.userHasAddresses != true) {
                nextAction.postValue(CartNextActionData(
                    NextActionType.OPEN_NEW_USER_FLOW,
                    buildPhoneVerificationBundle(cartRepo)
                ))
            } else {
                nextAction.postValue(CartNextActionData(
                    NextActionType.ADD_PHONE,
                    buildPhoneVerificationBundle(cartRepo)
                ))
            }
        } else {
            nextAction.postValue(CartNextActionData(
                NextActionType.ADD_PHONE,
                buildPhoneVerificationBundle(cartRepo)
            ))
        }
        CartDialogTracker.trackEvent(
            "O2CartPhoneNoChangeTapped", cartRepo.resId.toString(),
            if(cartRepo.user?.isPhoneVerified == true) "1" else "0",
            isPickUp = isPickup(cartRepo)
        )
    }


    fun openPromos() {
        val intent = PromoActivityIntentModel(
            cartRepo.resId,
            cartRepo.paymentDataProvider.paymentMethodId,
            (if (isPickup(cartRepo)) "pickup" else "delivery"),
            cartRepo.cartPostBackParams,
            cartRepo.paymentDataProvider.selectedPaymentType,
            cartRepo.subTotal()?.let { it.total_cost.toString() } ?: "",
            cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo)
        val bundle = Bundle().apply {
            putSerializable("PROMO_INIT_MODEL_INTENT_KEY", intent)
        }
        nextAction.postValue(CartNextActionData(
            NextActionType.OPEN_PROMOS,
            bundle
        ))
    }

    fun performGoldAction(actionId: Int, originalSource: Int) {
        runAction({
            // The gold state is reset to 0 inside the action; runAction receives the action id
            // that identifies it.
            cartRepo.sharedCartModel.updateGoldState(0, originalSource)
        }, actionId)
    }

    fun onCartItemRemoved(orderItem: OrderItem, integer: Int?) {
        // Set before the cart changes so later steps see that the address must be rechecked.
        isAddressRequired = true
        cartRepo.addOrderItemToCart(orderItem)
        // Super add-ons keep separate state, which is updated with false here to mark removal.
        if (orderItem.isSuperAddOn) {
            updateSuperAddOn(orderItem, integer, false)
        }
        CleverTapTracker.trackEvent(
            CleverTapEvent("O2_Cart_Page_Item_Removed").apply {
                putProperty("Description_Displayed", orderItem.desc)
                putProperty("Item_Name", orderItem.item_name)
                putProperty("Item_ID", orderItem.item_id)
                // Sent as the string "true" or "false" depending on whether an image URL exists.
                putProperty("Image_Displayed", TextUtils.isEmpty(orderItem.imageUrl).not().toString())
                putProperty("Price", orderItem.price_display_text)
                putProperty("Veg", orderItem.isVeg.toString())
                putProperty("Place_Name", getSelectedUserAddress(cartRepo)?.place?.placeName)
            }
        )
        MenuAnalyticsTracker.trackOrderItemCart(
            2,
            cartRepo.resId,
            cartRepo.restaurant?.name,
            orderItem,
            cartRepo.initModel.trackingSource,
            "cart",
            cartRepo.initModel.orderType,
            cartRepo.restaurant?.cft
        )
        // Emptying the cart also drops the special instruction, so it does not carry over to a new
        // cart, and clears the view. clearEvent is set synchronously, so this must run on the main
        // thread.
        if (cartRepo.isCartEmpty) {
            cartRepo.sharedCartModel.setSpecialInstruction(null)
            clearEvent.value = null
        }
    }

    /**
     * Typed action data takes precedence: each known type is handled and returns early. Unknown
     * types are posted as a generic action item. Only when actionData is null is actionType
     * checked as a string, and unmatched types fall back to processing with source 7.
     */
    fun handleActionItem(data: ActionItemData?) {
        val actionData = data?.actionData
        if (actionData != null) {
            if (actionData is DeeplinkActionData) {
                // Set synchronously, unlike the posted events below, so this path must be called
                // on the main thread.
                deeplinkEvent.value = ConsumableEvent(actionData)
                return
            }
            if (actionData is OpenPromoPageData) {
                openPromos()
                return
            }
            if (actionData is GoldPlanPageActionData) {
                processActionItem(data, 7)
                return
            }
            if (actionData is AlertActionData) {
                dialogData.postValue(ConsumableEvent(buildCartDialogFromAlert(actionData)))
                return
            }
            if (actionData is DeliveryInstructionAction) {
                val bundle = Bundle().apply {
                    putString("address_id", actionData.addressId ?: "")
                    putString("tab_id", actionData.tabId ?: "")
                    putString("source", actionData.source?.value)
                    putString("delivery_postback_params", actionData.deliveryInstructionPostBackParams ?: "")
                }
                nextAction.postValue(CartNextActionData(
                    NextActionType.ADD_INSTRUCTION,
                    bundle
                ))
                return
            }
            if (actionData is InstructionsDataWrapper) {
                nextAction.postValue(CartNextActionData(
                    NextActionType.ADD_INSTRUCTION,
                    buildInstructionsBundle(actionData)
                ))
                return
            }
            if (actionData is OpenKycFlowActionData) {
                nextAction.postValue(
                    CartNextActionData(
                        NextActionType.KYC_VERIFICATION_FLOW,
                        buildKycBundle(actionData)

                    )
                )
                return
            }
            if (actionData is RefreshPagesData) {
                applyCachedCharges()
                return
            }
            if (actionData is TooltipActionData) {
                tooltipAction.postValue(data.actionData as? TooltipActionData)
                return
            }
            if (actionData is ProOrderBuyProResult) {
                // Missing plan id or cost default to 0 and 0.0, so the gold plan is always updated
                // even with incomplete data.
                val activeResult = GoldPlanResult(actionData.planId?.toInt() ?: 0,
                    actionData.planCost?.toDouble() ?: 0.0)
                cartRepo.sharedCartModel.updateGoldPlan(activeResult)
                return
            }
            if (actionData is OtofToggleData) {
                val selected = actionData.isSelected ?: false
                val price = actionData.amount?.toDouble() ?: 0.0
                val name = actionData.itemName ?: ""
                // Deselecting sends a price of 0.0 whatever amount was supplied, so the cart never
                // charges for an item that is not selected.
                if (selected) {
                    cartRepo.addOtOf(price, name, selected)
                } else {
                    cartRepo.addOtOf(0.0, name, selected)
                }
                return
            }
            actionItem.postValue(data)
            return
        }
        when (data?.actionType) {
            "open_menu_page" -> {
                openMenuPage()
                return
            }
            "remove_cart_promo" -> {
                cartRepo.clearVoucher()
                return
            }
            "auth" -> {
                nextAction.postValue(CartNextActionData(NextActionType.OPEN_LOGIN, null))
                return
            }
            "open_offer_wall" -> {
                openPromos()
                return
            }
        }
        processActionItem(data, 7)
    }

    fun openGoldPlans() {
        performGoldAction(7, getGoldStateCode())
    }

    fun updateCartLocation(dataSource: CartDataSource) {
        val data = dataSource.getCartLocation()
        if (data != null) {
            // Only one of location card and header is shown: each branch posts null to the other.
            cartLocation.postValue(data)
            cartHeader.postValue(null)
        } else {
            // Without a location card, a header describing the selected address is shown instead
            val selectedLocation = dataSource.selectedLocation
            // A missing location or place counts as not deliverable.
            val isDeliverable = selectedLocation.zomatoLocation?.place?.isO2Serviceablity == true
            val userAddress = selectedLocation.userAddress
            val zomatoLocation = selectedLocation.zomatoLocation
            val title = if (userAddress != null) {
                val prefix = if (isDeliverable == false)
                    ResourceHelper.getString(R.string.not_delivering_at)
                else
                    ResourceHelper.getString(R.string.delivery_at)
                // Falls back to the delivery subzone when the place name is empty; e.g. alias
                // "Home", address "12 Main St", place "Indiranagar" gives "Home - 12 Main St,
                // Indiranagar".
                val placeName = if (!TextUtils.isEmpty(userAddress.place?.placeName))
                    userAddress.place?.placeName
                else
                    userAddress.deliverySubzoneName
                val addressText = if (!TextUtils.isEmpty(userAddress.alias) && !TextUtils.isEmpty(userAddress.addressText)) {
                    "${userAddress.alias} - ${userAddress.addressText}, $placeName"
                } else if (!TextUtils.isEmpty(userAddress.alias)) {
                    "${userAddress.alias} ($placeName)"
                } else {
                    um.I2(placeName)
                }
                "$prefix **$addressText **"
            } else if (zomatoLocation != null) {
                val prefix = if (isDeliverable == false)
                    ResourceHelper.getString(R.string.not_delivering_at)
                else
                    ResourceHelper.getString(R.string.delivery_at)
                val aliasPrefix = if (!TextUtils.isEmpty(zomatoLocation.entityNameAlias))
                    "${zomatoLocation.entityNameAlias} - "
                else
                    ""
                // Checks savedLocationText but displays savedLocationEntity; when every source is
                // empty the title is just the prefix.
                val locationText = if (!TextUtils.isEmpty(zomatoLocation.savedLocationText)) {
                    "$aliasPrefix${zomatoLocation.savedLocationEntity}"
                } else if (!TextUtils.isEmpty(zomatoLocation.place?.placeName)) {
                    "$aliasPrefix${zomatoLocation.place?.placeName!!}"
                } else if (!TextUtils.isEmpty(zomatoLocation.entityName)) {
                    "$aliasPrefix${zomatoLocation.entityName}"
                } else {
                    ""
                }
                "$prefix **$locationText **"
            } else {
                ""
            }
            val addressTextData = ZTextData.newInstance(
                type = 13,
                markdownText = RichTextFormatter.format(title),
                textColor = R.color.sushi_grey_900)
            val addressSubTextData = ZTextData.newInstance(
                type = 11,
                text = if (isDeliverable) "" else ResourceHelper.getString(R.string.this_restaurant_does_not_deliver_here),
                textColor = if (isDeliverable) R.color.sushi_grey_600 else R.color.sushi_red_600)
            val icon = ZIconData.newInstance(
                code = if (isDeliverable == false)
                    ResourceHelper.getString(R.string.icon_font_cross_circle_fill)
                else
                    ResourceHelper.getString(R.string.icon_font_location_fill),
                color = if (isDeliverable == false) R.color.sushi_red_700 else R.color.sushi_green_500)
            val cartItemType = R.color.sushi_white
            // Only the resolved color int is kept; the resource id in the pair is discarded.
            val backgroundColor = Pair(ResourceHelper.getColor(cartItemType), cartItemType).first
            val changeButton = ButtonData().apply {
                prefixIcon = IconData("e92d", ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_600))
                color = ColorData("grey", "900", "", "")
            }
            cartHeader.postValue(
                CartHeaderData(addressTextData,
                addressSubTextData, null , icon, changeButton, bgColor = backgroundColor))
            cartLocation.postValue(null)
        }
    }

}
