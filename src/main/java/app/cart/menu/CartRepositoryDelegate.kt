/*
 * Presents a cart provider through the ProCartProvider interface by forwarding every overridden
 * method and property to the wrapped repo. All cart state, totals and observable streams therefore
 * live in repo, and the delegate keeps none of its own. Each getter asks repo again on every
 * access, and each setter writes straight through, so nothing here can fall out of step with repo.
 * The one member added on top is selectedItemsForCustomization, which looks up the item id held in
 * customizationHelper in repo's selectedItems. Callers holding the delegate and callers holding
 * repo act on the same provider, and any rule about the order of calls comes from repo.
 */
package app.cart.menu

import android.util.SparseBooleanArray

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DessertSuperAddOnData
import com.zomato.zdatakit.restaurantModals.PickupAddress

import app.menucart.models.MenuCartData
import app.menucart.provider.VoucherDataProvider
import app.menucart.provider.CartGoldProvider
import app.menucart.provider.CartPaymentDataProvider
import app.menucart.provider.ZomatoCreditProvider
import app.analytics5.ConsumableEvent
import menucart.customisation.OfferUnlockPopupManager

import java.util.ArrayList
import java.util.HashMap

import kotlin.Pair

/**
 * Takes the provider to wrap and a customisation helper. The helper is read only for its itemId,
 * inside selectedItemsForCustomization. The customised add and modify calls further down take a
 * helper of their own as an argument rather than using this one. Because the class both implements
 * and wraps ProCartProvider, it can be passed wherever a ProCartProvider is expected.
 */
