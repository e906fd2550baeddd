/*
 * Holds the live state of one restaurant's cart and reprices it after every change. Items live in
 * selectedItems, where each item id maps to one entry per distinct customisation. Add, modify and
 * remove calls change those entries, then call recalculateCart. That method writes gold,
 * buy-x-get-y, free-dish, box, freebie and discount figures onto the OrderItem objects in place,
 * and moves the gold unlock state forward or back. Subtotal and discount getters recompute from
 * the current cart on every read. Results reach the UI only through the LiveData fields, which are
 * mostly set with setValue, so mutating calls belong on the main thread.
 */
package com.library.zomato.ordering.menucart.repo

import android.text.TextUtils
import android.util.SparseBooleanArray

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonSyntaxException
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.GlobalLimitData
import com.library.zomato.ordering.menucart.models.LimitDataWithId
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.utils.cacheSavedCart
import com.library.zomato.ordering.utils.getSavedCart
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DessertSuperAddOnData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.zdatakit.restaurantModals.PickupAddress

import app.cart.menu.CartProvider
import app.gold.cart.CyraTixCalculator
import app.menu.curation.CartMessageHelper
import app.menu.curation.CartPriceCalculator
import app.menu.curation.CartUtils
import app.menu.curation.OrderItemComparator
import app.menucart.provider.CartGoldProvider
import app.menucart.provider.CartPaymentDataProvider
import app.menucart.provider.VoucherDataProvider
import app.menucart.provider.ZomatoCreditProvider
import app.location.core.LocationController
import f.a.a.a.cart.SavedCart
import f.a.a.a.cart.SavedCartHolder
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.utils.CollectionUtils
import app.utils.Prefs
import app.utils.ResourceHelper
import app.network.ResponseParser
import app.util2.CommonHelpers
import app.util2.MenuCartTracking
import app.location.CurrencyFormatter
import menucart.customisation.OfferUnlockPopupManager
import app.ext.getFromEnd
import app.ext.orEmptyString
import app.ext.replacePlaceholders
import app.ext.safeGet

import java.lang.ref.WeakReference

import kotlin.math.max
import kotlin.math.min

/**
 * A CartProvider built over one MenuCartInitModel. Currency, country id, currency code, suffix
 * flag and restaurant id are copied from it once at construction; later changes to those fields do
 * not touch initModel, whose orderType and flowType are read directly wherever the flow matters.
 */
class MenuCartSharedModelImpl(override val initModel: MenuCartInitModel) : CartProvider {
    override var pickupAddress: PickupAddress? = null
    override var isPinRequired: Boolean = false
    override var shouldShowSavedCart: Boolean = false
    override var ivrVerificationFlag: Boolean = false
    override var isAcceptBelowMinOrder: Boolean = false
    /**
     * Read by checkLimitsAndGetErrorMessage; only the limit types "item_tag" and "global" have any
     * effect, and entries of other types are skipped.
     */
    override var limits: List<LimitItemData>? = null
    override var tags: List<FoodTag>? = null
    /**
     * Set at the end of every recalculateCart to the item passed in, which can be the caller's
     * copy rather than the instance stored in selectedItems when the add merged into an existing
     * entry.
     */
    override var lastAddedOrRemovedItem: OrderItem? = null
    override var porOrderList: List<OrderItem>? = null
    override var user: User? = null
    override var vendorAuthKey: String? = null
    override var vendorId: Int = 0
    override var isPreAddress: Boolean = false
    override var shouldAlwaysApplyTip: Boolean? = null
    override var calculateCartExtras: List<CalculateCartExtra>? = null
    override var runnrTipAmount: Double? = null
    override var cartCacheConfig: CartCacheConfig? = null
    override var viewCartClickTimestamp: Long = 0L
    /**
     * Threshold handed to CyraTixCalculator.isMinOrderValueReached; it decides whether gold is
     * shown as visible or hidden in recalculateCart and updateGoldPlan.
     */
    override var goldMinOrderValue: Double = 0.0
    /**
     * Cap passed to CyraTixCalculator.applyGoldDiscount each time gold costs are written onto cart
     * items.
     */
    override var maxGoldDiscount: Double = 0.0
    /**
     * Non-null means a membership plan is in the cart. Its cost is added into several subtotals,
     * and isGoldMembershipAdded and isProMembershipAdded read it.
     */
    override var goldPlanResult: GoldPlanResult? = null
    override var deliveryInstructionData: String? = null
    override var otOfCacheData: OtOfCacheModel? = null
    override var headerOtOfCacheData: OtOfCacheModel? = null
    override var priorityDeliveryCacheData: PriorityDeliveryCacheModel? = null
    override var minDiscountOrder: Double = 0.0
    override var recommendedData: CartRecommendationsResponse? = null
    /**
     * Stays false until the first add or modify. While it is false and cartCacheConfig is set, the
     * first addOrderItemInCart fires loadCachedCart before it adds anything.
     */
    override var isCartInitiated: Boolean = false
    override var proOfferData: BaseOfferData? = null
    /**
     * Passed to every CartUtils grouping and freebie lookup, so replacing it changes which items
     * get offer pricing on the next recalculation.
     */
    override var dishOffers: List<Offer>? = null
    override var minOrderValue: Double = 0.0
    override var restaurant: Restaurant? = null
    override var isProMember: Boolean = false
    override var porItemsAdded: Boolean = false
    override var dynamicMinimumOrderValue: MinimumOrderValue? = null
    override var additionalOffers: List<Offer>? = null
    override var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData? = null
    override var dessertSuperAddOnData: DessertSuperAddOnData? = null

    override var currency: String = initModel.currency.orEmptyString()
    /**
     * Falls back to 0 when the init model has no country, so it starts non-null even though the
     * type allows null.
     */
    override var countryId: Int? = initModel.countryId ?: 0
    override var currencyCode: String? = initModel.currencyCode
    override var currencySuffix: Boolean = initModel.currencySuffix
    override var resId: Int = initModel.resId
    override val menuMap = HashMap<String, ZMenuItem>()
    /**
     * The cart. Each item_id maps to its entries, one per distinct customisation, and cake items
     * always get their own entry. Item ids keep their insertion order. Entries with quantity 0 can
     * remain when always_show_on_checkout is set or when a reached freebie step keeps them, so
     * check for positive quantities before treating the cart as having items.
     */
    override val selectedItems: LinkedHashMap<String, ArrayList<OrderItem>> = LinkedHashMap()
    /**
     * The first value is 1 after an add or modify and 2 after a removal. The second is that item
     * id's current list, or a one-element list holding the passed item once the key is gone.
     */
    override val updateItemLD = MutableLiveData<Pair<Int, ArrayList<OrderItem>>>()
    override val updateCartItemLD = MutableLiveData<OrderItem>()
    /**
     * Set to null as a bare signal; its observer recalculates the cart. It fires on add, remove
     * and a successful replace.
     */
    override val calculateCartLD = SingleLiveEvent<Void>()
    override val loadCachedCart = SingleLiveEvent<Void>()
    override val actionItemDataLD = MutableLiveData<ActionItemData>()
    override val updateProMenuItemLD = MutableLiveData<MenuItemPayload>()
    override val intermediateItemUpdateLD = MutableLiveData<ArrayList<OrderItem>>()
    /**
     * Carries the formatted "free item is now paid" text. resetItemStatusChangeAlertLDOnConsumed
     * sets it back to null after display.
     */
    override val itemStatusChangeAlertLD = SingleLiveEvent<String>()

    /**
     * Starts from the location controller's current location with no user address. updateLocation
     * replaces it only when the address or place actually changed.
     */
    override var selectedLocation = AddressResultModel(
        null, null, null, LocationController.getInstance().currentLocation
    )

    override var specialInstruction: String? = ""
    override var cartPostBackParams: String? = ""
    override var menuPostBackParams: String? = ""
    override var serviceType: String = "DELIVERY"
    override var extras = SparseBooleanArray()
    /**
     * Holds the current gold state paired with the action id that produced it.
     * prepareGoldStateChange reads the old state from here, so it has to run before a new value is
     * stored.
     */
    override val goldState = MutableLiveData<Pair<GoldState, Int>>()
    /**
     * Emits true when gold pricing starts to apply and false when it stops; see
     * notifyGoldStatusChange.
     */
    override val goldUnlockStatusChangeEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    override val paymentDataProvider: CartPaymentDataProvider = CartPaymentDataProvider()

    override val cartVoucherDataProvider: VoucherDataProvider = VoucherDataProvider()

    override val zomatoCreditDataProvider: ZomatoCreditProvider = ZomatoCreditProvider()

    override val cyraTixDataProvider: CartGoldProvider = CartGoldProvider()

    /**
     * Caches the membership menu item id, whether a membership is added, and the subtitle template
     * for the removal popup, which removeProItemFromCart fills in.
     */
    override var proMenuCartModel: ProMenuCartModel? = ProMenuCartModel()
    /**
     * Menu items that calculateFreebieItemsAvailability may add to or remove from the cart as
     * freebies. While this list is non-empty, changing any non-freebie item re-checks freebie
     * availability.
     */
    override var freebieItems: ArrayList<ZMenuItem> = ArrayList()
    override var offerSnackBarData: ArrayList<SnackbarStates> = arrayListOf()
    override val menuOfferUnlockPopupHandler = OfferUnlockPopupManager()
    override val updateSnackBarLD = MutableLiveData<Pair<String, String>>()

    init {
        // The popup manager gets only a weak reference to this provider, so that reference alone
        // does not keep the cart model reachable.
        menuOfferUnlockPopupHandler.cartProviderReference = WeakReference<CartProvider>(this)
    }

    override val isPorItemsAdded: Boolean
        get() = porItemsAdded

    /**
     * Stored in the "delivery_alias" preference rather than in a field. Setting it also copies the
     * value onto the current user when one exists.
     */
    override var userName: String
        get() = Prefs.getString("delivery_alias", "")
        set(value) {
            user?.deliveryAlias = value
            Prefs.putString("delivery_alias", value)
        }

    /**
     * Sum of volume × quantity over entries with a positive quantity; an entry without a volume
     * adds 0. Example: two units at 0.5 plus one unit at 1.2 give 2.2.
     */
    override val cartVolume: Double
        get() =
            CartUtils.flattenCart(selectedItems).filter { it.quantity > 0 }.sumOf {
                val value = it.volume?.value
                if (value != null && it.volume != null) {
                    value * it.quantity
                } else 0.0
            }

    /**
     * Same sum as cartVolume, using weight; entries with quantity 0 or no weight add nothing.
     */
    override val cartWeight: Double
        get() =
            CartUtils.flattenCart(selectedItems).filter { it.quantity > 0 }.sumOf {
                val weight = it.weight?.value
                if (weight != null && it.weight != null) {
                    weight * it.quantity
                } else 0.0
            }

