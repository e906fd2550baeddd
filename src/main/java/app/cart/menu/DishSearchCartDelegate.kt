/*
 * Adapts a shared cart provider to one dish shown in search results, where no restaurant menu has
 * been loaded. Menu lookups are answered by building a fresh ZMenuItem from the constructor's
 * snippet data and cart model. A customised-item change runs analytics, updates the passed item
 * and cartModel, and publishes cartModel through cartLiveData. Almost every other member forwards
 * to cartRepo, either by explicit override or by the class-level interface delegation, so cartRepo
 * holds nearly all cart state. The delegate's own state is cartModel, cartLiveData and a tag list
 * read from cartRepo once, at construction.
 */
package app.cart.menu

import android.text.TextUtils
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
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.zomato.ui.lib.data.BarRatingData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DessertSuperAddOnData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.PickupAddress

import app.analytics5.ConsumableEvent
import app.healthy.analytics.HealthyAnalytics
import app.location.AnalyticsTracker
import app.menucart.models.MenuCartData
import app.menu.curation.CartUtils
import menucart.customisation.OfferUnlockPopupManager
import app.menucart.provider.ZomatoCreditProvider
import app.menucart.provider.VoucherDataProvider
import app.cart.tracking.MenuAnalyticsTracker
import f.j.b.f.h.a.um
import androidx.lifecycle.MutableLiveData

import kotlin.Pair

/**
 * Implements ProCartProvider and delegates CartProvider to cartRepo with Kotlin's by clause.
 * Members overridden below take precedence over that delegation, and every other CartProvider
 * member goes straight to cartRepo. The itemId constructor property is not read by the lookup
 * methods, which use their own argument instead.
 */
