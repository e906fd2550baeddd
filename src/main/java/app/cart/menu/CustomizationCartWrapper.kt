/*
 * Holds the choices a user makes while customising one menu item, and sends every other cart
 * operation to the wrapped ProCartProvider. At construction it looks up the item named by
 * customizationHelper.itemId through repo and makes one empty slot per group of that item.
 * modifyCustomisedItemInCart fills a slot, publishes the slot index on selectedPositionLD and
 * tracks the choice. The two local subtotals add up the filled slots. Every other member reads or
 * writes repo directly, so this class keeps no cart state apart from the slots and the selected
 * position.
 */
package app.cart.menu

import android.util.SparseBooleanArray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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

import app.cart.tracking.CartTracker
import app.analytics5.ConsumableEvent
import app.menu.curation.CartMessageHelper
import app.menu.curation.CartUtils
import app.menucart.models.MenuCartData
import app.menucart.provider.CartGoldProvider
import app.menucart.provider.CartPaymentDataProvider
import app.menucart.provider.VoucherDataProvider
import app.menucart.provider.ZomatoCreditProvider
import menucart.customisation.OfferUnlockPopupManager

/**
 * Implements ProCartProvider by forwarding to repo, except for the customisation slots and the
 * members built on them: findMenuItem, the two slot-based subtotals and
 * modifyCustomisedItemInCart. Construction calls repo.getMenuItemById, so repo must already
 * resolve customizationHelper.itemId when the wrapper is built.
 */