    /**
     * True only in the two completed unlock states. Pricing getters branch on this flag, so gold
     * pricing follows the state machine, not merely whether a plan exists.
     */
    override val isGoldApplied: Boolean
        get() {
            val state = getCurrentGoldState()
            return state == GoldState.UNLOCK_COMPLETED || state == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
        }

    override val isGoldMembershipAdded: Boolean
        get() = goldPlanResult != null

    /**
     * Mirrors isGoldMembershipAdded, so both report whether goldPlanResult is set.
     */
    override val isProMembershipAdded: Boolean
        get() = isGoldMembershipAdded

    /**
     * Reads both discount getters. When gold is not applied, reading goldDiscount runs
     * applyGoldDiscount on selectedItems, so this comparison also rewrites each item's gold cost.
     */
    override val isSaltDiscountHigherThanGold: Boolean
        get() = saltDiscount > goldDiscount

    /**
     * Keeps tags whose slug is non-blank and listed in tagSlugs. A null slug list, or tags not yet
     * loaded, gives an empty list. Example: slugs [veg] against tags veg, spicy and one with a
     * blank slug returns only veg.
     */
    override fun getTags(tagSlugs: List<String>?): List<FoodTag> {
        if (tagSlugs == null) {
            return emptyList()
        }
        val allTags = tags ?: return emptyList()
        return allTags.filter {
            val slug = it.slug
            !(slug == null || slug.isBlank()) && tagSlugs.contains(it.slug)
        }
    }

    /**
     * Delegates to CartPriceCalculator.getPayableTotal with the current isGoldApplied.
     * checkGoldApplied is forwarded unchanged; the freebie subtotals pass false.
     */
    fun calculateSubtotal(
        cart: HashMap<String, ArrayList<OrderItem>>,
        localGoldPlanResult: GoldPlanResult?,
        checkGoldApplied: Boolean = true
    ): Double {
        return CartPriceCalculator.getPayableTotal(
            cart,
            localGoldPlanResult,
            isGoldApplied,
            checkGoldApplied
        )
    }

    /**
     * Rewrites item prices so that gold pricing and offer pricing are not both counted.
     * CyraTixCalculator.onGoldStateChanged compares the stored state with targetState and may run
     * a callback. When gold is added, buy-x-get-y and free-dish items are reset to fully paid
     * before gold costs are written. When gold is removed, gold costs go back to full price and
     * all offer pricing is rebuilt. Call it before storing the new state in goldState.
     */
    fun prepareGoldStateChange(
        targetState: GoldState?,
        cart: HashMap<String, ArrayList<OrderItem>>
    ) {
        val currentState = goldState.value?.first
        CyraTixCalculator.onGoldStateChanged(
            currentState,
            targetState,
            onGoldAdded = {
                // Reset offer discounts before applying the gold discount
                val bxgyItems = CartUtils.groupBxgyOffers(cart, dishOffers)
                for ((_, offers) in bxgyItems) {
                    for (orderItem in offers.second) {
                        (orderItem.getOfferData() as? BxgyOffer)?.apply {
                            // Every unit is now counted as paid. Example: 3 units at 100 give
                            // discountedPrice 300, itemsFree 0 and itemsPaid 3.
                            discountedPrice = orderItem.unit_cost * orderItem.quantity
                            itemsFree = 0
                            itemsPaid = orderItem.quantity
                        }
                    }
                }
                val freeDishEntries = CartUtils.getFreeDishEntries(cart)
                for (orderItems in freeDishEntries) {
                    for (orderItem in orderItems) {
                        // Free-dish pricing is cleared the same way: no free units, and the cost
                        // after free equals the full unit_cost × quantity.
                        orderItem.setQuantityCalculatedFree(0)
                        orderItem.setCostAfterFree(orderItem.unit_cost * orderItem.quantity)
                    }
                }
                CyraTixCalculator.applyGoldDiscount(cart, maxGoldDiscount)
            },
            onGoldRemoved = {
                // Reset gold costs and recalculate offers
                cart.values.forEach { orderItems ->
                    orderItems.forEach {
                        // Gold cost goes back to the full price before the offer rules below run
                        // again on these prices. Freebie availability is re-checked last because
                        // the freebie step depends on the subtotal.
                        it.setQuantityCalculatedFreeAfterGold(0)
                        it.setCostAfterApplyingGold(it.unit_cost * it.quantity)
                    }
                }
                applyBxgyOffers(cart)
                applyDiscountOffers(cart)
                applyFreeDishOffers(cart)
                calculateFreebieItemsAvailability(cart)
            }
        )
    }

    /**
     * With gold applied, this is the sum of every entry's total_cost plus the plan cost. Otherwise
     * box combos count at their pre-box price, the plan cost is added, and the plan item's total
     * is subtracted. Example: a box with costBeforeBox 250 and quantity 2 contributes 500.
     */
    override val subtotalWithoutPlanItem: Double
        get() {
            var subTotal = 0.0
            if (isGoldApplied) {
                CartUtils.flattenCart(selectedItems).forEach {
                    subTotal += it.total_cost
                }
                goldPlanResult?.let { subTotal += it.cost }
            } else {
                CartUtils.flattenCart(selectedItems).forEach {
                    subTotal += if ("BOX" == it.comboType) {
                        it.costBeforeBox * it.quantity
                    } else it.total_cost
                }
                goldPlanResult?.let { subTotal += it.cost }
                subTotal -= getPlanItemTotal()
            }
            return subTotal
        }

    /**
     * With gold applied, a plain sum of total_cost. Otherwise the payable total without any plan,
     * minus the total of the plan item in the cart.
     */
    override val subtotalWithoutGoldPlan: Double
        get() {
            return if (isGoldApplied) {
                var subTotalWithoutGold = 0.0
                for (orderItem in CartUtils.flattenCart(selectedItems)) {
                    subTotalWithoutGold += orderItem.total_cost
                }
                subTotalWithoutGold
            } else {
                calculateSubtotal(selectedItems, null) - getPlanItemTotal()
            }
        }

    override val goldDiscount: Double
        get() = if (this.isGoldApplied) {
            var subtotal = 0.0
            val planObject = goldPlanResult
            val itemObjects = CartUtils.flattenCart(selectedItems)
            for (product in itemObjects) {
                subtotal += product.total_cost
            }
            (if (planObject != null) subtotal + planObject.cost else subtotal) - getLocalSubtotal()
        } else {
            val subTotal = CyraTixCalculator.calculateCartTotal(selectedItems, null)
            // Each read of this getter while gold is off writes gold costs onto the items in
            // selectedItems, and the sum below reads those values.
            CyraTixCalculator.applyGoldDiscount(selectedItems, maxGoldDiscount)
            var cartSubtotal = 0.0
            CartUtils.flattenCart(selectedItems).forEach {
                cartSubtotal += if (it.isGoldApplicable) {
                    it.costAfterApplyingGold
                } else it.total_cost
            }
            subTotal - cartSubtotal
        }

    /**
     * Total addedFreeItemQuantity across all freebie entries; entries whose offer is not a
     * FreebieOffer add 0.
     */
    override val freeFreebieOfferItemCount: Int
        get() {
            val freebieOffer = CartUtils.getFreebieEntries(selectedItems)
            var totalItemsFree = 0
            freebieOffer.forEach {
                it.forEach {
                    val freebieItemOffer = it.getOfferData() as? FreebieOffer
                    totalItemsFree += freebieItemOffer?.addedFreeItemQuantity ?: 0
                }
            }
            return totalItemsFree
        }

    /**
     * Counts units, not entries. Example: two gold-applicable entries with quantities 2 and 1 give
     * 3.
     */
    override val goldItemInCartCount: Int
        get() {
            var goldItemCount = 0
            selectedItems.forEach { (_, orderItems) ->
                goldItemCount += orderItems.filter { it.isGoldApplicable }.sumOf { it.quantity }
            }
            return goldItemCount
        }

    override val isTreatsSubscriptionAddedToCart: Boolean
        get() = false