class CartRepositoryDelegate(
    val customizationHelper: CustomizationHelperData,
    val repo: ProCartProvider
) : ProCartProvider{
    // Cart entries of the item being customised, read afresh on every access
    val selectedItemsForCustomization: ArrayList<OrderItem>?
        get() = selectedItems!!.get(customizationHelper.itemId)

    /**
     * Returns repo's result as it is, null included. No fallback to menuMap, findMenuItem or
     * getMenuItemByIdAndVariant is tried here.
     */
    override fun getMenuItemById(itemId: String): ZMenuItem? {
        return repo.getMenuItemById(itemId)
    }

    /**
     * Quantity and source reach repo untouched. The delegate checks no zero or negative quantity
     * and posts no LiveData update itself, so any such handling belongs to repo.
     */
    override fun addMenuItemInCart(menuItem: ZMenuItem, quantity: Int, source: String?) {
        repo.addMenuItemInCart(menuItem, quantity, source)
    }

    /**
     * Adds an existing OrderItem, whereas addMenuItemInCart starts from a ZMenuItem. Both forward
     * to repo with their arguments in the same order, so whatever cart state they change is
     * repo's.
     */
    override fun addOrderItemInCart(
        orderItemToAdd: OrderItem,
        quantity: Int,
        source: String?
    ) {
        repo.addOrderItemInCart(orderItemToAdd, quantity, source)
    }

    override fun addProItemInCart(menuItem: ZMenuItem) {
        repo.addProItemInCart(menuItem)
    }

    /**
     * The cart map comes from the caller, so availability can be worked out for a map other than
     * selectedItems. The same reference is handed to repo.
     */
    override fun calculateFreebieItemsAvailability(cart: HashMap<String, ArrayList<OrderItem>>) {
        repo.calculateFreebieItemsAvailability(cart)
    }

    /**
     * The null-or-message result is repo's. The delegate adds no limit checks of its own, and it
     * reads limits only through the limits property, which is also repo's.
     */
    override fun checkLimitsAndGetErrorMessage(): String? {
        return repo.checkLimitsAndGetErrorMessage()
    }

    /**
     * Unlike getMenuItemById, this lookup also takes buyAndGetOfferId, which is passed to repo
     * unchanged.
     */
    override fun findMenuItem(
        itemId: String,
        buyAndGetOfferId: Int
    ): ZMenuItem? {
        return repo.findMenuItem(itemId, buyAndGetOfferId)
    }

    override fun getFilteredTags(): List<FoodTag>? {
        return repo.getFilteredTags()
    }

    override fun getMenuDataProvider(): MenuCartData? {
        return repo.getMenuDataProvider()
    }

    /**
     * A separate path from assigning the tags property further down. Each of the two reaches repo
     * through its own member, so a caller that needs repo's method rather than its setter must
     * call this one.
     */
    override fun updateFoodTags(foodTags: List<FoodTag>?) {
        repo.updateFoodTags(foodTags)
    }

    /**
     * Returns repo's LiveData object itself. An observer registered through the delegate therefore
     * watches repo's stream, and there is no second stream here to keep in sync.
     */
    override val actionItemDataLD: LiveData<ActionItemData>
        get() = repo.actionItemDataLD

    /**
     * Both accessors go to repo on every call. The assigned list is handed to repo without any
     * copy being held in the delegate.
     */
    override var additionalOffers: List<Offer>?
        get() = repo.additionalOffers
        set(additionalOffers) {
            repo.additionalOffers = additionalOffers
        }

    /**
     * Read-only here. A null from repo is passed through, so callers must cope with a cart that
     * has no such pair.
     */
    override val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>?
        get() = repo.bxGyItems

    override var calculateCartExtras: List<CalculateCartExtra>?
        get() = repo.calculateCartExtras
        set(cartExtras) {
            repo.calculateCartExtras = cartExtras
        }

    /**
     * A LiveData of Void carries no payload, only the fact that it emitted. The same repo object
     * is returned on every read.
     */
    override val calculateCartLD: LiveData<Void>
        get() = repo.calculateCartLD

    override var cartCacheConfig: CartCacheConfig?
        get() = repo.cartCacheConfig
        set(cartCacheConfig) {
            repo.cartCacheConfig = cartCacheConfig
        }

    /**
     * Counts over the map passed in, not over selectedItems, so a caller can count a trial
     * selection before it is committed to the cart.
     */
    override fun getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        return repo.getCartItemCount(customSelectedItems)
    }

    override var cartPostBackParams: String?
        get() = repo.cartPostBackParams
        set(cartPostBackParams) {
            repo.cartPostBackParams = cartPostBackParams
        }

    /**
     * Each read asks repo again, so a volume read before a cart change is not refreshed
     * afterwards; it must be read anew. The same holds for cartWeight below.
     */
    override val cartVolume: Double
        get() = repo.cartVolume

    override val cartVoucherDataProvider: VoucherDataProvider
        get() = repo.cartVoucherDataProvider

    override val cartWeight: Double
        get() = repo.cartWeight

    override var countryId: Int?
        get() = repo.countryId
        set(countryId) {
            repo.countryId = countryId
        }

    /**
     * Declared non-null, unlike currencyCode below. The setter forwards whatever string it
     * receives.
     */
    override var currency: String
        get() = repo.currency
        set(currency) {
            repo.currency = currency
        }

    override var currencyCode: String?
        get() = repo.currencyCode
        set(currencyCode) {
            repo.currencyCode = currencyCode
        }

    override var currencySuffix: Boolean
        get() = repo.currencySuffix
        set(currencySuffix) {
            repo.currencySuffix = currencySuffix
        }

    /**
     * A nullable String, so writing null through the delegate sets null on repo.
     */
    override var deliveryInstructionData: String?
        get() = repo.deliveryInstructionData
        set(deliveryInstructionData) {
            repo.deliveryInstructionData = deliveryInstructionData
        }

    override var dessertSuperAddOnData: DessertSuperAddOnData?
        get() = repo.dessertSuperAddOnData
        set(dessertSuperAddOnData) {
            repo.dessertSuperAddOnData = dessertSuperAddOnData
        }

    override val discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>?
        get() = repo.discountItems

    /**
     * Like getCartItemCount and getLocalSubtotal, takes the map to price as an argument instead of
     * reading selectedItems here. This lets a selection that is not yet in the cart be priced.
     */
    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return repo.getDiscountedSubtotal(customSelectedItems)
    }

    override var dishOffers: List<Offer>?
        get() = repo.dishOffers
        set(dishOffers) {
            repo.dishOffers = dishOffers
        }

    override var dynamicMinimumOrderValue: MinimumOrderValue?
        get() = repo.dynamicMinimumOrderValue
        set(minOrderValue) {
            repo.dynamicMinimumOrderValue = minOrderValue
        }

    /**
     * The getter hands out whatever repo.extras returns, with no wrapper. The setter replaces
     * repo's value with the given array.
     */
    override var extras: SparseBooleanArray
        get() = repo.extras
        set(extras) {
            repo.extras = extras
        }

    /**
     * Read-only counts and amounts such as this one, goldDiscount and goldItemInCartCount are
     * fetched from repo on each access. The delegate derives none of them.
     */
    override val freeFreebieOfferItemCount: Int
        get() = repo.freeFreebieOfferItemCount

    override var freebieItems: ArrayList<ZMenuItem>
        get() = repo.freebieItems
        set(freebieItems) {
            repo.freebieItems = freebieItems
        }

    override val cyraTixDataProvider: CartGoldProvider
        get() = repo.cyraTixDataProvider

    override val goldDiscount: Double
        get() = repo.goldDiscount

    override val goldItemInCartCount: Int
        get() = repo.goldItemInCartCount

    /**
     * Writable values like this one and maxGoldDiscount pass straight through. The delegate keeps
     * no floor or cap check of its own on them.
     */
    override var goldMinOrderValue: Double
        get() = repo.goldMinOrderValue
        set(goldMinOrderValue) {
            repo.goldMinOrderValue = goldMinOrderValue
        }

    override var goldPlanResult: GoldPlanResult?
        get() = repo.goldPlanResult
        set(goldPlanResult) {
            repo.goldPlanResult = goldPlanResult
        }

    override val goldState: LiveData<Pair<GoldState, Int>>
        get() = repo.goldState

    override val goldUnlockStatusChangeEvent: LiveData<ConsumableEvent<Boolean>>
        get() = repo.goldUnlockStatusChangeEvent

    override var headerOtOfCacheData: OtOfCacheModel?
        get() = repo.headerOtOfCacheData
        set(headerOtOfCacheData) {
            repo.headerOtOfCacheData = headerOtOfCacheData
        }

    /**
     * Read-only here, with no setter on the delegate. The model comes from repo on each read.
     */
    override val initModel: MenuCartInitModel
        get() = repo.initModel

    override val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>>
        get() = repo.intermediateItemUpdateLD

    override val itemStatusChangeAlertLD: LiveData<String>
        get() = repo.itemStatusChangeAlertLD

    override var ivrVerificationFlag: Boolean
        get() = repo.ivrVerificationFlag
        set(ivrVerificationFlag) {
            repo.ivrVerificationFlag = ivrVerificationFlag
        }

    /**
     * Forwarded in both directions, with nothing stored in the delegate.
     */
    override var lastAddedOrRemovedItem: OrderItem?
        get() = repo.lastAddedOrRemovedItem
        set(lastAddedOrRemovedItem) {
            repo.lastAddedOrRemovedItem = lastAddedOrRemovedItem
        }

    /**
     * Finds a single OrderItem for the id through repo. In contrast, selectedItemsForCustomization
     * returns the whole list stored under customizationHelper.itemId in selectedItems.
     */
    override fun getLastUsedCustomisationInCart(itemId: String): OrderItem? {
        return repo.getLastUsedCustomisationInCart(itemId)
    }

    override var limits: List<LimitItemData>?
        get() = repo.limits
        set(limits) {
            repo.limits = limits
        }

    override val loadCachedCart: LiveData<Void>
        get() = repo.loadCachedCart

    /**
     * Takes the map to total as an argument, as getDiscountedSubtotal does. An empty map is
     * forwarded like any other.
     */
    override fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return repo.getLocalSubtotal(customSelectedItems)
    }

    override var maxGoldDiscount: Double
        get() = repo.maxGoldDiscount
        set(maxGoldDiscount) {
            repo.maxGoldDiscount = maxGoldDiscount
        }

    /**
     * Returned as repo gives it. A caller that changes this map changes whatever object repo
     * returned, because nothing wraps it here.
     */
    override val menuMap: HashMap<String, ZMenuItem>
        get() = repo.menuMap

    override val menuOfferUnlockPopupHandler: OfferUnlockPopupManager
        get() = repo.menuOfferUnlockPopupHandler

    override var menuPostBackParams: String?
        get() = repo.menuPostBackParams
        set(menuPostBackParams) {
            repo.menuPostBackParams = menuPostBackParams
        }

    override var minDiscountOrder: Double
        get() = repo.minDiscountOrder
        set(minDiscountOrder) {
            repo.minDiscountOrder = minDiscountOrder
        }

    override var minOrderValue: Double
        get() = repo.minOrderValue
        set(minOrderValue) {
            repo.minOrderValue = minOrderValue
        }

    override var offerSnackBarData: ArrayList<SnackbarStates>
        get() = repo.offerSnackBarData
        set(offerSnackBarData) {
            repo.offerSnackBarData = offerSnackBarData
        }

    override var otOfCacheData: OtOfCacheModel?
        get() = repo.otOfCacheData
        set(otOfCacheData) {
            repo.otOfCacheData = otOfCacheData
        }

    override val paymentDataProvider: CartPaymentDataProvider
        get() = repo.paymentDataProvider

    /**
     * A nullable address; null is written through to repo as well as read back.
     */
    override var pickupAddress: PickupAddress?
        get() = repo.pickupAddress
        set(pickupAddress) {
            repo.pickupAddress = pickupAddress
        }

    override var porItemsAdded: Boolean
        get() = repo.porItemsAdded
        set(porItemsAdded) {
            repo.porItemsAdded = porItemsAdded
        }

    /**
     * porOrderList and the porItemsAdded flag above are two separate repo properties. Setting one
     * through the delegate does not touch the other.
     */
    override var porOrderList: List<OrderItem>?
        get() = repo.porOrderList
        set(porOrderList) {
            repo.porOrderList = porOrderList
        }

    override var priorityDeliveryCacheData: PriorityDeliveryCacheModel?
        get() = repo.priorityDeliveryCacheData
        set(priorityDeliveryCacheData) {
            repo.priorityDeliveryCacheData = priorityDeliveryCacheData
        }

    override var proMenuCartModel: ProMenuCartModel?
        get() = repo.proMenuCartModel
        set(proMenuCartModel) {
            repo.proMenuCartModel = proMenuCartModel
        }

    override var proOfferData: BaseOfferData?
        get() = repo.proOfferData
        set(proOfferData) {
            repo.proOfferData = proOfferData
        }

    override val proSaveAmount: Double
        get() = repo.proSaveAmount

    /**
     * Forwards the whole response object, null included.
     */
    override var recommendedData: CartRecommendationsResponse?
        get() = repo.recommendedData
        set(recommendedData) {
            repo.recommendedData = recommendedData
        }

    override var resId: Int
        get() = repo.resId
        set(resId) {
            repo.resId = resId
        }

    override var restaurant: Restaurant?
        get() = repo.restaurant
        set(restaurant) {
            repo.restaurant = restaurant
        }

    /**
     * Nullable, so clearing the tip by assigning null reaches repo.
     */
    override var runnrTipAmount: Double?
        get() = repo.runnrTipAmount
        set(runnrTipAmount) {
            repo.runnrTipAmount = runnrTipAmount
        }

    override val saltDiscount: Double
        get() = repo.saltDiscount

    /**
     * freeItemId may be null while itemId may not. Both are passed to repo in the same order as
     * they are declared.
     */
    override fun getSameOrderItemCustomisationInCart(
        freeItemId: String?,
        itemId: String
    ): OrderItem? {
        return repo.getSameOrderItemCustomisationInCart(freeItemId, itemId)
    }

    override val savingsHashMapForProTracking: HashMap<String, String>
        get() = repo.savingsHashMapForProTracking

    /**
     * Read-only here. This is the map that selectedItemsForCustomization indexes by
     * customizationHelper.itemId, and HashMap.get gives null for an id that has no entry.
     */
    override val selectedItems: HashMap<String, ArrayList<OrderItem>>
        get() = repo.selectedItems

    /**
     * Assigning here sets repo's value directly. By contrast, updateLocation further down also
     * takes serviceTypeChanged and returns a Boolean, so the two reach repo by different members.
     */
    override var selectedLocation: AddressResultModel
        get() = repo.selectedLocation
        set(selectedLocation) {
            repo.selectedLocation = selectedLocation
        }

    override var serviceType: String
        get() = repo.serviceType
        set(serviceType) {
            repo.serviceType = serviceType
        }

    /**
     * Nullable Boolean, so true, false and null each pass through to repo unchanged.
     */
    override var shouldAlwaysApplyTip: Boolean?
        get() = repo.shouldAlwaysApplyTip
        set(applyAlwaysTip) {
            repo.shouldAlwaysApplyTip = applyAlwaysTip
        }

    override var shouldShowSavedCart: Boolean
        get() = repo.shouldShowSavedCart
        set(shouldShow) {
            repo.shouldShowSavedCart = shouldShow
        }

    override var specialInstruction: String?
        get() = repo.specialInstruction
        set(specialInstruction) {
            repo.specialInstruction = specialInstruction
        }

    /**
     * Each subtotal variant in this group is its own repo getter. The delegate does not derive one
     * from another.
     */
    override val subTotalExcludingFreebieFreeItems: Double
        get() = repo.subTotalExcludingFreebieFreeItems

    override val subTotalForFreebieOffer: Double
        get() = repo.subTotalForFreebieOffer

    /**
     * The list must be non-null here, unlike getSubtotalForPromo below, which accepts null.
     */
    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double {
        return repo.getSubtotalAfterMovInclusions(inclusionCharges)
    }

    override fun getSubtotalForPromo(inclusionList: List<String>?): Double {
        return repo.getSubtotalForPromo(inclusionList)
    }

    override val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double
        get() = repo.subtotalWithoutBxgyGoldAndFreeDishForSalt

    override val subtotalWithoutGoldPlan: Double
        get() = repo.subtotalWithoutGoldPlan

    override val subtotalWithoutPlanItem: Double
        get() = repo.subtotalWithoutPlanItem

    override var tags: List<FoodTag>?
        get() = repo.tags
        set(foodTags) {
            repo.tags = foodTags
        }

    /**
     * A function that takes a restaurant tag list, which may be null. It is separate from the tags
     * property above, although both forward to repo.
     */
    override fun getTags(restaurantTags: List<String>?): List<FoodTag>? {
        return repo.getTags(restaurantTags)
    }

    override val totalFreebieItemDiscount: Double
        get() = repo.totalFreebieItemDiscount

    /**
     * Both accessors pass through to repo, with null allowed both ways.
     */
    override var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?
        get() = repo.unavailableItemsBottomSheetData
        set(data) {
            repo.unavailableItemsBottomSheetData = data
        }

    override val updateCartItemLD: LiveData<OrderItem>
        get() = repo.updateCartItemLD

    /**
     * Exposes repo's LiveData object. Each emission pairs an Int with a list of order items, as
     * the declared type shows.
     */
    override val updateItemLD: LiveData<Pair<Int, ArrayList<OrderItem>>>
        get() = repo.updateItemLD

    override val updateProMenuItemLD: LiveData<MenuItemPayload>
        get() = repo.updateProMenuItemLD

    /**
     * Streams the same Pair of two Strings that updateSnackbarData accepts. Both are repo's, so
     * data sent through either the delegate or repo reaches any observer attached through either.
     */
    override val updateSnackBarLD: LiveData<Pair<String, String>>
        get() = repo.updateSnackBarLD

    override var user: User?
        get() = repo.user
        set(user) {
            repo.user = user
        }

    override var userName: String
        get() = repo.userName
        set(userName) {
            repo.userName = userName
        }

    /**
     * Nullable key, forwarded as given. The delegate neither reads nor checks it.
     */
    override var vendorAuthKey: String?
        get() = repo.vendorAuthKey
        set(vendorAuthKey) {
            repo.vendorAuthKey = vendorAuthKey
        }

    override var vendorId: Int
        get() = repo.vendorId
        set(vendorId) {
            repo.vendorId = vendorId
        }

    /**
     * Stored as a Long by repo. The delegate neither reads the clock nor sets the value on its
     * own.
     */
    override var viewCartClickTimestamp: Long
        get() = repo.viewCartClickTimestamp
        set(viewCartClickTimestamp) {
            repo.viewCartClickTimestamp = viewCartClickTimestamp
        }

    override val zomatoCreditDataProvider: ZomatoCreditProvider
        get() = repo.zomatoCreditDataProvider

    /**
     * Answered by repo alone. The delegate's own customizationHelper is not consulted.
     */
    override fun isCustomisationPending(): Boolean {
        return repo.isCustomisationPending()
    }

    override var isAcceptBelowMinOrder: Boolean
        get() = repo.isAcceptBelowMinOrder
        set(acceptBelowMinOrder) {
            repo.isAcceptBelowMinOrder = acceptBelowMinOrder
        }

    /**
     * Read from repo on each access rather than worked out from selectedItems here, so the rule
     * for what counts as empty is repo's.
     */
    override val isCartEmpty: Boolean
        get() = repo.isCartEmpty

    override val isCartInitiated: Boolean
        get() = repo.isCartInitiated

    override val isFlowSingleServe: Boolean
        get() = repo.isFlowSingleServe

    override val isGoldApplied: Boolean
        get() = repo.isGoldApplied

    override val isGoldMembershipAdded: Boolean
        get() = repo.isGoldMembershipAdded

    override val isPickupFlow: Boolean
        get() = repo.isPickupFlow

    override var isPinRequired: Boolean
        get() = repo.isPinRequired
        set(pinRequired) {
            repo.isPinRequired = pinRequired
        }

    /**
     * A read-only check that sits next to the writable porItemsAdded property above. Each goes to
     * its own repo member.
     */
    override val isPorItemsAdded: Boolean
        get() = repo.isPorItemsAdded

    override var isPreAddress: Boolean
        get() = repo.isPreAddress
        set(preAddress) {
            repo.isPreAddress = preAddress
        }

    override var isProMember: Boolean
        get() = repo.isProMember
        set(proMember) {
            repo.isProMember = proMember
        }

    override val isProMembershipAdded: Boolean
        get() = repo.isProMembershipAdded

    override val isRestaurantDelivering: Boolean
        get() = repo.isRestaurantDelivering

    override val isSaltDiscountHigherThanGold: Boolean
        get() = repo.isSaltDiscountHigherThanGold

    override val isTreatsSubscriptionAddedToCart: Boolean
        get() = repo.isTreatsSubscriptionAddedToCart

    /**
     * Forwards the customizationHelperData argument, not the constructor's customizationHelper. A
     * caller can therefore add an item with a different helper from the one
     * selectedItemsForCustomization uses.
     */
    override fun addCustomisedItemInCart(
        menuItem: ZMenuItem,
        buyAndGetOfferId: Int,
        customizationHelperData: CustomizationHelperData,
        source: String?
    ) {
        repo.addCustomisedItemInCart(menuItem, buyAndGetOfferId, customizationHelperData, source)
    }

    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? {
        return repo.getTemplateConfigs()
    }

    override fun isMenuInitialised(): Boolean {
        return repo.isMenuInitialised()
    }

    /**
     * The third argument is named position here but sits in the same slot where the add methods
     * pass source. It is forwarded without being read.
     */
    override fun modifyMenuItemInCart(menuItem: ZMenuItem, quantity: Int, position: String?) {
        repo.modifyMenuItemInCart(menuItem, quantity, position)
    }

    /**
     * operation is an Int that the delegate never inspects. The helper again comes from the
     * argument, and the arguments reach repo in the same order as this signature.
     */
    override fun modifyCustomisedItemInCart(
        menuItem: ZMenuItem,
        buyAndGetOfferId: Int,
        operation: Int,
        source: String?,
        customizationHelperData: CustomizationHelperData
    ) {
        repo.modifyCustomisedItemInCart(menuItem, buyAndGetOfferId, operation, source, customizationHelperData)
    }

    /**
     * Reports the shown popup to repo. menuOfferUnlockPopupHandler, further up, is also repo's
     * object.
     */
    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        repo.onOfferUnlockPopupShown(customAlertPopupData)
    }

    override fun getMenuItemByIdAndVariant(itemId: String, variantItemId: String?): ZMenuItem? {
        return repo.getMenuItemByIdAndVariant(itemId, variantItemId)
    }

    override fun refreshCart() {
        repo.refreshCart()
    }

    /**
     * Removes by OrderItem and quantity, whereas removeOrderItemByID below removes by an id
     * string.
     */
    override fun removeItemInCart(orderItemToRemove: OrderItem, quantity: Int) {
        repo.removeItemInCart(orderItemToRemove, quantity)
    }

    override fun removeOrderItemByID(id: String) {
        repo.removeOrderItemByID(id)
    }

    override fun removeProItemFromCart(menuItem: ZMenuItem) {
        repo.removeProItemFromCart(menuItem)
    }

    /**
     * Pairs with itemStatusChangeAlertLD above. The reset runs in repo, on the provider whose
     * LiveData that getter returns.
     */
    override fun resetItemStatusChangeAlertLDOnConsumed() {
        repo.resetItemStatusChangeAlertLDOnConsumed()
    }

    /**
     * Persisting the cart is left entirely to repo. The delegate writes nothing itself.
     */
    override fun saveCart() {
        repo.saveCart()
    }

    /**
     * A call into repo's method, separate from assigning the goldPlanResult property. Each
     * forwards to its own member.
     */
    override fun updateGoldPlan(result: GoldPlanResult?) {
        repo.updateGoldPlan(result)
    }

    /**
     * Kotlin picks this overload when it is called with two Ints. The GoldState? overload below
     * takes an object, and null is allowed there. Each one forwards to repo's matching overload.
     */
    override fun updateGoldState(stateId: Int, subscriptionPlanId: Int) {
        repo.updateGoldState(stateId, subscriptionPlanId)
    }

    override fun updateGoldState(goldState: GoldState?) {
        repo.updateGoldState(goldState)
    }

    override fun updateItemInstructions(
        instructionList: List<InstructionData>?,
        uID: String?
    ) {
        repo.updateItemInstructions(instructionList, uID)
    }

    /**
     * The Boolean returned is repo's result, passed back without change.
     */
    override fun updateLocation(
        addressResultModel: AddressResultModel,
        serviceTypeChanged: Boolean
    ): Boolean {
        return repo.updateLocation(addressResultModel, serviceTypeChanged)
    }

    override fun updatePersonalDetails() {
        repo.updatePersonalDetails()
    }

    /**
     * Sends the pair to repo. Observers of updateSnackBarLD, which is repo's LiveData, see
     * whatever repo then posts.
     */
    override fun updateSnackbarData(stateData: Pair<String, String>) {
        repo.updateSnackbarData(stateData)
    }

}
