/*
 * Acts as the cart provider for a healthy-food item page. It wraps a shared CartProvider and the
 * page's NextPageDataHealthy, and keeps the page's item list, its own food tags and a LiveData of
 * the page data, while the remaining cart properties and methods forward to sharedModel. Item
 * lookups read nextPageData.menuItems by position and pass the item through
 * OrderDataProcessor.resolveItemGroupsLegacy before returning it. When a customised item is
 * modified, the page list is cut down to that item, an item-added analytics event is sent with the
 * ids of the item tree, and nextPageLiveData is set so observers get the new page data. Because
 * the forwarded setters write into sharedModel, a change made through this delegate is what other
 * code reading the same sharedModel sees.
 */
package app.healthy.customisation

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
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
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
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.library.zomato.ordering.healthy.data.CatalogueModel
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DessertSuperAddOnData
import com.zomato.zdatakit.restaurantModals.PickupAddress

import app.analytics5.ConsumableEvent
import app.cache.OrderDataProcessor
import app.cart.menu.CartProvider
import app.cart.menu.ProCartProvider
import app.healthy.analytics.HealthyAnalytics
import app.menucart.models.MenuCartData
import app.menucart.provider.CartGoldProvider
import app.menucart.provider.CartPaymentDataProvider
import app.menucart.provider.VoucherDataProvider
import app.menucart.provider.ZomatoCreditProvider
import menucart.customisation.OfferUnlockPopupManager

import kotlin.Pair

/**
 * The delegate stores no cart totals of its own. Subtotals, offers, gold state and selected items
 * are read from sharedModel each time they are asked for, so nothing here can go stale against the
 * shared cart.
 */