    /**
     * Includes the current gold plan, unlike the calls that pass null for the plan.
     */
    override fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return calculateSubtotal(customSelectedItems, goldPlanResult)
    }

    override fun getLastUsedCustomisationInCart(itemId: String): OrderItem? {
        return getLastOrderItem(selectedItems, itemId)
    }

    /**
     * Without a uuid this falls back to getLastOrderItem. With a uuid it returns only the entry
     * under itemId that has that uuid, or null.
     */
    override fun getSameOrderItemCustomisationInCart(uuid: String?, itemId: String): OrderItem? {
        return if (uuid == null) {
            getLastOrderItem(selectedItems, itemId)
        } else {
            selectedItems[itemId]?.firstOrNull { it.uuid == uuid }
        }
    }

    /**
     * Returns 0 when no pro offer is loaded. Otherwise CartPriceCalculator.getDiscountAmount is
     * applied against the subtotal without the gold plan.
     */
    override val proSaveAmount: Double
        get() {
            val proOffer = proOfferData
            if (proOffer != null) {
                val subtotalWithoutGoldPlan = subtotalWithoutGoldPlan
                return CartPriceCalculator.getDiscountAmount(selectedItems, subtotalWithoutGoldPlan, proOffer)
            }
            return 0.0
        }

    /**
     * The item total minus the payable total without gold, once CartPriceCalculator's total
     * discount is added back. Example: item total 500, payable 450 and total discount 20 give 500
     * − (450 − 20) = 70.
     */
    override val saltDiscount: Double
        get() {
            val itemTotal = CartPriceCalculator.getCartTotal(selectedItems, null)
            return itemTotal - (CartPriceCalculator.getPayableTotal(selectedItems, null, false, true) -
                    CartPriceCalculator.getTotalDiscount(selectedItems, itemTotal, null))
        }

    /**
     * Builds the tracking payload for membership taps. Any exception while computing it is logged,
     * and an empty map is returned so tracking still proceeds.
     */
    override val savingsHashMapForProTracking: HashMap<String, String>
        get() {
            return try {
                val subtotalWithoutGoldPlan = subtotalWithoutGoldPlan
                val savings = CartPriceCalculator.getDiscountAmount(selectedItems, subtotalWithoutGoldPlan, proOfferData)
                val maxFixedAmount = proOfferData?.thresholdSavings ?: Double.MAX_VALUE
                // Savings at or above thresholdSavings are reported as an amount. With no
                // threshold the cap is Double.MAX_VALUE, so finite savings are always reported as
                // a percentage.
                val isAmountSaving = !(savings < maxFixedAmount)
                val savingsValue = if (isAmountSaving) {
                    savings.toString()
                } else {
                    (proOfferData as? PercentageOffer)?.value?.toString() ?: ""
                }
                val savingsMap = hashMapOf(
                    Pair("savings_type", if (isAmountSaving) "amount" else "percentage"),
                    Pair("savings_value", savingsValue)
                )
                // The savings type and value are serialised to JSON with the shared Gson instance
                // and sent under the single key "var6".
                hashMapOf(Pair("var6", ResponseParser.gson.toJson(savingsMap).toString()))
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                HashMap()
            }
        }

    /**
     * Copies phone, verification flag, delivery alias and phone country id (default 1) from
     * preferences into user, creating the user first when it is null. Assigning userName writes
     * the alias back to preferences as well.
     */
    override fun updatePersonalDetails() {

        val phoneLocal = Prefs.getString("phone", "")
        val isVerified = Prefs.getBoolean("is_phone_verified", false)
        val deliveryAlias = Prefs.getString("delivery_alias", "")
        TextUtils.isEmpty(deliveryAlias)
        val phoneCountryId = Prefs.getInt("phone_country_id", 1)

        if (user == null)
            user = User()

        user?.phone = phoneLocal
        userName = deliveryAlias

        user?.deliveryAlias = deliveryAlias
        user?.setPhoneCountryId(phoneCountryId)
        user?.setPhoneVerified(isVerified)
    }

    /**
     * Returns true and adopts the new address when the address id differs, when either place id is
     * missing or empty, when the place ids differ, or when isAddressNick is set. Only a matching
     * address id plus the same non-empty place id, without a nick change, is ignored. Adopting an
     * address clears deliveryInstructionData.
     */
    override fun updateLocation(
        addressResultModel: AddressResultModel,
        isAddressNick: Boolean
    ): Boolean {
        val newLocation = addressResultModel.zomatoLocation
        val isSameAddressId = selectedLocation.userAddress?.id == newLocation?.addressId
        val oldPlace = selectedLocation.zomatoLocation?.place
        val newPlace = newLocation?.place
        // False whenever either place id is null or empty, so an address without a place id always
        // counts as a change.
        val isSamePlaceId =
            oldPlace != null && newPlace != null && oldPlace.placeId.isNullOrEmpty().not()
                    && newPlace.placeId.isNullOrEmpty().not() && oldPlace.placeId == newPlace.placeId
        return if (!isSameAddressId || !isSamePlaceId || isAddressNick) {
            selectedLocation = addressResultModel
            deliveryInstructionData = null
            true
        } else false
    }

    override val isPickupFlow: Boolean
        get() = initModel.orderType == OrderType.PICKUP

    override val isFlowSingleServe: Boolean
        get() = initModel.flowType == DeliveryFlowType.SINGLE_SERVE

    /**
     * Only raises the recalculation signal; it does not reprice items itself.
     */
    override fun refreshCart() {
        calculateCartLD.value = null
    }

    /**
     * The menu item is turned into an OrderItem with the current tags, then added through the same
     * path as an existing OrderItem.
     */
    override fun addMenuItemInCart(menuItem: ZMenuItem, quantity: Int, instruction: String?) {
        val orderItem = CurrencyFormatter.toOrderItem(menuItem, true, tags)
        addOrderItemInCart(orderItem, quantity, instruction)
    }

    /**
     * Adds quantity units of orderItemToAdd. The units either merge into a matching entry or
     * become a new entry. The cart is then repriced and both update LiveData fields fire. This
     * method can re-enter itself: recalculating a freebie item may auto-add units through it.
     */
    override fun addOrderItemInCart(orderItemToAdd: OrderItem, quantity: Int, instruction: String?) {
        // The cached cart is requested once, before the first item goes in, so that it loads ahead
        // of this change.
        if (!isCartInitiated && cartCacheConfig != null) {
            loadCachedCart.value = null
        }
        isCartInitiated = true
        val cartItems = selectedItems

        if (instruction != null) {
            orderItemToAdd.setInstruction(InstructionData(instruction))
        }

        // Cake items are never merged; each add of a cake creates a separate entry.
        val existingOrderItem = if (!orderItemToAdd.isCakeItem) {
            findMatchingOrderItem(cartItems, orderItemToAdd)
        } else null

        // A matching entry absorbs the new units, and orderItemToAdd itself is not stored.
        // Example: an entry with 2 units plus an add of 1 gives 3.
        if (existingOrderItem != null)
            existingOrderItem.setQuantity(existingOrderItem.quantity + quantity)
        else {
            // The same item id with a different customisation is appended as another entry under
            // that key.
            if (cartItems.containsKey(orderItemToAdd.item_id)) {
                orderItemToAdd.setQuantity(quantity)
                cartItems[orderItemToAdd.item_id]?.add(orderItemToAdd)
            } else {
                val orderItems = arrayListOf<OrderItem>()
                orderItemToAdd.setQuantity(quantity)
                orderItems.add(orderItemToAdd)
                cartItems[orderItemToAdd.item_id] = orderItems
            }
        }

        //Recalculate cart items
        recalculateCart(cartItems, orderItemToAdd)

        //Notify to update cart items on UI
        updateItemLD.value = Pair(1, selectedItems[orderItemToAdd.item_id] ?: arrayListOf(orderItemToAdd))
        // Publishes the in-cart instance, so observers see the merged quantity rather than the
        // caller's copy.
        postUpdatedCartItem(orderItemToAdd)
    }

    /**
     * Sends the "tap2" tracking event along with the current savings payload before anything
     * changes.
     */
    override fun addProItemInCart(menuItem: ZMenuItem) {
        //Tracking : TAP2 for click on ADD MEMBERSHIP in PRO MENU CART CTA
        MenuCartTracking.track(
            menuItem.membershipData,
            "tap2",
            savingsHashMapForProTracking
        )

        val actionItemData = menuItem.membershipData?.addMembershipClickActionData
        // With a click action, the UI handles it and the plan is not added here. Without one, the
        // plan is added at once, with a missing plan id or cost falling back to 0.
        if (actionItemData != null) {
            actionItemDataLD.value = actionItemData
        } else {
            updateGoldPlan(
                GoldPlanResult(
                    menuItem.membershipData?.planId ?: 0,
                    menuItem.membershipData?.planCost ?: 0.0
                )
            )
        }
    }

    /**
     * Replaces the entry whose uuid equals cartItemUUID with a freshly converted item. It posts
     * updateItemLD with action 1 but does not call postUpdatedCartItem.
     */
    override fun modifyMenuItemInCart(menuItem: ZMenuItem, quantity: Int, cartItemUUID: String?) {
        val orderItem = CurrencyFormatter.toOrderItem(menuItem, true, tags)
        isCartInitiated = true
        val cartItems = selectedItems

        replaceOrderItem(cartItems, orderItem, cartItemUUID)
        updateItemLD.value =
            Pair(1, cartItems[orderItem.item_id] ?: arrayListOf(orderItem))
    }

    /**
     * Swaps in orderItemToReplace at the position of the entry with the matching uuid. With no
     * list for the item id it returns without repricing. With no matching uuid the list stays as
     * it is but is still repriced.
     */
    fun replaceOrderItem(
        cart: HashMap<String, ArrayList<OrderItem>>,
        orderItemToReplace: OrderItem,
        cartUUID: String?
    ) {
        val orderItems = cart[orderItemToReplace.item_id] ?: return
        val prevOrderItem = orderItems.withIndex().firstOrNull { it.value.uuid == cartUUID }

        if (prevOrderItem != null) {
            // The replacement takes over the old uuid, so later uuid lookups and instruction
            // updates still find it.
            orderItemToReplace.uuid = cartUUID

            calculateCartLD.value = null

            updateCartItemLD.value = orderItemToReplace
            orderItems[prevOrderItem.index] = orderItemToReplace
        }

        cart[orderItemToReplace.item_id] = orderItems

        //Recalculate cart items
        recalculateCart(cart, orderItemToReplace)
    }

    /**
     * Raises the recalculation signal, then publishes the in-cart entry matching orderItem. After
     * a removal there may be none, in which case orderItem itself is published.
     */
    fun postUpdatedCartItem(orderItem: OrderItem) {
        calculateCartLD.value = null

        val requiredCopyItem = findMatchingOrderItem(selectedItems, orderItem)

        updateCartItemLD.value = requiredCopyItem ?: orderItem

    }

    /**
     * Reprices the cart after orderItem changed and then updates the gold state. Gold costs are
     * refreshed first, only for gold-applicable items while gold is applied. Then exactly one
     * offer rule runs, chosen by the changed item. The changed item's total_cost is refreshed, the
     * gold state may move, and the item is recorded as the last changed one.
     */
    fun recalculateCart(cart: HashMap<String, ArrayList<OrderItem>>, orderItem: OrderItem) {
        if (isGoldApplied && orderItem.isGoldApplicable) {
            CyraTixCalculator.applyGoldDiscount(cart, maxGoldDiscount)
        }
        // Only the first matching branch runs, in this order: buy-x-get-y, free dish with a free
        // quantity, box combo, freebie availability (when freebies are configured and this item is
        // not one), the freebie item's own steps, then any other offer.
        if (orderItem.getOfferData() is BxgyOffer) {
            applyBxgyOffers(cart)
        } else if ("free_dish" == orderItem.itemType && orderItem.freedishQuantity > 0) {
            applyFreeDishOffers(cart)
        } else if ("BOX" == orderItem.comboType) {
            // A box's pre-box cost is the sum of its parts. Example: 2 parts at 120 and 1 at 60
            // give costBeforeBox 300.
            val boxItems = ArrayList<OrderItem>()
            CartUtils.addBoxItems(boxItems, orderItem)
            var costBeforeBox = 0.0
            for (boxItem in boxItems) {
                costBeforeBox += boxItem.unit_cost * boxItem.quantity
            }
            orderItem.costBeforeBox = costBeforeBox
        } else if (freebieItems.size > 0 && orderItem.getOfferData() !is FreebieOffer) {
            // Changing any ordinary item can cross a freebie threshold, so the freebie items are
            // re-checked whenever some are configured.
            calculateFreebieItemsAvailability(cart)
        } else if (orderItem.getOfferData() is FreebieOffer) {
            // When a freebie item itself changed, the step is found once for the current subtotal
            // and the first freebie entry, and every freebie entry is moved to that step.
            val freebieOfferEntries = CartUtils.getFreebieEntries(cart)
            val subTotal = subTotalForFreebieOffer
            val step = CartUtils.findFreebieStep(
                CartUtils.findFreebieOffer(dishOffers),
                subTotal, freebieOfferEntries.safeGet(0)?.safeGet(0)
            )
            for (orderItems in freebieOfferEntries) {
                for (freebieItem in orderItems) {
                    updateFreebieOffer(step, freebieItem, subTotal)
                }
            }
        } else if (orderItem.getOfferData() != null) {
            // Any other offer type reprices every flat-rate, absolute and percentage group, not
            // just this item's group.
            applyDiscountOffers(cart)
        }
        // Set after the offer rules above, from the passed item's own quantity. When the add
        // merged into an existing entry, this is the caller's copy.
        orderItem.total_cost = orderItem.quantity * orderItem.unit_cost

        // Gold moves only when a state already exists. Being below the minimum order hides a
        // visible or completed unlock, reaching it shows it again, and a larger saltDiscount
        // removes a completed one. Example: UNLOCK_VISIBLE with the minimum no longer reached
        // becomes UNLOCK_HIDDEN.
        val previousState = getCurrentGoldState()
        if (previousState != null) {
            val currentValue = goldState.value
            val isSaltHigher = isSaltDiscountHigherThanGold
            val isMinOrderReached = CyraTixCalculator.isMinOrderValueReached(selectedItems, goldMinOrderValue)
            val newState = when (currentValue?.first) {
                GoldState.UNLOCK_HIDDEN -> if (isMinOrderReached) GoldState.UNLOCK_VISIBLE else null
                GoldState.UNLOCK_VISIBLE -> if (!isMinOrderReached) GoldState.UNLOCK_HIDDEN else null
                GoldState.UNLOCK_COMPLETED -> when {
                    isSaltHigher -> GoldState.UNLOCK_REMOVED_DUE_TO_SALT
                    !isMinOrderReached -> GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                    else -> null
                }
                GoldState.UNLOCK_COMPLETED_BUT_HIDDEN -> when {
                    isSaltHigher -> GoldState.UNLOCK_REMOVED_DUE_TO_SALT
                    isMinOrderReached -> GoldState.UNLOCK_COMPLETED
                    else -> null
                }
                // After a removal caused by saltDiscount, gold comes back only once saltDiscount
                // is no longer higher. It returns as completed or completed-but-hidden depending
                // on the minimum order.
                GoldState.UNLOCK_REMOVED_DUE_TO_SALT -> when {
                    !isSaltHigher && isMinOrderReached -> GoldState.UNLOCK_COMPLETED
                    !isSaltHigher && !isMinOrderReached -> GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                    else -> null
                }
                else -> null
            }
            if (newState != null) {
                // Prices are prepared while goldState still holds the old state, then the new
                // state is stored with action id 3, and then the added or removed event is
                // emitted.
                prepareGoldStateChange(newState, selectedItems)
                updateGoldState(newState)
                notifyGoldStatusChange(previousState, newState)
            }
        }
        lastAddedOrRemovedItem = orderItem
    }

    /**
     * Moves one freebie entry's offer to step, filling in free and paid units and prices. Each
     * branch sets currentStep to the step it priced. Branches that auto-add units call
     * addOrderItemInCart, which reprices and calls back into this method with currentStep already
     * set, so the recursion stops.
     */
    fun updateFreebieOffer(step: FreebieOfferStep?, orderItem: OrderItem?, subtotal: Double?) {
        // A null subtotal means the caller did not compute one, so subTotalForFreebieOffer is read
        // here.
        val subTotalForFreebie = subtotal ?: subTotalForFreebieOffer
        if (orderItem == null) return
        val offer = orderItem.getOfferData() as? FreebieOffer ?: return
        val currentStep = offer.currentStep
        // No step is reached: every unit is paid and the discounted price equals the full price.
        if (step == null) {
            offer.addedFreeItemQuantity = 0
            offer.paidItemQuantity = orderItem.quantity
            offer.totalPrice = orderItem.total_cost
            offer.discountedPrice = orderItem.total_cost
            offer.currentStep = null
            return
        }
        val stepLimit = step.quantityLimit
        // First time any step is reached for this entry.
        if (currentStep == null) {
            if (stepLimit != null && orderItem.quantity < stepLimit) {
                offer.totalPrice = orderItem.total_cost
                offer.currentStep = step
                // With auto-add, stepLimit units are marked free and the missing units are added.
                // Example: limit 2 and quantity 0 adds 2 units, all free.
                if (offer.shouldAddOnMovSuccess == true) {
                    offer.addedFreeItemQuantity = stepLimit
                    offer.discountedPrice = orderItem.total_cost - offer.addedFreeItemQuantity * orderItem.unit_cost
                    offer.paidItemQuantity = 0
                    addOrderItemInCart(orderItem, offer.addedFreeItemQuantity - orderItem.quantity, null)
                    intermediateItemUpdateLD.value = selectedItems[orderItem.item_id]
                } else {
                    // Without auto-add, addedFreeItemQuantity keeps whatever value it already had,
                    // so paid units are the quantity minus that value.
                    offer.paidItemQuantity = orderItem.quantity - offer.addedFreeItemQuantity
                    offer.discountedPrice = orderItem.total_cost - offer.addedFreeItemQuantity * orderItem.unit_cost
                }
            } else if (stepLimit != null && orderItem.quantity >= stepLimit) {
                // Enough units are already in the cart, so the free count is computed from the
                // subtotal and step. See getFreeItemQuantity.
                offer.addedFreeItemQuantity =
                    getFreeItemQuantity(offer.shouldExcludeItemInMov, subTotalForFreebie, step, orderItem)
                offer.paidItemQuantity = orderItem.quantity - offer.addedFreeItemQuantity
                offer.totalPrice = orderItem.total_cost
                offer.discountedPrice = orderItem.total_cost - offer.addedFreeItemQuantity * orderItem.unit_cost
                offer.currentStep = step
                // With auto-add, a free count below the limit is topped up to the limit by adding
                // units. Example: limit 3 with 1 free computed adds 2 units.
                if (offer.shouldAddOnMovSuccess == true && offer.addedFreeItemQuantity < stepLimit) {
                    val quantityToAdd = stepLimit - offer.addedFreeItemQuantity
                    offer.addedFreeItemQuantity = stepLimit
                    addOrderItemInCart(orderItem, quantityToAdd, null)
                    intermediateItemUpdateLD.value = selectedItems[orderItem.item_id]
                }
            }
            return
        }
        // An entry emptied to zero keeps the step but prices to nothing.
        if (orderItem.quantity == 0) {
            offer.addedFreeItemQuantity = 0
            offer.paidItemQuantity = 0
            offer.totalPrice = 0.0
            offer.discountedPrice = 0.0
            offer.currentStep = step
            return
        }
        val currentLimit = currentStep.quantityLimit
        // Staying on the same step or dropping to a lower one: the free count is recomputed and
        // may shrink.
        if (currentLimit != null && stepLimit != null && currentLimit >= stepLimit) {
            val previousPaidQuantity = offer.paidItemQuantity
            val previousFreeQuantity = offer.addedFreeItemQuantity
            offer.addedFreeItemQuantity =
                getFreeItemQuantity(offer.shouldExcludeItemInMov, subTotalForFreebie, step, orderItem)
            offer.paidItemQuantity = orderItem.quantity - offer.addedFreeItemQuantity
            offer.totalPrice = orderItem.total_cost
            offer.discountedPrice = orderItem.total_cost - offer.addedFreeItemQuantity * orderItem.unit_cost
            offer.currentStep = step
            val nowPaidQuantity = offer.paidItemQuantity - previousPaidQuantity
            // The user is alerted only when paid units grew and free units shrank. Example:
            // previously 2 free and 0 paid, now 1 free and 1 paid, gives the singular alert.
            if (nowPaidQuantity > 0 && previousFreeQuantity > offer.addedFreeItemQuantity) {
                showItemNowPaidAlert(nowPaidQuantity, orderItem.item_name)
            }
        } else if (currentLimit != null && stepLimit != null && currentLimit < stepLimit) {
            // Moving up to a higher step: below the new limit this mirrors the first-step branch,
            // including the auto-add top-up.
            if (orderItem.quantity < stepLimit) {
                offer.totalPrice = orderItem.total_cost
                offer.discountedPrice = orderItem.total_cost - offer.addedFreeItemQuantity * orderItem.unit_cost
                offer.currentStep = step
                if (offer.shouldAddOnMovSuccess == true) {
                    offer.addedFreeItemQuantity = stepLimit
                    offer.paidItemQuantity = 0
                    addOrderItemInCart(orderItem, offer.addedFreeItemQuantity - orderItem.quantity, null)
                    intermediateItemUpdateLD.value = selectedItems[orderItem.item_id]
                } else {
                    offer.paidItemQuantity = orderItem.quantity - offer.addedFreeItemQuantity
                    offer.discountedPrice = orderItem.total_cost - offer.addedFreeItemQuantity * orderItem.unit_cost
                }
            } else {
                // At or above the new limit the free count is recomputed as in the first-step
                // branch, with no top-up.
                offer.addedFreeItemQuantity =
                    getFreeItemQuantity(offer.shouldExcludeItemInMov, subTotalForFreebie, step, orderItem)
                offer.paidItemQuantity = orderItem.quantity - offer.addedFreeItemQuantity
                offer.totalPrice = orderItem.total_cost
                offer.discountedPrice = orderItem.total_cost - offer.addedFreeItemQuantity * orderItem.unit_cost
                offer.currentStep = step
            }
        }
    }

    /**
     * Number of units of [orderItem] that can be given free for [step]: without MOV exclusion, the
     * largest count that keeps the remaining subtotal at or above the step's minimum order.
     */
    fun getFreeItemQuantity(
        shouldExcludeItemInMov: Boolean?,
        subtotal: Double,
        step: FreebieOfferStep,
        orderItem: OrderItem
    ): Int {
        var freeQuantity = 0
        // When the item is excluded from the minimum order, every unit is free if the quantity
        // exceeds the limit, otherwise the limit itself, even above the quantity. Example: limit 2
        // gives 3 free for 3 units and 2 free for 1 unit. With no limit, any positive quantity is
        // fully free.
        if (shouldExcludeItemInMov == true) {
            if (orderItem.quantity > (step.quantityLimit ?: 0)) {
                freeQuantity = orderItem.quantity
            } else {
                step.quantityLimit?.let { freeQuantity = it }
            }
            return freeQuantity
        }
        val quantityLimit = step.quantityLimit
        val minOrder = step.minOrder
        if (quantityLimit != null && minOrder != null) {
            // Keeps the largest count that passes. Example: subtotal 500, minimum order 300, unit
            // 120, limit 3, quantity 2: count 1 leaves 380 and passes; count 2 leaves 260 and
            // fails; count 3 exceeds the quantity. The result is 1. Either bound missing gives 0.
            for (count in 1..quantityLimit) {
                if (count <= orderItem.quantity && subtotal - orderItem.unit_cost * count >= minOrder) {
                    freeQuantity = count
                }
            }
        }
        return freeQuantity
    }

    /**
     * Uses postValue, so it may be called off the main thread. A count of 1 picks the singular
     * string and any other count the plural; only the item name is formatted in.
     */
    fun showItemNowPaidAlert(count: Int, itemName: String) {
        if (count == 1) {
            itemStatusChangeAlertLD.postValue(
                ResourceHelper.getStringWithArgs(R.string.free_item_now_paid_singular, itemName)
            )
        } else {
            itemStatusChangeAlertLD.postValue(
                ResourceHelper.getStringWithArgs(R.string.free_item_now_paid_plural, itemName)
            )
        }
    }

    /**
     * Reprices each buy-x-get-y group. Every unit is first reset to paid. Then the number of free
     * units for the group is worked out and assigned unit by unit in the order
     * CartUtils.sortOrderItems leaves, and finally paid counts and prices are derived. A zero buy
     * or get count leaves every unit paid.
     */
    fun applyBxgyOffers(cart: HashMap<String, ArrayList<OrderItem>>) {
        for ((_, bxgyEntry) in CartUtils.groupBxgyOffers(cart, dishOffers)) {
            CartUtils.sortOrderItems(bxgyEntry.second)
            val offer = bxgyEntry.first
            val orderItems = bxgyEntry.second
            var totalQuantity = 0
            for (orderItem in orderItems) {
                totalQuantity += orderItem.quantity
            }
            // An item limit of 0 or null means all units in the group count toward the offer.
            val itemLimit = if ((offer.itemLimit ?: 0) == 0) totalQuantity else offer.itemLimit ?: 0
            val buyCount = offer.buyCount ?: 0
            val getCount = offer.getCount ?: 0
            val previousFreeCounts = HashMap<Int, Int>()
            // The previous free counts are kept, keyed by the offer object's hashCode, so changes
            // can be flagged after repricing.
            for (orderItem in orderItems) {
                (orderItem.getOfferData() as? BxgyOffer)?.let {
                    previousFreeCounts[it.hashCode()] = it.itemsFree
                    it.itemsPaid = orderItem.quantity
                    it.itemsFree = 0
                    it.freeItemsChanged = false
                    it.totalPrice = orderItem.total_cost
                    it.discountedPrice = orderItem.total_cost
                }
            }
            if (buyCount != 0 && getCount != 0) {
                val groupSize = buyCount + getCount
                // Whole groups give getCount free each, and a remainder larger than buyCount adds
                // the rest. Example: buy 2 get 1 with 7 units gives 7 / 3 × 1 = 2; the remainder 1
                // is not above 2, so 2 free.
                var freeRemaining = min(itemLimit, totalQuantity) / groupSize * getCount
                val remainder = totalQuantity % groupSize
                // Example: buy 1 get 2 with 5 units gives 5 / 3 × 2 = 2, and the remainder 2
                // exceeds 1, adding 1, so 3 free.
                if (remainder > 0 && remainder > buyCount) {
                    freeRemaining += remainder - buyCount
                }
                // One entry per unit, walked in groups of buyCount paid followed by getCount free
                val units = ArrayList<OrderItem>()
                orderItems.forEachIndexed { _, orderItem ->
                    for (count in 1..orderItem.quantity) {
                        units.add(orderItem)
                    }
                }
                var boughtInGroup = 0
                var freeInGroup = 0
                // Each group takes buyCount units as paid, then marks the next getCount units
                // free, then starts again. The walk stops once the free budget is used up.
                // Example: buy 2 get 1 over 7 units frees the 3rd and 6th unit.
                for (unit in units) {
                    if (freeRemaining > 0) {
                        if (boughtInGroup < buyCount) {
                            boughtInGroup++
                        } else {
                            (unit.getOfferData() as? BxgyOffer)?.let { it.itemsFree = it.itemsFree + 1 }
                            freeRemaining--
                            freeInGroup++
                        }
                        if (freeInGroup == getCount) {
                            boughtInGroup = 0
                            freeInGroup = 0
                        }
                    }
                }
                // Paid units are the quantity minus the free ones, and discountedPrice covers only
                // the paid units. A change in the free count sets freeItemsChanged and clears
                // lottiePlayed.
                for (orderItem in orderItems) {
                    (orderItem.getOfferData() as? BxgyOffer)?.let {
                        it.itemsPaid = orderItem.quantity - it.itemsFree
                        it.discountedPrice = orderItem.unit_cost * it.itemsPaid
                        val previousFree = previousFreeCounts[it.hashCode()]
                        if (previousFree != null && previousFree != it.itemsFree) {
                            it.freeItemsChanged = true
                            it.lottiePlayed = false
                        }
                    }
                }
                units.clear()
            }
            previousFreeCounts.clear()
        }
    }

    /**
     * Reprices the discount groups from CartUtils.groupFreebieOffers. Items are sorted in
     * OrderItemComparator order, so the first items in that order take the discount first. Each
     * group is priced by its offer's type, flat rate, absolute or percentage; other types are left
     * as they are.
     */
    fun applyDiscountOffers(cart: HashMap<String, ArrayList<OrderItem>>) {
        for ((_, discountEntry) in CartUtils.groupFreebieOffers(cart, dishOffers)) {
            val orderItems = discountEntry.second
            orderItems.sortWith(OrderItemComparator)
            val offer = discountEntry.first
            if (offer is FlatRateOffer) {
                var limit = 0
                for (orderItem in orderItems) {
                    limit += orderItem.quantity
                }
                // A non-zero itemLimit caps the discounted units; otherwise every unit in the
                // group is eligible.
                if ((offer.itemLimit ?: 0) != 0) {
                    limit = offer.itemLimit ?: 0
                }
                var discountedQuantity = 0
                for (orderItem in orderItems) {
                    val itemOffer = orderItem.getOfferData() as? FlatRateOffer
                    // Units are handed out in order until the limit runs out, and an item whose
                    // unit_cost is below the offer value gets none. Example: limit 3 over items of
                    // 2 and 2 units gives 2 and 1.
                    if (discountedQuantity >= limit) {
                        itemOffer?.discountQuantity = 0
                    } else if (orderItem.quantity + discountedQuantity <= limit) {
                        itemOffer?.let {
                            it.discountQuantity = if (orderItem.unit_cost >= (it.value ?: 0).toDouble()) orderItem.quantity else 0
                        }
                    } else {
                        itemOffer?.let {
                            it.discountQuantity =
                                if (orderItem.unit_cost >= (it.value ?: 0).toDouble()) limit - discountedQuantity else 0
                        }
                    }
                    discountedQuantity += itemOffer?.discountQuantity ?: 0
                }
            } else if (offer is AbsoluteOffer) {
                // Each item's discount is min(unit_cost, value) × quantity, capped across the
                // group by maxAmount, or by the group's total when maxAmount is 0. Nothing applies
                // below minOrder. Example: cap 100, item A at 80 × 1 with value 60 gets 60, and
                // item B at 50 × 2 gets 40.
                val subtotal = calculateSubtotal(cart, null)
                var offerItemsTotal = 0.0
                for (orderItem in orderItems) {
                    offerItemsTotal = orderItem.total_cost + offerItemsTotal
                }
                val maxDiscount = if ((offer.maxAmount ?: 0) == 0) {
                    offerItemsTotal
                } else offer.maxAmount?.toDouble() ?: 0.0
                val minOrder = offer.minOrder?.toDouble() ?: 0.0
                var totalDiscount = 0.0
                for (orderItem in orderItems) {
                    val itemOffer = orderItem.getOfferData() as? AbsoluteOffer
                    val itemDiscount =
                        min(orderItem.unit_cost, itemOffer?.value?.toDouble() ?: 0.0) * orderItem.quantity.toDouble()
                    // Once the running discount reaches the cap, or the subtotal is below the
                    // minimum order, the remaining items get 0.
                    if (!(subtotal < minOrder) && !(totalDiscount >= maxDiscount)) {
                        if (totalDiscount + itemDiscount <= maxDiscount) {
                            itemOffer?.discountApplied = itemDiscount
                        } else {
                            itemOffer?.discountApplied = maxDiscount - totalDiscount
                        }
                    } else {
                        itemOffer?.discountApplied = 0.0
                    }
                    totalDiscount += itemOffer?.discountApplied ?: 0.0
                }
                // With "distribute", the total is spread in proportion to each item's total_cost.
                // Example: a total of 100 over totals of 80 and 100 gives about 44.44 and 55.56.
                if (offer.calculationType == "distribute" && subtotal >= minOrder) {
                    for (orderItem in orderItems) {
                        (orderItem.getOfferData() as? AbsoluteOffer)?.discountApplied =
                            if (offerItemsTotal > 0.0) orderItem.total_cost * totalDiscount / offerItemsTotal else 0.0
                    }
                }
            } else if (offer is PercentageOffer) {
                // Same capping as the absolute case, except each item's discount is total_cost ×
                // value / 100. Example: a 400 item at 10 percent gets 40, and with a cap of 50 a
                // second 200 item at 10 percent gets only 10.
                val subtotal = calculateSubtotal(cart, null)
                var offerItemsTotal = 0.0
                for (orderItem in orderItems) {
                    offerItemsTotal += orderItem.total_cost
                }
                val maxDiscount = if ((offer.maxAmount ?: 0) == 0) {
                    offerItemsTotal
                } else offer.maxAmount?.toDouble() ?: 0.0
                val minOrder = offer.minOrder?.toDouble() ?: 0.0
                var totalDiscount = 0.0
                for (orderItem in orderItems) {
                    val itemOffer = orderItem.getOfferData() as? PercentageOffer
                    val itemDiscount = orderItem.total_cost * (itemOffer?.value?.toDouble() ?: 0.0) / 100
                    if (!(subtotal < minOrder) && !(totalDiscount >= maxDiscount)) {
                        if (totalDiscount + itemDiscount <= maxDiscount) {
                            itemOffer?.discountApplied = itemDiscount
                        } else {
                            itemOffer?.discountApplied = maxDiscount - totalDiscount
                        }
                    } else {
                        itemOffer?.discountApplied = 0.0
                    }
                    totalDiscount += itemOffer?.discountApplied ?: 0.0
                }
                if (offer.calculationType == "distribute" && subtotal >= minOrder) {
                    for (orderItem in orderItems) {
                        (orderItem.getOfferData() as? PercentageOffer)?.discountApplied =
                            if (offerItemsTotal > 0.0) orderItem.total_cost * totalDiscount / offerItemsTotal else 0.0
                    }
                }
            }
        }
    }

    fun applyFreeDishOffers(cart: HashMap<String, ArrayList<OrderItem>>) {
        for (orderItems in CartUtils.getFreeDishEntries(cart)) {
            // The sort is done in place, so the free quantity is read from the first item in
            // sorted order.
            val sortedItems = orderItems as ArrayList<OrderItem>
            sortedItems.sortWith(OrderItemComparator)
            var freeDishQuantity = orderItems[0].freedishQuantity
            for (orderItem in sortedItems) {
                // Free units go to items in order until the free quantity runs out. Example: free
                // quantity 1 over items of 2 and 1 units frees 1 unit of the first; the second
                // pays in full.
                orderItem.setQuantityCalculatedFree(max(min(orderItem.quantity, freeDishQuantity), 0))
                orderItem.setCostAfterFree(
                    orderItem.unit_cost * (orderItem.quantity - orderItem.getQuantityCalculatedFree())
                )
                freeDishQuantity -= orderItem.getQuantityCalculatedFree()
            }
        }
    }

    /**
     * Brings the freebie items in line with the current subtotal. With no step reached, freebies
     * in the cart are removed or switched to paid. With a step reached, missing freebies are added
     * and existing ones are moved to that step.
     */
    override fun calculateFreebieItemsAvailability(cart: HashMap<String, ArrayList<OrderItem>>) {
        val freebieOfferEntries = CartUtils.getFreebieEntries(cart)
        val subTotal = subTotalForFreebieOffer
        val step = CartUtils.findFreebieStep(
            CartUtils.findFreebieOffer(dishOffers),
            subTotal, freebieOfferEntries.safeGet(0)?.safeGet(0)
        )
        if (step == null) {
            // Nothing is done when no step is reached and the cart holds no freebie entries.
            if (freebieOfferEntries.size > 0) {
                for (menuItem in freebieItems) {
                    val isInCart = selectedItems.containsKey(menuItem.id)
                    // Int.MIN_VALUE only fills in for items not in the cart, and the checks below
                    // use it only together with isInCart.
                    val quantity = selectedItems[menuItem.id]?.safeGet(0)?.quantity ?: Int.MIN_VALUE
                    // Freebies flagged to be removed when the minimum order fails are taken out
                    // completely, whatever their quantity.
                    if (isInCart && (menuItem.getOfferData() as? FreebieOffer)?.shouldRemoveOnMovFail == true) {
                        val orderItemToRemove = CurrencyFormatter.toOrderItem(menuItem, true, tags)
                        orderItemToRemove.setQuantity(0)
                        removeOrderItemFromCart(orderItemToRemove)
                        continue
                    }
                    // Other freebies are removed only when they sit in the cart at quantity 0;
                    // with units left they stay and become paid below.
                    if (isInCart && quantity == 0 &&
                        (menuItem.getOfferData() as? FreebieOffer)?.shouldRemoveOnMovFail != true
                    ) {
                        val orderItemToRemove = CurrencyFormatter.toOrderItem(menuItem, true, tags)
                        orderItemToRemove.setQuantity(0)
                        removeOrderItemFromCart(orderItemToRemove)
                        continue
                    }
                    if (isInCart) {
                        val orderItem = selectedItems[menuItem.id].safeGet(0)
                        val offer = orderItem?.getOfferData() as? FreebieOffer
                        if (orderItem != null && offer != null) {
                            val currentStep = offer.currentStep
                            val previousFreeQuantity = offer.addedFreeItemQuantity
                            offer.addedFreeItemQuantity = 0
                            offer.paidItemQuantity = orderItem.quantity
                            offer.totalPrice = orderItem.total_cost
                            offer.discountedPrice = orderItem.total_cost
                            offer.currentStep = null
                            // The alert reports all previously free units as now paid, but only
                            // when the entry had reached a step with a limit.
                            if (currentStep?.quantityLimit != null && previousFreeQuantity > 0) {
                                showItemNowPaidAlert(previousFreeQuantity, orderItem.item_name)
                            }
                        }
                    }
                }
            }
        } else {
            // Missing freebies are added at the step's limit when auto-add is set, otherwise at
            // quantity 0 so that they still appear in the cart.
            for (menuItem in freebieItems) {
                if (!selectedItems.containsKey(menuItem.id)) {
                    val orderItem = CurrencyFormatter.toOrderItem(menuItem, true, tags)
                    orderItem.setQuantity(0)
                    val offer = menuItem.getOfferData() as? FreebieOffer
                    val quantityLimit = if (offer?.shouldAddOnMovSuccess == true) step.quantityLimit else 0
                    addOrderItemInCart(orderItem, quantityLimit ?: 0, null)
                    intermediateItemUpdateLD.value = selectedItems[orderItem.item_id]
                    continue
                }
                // Freebies already in the cart are moved to this step using their first entry, and
                // the subtotal is recomputed inside.
                updateFreebieOffer(step, selectedItems[menuItem.id].safeGet(0), null)
            }
        }
    }

    /**
     * Returns the first error message found while walking limits in order, or null. "item_tag"
     * limits count only items tagged with the limit's id, and "global" limits count every item.
     */
    override fun checkLimitsAndGetErrorMessage(): String? {
        val orderItems = CartUtils.flattenCart(selectedItems)
        val limitItems = limits
        if (limitItems != null) {
            for (limitItem in limitItems) {
                when (limitItem.limitType) {
                    "item_tag" -> {
                        // LimitDataWithId is passed where GlobalLimitData is expected, so it is
                        // that type or a subtype of it.
                        val limitData = limitItem.limitData as? LimitDataWithId
                        if (limitData != null) {
                            val taggedItems = orderItems.filter { it.tagSlugs?.contains(limitData.id) == true }
                            val errorMessage = getLimitErrorMessage(limitData, taggedItems)
                            if (errorMessage != null) {
                                return errorMessage
                            }
                        }
                    }
                    "global" -> {
                        val limitData = limitItem.limitData as? GlobalLimitData
                        if (limitData != null) {
                            val errorMessage = getLimitErrorMessage(limitData, orderItems)
                            if (errorMessage != null) {
                                return errorMessage
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Weight is checked before volume, so when both are exceeded only the weight message is
     * returned. A limit without a value is skipped.
     */
    fun getLimitErrorMessage(limitData: GlobalLimitData, orderItems: List<OrderItem>): String? {
        val weightLimit = limitData.weight?.takeIf { it.value != null }
        if (weightLimit != null) {
            var totalWeight = 0.0
            for (orderItem in orderItems) {
                val value = orderItem.weight?.value
                totalWeight += if (value != null) value * orderItem.quantity else 0.0
            }
            // Only a total strictly above the limit fails. Example: a 5.0 limit against 2 × 2.0
            // plus 1 × 1.5 gives 5.5, which returns the weight message.
            if (totalWeight > weightLimit.value!!) {
                return weightLimit.errorMessage
            }
        }
        val volumeLimit = limitData.volume?.takeIf { it.value != null }
        if (volumeLimit != null) {
            var totalVolume = 0.0
            for (orderItem in orderItems) {
                val value = orderItem.volume?.value
                totalVolume += if (value != null) value * orderItem.quantity else 0.0
            }
            if (totalVolume > volumeLimit.value!!) {
                return volumeLimit.errorMessage
            }
        }
        return null
    }

    /**
     * The subtotal is computed without the gold check and without the plan cost. Freebie items
     * excluded from the minimum order are removed at full value, and the others only for their
     * free units. Example: 600 with an included freebie at 50 that has 1 free unit gives 550.
     */
    override val subTotalExcludingFreebieFreeItems: Double
        get() {
            var subtotal = calculateSubtotal(selectedItems, goldPlanResult, false)

            if (isGoldMembershipAdded) {
                subtotal -= goldPlanResult?.cost ?: 0.0
            }

            var freeItemValue = 0.0
            CartUtils.getFreebieEntries(selectedItems).forEach {
                it.forEach {
                    val offer = it.getOfferData() as? FreebieOffer

                    freeItemValue += if (offer?.shouldExcludeItemInMov == true) {
                        it.unit_cost * it.quantity
                    } else it.unit_cost * ((it.getOfferData() as? FreebieOffer)?.addedFreeItemQuantity ?: 0)
                }
            }

            return subtotal - freeItemValue
        }

    /**
     * Unlike subTotalExcludingFreebieFreeItems, only freebies excluded from the minimum order are
     * removed, so free units of included freebies still count. This is the value used to find the
     * freebie step.
     */
    override val subTotalForFreebieOffer: Double
        get() {
            var subtotal = calculateSubtotal(selectedItems, goldPlanResult, false)

            if (isGoldMembershipAdded) {
                subtotal -= goldPlanResult?.cost ?: 0.0
            }

            var freeItemValue = 0.0
            CartUtils.getFreebieEntries(selectedItems).forEach {
                it.forEach {
                    val offer = it.getOfferData() as? FreebieOffer

                    if (offer?.shouldExcludeItemInMov == true) {
                        freeItemValue += it.unit_cost * it.quantity
                    }
                }
            }

            return subtotal - freeItemValue
        }

    /**
     * With gold applied, the local subtotal already includes the plan. Otherwise the plan item's
     * total is removed, discounts are subtracted (the pro offer only for a pro member or an added
     * plan), and then the plan cost is added back.
     */
    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return if (isGoldApplied) {
            getLocalSubtotal(customSelectedItems)
        } else {
            var subtotal = calculateSubtotal(customSelectedItems, null) - getPlanItemTotal()
            val planCost = goldPlanResult?.cost ?: 0.0
            val proOfferDiscount =
                if (isProMember || goldPlanResult != null) proOfferData
                else null
            subtotal -= CartPriceCalculator.getTotalDiscount(
                customSelectedItems,
                subtotal,
                proOfferDiscount
            )
            subtotal += planCost
            subtotal
        }
    }

    /**
     * Only the first plan item with a positive quantity is counted; a second plan item would be
     * ignored.
     */
    fun getPlanItemTotal(): Double =
        CartUtils.flattenCart(selectedItems)
            .firstOrNull { it.isPlanItem() && it.quantity > 0 }?.total_cost ?: 0.0

    /**
     * The plain sum of total_cost over all entries, with no offer or gold adjustments.
     */
    override val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double
        get() {
            var subtotal = 0.0
            for (orderItem in CartUtils.flattenCart(selectedItems)) {
                subtotal += orderItem.total_cost
            }
            return subtotal
        }

    /**
     * Entries carrying any excluded tag are dropped, but their item ids stay as keys with possibly
     * empty lists. The plan item's total is taken from the full cart, and the remaining discount
     * is subtracted without the pro offer.
     */
    override fun getSubtotalForPromo(excludeTags: List<String>?): Double {
        val filteredItems = hashMapOf<String, ArrayList<OrderItem>>()
        if (excludeTags == null) {
            filteredItems.putAll(selectedItems)
        } else {
            for ((itemId, orderItems) in selectedItems) {
                filteredItems[itemId] = ArrayList(orderItems.filter { orderItem ->
                    var add = true
                    for (tag in excludeTags) {
                        if (orderItem.tagSlugs.contains(tag)) {
                            add = false
                        }
                    }
                    add
                })
            }
        }
        val subtotal = calculateSubtotal(filteredItems, null) - getPlanItemTotal()
        return subtotal - CartPriceCalculator.getTotalDiscount(
            filteredItems,
            subtotal,
            null
        )
    }

    /**
     * Starts from the plain item sum and applies each inclusion in list order. Unknown names are
     * ignored, and a repeated name is applied again. Example: ["res_discount", "pro_membership"]
     * subtracts saltDiscount and adds the plan cost.
     */
    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double {
        var subtotal = subtotalWithoutBxgyGoldAndFreeDishForSalt
        inclusionCharges.forEach { inclusion ->
            when (inclusion) {
                "res_discount" -> {
                    subtotal -= saltDiscount
                }

                "pro_discount" -> {
                    if (isProMember || isGoldMembershipAdded) {
                        subtotal -= CartPriceCalculator.getDiscountAmount(
                            selectedItems,
                            calculateSubtotal(selectedItems, null) - getPlanItemTotal(),
                            proOfferData
                        )
                    }
                }

                "pro_membership" -> {
                    subtotal += goldPlanResult?.cost ?: 0.0
                }
            }
        }
        return subtotal
    }

    /**
     * The value of every free freebie unit, addedFreeItemQuantity × unit_cost, summed across all
     * freebie entries.
     */
    override val totalFreebieItemDiscount: Double
        get() {
            return CartUtils.getFreebieEntries(selectedItems)
                .sumOf { items ->
                    items.sumOf {
                        ((it.getOfferData() as? FreebieOffer)?.addedFreeItemQuantity
                            ?: 0) * it.unit_cost
                    }
                }
        }

    /**
     * Drops the matching entry completely, whatever its quantity, unlike removeItemInCart, and
     * reprices only when a match was found. The caller's item is always published through
     * intermediateItemUpdateLD.
     */
    fun removeOrderItemFromCart(orderItemToRemove: OrderItem) {
        val cartItems = selectedItems
        val existingItem = findMatchingOrderItem(cartItems, orderItemToRemove)
        if (existingItem != null) {
            // existingItem came from this key's list, so the list is present here.
            val orderItems = cartItems[orderItemToRemove.item_id]!!
            existingItem.setQuantity(0)
            // Entries marked always_show_on_checkout stay in the cart at quantity 0; other entries
            // are removed, and the key too once its list is empty.
            if (!existingItem.always_show_on_checkout) {
                orderItems.remove(existingItem)
                if (orderItems.size == 0) {
                    cartItems.remove(existingItem.item_id)
                }
            }
            recalculateCart(cartItems, orderItemToRemove)
        }
        intermediateItemUpdateLD.value = arrayListOf(orderItemToRemove)
    }

    /**
     * Removes quantity units of the matching entry; cake entries are matched by uuid. When units
     * remain only the quantity drops. Otherwise the entry goes to 0 and may be removed. Repricing
     * and both update fields follow, with action code 2. Example: 3 units minus 1 leaves 2; minus
     * 3 removes the entry.
     */
    override fun removeItemInCart(orderItemToRemove: OrderItem, quantity: Int) {
        val cartItems = selectedItems
        val requiredItem = if (orderItemToRemove.isCakeItem) {
            cartItems[orderItemToRemove.item_id]?.firstOrNull { it.uuid == orderItemToRemove.uuid }
        } else {
            findMatchingOrderItem(cartItems, orderItemToRemove)
        }

        requiredItem?.let { existingItem ->
            if (existingItem.quantity - quantity > 0) {
                existingItem.setQuantity(existingItem.quantity - quantity)
            } else {
                val orderItems = cartItems[orderItemToRemove.item_id]!!
                existingItem.setQuantity(0)
                if (!existingItem.always_show_on_checkout) {
                    var removeItem = true
                    // A freebie emptied by the user stays in the cart at quantity 0 while its step
                    // is still reached, so the step can fill it again.
                    if (orderItemToRemove.getOfferData() is FreebieOffer) {
                        val freebieOfferEntries = CartUtils.getFreebieEntries(selectedItems)
                        val subTotal = subTotalForFreebieOffer
                        val freebieOffer = CartUtils.findFreebieOffer(dishOffers)
                        val step = CartUtils.findFreebieStep(
                            freebieOffer,
                            subTotal, freebieOfferEntries.safeGet(0)?.safeGet(0)
                        )
                        if (step != null) {
                            //Do Not Remove
                            removeItem = false
                        }
                    }

                    if (removeItem) {
                        orderItems.remove(existingItem)
                        if (orderItems.size == 0) {
                            cartItems.remove(existingItem.item_id)
                        }
                    }
                }
            }

            //Recalculate cart items
            recalculateCart(cartItems, orderItemToRemove)
        }

        //Notify to update cart items on UI
        updateItemLD.value =
            Pair(2, selectedItems[orderItemToRemove.item_id] ?: arrayListOf(orderItemToRemove))
        postUpdatedCartItem(orderItemToRemove)
    }

    /**
     * Returns the entry that getFromEnd(-1) selects from the item's list, or null when the item id
     * is not in the cart.
     */
    fun getLastOrderItem(
        cart: HashMap<String, ArrayList<OrderItem>>,
        itemId: String
    ): OrderItem? {
        return cart[itemId]?.run {
            getFromEnd(-1)
        }
    }


    /**
     * Finds the cart entry that addresses, removals and updates act on for orderItemToFind.
     * Returns null when its item id is not in the cart.
     */
    fun findMatchingOrderItem(
        cart: HashMap<String, ArrayList<OrderItem>>,
        orderItemToFind: OrderItem
    ): OrderItem? {
        //Check Matching Item Id
        val orderItems = cart[orderItemToFind.item_id] ?: return null
        val isItemHasCustomisation = orderItems.any {
            CartUtils.hasCustomisation(it)
        }

        // When neither the target nor any entry has customisations, the entries are
        // interchangeable, so the first one is returned.
        if (!CartUtils.hasCustomisation(orderItemToFind) && !isItemHasCustomisation) {
            return orderItems[0]
        }
        // Otherwise the first entry that is equal to the target or has the same variants,
        // according to CartUtils.isSameItemVariants, wins.
        orderItems.forEach { existingItem ->
            if (existingItem == orderItemToFind) {
                return existingItem
            }
            //Do check only for target item
            if (CartUtils.isSameItemVariants(existingItem, orderItemToFind)) {
                return existingItem
            }
        }
        return null
    }

    /**
     * Sends the "tap3" tracking event. With a removal action it fills the confirmation popup's
     * subtitle with the current savings and hands the action to the UI. Without one it removes the
     * plan directly.
     */
    override fun removeProItemFromCart(menuItem: ZMenuItem) {
        //Tracking : TAP3 for click on REMOVE MEMBERSHIP in PRO MENU CART CTA
        MenuCartTracking.track(
            menuItem.membershipData,
            "tap3"
        )

        val actionItemData = menuItem.membershipData?.removeMembershipClickActionData
        if (actionItemData != null) {

            // The first TextSnippetType1Data subtitle is saved as a template before it is
            // overwritten below, so later calls still find the placeholder instead of a previously
            // filled-in amount.
            if (proMenuCartModel?.membershipRemovePopupText.isNullOrEmpty()) {
                proMenuCartModel?.let { model ->
                    val genericDialogData = actionItemData.actionData as? GenericDialogData
                    val popUpTitle =
                        genericDialogData?.items?.filter { dialogItem -> dialogItem.snippetData is TextSnippetType1Data }
                            ?.firstOrNull()?.snippetData as? TextSnippetType1Data
                    model.membershipRemovePopupText = popUpTitle?.subtitle1Data?.text
                }
            }
            val popupText = proMenuCartModel?.membershipRemovePopupText

            val map = HashMap<String, String>()
            val subtotalWithoutGoldPlan = subtotalWithoutGoldPlan
            val savings = CartPriceCalculator.getDiscountAmount(
                selectedItems,
                subtotalWithoutGoldPlan,
                proOfferData
            )
            val maxFixedAmount = proOfferData?.thresholdSavings ?: Double.MAX_VALUE
            // Savings below the threshold show as the offer's percentage followed by "%". At or
            // above it they show as a currency amount, with the savings truncated to a whole
            // number first. Example: 123.9 is formatted as 123.
            val saving = if (savings < maxFixedAmount) {
                val percentageValue = (proOfferData as? PercentageOffer)?.value?.toString()
                percentageValue + "%"
            } else {
                CartMessageHelper.formatCurrencyAmount(
                    savings.toInt().toDouble(),
                    currency,
                    currencySuffix,
                    true
                )
            }
            map["saved_amount_stateful"] = saving
            val updatedSubtitle = popupText?.replacePlaceholders(map)

            val genericDialogData = actionItemData.actionData as? GenericDialogData
            // The filled-in text is written back into the same dialog data that is then emitted.
            genericDialogData?.items?.filter { dialogItem -> dialogItem.snippetData is TextSnippetType1Data }
                ?.firstOrNull()
                ?.let { popUpTitle ->
                    (popUpTitle.snippetData as? TextSnippetType1Data)?.subtitle1Data?.text =
                        updatedSubtitle
                }
            actionItemDataLD.value = actionItemData
            return
        }
        updateGoldPlan(null)
    }

    /**
     * Sets or clears the plan and recomputes the gold state. A plan gives UNLOCK_VISIBLE or
     * UNLOCK_HIDDEN, depending on the minimum order; no plan gives ADD_MEMBERSHIP. Prices are
     * prepared before the state is stored, and a change event is emitted only when a state existed
     * before.
     */
    override fun updateGoldPlan(goldPlanResult: GoldPlanResult?) {
        if (goldPlanResult == null) {
            // The membership menu item is told its new count, 0 or 1, via postValue, and the model
            // records whether a membership is added.
            proMenuCartModel?.membershipMenuItemId
                ?.let { updateProMenuItemLD.postValue(MenuItemPayload(it, 0)) }
            proMenuCartModel?.isMemberShipAdded = false
        } else {
            proMenuCartModel?.membershipMenuItemId
                ?.let { updateProMenuItemLD.postValue(MenuItemPayload(it, 1)) }
            proMenuCartModel?.isMemberShipAdded = true
        }

        this.goldPlanResult = goldPlanResult
        val previousState = goldState.value?.first
        val currentState = if (CyraTixCalculator.hasGoldPlan(this.goldPlanResult)) {
            if (CyraTixCalculator.isMinOrderValueReached(selectedItems, goldMinOrderValue)) {
                GoldState.UNLOCK_VISIBLE
            } else GoldState.UNLOCK_HIDDEN
        } else GoldState.ADD_MEMBERSHIP
        // 5 is stored with the state when a plan was set and 6 when it was cleared.
        val actionId = if (isGoldMembershipAdded) 5 else 6

        prepareGoldStateChange(currentState, selectedItems)

        goldState.value = Pair(currentState, actionId)

        previousState?.let {
            notifyGoldStatusChange(previousState, currentState)
        }
    }

    /**
     * Moves the gold state forward or back after a gold unlock action, using [unlockStatus] to
     * settle an unlock that is in progress.
     */
    override fun updateGoldState(unlockStatus: Int, actionType: Int) {
        // Nothing changes while no gold state has been set.
        val currentState = goldState.value?.first ?: return
        val newState = when (actionType) {
            // Only these action types move the state; any other type keeps the current state but
            // still stores the new action id and runs the price preparation.
            0, 1, 2, 4, 8, 9 -> when (currentState) {
                GoldState.UNLOCK_VISIBLE -> GoldState.UNLOCK_IN_PROGRESS
                // An unlock in progress completes on status 0 or 2 and falls back to visible on 1
                // or any other value.
                GoldState.UNLOCK_IN_PROGRESS -> when (unlockStatus) {
                    0 -> GoldState.UNLOCK_COMPLETED
                    1 -> GoldState.UNLOCK_VISIBLE
                    2 -> GoldState.UNLOCK_COMPLETED
                    else -> GoldState.UNLOCK_VISIBLE
                }
                // Completed states step back: UNLOCK_COMPLETED to UNLOCK_VISIBLE, and
                // UNLOCK_COMPLETED_BUT_HIDDEN to UNLOCK_HIDDEN.
                GoldState.UNLOCK_COMPLETED -> GoldState.UNLOCK_VISIBLE
                GoldState.UNLOCK_COMPLETED_BUT_HIDDEN -> GoldState.UNLOCK_HIDDEN
                else -> currentState
            }
            else -> currentState
        }
        prepareGoldStateChange(newState, selectedItems)
        goldState.value = Pair(newState, actionType)
        notifyGoldStatusChange(currentState, newState)
    }

    override fun updateGoldState(state: GoldState?) {
        // Stores the state with action id 3; null clears goldState entirely. No prices are touched
        // here.
        goldState.value = if (state == null) null else Pair(state, 3)
    }

    /**
     * Persists the cart when it holds something worth restoring, or else clears any saved cart for
     * this restaurant. It does nothing without a restaurant, and it only clears when
     * initModel.skipCartSave is set.
     */
    override fun saveCart() {
        val cartItems = selectedItems
        if (restaurant == null) return

        val finalCartToSave = CartUtils.flattenCart(cartItems)
        val dishes = CartUtils.getFreebieEntries(cartItems)
        val subTotal = subTotalForFreebieOffer
        val freebieOffer = CartUtils.findFreebieOffer(dishOffers)
        // The freebie step is computed once, so freebie entries can be saved even at quantity 0
        // while a step is reached.
        val step = CartUtils.findFreebieStep(
            freebieOffer,
            subTotal, dishes.safeGet(0)?.safeGet(0)
        )
        val hasFreebieStep = step != null
        if (!CollectionUtils.isNullOrEmpty(finalCartToSave) && !initModel.skipCartSave) {
            var isSaveCart = false

            //Enable Save Cart when freebie or freedish eligible
            for (orderItem: OrderItem in finalCartToSave) {
                // First pass: a free-dish item with paid units beyond its free ones, or any
                // freebie while a step is reached, is enough to save.
                if (("free_dish" == orderItem.itemType && orderItem.quantity > 0 && orderItem.quantity > orderItem.getQuantityCalculatedFree()) || (hasFreebieStep && orderItem.getOfferData() is FreebieOffer)) {
                    isSaveCart = true
                    break
                }
            }

            if (!isSaveCart) {
                // Second pass: any item that is not a free dish and either has units without being
                // auto-added, or was auto-added and has more than one unit. Example: a cart
                // holding only one auto-added item at quantity 1 is not saved and is cleared
                // instead.
                for (orderItem: OrderItem in finalCartToSave) {
                    val isFreeDish = "free_dish" == orderItem.itemType
                    isSaveCart =
                        if ((orderItem.quantity > 0 && !orderItem.isAutoAdd) ||
                            (orderItem.isAutoAdd && orderItem.quantity > 1)
                        )
                            !isFreeDish
                        else false
                    if (isSaveCart) {
                        break
                    }

                }
            }
            if (isSaveCart) {
                val savedCart = SavedCart()
                // itemCountCache holds the restaurant id, and clearRestaurantCart compares against
                // it to decide whether the cached cart belongs to this restaurant.
                savedCart.itemCountCache = restaurant?.id ?: 0
                savedCart.resName = restaurant?.name
                savedCart.resAddress = restaurant?.location?.localityVerbose
                savedCart.resThumbImage = restaurant?.thumbimage
                val order = Order()
                // Zero-quantity entries are left out of the saved order unless they are freebies
                // under a reached step.
                order.dishes = ArrayList(finalCartToSave.filter {
                    (hasFreebieStep && it.getOfferData() is FreebieOffer) || it.quantity > 0
                })
                savedCart.orderJson = ResponseParser.gson.toJson(order)
                // The user address is kept only when it has a positive id.
                if ((selectedLocation.userAddress?.id ?: 0) > 0) {
                    savedCart.userAddress = selectedLocation.userAddress
                }
                savedCart.goldState = getCurrentGoldState()?.state
                savedCart.isPickup = initModel.orderType == OrderType.PICKUP
                savedCart.savedTimestamp = System.currentTimeMillis()
                savedCart.orderType = initModel.orderType
                savedCart.shouldShowSavedCart = shouldShowSavedCart
                savedCart.porItemsAdded = porItemsAdded
                if (savedCart.orderType == OrderType.DINEOUT) {
                    // Dine-out keeps a single saved cart: the table is emptied and then refilled
                    // inside a lock on DineUtils. The item count preference is written even when
                    // the JSON step fails.
                    synchronized(DineUtils) {
                        try {
                            SavedCartHolder.savedCartDb?.savedCartDao()?.deleteAll()
                            SavedCartHolder.savedCartDb?.savedCartDao()?.insert(savedCart)
                        } catch (e: JsonSyntaxException) {
                            ZCrashLogger.logException(e)
                        }
                        Prefs.putInt("dine_cart_count", savedCart.getItemCount())
                    }
                } else {
                    // Other order types go to the cart cache helper.
                    cacheSavedCart(savedCart)
                }
                return
            }
            clearRestaurantCart()
            return
        }
        //dishes is empty
        clearRestaurantCart()
    }

    /**
     * Removes this restaurant's offer popup impression preference. For dine-out the saved dine
     * cart is cleared through DineUtils. For other order types the cached cart is removed only
     * when its itemCountCache matches the current restaurant's id.
     */
    fun clearRestaurantCart() {
        Prefs.removePref(
            OfferUnlockPopupManager.getImpressionKey(
                resId.toString()
            )
        )
        if (initModel.orderType == OrderType.DINEOUT) {
            DineUtils.clearSavedDineCartIfCountMatches(initModel.resId)
        } else {
            val savedCart = getSavedCart()
            if (savedCart != null) {
                val savedResId = savedCart.itemCountCache
                val restaurantLocal = restaurant
                if (restaurantLocal != null && savedResId == restaurantLocal.id) {
                    removeSavedCartFromCache()
                }
            }
        }
    }


    override fun updateSnackbarData(stateData: Pair<String, String>) {
        updateSnackBarLD.value = stateData
    }

    /**
     * Sums quantities over all entries, so entries kept at 0 add nothing.
     */
    override fun getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        var count = 0
        customSelectedItems.values.forEach { orderItems ->
            orderItems.forEach {
                count += it.quantity
            }
        }
        return count
    }

    /**
     * True when no entry has a positive quantity, even if zero-quantity entries are still in the
     * map.
     */
    override val isCartEmpty: Boolean
        get() = CartUtils.flattenCart(selectedItems).none { it.quantity > 0 }

    /**
     * Pickup needs both pickup flags. Delivery reads isDeliveringRightNow. Dine-out needs an open
     * kitchen and not the explore flow. A missing restaurant gives false.
     */
    override val isRestaurantDelivering: Boolean
        get() {
            return when (initModel.orderType) {
                OrderType.PICKUP -> restaurant?.getHasPickup() == true && restaurant?.getIsPickupAvailable() == true

                OrderType.DELIVERY -> restaurant?.isDeliveringRightNow ?: false

                OrderType.DINEOUT -> {
                    val restaurantLocal = restaurant
                    restaurantLocal != null && restaurantLocal.isDineKitchenOpenRightNow &&
                            !DineUtils.isExploreFlow(initModel)
                }
            }
        }


    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        menuOfferUnlockPopupHandler.markPopupShown(customAlertPopupData)
    }

    /**
     * Returns only the first buy-x-get-y group, or null when the cart has none.
     */
    override val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>?
        get() {
            val bxgyItems = CartUtils.groupBxgyOffers(selectedItems, dishOffers)
            if (bxgyItems.size > 0) {
                return bxgyItems.entries.first().value
            }
            return null
        }

    /**
     * Returns only the first discount group from CartUtils.groupFreebieOffers, or null when there
     * is none.
     */
    override val discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>?
        get() {
            val discountItems = CartUtils.groupFreebieOffers(selectedItems, dishOffers)
            if (discountItems.size > 0) {
                return discountItems.entries.first().value
            }
            return null
        }

    /**
     * Emits true when the transition adds gold and false when it removes it, according to
     * CyraTixCalculator.onGoldStateChanged.
     */
    fun notifyGoldStatusChange(previousState: GoldState?, presentState: GoldState?) {
        CyraTixCalculator.onGoldStateChanged(previousState, presentState,
            onGoldAdded = {
                goldUnlockStatusChangeEvent.value = ConsumableEvent(true)
            }, onGoldRemoved = {
                goldUnlockStatusChangeEvent.value = ConsumableEvent(false)
            })
    }

    fun getCurrentGoldState(): GoldState? {
        return goldState.value?.first
    }

    /**
     * Instructions are matched to entries by uuid; with duplicate identifiers, the last one wins.
     * Every entry gets its instruction replaced, with null when its uuid is absent. Entries with a
     * match also get the message under instructionIdentifier updated, or added if missing.
     */
    override fun updateItemInstructions(
        instructions: List<InstructionData>?,
        instructionIdentifier: String?
    ) {
        val instructionMap = HashMap<String, String>()
        instructions?.forEach {
            instructionMap[it.identifier.orEmptyString()] = it.instruction.orEmptyString()
        }
        selectedItems.values.flatten().forEach { item ->
            val itemUniqueId = item.uuid
            item.setInstruction(InstructionData(instructionMap[itemUniqueId], null, null))
            if (instructionMap[itemUniqueId] != null) {
                item.instructions?.firstOrNull { it.instructionIdentifier == instructionIdentifier }
                    ?.let {
                        it.message = instructionMap[itemUniqueId]
                    }
                    ?: item.instructions?.add(
                        MenuCustomisationMessageInfo(
                            instructionIdentifier,
                            instructionMap[itemUniqueId]
                        )
                    )
            }
        }
    }

    override fun resetItemStatusChangeAlertLDOnConsumed() {
        itemStatusChangeAlertLD.value = null
    }

    /**
     * Drops every entry for the id without repricing or notifying any LiveData, so callers must
     * refresh the cart themselves.
     */
    override fun removeOrderItemByID(id: String) {
        selectedItems.remove(id)
    }

}