class CustomizationCartWrapper(
    val repo: ProCartProvider,
    val trackingInterface: CartTracker,
    val customizationHelper: CustomizationHelperData
) : ProCartProvider {

    /**
     * Declared as read-only LiveData but created as MutableLiveData, so only this class can post
     * to it, through the cast in modifyCustomisedItemInCart. It has no value until the first slot
     * is filled, and afterwards holds the index of the slot that changed most recently.
     */
    val selectedPositionLD: LiveData<Int> = MutableLiveData()
    /**
     * Runs during construction, before cartSlots is built, because the slot count is read from
     * this item's groups. The lookup goes through the overridden getMenuItemById and so through
     * repo.
     */
    val item: ZMenuItem = ZMenuItem(getMenuItemById(customizationHelper.itemId), 1, true)
    // One selected item per group of the customised item, empty until chosen
    val cartSlots = arrayListOf<ZMenuItem?>().also { list ->
        repeat(item.getGroups()?.size ?: 0) {
            // The slot count is fixed at the group count seen at construction, and the list never
            // grows. Slot index i therefore matches group position i in findMenuItem. An index at
            // or above the group count (or any index when getGroups returned null) throws
            // IndexOutOfBoundsException on assignment.
            list.add(null)
        }
    }

    // Looks in the group at the given position first, then falls back to the repository
    override fun findMenuItem(itemId: String, position: Int): ZMenuItem? {
        // Searches only the group at this position, comparing ids on possibly null entries. For
        // example, with two groups, position 1 searches the second group, while position 2 makes
        // getOrNull return null and goes straight to the repository lookup.
        val found = item.getGroups().getOrNull(position)?.getItems()?.find {
            it?.getId() == itemId
        }
        // The fallback uses this class's getMenuItemById, which asks repo, so an id missing from
        // both the group and the repository returns null.
        return found ?: getMenuItemById(itemId)
    }

    /**
     * Uses only the filled slots and ignores the customSelectedItems argument. Each slot adds
     * CartMessageHelper.getEffectivePrice(item, item.getTotalPrice()). For example, slots [A with
     * total 100, empty, B with total 50] give getEffectivePrice(A, 100) + getEffectivePrice(B,
     * 50). With no slot filled the result is 0.0.
     */
    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        val x = cartSlots.filterNotNull().sumOf {
            CartMessageHelper.getEffectivePrice(it, it.getTotalPrice())
        }
        return x
    }

    override val subtotalWithoutPlanItem: Double
        get() {
            // Recomputed on every read from the raw slot totals, without getEffectivePrice. The
            // same slots [100, empty, 50] give 150.0.
            val x = cartSlots.filterNotNull().sumOf {
                it.getTotalPrice()
            }
            return x
        }

    override fun modifyCustomisedItemInCart(
        menuItem: ZMenuItem,
        return_value: Int,
        quantity: Int,
        store_id: String?,
        customizationHelperData: CustomizationHelperData
    ) {
        // Changes the passed item itself rather than a copy, so the caller's object ends up
        // selected with quantity 1.
        menuItem.setSelected(true)
        // The quantity is always set to 1 whatever the quantity argument is, and it is set before
        // the price is calculated, so calculatePrice sees the item with quantity 1.
        menuItem.setQuantity(1)
        menuItem.setTotalPrice(CartUtils.calculatePrice(menuItem))
        // return_value is used as the group index and replaces any earlier choice in that group.
        // The slot is stored before the position is published, so an observer of
        // selectedPositionLD that reads cartSlots finds the new item. Setting value directly
        // requires the main thread, as LiveData does.
        cartSlots[return_value] = menuItem
        (selectedPositionLD as? MutableLiveData<Int>)?.value = return_value
        // resId and isPickupFlow come from repo through the forwarding getters below. The event is
        // sent after the slot and the LiveData are updated.
        trackingInterface.trackItemSelect(resId, customizationHelper.itemId, menuItem,return_value, isPickupFlow)

    }

    /**
     * Also used during construction to resolve the customised item, so anything that changes this
     * method also changes how item and cartSlots are set up.
     */
    override fun getMenuItemById(itemId: String): ZMenuItem? {
        return repo.getMenuItemById(itemId)
    }

    /**
     * From here on, members forward to repo unchanged. Items added this way go into repo's cart
     * and not into the local slots.
     */
    override fun addMenuItemInCart(menuItem: ZMenuItem, quantity: Int, addItemInCartCallBack: String?) {
        repo.addMenuItemInCart(menuItem, quantity, addItemInCartCallBack)
    }

    override fun addOrderItemInCart(orderItemToAdd: OrderItem, quantity: Int, action: String?) {
        repo.addOrderItemInCart(orderItemToAdd, quantity, action)
    }

    override fun addProItemInCart(menuItem: ZMenuItem) {
        repo.addProItemInCart(menuItem)
    }

    override fun calculateFreebieItemsAvailability(cart: HashMap<String, ArrayList<OrderItem>>) {
        repo.calculateFreebieItemsAvailability(cart)
    }

    override fun checkLimitsAndGetErrorMessage(): String? {
        return repo.checkLimitsAndGetErrorMessage()
    }

    override fun getFilteredTags(): List<FoodTag>? {
        return repo.getFilteredTags()
    }

    override fun getMenuDataProvider(): MenuCartData? {
        return repo.getMenuDataProvider()
    }

    override fun updateFoodTags(tag_array: List<FoodTag>?) {
        repo.updateFoodTags(tag_array)
    }

    override val itemStatusChangeAlertLD: LiveData<String>
        get() = repo.itemStatusChangeAlertLD

    override val actionItemDataLD: LiveData<ActionItemData>
        get() = repo.actionItemDataLD

    /**
     * Mutable properties keep no copy in the wrapper: each read returns repo's current value and
     * each write lands in repo.
     */
    override var lastAddedOrRemovedItem: OrderItem?
        get() = repo.lastAddedOrRemovedItem
        set(value) {repo.lastAddedOrRemovedItem = value}

    override var limits: List<LimitItemData>?
        get() = repo.limits
        set(value) {repo.limits = value}

    override var tags: List<FoodTag>?
        get() = repo.tags
        set(value) {repo.tags = value}

    override var shouldShowSavedCart: Boolean
        get() = repo.shouldShowSavedCart
        set(value) {repo.shouldShowSavedCart = value}

    override fun isCustomisationPending(): Boolean {
        return repo.isCustomisationPending()
    }

    override var isAcceptBelowMinOrder: Boolean
        get() = repo.isAcceptBelowMinOrder
        set(value) {repo.isAcceptBelowMinOrder = value}

    override var ivrVerificationFlag: Boolean
        get() = repo.ivrVerificationFlag
        set(value) {repo.ivrVerificationFlag = value}

    override var isPinRequired: Boolean
        get() = repo.isPinRequired
        set(value) {repo.isPinRequired = value}

    override var isPreAddress: Boolean
        get() = repo.isPreAddress
        set(value) {repo.isPreAddress = value}

    override var isProMember: Boolean
        get() = repo.isProMember
        set(value) {repo.isProMember = value}

    override var cartCacheConfig: CartCacheConfig?
        get() = repo.cartCacheConfig
        set(value) {repo.cartCacheConfig = value}

    override var cartPostBackParams: String?
        get() = repo.cartPostBackParams
        set(value) {repo.cartPostBackParams = value}

    override var countryId: Int?
        get() = repo.countryId
        set(value) {repo.countryId = value}

    override var currency: String
        get() = repo.currency
        set(value) {repo.currency = value}

    override var currencyCode: String?
        get() = repo.currencyCode
        set(value) {repo.currencyCode = value}

    override var currencySuffix: Boolean
        get() = repo.currencySuffix
        set(value) {repo.currencySuffix = value}

    override var deliveryInstructionData: String?
        get() = repo.deliveryInstructionData
        set(value) {repo.deliveryInstructionData = value}

    override var dessertSuperAddOnData: DessertSuperAddOnData?
        get() = repo.dessertSuperAddOnData
        set(value) {repo.dessertSuperAddOnData = value}

    override var menuPostBackParams: String?
        get() = repo.menuPostBackParams
        set(value) {repo.menuPostBackParams = value}

    override var pickupAddress: PickupAddress?
        get() = repo.pickupAddress
        set(value) {repo.pickupAddress = value}

    override var specialInstruction: String?
        get() = repo.specialInstruction
        set(value) {repo.specialInstruction = value}

    override var vendorAuthKey: String?
        get() = repo.vendorAuthKey
        set(value) {repo.vendorAuthKey = value}

    override var vendorId: Int
        get() = repo.vendorId
        set(value) {repo.vendorId = value}

    override var extras: SparseBooleanArray
        get() = repo.extras
        set(value) {repo.extras = value}

    override val isProMembershipAdded: Boolean
        get() = repo.isProMembershipAdded

    override val isTreatsSubscriptionAddedToCart: Boolean
        get() = repo.isTreatsSubscriptionAddedToCart

    override var additionalOffers: List<Offer>?
        get() = repo.additionalOffers
        set(value) {repo.additionalOffers = value}

    override var dishOffers: List<Offer>?
        get() = repo.dishOffers
        set(value) {repo.dishOffers = value}

    override var calculateCartExtras: List<CalculateCartExtra>?
        get() = repo.calculateCartExtras
        set(value) {repo.calculateCartExtras = value}

    override val freeFreebieOfferItemCount: Int
        get() = repo.freeFreebieOfferItemCount

    override var freebieItems: ArrayList<ZMenuItem>
        get() = repo.freebieItems
        set(value) {repo.freebieItems = value}

    override val goldDiscount: Double
        get() = repo.goldDiscount

    override val goldItemInCartCount: Int
        get() = repo.goldItemInCartCount

    override var goldMinOrderValue: Double
        get() = repo.goldMinOrderValue
        set(value) {repo.goldMinOrderValue = value}

    override var goldPlanResult: GoldPlanResult?
        get() = repo.goldPlanResult
        set(value) {repo.goldPlanResult = value}

    override var maxGoldDiscount: Double
        get() = repo.maxGoldDiscount
        set(value) {repo.maxGoldDiscount = value}

    override val menuMap: HashMap<String, ZMenuItem>
        get() = repo.menuMap

    override var minDiscountOrder: Double
        get() = repo.minDiscountOrder
        set(value) {repo.minDiscountOrder = value}

    override var minOrderValue: Double
        get() = repo.minOrderValue
        set(value) {repo.minOrderValue = value}

    override var offerSnackBarData: ArrayList<SnackbarStates>
        get() = repo.offerSnackBarData
        set(value) {repo.offerSnackBarData = value}

    override var otOfCacheData: OtOfCacheModel?
        get() = repo.otOfCacheData
        set(value) {repo.otOfCacheData = value}

    override var headerOtOfCacheData: OtOfCacheModel?
        get() = repo.headerOtOfCacheData
        set(value) {repo.headerOtOfCacheData = value}

    override var porItemsAdded: Boolean
        get() = repo.porItemsAdded
        set(value) {repo.porItemsAdded = value}

    override var porOrderList: List<OrderItem>?
        get() = repo.porOrderList
        set(value) {repo.porOrderList = value}

    override var priorityDeliveryCacheData: PriorityDeliveryCacheModel?
        get() = repo.priorityDeliveryCacheData
        set(value) {repo.priorityDeliveryCacheData = value}

    override var proMenuCartModel: ProMenuCartModel?
        get() = repo.proMenuCartModel
        set(value) {repo.proMenuCartModel = value}

    override var proOfferData: BaseOfferData?
        get() = repo.proOfferData
        set(value) {repo.proOfferData = value}

    override val proSaveAmount: Double
        get() = repo.proSaveAmount

    override var recommendedData: CartRecommendationsResponse?
        get() = repo.recommendedData
        set(value) {repo.recommendedData = value}

    /**
     * Read at tracking time by modifyCustomisedItemInCart, so it reflects repo's value when the
     * choice is made, not when the wrapper was built.
     */
    override var resId: Int
        get() = repo.resId
        set(value) {repo.resId = value}

    override var restaurant: Restaurant?
        get() = repo.restaurant
        set(value) {repo.restaurant = value}

    override var runnrTipAmount: Double?
        get() = repo.runnrTipAmount
        set(value) {repo.runnrTipAmount = value}

    override val saltDiscount: Double
        get() = repo.saltDiscount

    override val savingsHashMapForProTracking: HashMap<String, String>
        get() = repo.savingsHashMapForProTracking

    override val selectedItems: HashMap<String, ArrayList<OrderItem>>
        get() = repo.selectedItems

    override var selectedLocation: AddressResultModel
        get() = repo.selectedLocation
        set(value) {repo.selectedLocation = value}

    override var serviceType: String
        get() = repo.serviceType
        set(value) {repo.serviceType = value}

    override var shouldAlwaysApplyTip: Boolean?
        get() = repo.shouldAlwaysApplyTip
        set(value) {repo.shouldAlwaysApplyTip = value}

    override val subtotalWithoutGoldPlan: Double
        get() = repo.subtotalWithoutGoldPlan

    override val totalFreebieItemDiscount: Double
        get() = repo.totalFreebieItemDiscount

    override var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?
        get() = repo.unavailableItemsBottomSheetData
        set(value) {repo.unavailableItemsBottomSheetData = value}

    override var user: User?
        get() = repo.user
        set(value) {repo.user = value}

    override var userName: String
        get() = repo.userName
        set(value) {repo.userName = value}

    override var viewCartClickTimestamp: Long
        get() = repo.viewCartClickTimestamp
        set(value) {repo.viewCartClickTimestamp = value}

    override val zomatoCreditDataProvider: ZomatoCreditProvider
        get() = repo.zomatoCreditDataProvider

    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? {
        return repo.getTemplateConfigs()
    }

    override fun updateGoldPlan(goldPlan: GoldPlanResult?) {
        repo.updateGoldPlan(goldPlan)
    }

    override fun isMenuInitialised(): Boolean {
        return repo.isMenuInitialised()
    }

    override fun updateGoldState(state: Int, count: Int) {
        repo.updateGoldState(state, count)
    }

    override fun updateGoldState(goldState: GoldState?) {
        repo.updateGoldState(goldState)
    }

    override fun updateItemInstructions(instructionsData: List<InstructionData>?, itemSpecialInstructions: String?) {
        repo.updateItemInstructions(instructionsData, itemSpecialInstructions)
    }

    /**
     * Unlike modifyCustomisedItemInCart, this changes repo's cart and leaves the local slots and
     * selectedPositionLD untouched.
     */
    override fun modifyMenuItemInCart(menuItem: ZMenuItem, return_value: Int, store_id: String?) {
        repo.modifyMenuItemInCart(menuItem, return_value, store_id)
    }

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        repo.onOfferUnlockPopupShown(customAlertPopupData)
    }

    override val goldState: LiveData<Pair<GoldState, Int>>
        get() = repo.goldState

    /**
     * Adding a customised item goes to repo, while modifyCustomisedItemInCart only records a
     * choice locally. Slot choices reach the real cart only if a caller passes them here or to
     * another add method.
     */
    override fun addCustomisedItemInCart(
        menuItem: ZMenuItem,
        quantity: Int,
        customizationHelperData: CustomizationHelperData,
        store_id: String?
    ) {
        repo.addCustomisedItemInCart(menuItem, quantity, customizationHelperData, store_id)
    }

    override val updateCartItemLD: LiveData<OrderItem>
        get() = repo.updateCartItemLD

    override val updateItemLD: LiveData<Pair<Int, ArrayList<OrderItem>>>
        get() = repo.updateItemLD

    override val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>>
        get() = repo.intermediateItemUpdateLD

    override fun updateSnackbarData(stateData: Pair<String, String>) {
        repo.updateSnackbarData(stateData)
    }

    override val updateSnackBarLD: LiveData<Pair<String, String>>
        get() = repo.updateSnackBarLD

    override fun getMenuItemByIdAndVariant(itemId: String, variantId: String?): ZMenuItem? {
        return repo.getMenuItemByIdAndVariant(itemId, variantId)
    }

    override fun updateLocation(addressResultModel: AddressResultModel, isDefault: Boolean): Boolean {
        return repo.updateLocation(addressResultModel, isDefault)
    }

    override fun updatePersonalDetails() {
        repo.updatePersonalDetails()
    }

    override fun refreshCart() {
        repo.refreshCart()
    }

    override fun removeItemInCart(orderItemToRemove: OrderItem, action: Int) {
        repo.removeItemInCart(orderItemToRemove, action)
    }

    override fun removeOrderItemByID(id: String) {
        repo.removeOrderItemByID(id)
    }

    override fun removeProItemFromCart(menuItem: ZMenuItem) {
        repo.removeProItemFromCart(menuItem)
    }

    override fun resetItemStatusChangeAlertLDOnConsumed() {
        repo.resetItemStatusChangeAlertLDOnConsumed()
    }

    override fun saveCart() {
        repo.saveCart()
    }

    override val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>?
        get() = repo.bxGyItems

    /**
     * Counts come from repo's data and not from cartSlots, so filled slots do not change this
     * number.
     */
    override fun getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        return repo.getCartItemCount(customSelectedItems)
    }

    override val cartVolume: Double
        get() = repo.cartVolume

    override val cartVoucherDataProvider: VoucherDataProvider
        get() = repo.cartVoucherDataProvider

    override val cyraTixDataProvider: CartGoldProvider
        get() = repo.cyraTixDataProvider

    override val cartWeight: Double
        get() = repo.cartWeight

    override val discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>?
        get() = repo.discountItems

    override var dynamicMinimumOrderValue: MinimumOrderValue?
        get() = repo.dynamicMinimumOrderValue
        set(value) {repo.dynamicMinimumOrderValue = value}

    override val initModel: MenuCartInitModel
        get() = repo.initModel

    override fun getLastUsedCustomisationInCart(itemId: String): OrderItem? {
        return repo.getLastUsedCustomisationInCart(itemId)
    }

    /**
     * Computed by repo, unlike getDiscountedSubtotal and subtotalWithoutPlanItem, which add up
     * only the local slots. The two kinds of subtotal can differ for the same screen.
     */
    override fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return repo.getLocalSubtotal(customSelectedItems)
    }

    override val paymentDataProvider: CartPaymentDataProvider
        get() = repo.paymentDataProvider

    override fun getSameOrderItemCustomisationInCart(productMenuItemId: String?, itemId: String): OrderItem? {
        return repo.getSameOrderItemCustomisationInCart(productMenuItemId, itemId)
    }

    override val subTotalExcludingFreebieFreeItems: Double
        get() = repo.subTotalExcludingFreebieFreeItems

    override val subTotalForFreebieOffer: Double
        get() = repo.subTotalForFreebieOffer

    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double {
        return repo.getSubtotalAfterMovInclusions(inclusionCharges)
    }

    override fun getSubtotalForPromo(orderIds: List<String>?): Double {
        return repo.getSubtotalForPromo(orderIds)
    }

    override val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double
        get() = repo.subtotalWithoutBxgyGoldAndFreeDishForSalt

    override fun getTags(itemAddedRecently: List<String>?): List<FoodTag>? {
        return repo.getTags(itemAddedRecently)
    }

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

    /**
     * Also read by modifyCustomisedItemInCart when it tracks a selection.
     */
    override val isPickupFlow: Boolean
        get() = repo.isPickupFlow

    override val isPorItemsAdded: Boolean
        get() = repo.isPorItemsAdded

    override val isRestaurantDelivering: Boolean
        get() = repo.isRestaurantDelivering

    override val isSaltDiscountHigherThanGold: Boolean
        get() = repo.isSaltDiscountHigherThanGold

    // LiveData and popup handler getters
    override val calculateCartLD: LiveData<Void> get() = repo.calculateCartLD
    override val goldUnlockStatusChangeEvent: LiveData<ConsumableEvent<Boolean>> get() = repo.goldUnlockStatusChangeEvent
    override val loadCachedCart: LiveData<Void> get() = repo.loadCachedCart
    /**
     * Popups shown through this manager are reported back by onOfferUnlockPopupShown, which also
     * forwards to repo.
     */
    override val menuOfferUnlockPopupHandler: OfferUnlockPopupManager get() = repo.menuOfferUnlockPopupHandler
    /**
     * Nothing is cached here: each access returns whatever repo returns, so observers attach to
     * repo's streams and not to the wrapper.
     */
    override val updateProMenuItemLD: LiveData<MenuItemPayload> get() = repo.updateProMenuItemLD
}