class DishSearchCartDelegate(
    val itemId: String,
    val rvData: UniversalRvData?,
    val cartModel: DishSearchCartDataModel?,
    val cartRepo: CartProvider,
) : ProCartProvider, CartProvider by cartRepo {

    /**
     * Each call returns a new ZMenuItem, so a change made to one returned item is not seen in
     * later calls. The rating and customisation flag always come from the constructor's rvData and
     * cartModel, whatever id is asked for.
     */
    override fun getMenuItemById(itemId: String): ZMenuItem = buildMenuItem(itemId, rvData, cartModel)

    /**
     * The value argument is ignored, so this returns the same kind of item as getMenuItemById for
     * any value.
     */
    override fun findMenuItem(itemId: String, value: Int): ZMenuItem =
        buildMenuItem(itemId, rvData, cartModel)

    // Builds a menu item for the searched dish, taking its rating from the snippet data
    fun buildMenuItem(
        itemId: String?,
        data: UniversalRvData?,
        model: DishSearchCartDataModel?
    ): ZMenuItem = ZMenuItem().apply {
        // The id is the argument passed in, which can differ from the constructor's itemId.
        this.id = itemId
        // Falls back to false when no cart model was supplied, so the item is then treated as not
        // customisable.
        this.isShowCustomisation = model?.isCustomizable ?: false
        this.setzMenuDishRating(ZMenuDishRating().apply {

            // Only these two snippet types carry rating data. For any other rvData, or null,
            // ratingData is null, and the item still gets an empty ZMenuDishRating with its
            // defaults.
            val ratingData = when (data) {
                is ImageTextSnippetDataType38  -> data.ratingData
                is V2ImageTextSnippetDataType23 -> data.ratingData
                else -> null
            }

            // The rating type string is matched against the enum constant names. A null or unknown
            // type matches neither branch and leaves totalRatings and value at their defaults.
            when (ratingData?. ratingType) {
                RATING_SNIPPET_ITEM_TYPE.stars.name -> {
                    // The as? casts tolerate a payload that does not match the declared type. For
                    // example, a type of "stars" carrying a BarRatingData gives a null
                    // totalRatings and a value of 0.0.
                    this.totalRatings = (ratingData?.ratingData as? RatingData)?.tagText?.text
                    this.value = (ratingData?.ratingData as? RatingData)?.value ?: 0.0
                }
                // The same pattern as the stars branch, but the payload is read as BarRatingData.
                // A mismatched payload again gives a null count and 0.0.
                RATING_SNIPPET_ITEM_TYPE.bar.name -> {
                    this.totalRatings = (ratingData?.ratingData as? BarRatingData)?.tagText?.text
                    this.value = (ratingData?.ratingData as? BarRatingData)?.value ?: 0.0
                }
            }
        })
    }

    /**
     * No menu model exists in this flow, so callers asking for menu data always receive null.
     */
    override fun getMenuDataProvider(): MenuCartData? = null

    override fun addCustomisedItemInCart(
        menuItem: ZMenuItem,
        position: Int,
        customizationHelperData: CustomizationHelperData,
        source: String?
    ) {
    }

    /**
     * Unlike the plain add and modify methods below, this makes no call on cartRepo. It records
     * the change only on the passed item and on cartModel, then notifies cartLiveData observers.
     */
    override fun modifyCustomisedItemInCart(
        menuItem: ZMenuItem,
        position: Int,
        qty: Int,
        itemIdKey: String?,
        customizationHelperData: CustomizationHelperData
    ) {

        // Dine-out orders skip all three analytics calls, but the item and cart model updates
        // below still run.
        if(initModel.orderType != OrderType.DINEOUT){
            // isTracked is true only before the cart is initiated. The pro flag comes from whether
            // proOfferData is non-null, not from isProMember. The flow is fixed to "dish_search".
            MenuAnalyticsTracker.trackMenuItemChange(
                resId=resId,
                resName=restaurant?.name,
                orderItem=menuItem,
                sourceParams=initModel.sourceParams,
                isTracked = if (isCartInitiated) false else true,
                orderType=initModel.orderType,
                customisationHelperData=customizationHelperData,
                currencyCode = currencyCode,
                cft = restaurant?.cft,
                flow = "dish_search",
                isProMember = cartRepo.proOfferData!=null)

            // The healthy-item event fires only for items that have a detail page. The selected
            // customisation ids are expanded by CartUtils and sent as one string.
            if (menuItem.isHasDetailPage) {
                HealthyAnalytics.trackItemAdded(
                    menuItem.id,
                    resId.toString(),
                    menuItem.isShowCustomisation,
                    CartUtils.expandSelectedIds(menuItem).toString())
            }
            // The image flag is "true" only when imageUrl is non-empty; TextUtils.isEmpty counts
            // null as empty. The no-argument subtotal calls are not overridden in this class, so
            // they are resolved through the provider interfaces.
            AnalyticsTracker.trackMenuItemAdded(
                menuItem.desc,
                menuItem.name, menuItem.id,
                (!TextUtils.isEmpty(menuItem.imageUrl)).toString(),
                this.getLocalSubtotal().toString(),
                menuItem.isVeg.toString(),
                CartUtils.countDietTypes(menuItem).toString(),
                menuItem.menuName,
                this.getDiscountedSubtotal().toString())
        }
        // Mutates the caller's ZMenuItem directly. The same instance is then stored in cartModel,
        // so later changes to it also show through cartModel.
        menuItem.isSelected = true
        menuItem.quantity = qty
        // If cartModel is null, nothing is stored and the LiveData is set to null. Re-setting the
        // same model instance still notifies observers. setValue must run on the main thread.
        cartModel?.item = menuItem
        (cartLiveData as? MutableLiveData<DishSearchCartDataModel>)?. value = cartModel

    }

    /**
     * This and the forwards below pass plain menu-item and order-item operations to cartRepo
     * unchanged. Only customised modifications stay local to this delegate.
     */
    override fun addMenuItemInCart(menuItem: ZMenuItem, position: Int, source: String?) {
        cartRepo.addMenuItemInCart(menuItem, position, source)
    }

    override fun modifyMenuItemInCart(menuItem: ZMenuItem, qty: Int, source: String?) {
        cartRepo.modifyMenuItemInCart(menuItem, qty, source)
    }

    override fun addOrderItemInCart(orderItemToAdd: OrderItem, position: Int, source: String?) {
        cartRepo.addOrderItemInCart(orderItemToAdd, position, source)
    }

    override fun removeItemInCart(orderItemToRemove: OrderItem, position: Int) {
        cartRepo.removeItemInCart(orderItemToRemove, position)
    }

    override fun removeOrderItemByID(id: String) {
        cartRepo.removeOrderItemByID(id)
    }

    override fun refreshCart() {
        cartRepo.refreshCart()
    }

    override fun saveCart() {
        cartRepo.saveCart()
    }

    /**
     * Counts come from cartRepo. Items recorded only through modifyCustomisedItemInCart are held
     * in cartModel, which is not passed here.
     */
    override fun getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int =
        cartRepo.getCartItemCount(customSelectedItems)

    /**
     * Always returns true; no item or cart state is checked.
     */
    override fun isCustomisationPending(): Boolean = true

    /**
     * Always returns false, so callers see the menu as never initialised in this flow.
     */
    override fun isMenuInitialised(): Boolean = false
    /**
     * The lookup runs over cartRepo's cart. modifyCustomisedItemInCart never calls cartRepo.
     */
    override fun getLastUsedCustomisationInCart(itemId: String): OrderItem? =
        cartRepo.getLastUsedCustomisationInCart(itemId)

    override fun getSameOrderItemCustomisationInCart(
        tag: String?,
        itemId: String
    ): OrderItem? =
        cartRepo.getSameOrderItemCustomisationInCart(tag, itemId)

    /**
     * Offer-unlock popups use cartRepo's handler, so popup state is shared with cartRepo rather
     * than kept per dish.
     */
    override val menuOfferUnlockPopupHandler: OfferUnlockPopupManager
        get() = cartRepo.menuOfferUnlockPopupHandler

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        cartRepo.onOfferUnlockPopupShown(customAlertPopupData)
    }

    /**
     * Created as MutableLiveData but exposed as read-only LiveData. Only
     * modifyCustomisedItemInCart writes to it, through a cast. It holds no value until the first
     * customised change.
     */
    val cartLiveData: LiveData<DishSearchCartDataModel> = MutableLiveData()

    /**
     * Reads cartRepo.tags once, during construction. A later reassignment of tags in cartRepo is
     * not seen here unless updateFoodTags is called.
     */
    var foodTags: List<FoodTag>? =cartRepo.tags

    /**
     * Replaces only the local list; cartRepo's tags are left untouched.
     */
    override fun updateFoodTags(tags: List<FoodTag>?) {
        this.foodTags = tags
    }

    /**
     * Returns the last list given to updateFoodTags, or the construction-time value, with no
     * filtering applied.
     */
    override fun getFilteredTags(): List<FoodTag>? {
        return foodTags
    }

    /**
     * The LiveData streams here are cartRepo's own, so observers share them with every other user
     * of cartRepo. They never receive cartLiveData updates.
     */
    override val actionItemDataLD: LiveData<ActionItemData>
        get() = cartRepo.actionItemDataLD

    override val updateSnackBarLD: LiveData<Pair<String, String>>
        get() = cartRepo.updateSnackBarLD

    override fun updateSnackbarData(stateData: Pair<String, String>) {
        cartRepo.updateSnackbarData(stateData)
    }

    override val updateProMenuItemLD: LiveData<MenuItemPayload>
        get() = cartRepo.updateProMenuItemLD

    override fun addProItemInCart(menuItem: ZMenuItem) {
        cartRepo.addProItemInCart(menuItem)
    }

    override fun removeProItemFromCart(menuItem: ZMenuItem) {
        cartRepo.removeProItemFromCart(menuItem)
    }

    /**
     * From here on, each property getter and setter passes through to cartRepo. The delegate
     * stores none of these values, so a write is immediately visible to other users of cartRepo.
     */
    override var minOrderValue: Double
        get() = cartRepo.minOrderValue
        set(minOrderValue) {
            cartRepo.minOrderValue = minOrderValue
        }

    override val selectedItems: HashMap<String, ArrayList<OrderItem>>
        get() = cartRepo.selectedItems

    override var calculateCartExtras: List<CalculateCartExtra>?
        get() = cartRepo.calculateCartExtras
        set(calculateCartExtras) {
            cartRepo.calculateCartExtras = calculateCartExtras
        }

    /**
     * Limit checks run against cartRepo's cart and limits, not against the dish held in cartModel.
     */
    override fun checkLimitsAndGetErrorMessage(): String? = cartRepo.checkLimitsAndGetErrorMessage()

    override var headerOtOfCacheData: OtOfCacheModel?
        get() = cartRepo.headerOtOfCacheData
        set(headerOtOfCacheData) {
            cartRepo.headerOtOfCacheData = headerOtOfCacheData
        }

    override var otOfCacheData: OtOfCacheModel?
        get() = cartRepo.otOfCacheData
        set(otOfCacheData) {
            cartRepo.otOfCacheData = otOfCacheData
        }

    override var cartPostBackParams: String?
        get() = cartRepo.cartPostBackParams
        set(cartPostBackParams) {
            cartRepo.cartPostBackParams = cartPostBackParams
        }

    override val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>?
        get() = cartRepo.bxGyItems

    override val discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>?
        get() = cartRepo.discountItems

    override var minDiscountOrder: Double
        get() = cartRepo.minDiscountOrder
        set(minDiscountOrder) {
            cartRepo.minDiscountOrder = minDiscountOrder
        }

    override var isAcceptBelowMinOrder: Boolean
        get() = cartRepo.isAcceptBelowMinOrder
        set(acceptBelowMinOrder) {
            cartRepo.isAcceptBelowMinOrder = acceptBelowMinOrder
        }

    override var recommendedData: CartRecommendationsResponse?
        get() = cartRepo.recommendedData
        set(recommendedData) {
            cartRepo.recommendedData = recommendedData
        }

    /**
     * Uses the map the caller passes in, so the result depends on that map rather than on
     * cartModel.
     */
    override fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double = cartRepo.getLocalSubtotal(customSelectedItems)

    override var additionalOffers: List<Offer>?
        get() = cartRepo.additionalOffers
        set(additionalOffers) {
            cartRepo.additionalOffers = additionalOffers
        }

    override val updateCartItemLD: LiveData<OrderItem>
        get() = cartRepo.updateCartItemLD

    override val updateItemLD: LiveData<Pair<Int, ArrayList<OrderItem>>>
        get() = cartRepo.updateItemLD

    override fun calculateFreebieItemsAvailability(cart: HashMap<String, ArrayList<OrderItem>>) {
        cartRepo.calculateFreebieItemsAvailability(cart)
    }

    override var extras: SparseBooleanArray
        get() = cartRepo.extras
        set(extras) {
            cartRepo.extras = extras
        }

    override var specialInstruction : String?
        get() = cartRepo.specialInstruction
        set(specialInstruction) {
            cartRepo.specialInstruction = specialInstruction
        }

    override var deliveryInstructionData: String?
        get() = cartRepo.deliveryInstructionData
        set(deliveryInstructionData) {
            cartRepo.deliveryInstructionData = deliveryInstructionData
        }

    override var isPreAddress: Boolean
        get() = cartRepo.isPreAddress
        set(preAddress) {
            cartRepo.isPreAddress = preAddress
        }

    /**
     * resId is read by the analytics calls in modifyCustomisedItemInCart, both as an Int and
     * converted with toString.
     */
    override var resId: Int
        get() = cartRepo.resId
        set(resId) {
            cartRepo.resId = resId

        }

    override var user: User?
        get() = cartRepo.user
        set(user) {
            cartRepo.user = user
        }

    override var userName: String
        get() = cartRepo.userName
        set(userName) {
            cartRepo.userName = userName
        }

    override var isPinRequired: Boolean
        get() = cartRepo.isPinRequired
        set(pinRequired) {
            cartRepo.isPinRequired = pinRequired
        }

    override var currency: String
        get() = cartRepo.currency
        set(currency) {
            cartRepo.currency = currency
        }

    override var cartCacheConfig: CartCacheConfig?
        get() = cartRepo.cartCacheConfig
        set(cartCacheConfig) {
            cartRepo.cartCacheConfig = cartCacheConfig
        }

    override val isRestaurantDelivering: Boolean
        get() = cartRepo.isRestaurantDelivering

    override var menuPostBackParams: String?
        get() = cartRepo.menuPostBackParams
        set(menuPostBackParams) {
            cartRepo.menuPostBackParams = menuPostBackParams
        }

    override val savingsHashMapForProTracking: HashMap<String, String>
        get() = cartRepo.savingsHashMapForProTracking

    override var ivrVerificationFlag: Boolean
        get() = cartRepo.ivrVerificationFlag
        set(ivrVerificationFlag) {
            cartRepo.ivrVerificationFlag = ivrVerificationFlag
        }

    override var countryId: Int?
        get() =  cartRepo.countryId
        set(countryId) {
            cartRepo.countryId = countryId
        }

    override var dynamicMinimumOrderValue: MinimumOrderValue?
        get() = cartRepo.dynamicMinimumOrderValue
        set(orderValue) {
            cartRepo.dynamicMinimumOrderValue = orderValue
        }

    override val isCartEmpty: Boolean
        get() = cartRepo.isCartEmpty

    override var serviceType: String
        get() = cartRepo.serviceType
        set(serviceType) {
            cartRepo.serviceType = serviceType
        }

    /**
     * The restaurant's name and cft go into menu-change analytics. When it is null, both are sent
     * as null.
     */
    override var restaurant: Restaurant?
        get() = cartRepo.restaurant
        set(restaurant) {
            cartRepo.restaurant = restaurant
        }

    override val cartVoucherDataProvider: VoucherDataProvider
        get() = cartRepo.cartVoucherDataProvider

    override var viewCartClickTimestamp: Long
        get() = cartRepo.viewCartClickTimestamp
        set(viewCartClickTimestamp) {
            cartRepo.viewCartClickTimestamp = viewCartClickTimestamp
        }

    override var pickupAddress: PickupAddress?
        get() = cartRepo.pickupAddress
        set(pickupAddress) {
            cartRepo.pickupAddress = pickupAddress
        }

    /**
     * orderType and sourceParams from this model decide whether analytics run and what they carry.
     */
    override val initModel: MenuCartInitModel
        get() = cartRepo.initModel

    override var shouldShowSavedCart: Boolean
        get() = cartRepo.shouldShowSavedCart
        set(shouldShow) {
            cartRepo.shouldShowSavedCart = shouldShow
        }
    /**
     * Decides the isTracked flag sent with menu-change analytics.
     */
    override val isCartInitiated: Boolean
        get() = cartRepo.isCartInitiated

    override val zomatoCreditDataProvider: ZomatoCreditProvider
        get() = cartRepo.zomatoCreditDataProvider

    // True when the searched item's currency affix is a suffix; setting it has no effect here
    override var currencySuffix: Boolean
        get() {
            // Any null along cartModel, item or affix string gives false, as does any value other
            // than "suffix"; "prefix", for example, gives false.
            return cartModel?.item?.currencyAffixString!=null && cartModel?.item?.currencyAffixString == "suffix"
        }
        set(value) {

        }

    /**
     * The volume comes from cartRepo's cart, so the dish held in cartModel is not counted.
     */
    override val cartVolume: Double
        get() = cartRepo.cartVolume

    override var vendorAuthKey: String?
        get() = cartRepo.vendorAuthKey
        set(vendorAuthKey) {
            cartRepo.vendorAuthKey = vendorAuthKey
        }

    override var vendorId: Int
        get() = cartRepo.vendorId
        set(vendorId) {
            cartRepo.vendorId = vendorId
        }

    /**
     * The returned flag is whatever cartRepo reports for the location update.
     */
    override fun updateLocation(
        addressResultModel: AddressResultModel,
        forceRefresh: Boolean
    ): Boolean =  cartRepo.updateLocation(addressResultModel, forceRefresh)

    override var shouldAlwaysApplyTip: Boolean?
        get() = cartRepo.shouldAlwaysApplyTip
        set(shouldAlwaysApplyTip) {
            cartRepo.shouldAlwaysApplyTip = shouldAlwaysApplyTip
        }

    /**
     * The freebie list and the freebie counts and subtotals below all come from cartRepo's cart.
     */
    override var freebieItems: ArrayList<ZMenuItem>
        get() = cartRepo.freebieItems
        set(freebieItems) {
            cartRepo.freebieItems = freebieItems
        }

    override val freeFreebieOfferItemCount: Int
        get() = cartRepo.freeFreebieOfferItemCount

    override val subTotalForFreebieOffer: Double
        get() = cartRepo.subTotalForFreebieOffer

    override val totalFreebieItemDiscount: Double
        get() = cartRepo.totalFreebieItemDiscount

    override val subTotalExcludingFreebieFreeItems: Double
        get() = cartRepo.subTotalExcludingFreebieFreeItems

    /**
     * The subtotal is computed by cartRepo from the given freebie id list, which may be null.
     */
    override fun getSubtotalForPromo(freebieIdList: List<String>?): Double  = cartRepo.getSubtotalForPromo(freebieIdList)

    override fun updatePersonalDetails() {
        cartRepo.updatePersonalDetails()
    }

    override var lastAddedOrRemovedItem: OrderItem?
        get() = cartRepo.lastAddedOrRemovedItem
        set(value) {
                cartRepo.lastAddedOrRemovedItem = value
        }

    /**
     * Instruction updates apply to cartRepo's cart, not to the item held in cartModel.
     */
    override fun updateItemInstructions(
        orderInstructionList: List<InstructionData>?,
        presetHolderName: String?
    ) {
        cartRepo.updateItemInstructions(orderInstructionList, presetHolderName)
    }

    override val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>>
        get() = cartRepo.intermediateItemUpdateLD

    /**
     * These Void streams only signal that an event happened. Observers should not read their
     * value.
     */
    override val loadCachedCart: LiveData<Void>
        get() = cartRepo.loadCachedCart

    override val calculateCartLD: LiveData<Void>
        get() = cartRepo.calculateCartLD

    override var dessertSuperAddOnData: DessertSuperAddOnData?
        get() = cartRepo.dessertSuperAddOnData
        set(dessertSuperAddOnData){
            cartRepo.dessertSuperAddOnData=dessertSuperAddOnData
        }
    /**
     * POR order data and its added flags live in cartRepo, so reads and writes here share state
     * with cartRepo.
     */
    override var porOrderList: List<OrderItem>?
        get() = cartRepo.porOrderList
        set(value) {
            cartRepo.porOrderList = value
        }

    override val isPorItemsAdded: Boolean
        get() = cartRepo.isPorItemsAdded

    override var porItemsAdded: Boolean
        get() = cartRepo.porItemsAdded
        set(value) {
            cartRepo.porItemsAdded = value
        }

    override val itemStatusChangeAlertLD: LiveData<String>
        get() = cartRepo.itemStatusChangeAlertLD

    override fun resetItemStatusChangeAlertLDOnConsumed() {
        cartRepo.resetItemStatusChangeAlertLDOnConsumed()
    }

    override val isFlowSingleServe: Boolean
        get() = cartRepo.isFlowSingleServe

    override var proMenuCartModel : ProMenuCartModel?
        get() = cartRepo.proMenuCartModel
        set(value) {
            cartRepo.proMenuCartModel = value
        }

    /**
     * Whether this is non-null also sets the isProMember flag sent by modifyCustomisedItemInCart.
     */
    override var proOfferData: BaseOfferData?
        get() = cartRepo.proOfferData
        set(value) {
            cartRepo.proOfferData = value
        }

    override val isProMembershipAdded: Boolean
        get() = cartRepo.isProMembershipAdded

    /**
     * This flag is forwarded but is not what the analytics above read.
     */
    override var isProMember: Boolean
        get() = cartRepo.isProMember
        set(value) { cartRepo.isProMember = value }

    override val proSaveAmount: Double
        get() = cartRepo.proSaveAmount

    override val subtotalWithoutPlanItem: Double
        get() = cartRepo.subtotalWithoutPlanItem

    override val subtotalWithoutGoldPlan: Double
        get() = cartRepo.subtotalWithoutGoldPlan

    override val isGoldApplied: Boolean
        get() = cartRepo.isGoldApplied

    override val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double
        get() = cartRepo.subtotalWithoutBxgyGoldAndFreeDishForSalt
    /**
     * Gold state is observed from cartRepo's stream, paired with an Int.
     */
    override val goldState: LiveData<Pair<GoldState, Int>>
        get() = cartRepo.goldState

    override var goldPlanResult: GoldPlanResult?
        get() = cartRepo.goldPlanResult
        set(value) { cartRepo.goldPlanResult = value }

    override fun updateGoldPlan(result: GoldPlanResult?) {
        cartRepo.updateGoldPlan(result)
    }

    /**
     * An expression body that returns whatever cartRepo's nullable-state overload returns. The Int
     * overload below also forwards.
     */
    override fun updateGoldState(state: GoldState?) = cartRepo.updateGoldState(state)
    /**
     * Always returns null, so no template configs exist in this flow.
     */
    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? {
        return null
    }

    override val goldUnlockStatusChangeEvent: LiveData<ConsumableEvent<Boolean>>
        get() = cartRepo.goldUnlockStatusChangeEvent

    override fun updateGoldState(state: Int, showSnackbar: Int) {
        cartRepo.updateGoldState(state, showSnackbar)
    }

    override val isPickupFlow: Boolean
        get() = cartRepo.isPickupFlow

    override val isGoldMembershipAdded: Boolean
        get() = cartRepo.isGoldMembershipAdded

    override val goldDiscount: Double
        get() = cartRepo.goldDiscount

    override val isSaltDiscountHigherThanGold: Boolean
        get() = cartRepo.isSaltDiscountHigherThanGold

    override val saltDiscount: Double
        get() = cartRepo.saltDiscount

    override val isTreatsSubscriptionAddedToCart: Boolean
        get() = cartRepo.isTreatsSubscriptionAddedToCart

    override var unavailableItemsBottomSheetData : UnavailableItemsBottomSheetData?
        get() = cartRepo.unavailableItemsBottomSheetData
        set(value) {cartRepo.unavailableItemsBottomSheetData = value}

    override val goldItemInCartCount: Int
        get() = cartRepo.goldItemInCartCount

    override var offerSnackBarData: ArrayList<SnackbarStates>
        get() = cartRepo.offerSnackBarData
        set(value) { cartRepo.offerSnackBarData = value }

    override var priorityDeliveryCacheData: PriorityDeliveryCacheModel?
    get() = cartRepo.priorityDeliveryCacheData
    set(value) { cartRepo.priorityDeliveryCacheData = value }

    override var maxGoldDiscount: Double
        get() = cartRepo.maxGoldDiscount
        set(value) { cartRepo.maxGoldDiscount = value }

    /**
     * Limits read and written here are cartRepo's; checkLimitsAndGetErrorMessage uses the same
     * source.
     */
    override var limits: List<LimitItemData>?
        get() {
            return cartRepo.limits
        }
        set(value) {
            cartRepo.limits=value
        }

    /**
     * Like getLocalSubtotal, this works on the caller's map and forwards it unchanged.
     */
    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double = cartRepo.getDiscountedSubtotal(customSelectedItems)

    /**
     * The variant is ignored and the result is never null, despite the nullable return type. It is
     * the same synthesised item getMenuItemById builds.
     */
    override fun getMenuItemByIdAndVariant(itemId: String, variant: String?): ZMenuItem? {
        return getMenuItemById(itemId)
    }

    /**
     * Dish offers are stored in cartRepo rather than attached to the searched dish.
     */
    override var dishOffers: List<Offer>?
        get() = cartRepo.dishOffers
        set(offers) {
            cartRepo.dishOffers = offers
        }

    /**
     * Which charges count as MOV inclusions is decided by cartRepo from the given list.
     */
    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double =  cartRepo.getSubtotalAfterMovInclusions(inclusionCharges)

    /**
     * Resolves tags through cartRepo, unlike getFilteredTags, which returns the local foodTags
     * list.
     */
    override fun getTags(tagNames: List<String>?): List<FoodTag>?  =cartRepo.getTags(tagNames)
}
