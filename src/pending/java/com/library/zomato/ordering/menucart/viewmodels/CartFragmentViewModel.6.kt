package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.cart.CartDialogTracker
import app.analytics5.ConsumableEvent
import app.cart.checkout.CartRvBuilder
import app.cart.menu.CartDataSource
import app.gold.cart.CyraTixCalculator
import app.gold.listener.GoldActionListener
import app.location.core.LocationController
import app.menu.curation.CartMessageHelper
import app.menu.curation.CartUtils
import app.network.ResponseParser
import app.payments.kit.PaymentKitClient
import app.utils.Prefs
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.datafetcher.CartItemForRequest
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.models.OrderItemTrackData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.text.ZTextData
import f.j.b.f.h.a.um
import kotlin.Pair
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import ui.snippet.imagetext.type15.Interaction

class CartFragmentViewModel :
    ViewModel(),
    GoldActionListener,
    Interaction,
    com.zomato.ui.lib.atom.selections.checkbox.Interaction {

    /***********************************************/
    /****************** Variables ******************/
    /***********************************************/

    lateinit var cartItemsLiveData: MutableLiveData<ConsumableEvent<CartOrderItemData>>

    lateinit var cartActions: PaymentKitClient

    lateinit var cartRepo: CartRepoImpl

    val activityResult: MediatorLiveData<Pair<Intent, Int>> = MediatorLiveData()

    val goldElement: MutableLiveData<GoldElementData?> = MutableLiveData()

    lateinit var actionHandler: CartRvBuilder

    lateinit var updateCartLiveData: LiveData<UpdateCartData>

    /**
     * Updates the gold salt discount view data based on the current cart state.
     * */
    fun updateGoldSaltDiscount() {
        val goldStateData = actionHandler.getGoldStateData()
        val cartData = cartRepo.cartDataLiveData.value

        val saltDiscountTextData = cartData?.goldData?.saltDiscountTextData

        val saltDiscountDescription: String =
            if (CyraTixCalculator.canUnlockGold(
                    cartRepo.selectedItems,
                    cartRepo.goldMinOrderValue,
                    cartRepo.isGoldApplied,
                    cartRepo.isSaltDiscountHigherThanGold
                )
            ) {
                val descStrBase = um.I2(saltDiscountTextData?.text)
                val formattedSaltDiscount =
                    CartMessageHelper.formatCurrencyAmountWithDefaults(
                        cartRepo.saltDiscount,
                        cartRepo.currency,
                        cartRepo.currencySuffix)

                // Every "@@" placeholder in the base text is replaced with the formatted salt
                // discount, using the cart's currency and suffix.
                um.I2(descStrBase.replace("@@", formattedSaltDiscount))
            } else {
                ""
            }

        // A blank description covers two cases: gold cannot be unlocked, or the text came out
        // empty. Either way the salt-discount row is hidden and no text data is built.
        val isSaltDiscountWithItemViewHidden = saltDiscountDescription.isBlank()
        val descriptionTextData =
            if (isSaltDiscountWithItemViewHidden) {
                null
            } else {
                ZTextData.create(
                    23,
                    saltDiscountTextData,
                    saltDiscountDescription,
                    colorAttr = android.R.attr.textColorPrimary,
                    maxLines = 2)
            }

        // When there is no gold state data, goldElement is set to null even if a description was
        // built.
        goldElement.value =
            goldStateData?.let { data ->
                GoldElementData(
                    data,
                    descriptionTextData,
                    isSaltDiscountWithItemViewHidden = isSaltDiscountWithItemViewHidden)
            }
    }

    /**
     * Builds the payment method picker intent and posts it together with the request code,
     * then tracks the "change payment method" tap.
     *
     * @param requestCode The request code to identify the result of the activity.
     */
    fun launchPaymentMethodPicker(requestCode: Int) {
        // With no availability result, every field except the grand total is null.
        val paymentData = cartRepo.paymentDataProvider.availabilityResult
        val paymentMethodRequest =
            PaymentMethodRequest(
                paymentData?.let { it.amount.toString() },
                paymentData?.let { it.cityId.toString() },
                paymentData?.phone,
                paymentData?.subscriptionSupport,
                paymentData?.userData,
                paymentData?.additionalParams,
                cartRepo.grandTotalDisplayCost,
                paymentData?.email,
                paymentData?.let { it.onlinePaymentFlag.toString() },
            )
        val intent =
            cartActions.getPaymentOptionsIntent(cartActions.context, paymentMethodRequest)
        activityResult.postValue(Pair(intent, requestCode))

        CartDialogTracker.trackEvent(
            "O2CartChangePaymentMethodTapped",
            cartRepo.resId.toString(),
            cartRepo.grandTotalDisplayCost,
            cartRepo.paymentDataProvider.selectedPaymentType,
            cartRepo.paymentDataProvider.selectedPaymentName,
            cartRepo.paymentDataProvider.paymentInstrument
                ?.takeIf { it.paymentMethodType == "wallet" }
                ?.displayText ?: "0",
            if (cartRepo.user?.isPhoneVerified == true) "1" else "0",
            if (cartRepo.selectedLocation.userAddress?.isRestaurantDelivers == true) {
                "1"
            } else {
                "0"
            },
            isPickup = isPickupFlow(cartRepo))
    }

    /**
     * Loads recommendations for the items in the cart, unless a recommended item is already in it.
     *
     */
    fun refreshRecommendations() {
        // A null recommendedData, or null rail or order-item lists, count as "not present", so
        // recommendations are fetched.
        val isAlreadyPresent = cartRepo.sharedCartModel.recommendedData?.let {
            val cartItemIds = cartRepo.selectedItems

            val itemsInRail = it.railData?.items?.any { item ->
                cartItemIds.containsKey(item.itemId)
            } ?: false

            val orderItemsInRecommendedItems = it.orderItemsData?.items?.any { item ->
                cartItemIds.containsKey(item.itemId)
            } ?: false

            itemsInRail || orderItemsInRecommendedItems
        } ?: false

        // Nothing is reloaded while any recommended item is already in the cart. This also leaves
        // any running recommendations job untouched.
        if (isAlreadyPresent) {
            return
        }

        // The previous job is cancelled before a new one is made, so at most one fetch writes
        // results at a time.
        cartRepo.recommendationsJob?.cancel()

        val items = mutableListOf<CartItemForRequest>()
        val prefStringSet = Prefs.getStringSet("selected_filters", HashSet<String>())
        // Copying through a HashSet gives the request its own list, with no duplicate slugs, apart
        // from the set held in Prefs.
        val selectedSlugs = ArrayList<String>(HashSet(prefStringSet))

        // Only items with a positive quantity are sent. item_count is the number of entries in
        // that item's list, not its quantity. For example, two entries with quantity 3 each give
        // "2".
        cartRepo.selectedItems.forEach { entry ->
            entry.value.forEach { item ->
                if (item.quantity > 0) {
                    items.add(
                        CartItemForRequest(
                            item_count = "${entry.value.size}",
                            item_id = item.item_id,
                            category_id = item.parentCatgoryId,
                            slug = item.primarySlug,
                            item_price = item.unit_cost.toString(),
                            secondary_slugs = item.secondarySlugs,
                            current_source = item.currentSource,
                            initial_source = item.initialSource
                        )
                    )
                }
            }
        }

        // When no item has a positive quantity, no new job is assigned, and recommendationsJob
        // still holds the job cancelled above.
        if (items.isNotEmpty()) {
            cartRepo.recommendationsJob =
                cartRepo.executeOnBackground(
                    cartRepo.mainExceptionHandler,
                    fetchRecommendations(cartRepo, items, selectedSlugs))
        }

        // When the list was empty, start() runs on the already cancelled job, so nothing is
        // fetched.
        cartRepo.recommendationsJob?.start()
    }

    fun getKycFlowBundle(data: OpenKycFlowActionData): Bundle? {
        val bundle: Bundle?
        if (data.kycVerificationType != null) {
            bundle = Bundle()
            bundle.putString("kyc_type", data.kycVerificationType)
            bundle.putString("post_back_params", data.postBodyParams ?: "")
        } else {
            bundle = null
        }
        return bundle
    }

    fun getLocationSearchConfig(
        repo: CartDataSource,
        source: LocationSearchSource
    ): LocationSearchActivityStarterConfig {
        // The cast throws ClassCastException for any CartDataSource that is not a CartRepoImpl.
        // The same holds in isPickupFlow and getPhoneVerificationBundle.
        val resId = (repo as CartRepoImpl).resId
        val searchHint = ResourceHelper.getString(R.string.location_search_city_hint)
        val title = ResourceHelper.getString(R.string.select_address)
        val currentLocation = LocationController.getCurrentLocation()
        // Only an unsaved location (address id 0) passes its name on
        val entityName =
            if (currentLocation != null && currentLocation.addressId == 0) {
                LocationController.getCurrentLocation()?.entityName
            } else {
                null
            }
        return LocationSearchActivityStarterConfig(
            SearchType.INVALID,
            true,
            false,
            true,
            true,
            null,
            resId,
            searchHint,
            "",
            source,
            title,
            false,
            false,
            false,
            true,
            ResultType.EXTERNAL,
            true,
            null,
            null,
            prefillText = entityName)
    }

    fun getCartDialogData(data: AlertActionData): CartDialogData {
        return CartDialogData(
            data.title,
            data.message,
            data.image,
            um.I2(data.postivedialogActionItem?.text),
            um.I2(data.negativedialogActionItem?.text),
            data.cancellable,
            getNextActionType(data.postivedialogActionItem?.type),
            getNextActionType(data.negativedialogActionItem?.type),
            positiveActionItemData = data.postivedialogActionItem?.clickActionItemData,
            negativeActionItemData = data.negativedialogActionItem?.clickActionItemData)
    }

    fun getOkDialogData(message: String?, type: NextActionType): CartDialogData {
        // The OK dialog has an empty title, image and negative button text, and it cannot be
        // cancelled.
        return CartDialogData("", message, "", ResourceHelper.getString(R.string.ok), "", false, type)
    }

    fun getGoldSnackBarState(): Int {
        val goldStateData = actionHandler.getGoldStateData()
        var state = 2
        if (goldStateData != null) {
            val stateData = goldStateData.stateData
            if (stateData != null && stateData.snackBarData != null) {
                state = 9
            }
        }
        return state
    }

    fun getInstructionsBundle(wrapper: InstructionsDataWrapper): Bundle {
        val bundle = Bundle()
        bundle.putString("title", wrapper.title ?: ResourceHelper.getString(R.string.title_add_instructions))
        bundle.putString("editTextSubtitle", wrapper.bottomText?.text)
        bundle.putBoolean("isCashOrder", wrapper.isCashOrder)
        bundle.putString("source", wrapper.source?.value)
        // A resId on the wrapper takes priority over the cart's restaurant id.
        bundle.putInt("res_id", wrapper.resId ?: cartRepo.resId)
        return bundle
    }

    fun isPickupFlow(repo: CartDataSource): Boolean {
        return (repo as CartRepoImpl).isPickupFlow()
    }

    fun getCartItemsTrackingJson(itemId: String?): String {
        // The given item and zero-quantity items are left out. A null itemId excludes only items
        // whose id is null.
        val trackItems = CartUtils.getAllOrderItems(cartRepo.selectedItems)
            .filter { it.item_id != itemId && it.quantity > 0 }
            .map { OrderItemTrackData(it.parentMenuName, it.item_name, it.item_id) }
        return ResponseParser.gson.toJson(trackItems)
    }

    fun getPhoneVerificationBundle(repo: CartDataSource): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("PhoneVerificationFragment", true)
        val cartRepoImpl = repo as CartRepoImpl
        bundle.putInt("res_id", cartRepoImpl.resId)
        bundle.putBoolean("display_phone_no", true)
        bundle.putString("source", "order_cart_page")
        if (!TextUtils.isEmpty(cartRepoImpl.user?.phoneCountryCode)) {
            // toInt() throws NumberFormatException if the non-empty country code is not numeric.
            bundle.putInt("country_isd_code", (cartRepoImpl.user?.phoneCountryCode ?: "").toInt())
        } else {
            // Without a user country code, the restaurant's ISD code is used, or 0 when there is
            // no restaurant.
            bundle.putInt("country_isd_code", cartRepoImpl.restaurant?.countryISDCode ?: 0)
        }
        bundle.putBoolean("is_phone_verified", cartRepoImpl.user?.isPhoneVerified ?: false)
        bundle.putString("phone", cartRepoImpl.user?.phone)
        bundle.putString("delivery_alias", cartRepoImpl.userName)
        // A missing or non-positive user country id falls back to the restaurant's, then to 0.
        if ((cartRepoImpl.user?.phoneCountryId ?: 0) > 0) {
            bundle.putInt("country_id", cartRepoImpl.user?.phoneCountryId ?: 0)
        } else {
            bundle.putInt("country_id", cartRepoImpl.restaurant?.countryID ?: 0)
        }
        bundle.putBoolean("ivr_verification_flag", cartRepoImpl.ivrVerificationFlag)
        return bundle
    }

    fun getNextActionType(type: String?): NextActionType {
        // Matching is exact and case-sensitive, so "change_payment_method_ofse" and "remove_gift"
        // must stay lowercase. Null or unknown types give NONE. "OPEN_MENU" closes the cart.
        return when (type) {
            "REMOVE_GOLD_MEMBERSHIP" -> NextActionType.REMOVE_GOLD_MEMBERSHIP
            "REVERT_GOLD_UNLOCK" -> NextActionType.REVERT_GOLD_UNLOCK
            "change_payment_method_ofse" -> NextActionType.CHANGE_PAYMENT_FOR_OFSE
            "CHANGE_PAYMENT" -> NextActionType.CHANGE_PAYMENT
            "REMOVE_CONTACT" -> NextActionType.REMOVE_CONTACT
            "remove_gift" -> NextActionType.REMOVE_GIFT
            "CHANGE_PAYMENT_METHOD" -> NextActionType.CHANGE_PAYMENT_AFTER_INSTRUCTION_ADDED
            "OPEN_MENU" -> NextActionType.CLOSE_CART
            "UNLOCK_GOLD" -> NextActionType.UNLOCK_GOLD
            "CONTINUE_WITH_COD_FOR_INSTRUCTION" -> NextActionType.CONTINUE_WITH_COD_FOR_INSTRUCTION
            "REMOVE_INSTRUCTION_DATA" -> NextActionType.REMOVE_INSTRUCTION_DATA
            else -> NextActionType.NONE
        }
    }

    fun getSpecialInstructionsBundle(): Bundle? {
        // Returns null when there is no calculate-cart result, or when it carries no special
        // instructions.
        val specialInstructions =
            cartRepo.calculateCartLiveData.value?.data?.specialInstructions ?: return null
        val bundle = Bundle()
        bundle.putString("title", specialInstructions.popupTitle)
        bundle.putString("editTextHint", specialInstructions.placeholderText)
        bundle.putString("editTextSubtitle", specialInstructions.helpText)
        bundle.putString("specialInstructions", cartRepo.specialInstruction)
        bundle.putInt("maxTextLength", specialInstructions.maxTextLength)
        return bundle
    }

    fun getSelectedUserAddress(repo: CartDataSource): UserAddress? {
        return repo.selectedLocation.userAddress
    }

    fun handleDeliveryInstructionAction(actionItemData: ActionItemData) {
        val actionData = actionItemData.actionData
        if (actionData is DeliveryInstructionAction) {
            updateDeliveryInstruction(
                actionData.deliveryInstructionPostBackParams,
                "remove_cart_cod_customization" == actionItemData.actionType)
        }
    }

}