class MenuItemCartDelegate(
    val sharedModel: CartProvider,
    data: NextPageDataHealthy
) : ProCartProvider, CartProvider {

    /**
     * This is the same object that was passed in as data, not a copy. The in-place list change
     * made by modifyCustomisedItemInCart is therefore also visible to anything else that holds
     * that object.
     */
    val nextPageData: NextPageDataHealthy = data

    /**
     * A new Retrofit service is built when each delegate is constructed, and fetchItemDetails is
     * its only user in this class.
     */
    val cartApi: ItemDetailsApi = RetrofitHelper.createService(ItemDetailsApi::class.java)

    /**
     * Kept separately from sharedModel's tags. getFilteredTags and updateFoodTags use this field,
     * while the tags property goes to sharedModel, so the two can differ.
     */
    @JvmField
    var localTags: List<FoodTag>? = null

    /**
     * Observers see it as read-only LiveData, but it is created as MutableLiveData, and
     * modifyCustomisedItemInCart casts it back to publish. It holds no value until that method
     * first runs. Each publish hands out the same nextPageData object rather than a fresh one.
     */
    val nextPageLiveData: LiveData<NextPageDataHealthy> = MutableLiveData()

    /**
     * Loads the item's details for the page; an unsuccessful or empty response goes to onFailure.
     */
    fun fetchItemDetails(itemId: String, postbackParams: String?, deeplinkParams: String?, callback: app.network.Callback<CatalogueModel>) {
        // resId is read from sharedModel at the moment of the call, so the request targets
        // whichever restaurant the shared cart holds then. postbackParams and deeplinkParams are
        // passed on as given, including null.
        cartApi.fetchItemDetails(resId, itemId, postbackParams, deeplinkParams).enqueue(object : retrofit2.Callback<CatalogueModel> {
            override fun onResponse(call: retrofit2.Call<CatalogueModel>, response: retrofit2.Response<CatalogueModel>) {
                val body = response.body()
                // A non-2xx response and a 2xx response without a body both end in onFailure with
                // a null Throwable. The caller cannot tell these two cases apart, and only the
                // transport failure path below supplies a real Throwable.
                if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onFailure(null)
            }

            // Failures Retrofit reports without a response, such as no connection, reach the
            // caller with their Throwable intact.
            override fun onFailure(call: retrofit2.Call<CatalogueModel>, t: Throwable) = callback.onFailure(t)
        })
    }

    /**
     * Reports true in every state, whatever has or has not been selected on the page.
     */
    override fun isCustomisationPending() = true

    override fun getMenuItemById(itemId: String): ZMenuItem {
        // The id plays no part in the lookup. The result is always the item at index 0 of the page
        // list, resolved through findMenuItem.
        return findMenuItem(itemId, 0)
    }

    // Adds the id of the item and, recursively, of every item nested in its groups
    fun collectItemIds(menuItem: ZMenuItem, list: ArrayList<String>) {
        // The walk is depth-first with the parent before its children. For item A whose group
        // holds B and C, where B's group holds D, the list becomes [A, B, D, C]. The list is only
        // appended to, so an id that is already present is added again.
        list.add(menuItem.id)
        menuItem.groups.forEach { group ->
            group.items.forEach { childItem ->
                collectItemIds(childItem, list)
            }
        }
    }

    // The item is taken from the page data by position; the id is not used
    override fun findMenuItem(itemId: String, position: Int): ZMenuItem {
        // The elvis fallback covers only a null list, and in that case a new empty ZMenuItem is
        // returned. A non-null list with fewer than position + 1 entries makes get throw
        // IndexOutOfBoundsException, so with an empty list even position 0 fails.
        val menuItem = nextPageData.menuItems?.get(position) ?: ZMenuItem()
        // This runs on every lookup, so the same stored item goes through resolveItemGroupsLegacy
        // again on each call. When the list has the item, the returned object is the list's own,
        // so changes the caller makes to it show up in nextPageData.
        OrderDataProcessor.resolveItemGroupsLegacy(menuItem)
        return menuItem
    }

    override fun getFilteredTags(): List<FoodTag>? {
        // Returns whatever updateFoodTags last stored, or null before the first call.
        return localTags
    }

    override fun updateFoodTags(foodTags: List<FoodTag>?) {
        // Only the local reference is replaced, and sharedModel's tags stay as they were.
        localTags = foodTags
    }

    override fun modifyCustomisedItemInCart(
        menuItem: ZMenuItem,
        position: Int,
        quantity: Int,
        source: String?,
        customizationHelperData: CustomizationHelperData
    ) {
        // The selected flag and the quantity are written onto the passed object itself before it
        // becomes the only element of the page list.
        menuItem.isSelected = true
        menuItem.quantity = quantity
        // The page data keeps only the modified item
        val menuItems = nextPageData.menuItems as ArrayList<ZMenuItem>?
        menuItems?.clear()
        // menuItems is the very list held by nextPageData, so clearing and adding here rewrites
        // the page data in place. The cast requires that list to be an ArrayList or null. When it
        // is null, nothing is stored.
        menuItems?.add(menuItem)
        // source and customizationHelperData are not used. The id list is built from the page list
        // after the replacement, so it holds the modified item and each nested child id, turned
        // into text by ArrayList.toString, for example "[A, B, D]". With a null page list it is
        // "[]". resId is sent as its decimal string. After tracking, nextPageLiveData is set
        // through setValue, which LiveData only allows on the main thread.
        HealthyAnalytics.trackItemAdded(
            menuItem.id,
            resId.toString(),
            menuItem.isShowCustomisation,
            ArrayList<String>().also { ids ->
                nextPageData.menuItems?.forEach { collectItemIds(it, ids) }
            }.toString()
        )
        (nextPageLiveData as? MutableLiveData<NextPageDataHealthy>)?.value = nextPageData
    }

    override fun getMenuItemByIdAndVariant(itemId: String, variantID: String?): ZMenuItem {
        // Both the id and the variant are ignored, so like getMenuItemById this always yields the
        // item at position 0.
        return findMenuItem(itemId, 0)
    }

    override fun addMenuItemInCart(menuItem: ZMenuItem, qty: Int, source: String?) {
        // Plain additions go straight into the shared cart. Customised modifications only change
        // the page list.
        sharedModel.addMenuItemInCart(menuItem, qty, source)
    }

    override fun addOrderItemInCart(orderItemToAdd: OrderItem, qty: Int, source: String?) {
        sharedModel.addOrderItemInCart(orderItemToAdd, qty, source)
    }

    override fun addProItemInCart(menuItem: ZMenuItem) {
        sharedModel.addProItemInCart(menuItem)
    }

    /**
     * Neither the page list nor sharedModel changes here, so a customised item sent through this
     * method does not reach the shared cart. modifyCustomisedItemInCart is where this class
     * records a customised choice.
     */
    override fun addCustomisedItemInCart(
        menuItem: ZMenuItem,
        qty: Int,
        customizationHelperData: CustomizationHelperData,
        source: String?
    ) {
        // No-op
    }

    override fun calculateFreebieItemsAvailability(cart: HashMap<String, ArrayList<OrderItem>>) {
        // The check runs on whatever map the caller passes, which need not be sharedModel's
        // selectedItems.
        sharedModel.calculateFreebieItemsAvailability(cart)
    }

    override fun checkLimitsAndGetErrorMessage(): String? {
        return sharedModel.checkLimitsAndGetErrorMessage()
    }

    override fun getMenuDataProvider(): MenuCartData? {
        // There is no menu data provider for this page, so callers get null and have to handle it.
        return null
    }

    /**
     * From here the members forward to sharedModel. Getters read it at call time and setters write
     * into it, so a value set through this delegate is the one that other users of sharedModel
     * read.
     */
    override val actionItemDataLD: LiveData<ActionItemData>
        get() = sharedModel.actionItemDataLD

    override var additionalOffers: List<Offer>?
        get() = sharedModel.additionalOffers
        set(offers) {
            sharedModel.additionalOffers = offers
        }

    override val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>?
        get() = sharedModel.bxGyItems

    override var calculateCartExtras: List<CalculateCartExtra>?
        get() = sharedModel.calculateCartExtras
        set(extras) {
            sharedModel.calculateCartExtras = extras
        }

    /**
     * The LiveData instances belong to the shared model. Observers attached through this delegate
     * receive the same events as those attached to sharedModel directly.
     */
    override val calculateCartLD: LiveData<Void>
        get() = sharedModel.calculateCartLD

    override var cartCacheConfig: CartCacheConfig?
        get() = sharedModel.cartCacheConfig
        set(config) {
            sharedModel.cartCacheConfig = config
        }

    /**
     * The count comes from the map argument passed through, not from nextPageData's item list.
     */
    override fun getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        return sharedModel.getCartItemCount(customSelectedItems)
    }

    override var cartPostBackParams: String?
        get() = sharedModel.cartPostBackParams
        set(params) {
            sharedModel.cartPostBackParams = params
        }

    override val cartVolume: Double
        get() = sharedModel.cartVolume

    override val cartVoucherDataProvider: VoucherDataProvider
        get() = sharedModel.cartVoucherDataProvider

    override val cartWeight: Double
        get() = sharedModel.cartWeight

    override var countryId: Int?
        get() = sharedModel.countryId
        set(id) {
            sharedModel.countryId = id
        }

    /**
     * No copy of the currency settings is kept here. A change made directly on sharedModel shows
     * up on the next read through this delegate.
     */
    override var currency: String
        get() = sharedModel.currency
        set(currency) {
            sharedModel.currency = currency
        }

    override var currencyCode: String?
        get() = sharedModel.currencyCode
        set(code) {
            sharedModel.currencyCode = code
        }

    override var currencySuffix: Boolean
        get() = sharedModel.currencySuffix
        set(suffix) {
            sharedModel.currencySuffix = suffix
        }

    override var deliveryInstructionData: String?
        get() = sharedModel.deliveryInstructionData
        set(data) {
            sharedModel.deliveryInstructionData = data
        }

    override var dessertSuperAddOnData: DessertSuperAddOnData?
        get() = sharedModel.dessertSuperAddOnData
        set(data) {
            sharedModel.dessertSuperAddOnData = data
        }

    override val discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>?
        get() = sharedModel.discountItems

    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return sharedModel.getDiscountedSubtotal(customSelectedItems)
    }

    override var dishOffers: List<Offer>?
        get() = sharedModel.dishOffers
        set(offers) {
            sharedModel.dishOffers = offers
        }

    override var dynamicMinimumOrderValue: MinimumOrderValue?
        get() = sharedModel.dynamicMinimumOrderValue
        set(value) {
            sharedModel.dynamicMinimumOrderValue = value
        }

    override var extras: SparseBooleanArray
        get() = sharedModel.extras
        set(extras) {
            sharedModel.extras = extras
        }

    override val freeFreebieOfferItemCount: Int
        get() = sharedModel.freeFreebieOfferItemCount

    override var freebieItems: ArrayList<ZMenuItem>
        get() = sharedModel.freebieItems
        set(items) {
            sharedModel.freebieItems = items
        }

    override val cyraTixDataProvider: CartGoldProvider
        get() = sharedModel.cyraTixDataProvider

    override val goldDiscount: Double
        get() = sharedModel.goldDiscount

    override val goldItemInCartCount: Int
        get() = sharedModel.goldItemInCartCount

    override var goldMinOrderValue: Double
        get() = sharedModel.goldMinOrderValue
        set(value) {
            sharedModel.goldMinOrderValue = value
        }

    override var goldPlanResult: GoldPlanResult?
        get() = sharedModel.goldPlanResult
        set(result) {
            sharedModel.goldPlanResult = result
        }

    /**
     * The pair of GoldState and Int is returned as sharedModel supplies it. Both updateGoldState
     * overloads further down write to the same model.
     */
    override val goldState: LiveData<Pair<GoldState, Int>>
        get() = sharedModel.goldState

    override val goldUnlockStatusChangeEvent: LiveData<ConsumableEvent<Boolean>>
        get() = sharedModel.goldUnlockStatusChangeEvent

    override var headerOtOfCacheData: OtOfCacheModel?
        get() = sharedModel.headerOtOfCacheData
        set(data) {
            sharedModel.headerOtOfCacheData = data
        }

    override val initModel: MenuCartInitModel
        get() = sharedModel.initModel

    override val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>>
        get() = sharedModel.intermediateItemUpdateLD

    override val itemStatusChangeAlertLD: LiveData<String>
        get() = sharedModel.itemStatusChangeAlertLD

    override var ivrVerificationFlag: Boolean
        get() = sharedModel.ivrVerificationFlag
        set(required) {
            sharedModel.ivrVerificationFlag = required
        }

    override var lastAddedOrRemovedItem: OrderItem?
        get() = sharedModel.lastAddedOrRemovedItem
        set(orderItem) {
            sharedModel.lastAddedOrRemovedItem = orderItem
        }

    override fun getLastUsedCustomisationInCart(itemId: String): OrderItem? {
        return sharedModel.getLastUsedCustomisationInCart(itemId)
    }

    override var limits: List<LimitItemData>?
        get() = sharedModel.limits
        set(limits) {
            sharedModel.limits = limits
        }

    override val loadCachedCart: LiveData<Void>
        get() = sharedModel.loadCachedCart

    override fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return sharedModel.getLocalSubtotal(customSelectedItems)
    }

    override var maxGoldDiscount: Double
        get() = sharedModel.maxGoldDiscount
        set(value) {
            sharedModel.maxGoldDiscount = value
        }

    /**
     * This map comes from sharedModel and is separate from nextPageData, so findMenuItem and
     * getMenuItemById never consult it.
     */
    override val menuMap: HashMap<String, ZMenuItem>
        get() = sharedModel.menuMap

    override val menuOfferUnlockPopupHandler: OfferUnlockPopupManager
        get() = sharedModel.menuOfferUnlockPopupHandler

    override var menuPostBackParams: String?
        get() = sharedModel.menuPostBackParams
        set(params) {
            sharedModel.menuPostBackParams = params
        }

    override var minDiscountOrder: Double
        get() = sharedModel.minDiscountOrder
        set(value) {
            sharedModel.minDiscountOrder = value
        }

    override var minOrderValue: Double
        get() = sharedModel.minOrderValue
        set(value) {
            sharedModel.minOrderValue = value
        }

    override var offerSnackBarData: ArrayList<SnackbarStates>
        get() = sharedModel.offerSnackBarData
        set(bxgyMessages) {
            sharedModel.offerSnackBarData = bxgyMessages
        }

    override var otOfCacheData: OtOfCacheModel?
        get() = sharedModel.otOfCacheData
        set(data) {
            sharedModel.otOfCacheData = data
        }

    override val paymentDataProvider: CartPaymentDataProvider
        get() = sharedModel.paymentDataProvider

    override var pickupAddress: PickupAddress?
        get() = sharedModel.pickupAddress
        set(address) {
            sharedModel.pickupAddress = address
        }

    override var isPinRequired: Boolean
        get() = sharedModel.isPinRequired
        set(required) {
            sharedModel.isPinRequired = required
        }

    override var porItemsAdded: Boolean
        get() = sharedModel.porItemsAdded
        set(added) {
            sharedModel.porItemsAdded = added
        }

    override val isPorItemsAdded: Boolean
        get() = sharedModel.isPorItemsAdded

    override var porOrderList: List<OrderItem>?
        get() = sharedModel.porOrderList
        set(orderList) {
            sharedModel.porOrderList = orderList
        }

    override var priorityDeliveryCacheData: PriorityDeliveryCacheModel?
        get() = sharedModel.priorityDeliveryCacheData
        set(data) {
            sharedModel.priorityDeliveryCacheData = data
        }

    override var proMenuCartModel: ProMenuCartModel?
        get() = sharedModel.proMenuCartModel
        set(model) {
            sharedModel.proMenuCartModel = model
        }

    override var proOfferData: BaseOfferData?
        get() = sharedModel.proOfferData
        set(data) {
            sharedModel.proOfferData = data
        }

    override val proSaveAmount: Double
        get() = sharedModel.proSaveAmount

    override var recommendedData: CartRecommendationsResponse?
        get() = sharedModel.recommendedData
        set(data) {
            sharedModel.recommendedData = data
        }

    /**
     * fetchItemDetails and the analytics call in modifyCustomisedItemInCart both read this value.
     * Setting it here redirects the next item-details request and changes the restaurant id
     * reported for added items.
     */
    override var resId: Int
        get() = sharedModel.resId
        set(resId) {
            sharedModel.resId = resId
        }

    override var restaurant: Restaurant?
        get() = sharedModel.restaurant
        set(restaurant) {
            sharedModel.restaurant = restaurant
        }

    override var runnrTipAmount: Double?
        get() = sharedModel.runnrTipAmount
        set(amount) {
            sharedModel.runnrTipAmount = amount
        }

    override val saltDiscount: Double
        get() = sharedModel.saltDiscount

    override fun getSameOrderItemCustomisationInCart(source: String?, itemId: String): OrderItem? {
        return sharedModel.getSameOrderItemCustomisationInCart(source, itemId)
    }

    override val savingsHashMapForProTracking: HashMap<String, String>
        get() = sharedModel.savingsHashMapForProTracking

    /**
     * This is the shared cart's selection map. modifyCustomisedItemInCart makes no change through
     * sharedModel, so the page's own list and this map can hold different items.
     */
    override val selectedItems: HashMap<String, ArrayList<OrderItem>>
        get() = sharedModel.selectedItems

    override var selectedLocation: AddressResultModel
        get() = sharedModel.selectedLocation
        set(selectedLocation) {
            sharedModel.selectedLocation = selectedLocation
        }

    override var serviceType: String
        get() = sharedModel.serviceType
        set(serviceType) {
            sharedModel.serviceType = serviceType
        }

    override var shouldAlwaysApplyTip: Boolean?
        get() = sharedModel.shouldAlwaysApplyTip
        set(shouldAlwaysApplyTip) {
            sharedModel.shouldAlwaysApplyTip = shouldAlwaysApplyTip
        }

    override var shouldShowSavedCart: Boolean
        get() = sharedModel.shouldShowSavedCart
        set(shouldShowSavedCart) {
            sharedModel.shouldShowSavedCart = shouldShowSavedCart
        }

    override var specialInstruction: String?
        get() = sharedModel.specialInstruction
        set(specialInstruction) {
            sharedModel.specialInstruction = specialInstruction
        }

    override val subTotalExcludingFreebieFreeItems: Double
        get() = sharedModel.subTotalExcludingFreebieFreeItems

    override val subTotalForFreebieOffer: Double
        get() = sharedModel.subTotalForFreebieOffer

    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double {
        return sharedModel.getSubtotalAfterMovInclusions(inclusionCharges)
    }

    override fun getSubtotalForPromo(defaultPromoIds: List<String>?): Double {
        return sharedModel.getSubtotalForPromo(defaultPromoIds)
    }

    override val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double
        get() = sharedModel.subtotalWithoutBxgyGoldAndFreeDishForSalt

    override val subtotalWithoutGoldPlan: Double
        get() = sharedModel.subtotalWithoutGoldPlan

    override val subtotalWithoutPlanItem: Double
        get() = sharedModel.subtotalWithoutPlanItem

    /**
     * This reads sharedModel's tags, not the localTags field used by getFilteredTags.
     */
    override var tags: List<FoodTag>?
        get() = sharedModel.tags
        set(tags) {
            sharedModel.tags = tags
        }

    /**
     * The answer comes from sharedModel for the given types, and localTags is not consulted.
     */
    override fun getTags(validTypes: List<String>?): List<FoodTag>? {
        return sharedModel.getTags(validTypes)
    }

    override val totalFreebieItemDiscount: Double
        get() = sharedModel.totalFreebieItemDiscount

    override var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?
        get() = sharedModel.unavailableItemsBottomSheetData
        set(data) {
            sharedModel.unavailableItemsBottomSheetData = data
        }

    override val updateCartItemLD: LiveData<OrderItem>
        get() = sharedModel.updateCartItemLD

    override val updateItemLD: LiveData<Pair<Int, ArrayList<OrderItem>>>
        get() = sharedModel.updateItemLD

    override val updateProMenuItemLD: LiveData<MenuItemPayload>
        get() = sharedModel.updateProMenuItemLD

    override val updateSnackBarLD: LiveData<Pair<String, String>>
        get() = sharedModel.updateSnackBarLD

    override var user: User?
        get() = sharedModel.user
        set(user) {
            sharedModel.user = user
        }

    override var userName: String
        get() = sharedModel.userName
        set(userName) {
            sharedModel.userName = userName
        }

    override var vendorAuthKey: String?
        get() = sharedModel.vendorAuthKey
        set(authKey) {
            sharedModel.vendorAuthKey = authKey
        }

    override var vendorId: Int
        get() = sharedModel.vendorId
        set(vendorId) {
            sharedModel.vendorId = vendorId
        }

    override var viewCartClickTimestamp: Long
        get() = sharedModel.viewCartClickTimestamp
        set(timestamp) {
            sharedModel.viewCartClickTimestamp = timestamp
        }

    override val zomatoCreditDataProvider: ZomatoCreditProvider
        get() = sharedModel.zomatoCreditDataProvider

    /**
     * No template configs are provided for this page, and null is returned in every case.
     */
    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? {
        return null
    }

    override var isAcceptBelowMinOrder: Boolean
        get() = sharedModel.isAcceptBelowMinOrder
        set(value) {
            sharedModel.isAcceptBelowMinOrder = value
        }

    /**
     * Emptiness reflects sharedModel's cart only; nextPageData's item list is not consulted.
     */
    override val isCartEmpty: Boolean
        get() = sharedModel.isCartEmpty

    override val isCartInitiated: Boolean
        get() = sharedModel.isCartInitiated

    override val isFlowSingleServe: Boolean
        get() = sharedModel.isFlowSingleServe

    override val isGoldApplied: Boolean
        get() = sharedModel.isGoldApplied

    override val isGoldMembershipAdded: Boolean
        get() = sharedModel.isGoldMembershipAdded

    /**
     * Reports false always, whatever state sharedModel itself is in.
     */
    override fun isMenuInitialised(): Boolean {
        return false
    }

    override val isPickupFlow: Boolean
        get() = sharedModel.isPickupFlow

    override var isPreAddress: Boolean
        get() = sharedModel.isPreAddress
        set(preAddress) {
            sharedModel.isPreAddress = preAddress
        }

    override val isProMembershipAdded: Boolean
        get() = sharedModel.isProMembershipAdded

    override var isProMember: Boolean
        get() = sharedModel.isProMember
        set(proMember) {
            sharedModel.isProMember = proMember
        }

    override val isRestaurantDelivering: Boolean
        get() = sharedModel.isRestaurantDelivering

    override val isSaltDiscountHigherThanGold: Boolean
        get() = sharedModel.isSaltDiscountHigherThanGold

    override val isTreatsSubscriptionAddedToCart: Boolean
        get() = sharedModel.isTreatsSubscriptionAddedToCart

    /**
     * Unlike modifyCustomisedItemInCart, this leaves nextPageData and nextPageLiveData untouched
     * and changes only the shared cart.
     */
    override fun modifyMenuItemInCart(menuItem: ZMenuItem, qty: Int, source: String?) {
        sharedModel.modifyMenuItemInCart(menuItem, qty, source)
    }

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        sharedModel.onOfferUnlockPopupShown(customAlertPopupData)
    }

    override fun refreshCart() {
        sharedModel.refreshCart()
    }

    /**
     * Removals act on the shared cart only, so the page list keeps any item placed there by
     * modifyCustomisedItemInCart.
     */
    override fun removeItemInCart(orderItemToRemove: OrderItem, qty: Int) {
        sharedModel.removeItemInCart(orderItemToRemove, qty)
    }

    override fun removeOrderItemByID(id: String) {
        sharedModel.removeOrderItemByID(id)
    }

    override fun removeProItemFromCart(menuItem: ZMenuItem) {
        sharedModel.removeProItemFromCart(menuItem)
    }

    override fun resetItemStatusChangeAlertLDOnConsumed() {
        sharedModel.resetItemStatusChangeAlertLDOnConsumed()
    }

    /**
     * Saving is left entirely to sharedModel. This class passes it neither nextPageData nor
     * localTags.
     */
    override fun saveCart() {
        sharedModel.saveCart()
    }

    override fun updateGoldPlan(result: GoldPlanResult?) {
        sharedModel.updateGoldPlan(result)
    }

    override fun updateGoldState(state: GoldState?) {
        sharedModel.updateGoldState(state)
    }

    /**
     * Both updateGoldState overloads forward without change, and this one passes goldSource and
     * handler in the same order it receives them.
     */
    override fun updateGoldState(goldSource: Int, handler: Int) {
        sharedModel.updateGoldState(goldSource, handler)
    }

    override fun updateItemInstructions(
        uploadDataList: List<InstructionData>?,
        menuItemId: String?
    ) {
        sharedModel.updateItemInstructions(uploadDataList, menuItemId)
    }

    /**
     * The Boolean result from sharedModel goes back to the caller unchanged. flag is passed
     * through without being read here.
     */
    override fun updateLocation(addressResultModel: AddressResultModel, flag: Boolean): Boolean {
        return sharedModel.updateLocation(addressResultModel, flag)
    }

    override fun updatePersonalDetails() {
        sharedModel.updatePersonalDetails()
    }

    /**
     * The pair goes to sharedModel unchanged. That is the same model whose updateSnackBarLD this
     * delegate exposes above.
     */
    override fun updateSnackbarData(stateData: Pair<String, String>) {
        sharedModel.updateSnackbarData(stateData)
    }
}
