/*
 * Declares a contract for holding and changing cart state. It covers mutable fields such as the
 * selected items, currency, restaurant, offer and gold data, along with read-only derived
 * subtotals and counts. LiveData streams announce changes, and methods add, remove or modify items
 * and compute totals over them. It extends SharedModel and re-states two of its members, limits
 * and cartWeight, so one implementing object meets both contracts. Several total and count methods
 * default their map argument to selectedItems. A plain call therefore works on the current cart,
 * while a caller can pass another map of the same shape to total a different set of items.
 */
package app.cart.menu

import android.util.SparseBooleanArray
import app.menu.shared.SharedModel

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuItem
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

import app.analytics5.ConsumableEvent
import app.menucart.provider.CartGoldProvider
import app.menucart.provider.CartPaymentDataProvider
import app.menucart.provider.VoucherDataProvider
import app.menucart.provider.ZomatoCreditProvider
import menucart.customisation.OfferUnlockPopupManager

interface CartProvider : SharedModel {
    val actionItemDataLD: LiveData<ActionItemData>
    /**
     * SparseBooleanArray maps Int keys to flags, and get on a key that was never put returns
     * false. As a var, the whole array can be replaced as well as edited.
     */
    var extras: SparseBooleanArray
    var vendorAuthKey: String?
    val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>?
    var cartCacheConfig: CartCacheConfig?
    var cartPostBackParams: String?
    val cartVoucherDataProvider: VoucherDataProvider
    var countryId: Int?
    var currency: String
    var currencyCode: String?
    var currencySuffix: Boolean
    var shouldShowSavedCart: Boolean
    var dynamicMinimumOrderValue: MinimumOrderValue?
    var freebieItems: ArrayList<ZMenuItem>
    var headerOtOfCacheData: OtOfCacheModel?
    val isTreatsSubscriptionAddedToCart: Boolean

    val initModel: MenuCartInitModel
    var ivrVerificationFlag: Boolean
    var lastAddedOrRemovedItem: OrderItem?
    override var limits: List<LimitItemData>?
    var maxGoldDiscount: Double
    val menuMap: HashMap<String, ZMenuItem>
    var menuPostBackParams: String?
    var minDiscountOrder: Double
    var minOrderValue: Double
    var proOfferData: BaseOfferData?
    var otOfCacheData: OtOfCacheModel?
    val paymentDataProvider: CartPaymentDataProvider
    var pickupAddress: PickupAddress?
    var porItemsAdded: Boolean
    var porOrderList: List<OrderItem>?
    var priorityDeliveryCacheData: PriorityDeliveryCacheModel?
    var proMenuCartModel: ProMenuCartModel?
    val proSaveAmount: Double
    var recommendedData: CartRecommendationsResponse?
    /**
     * The Int travels alongside the GoldState.
     */
    val goldState: LiveData<Pair<GoldState, Int>>
    val cyraTixDataProvider: CartGoldProvider
    val goldDiscount: Double
    val goldItemInCartCount: Int
    val goldUnlockStatusChangeEvent: LiveData<ConsumableEvent<Boolean>>
    var goldMinOrderValue: Double
    var goldPlanResult: GoldPlanResult?
    val isProMembershipAdded: Boolean
    val isRestaurantDelivering: Boolean
    val saltDiscount: Double
    val selectedItems: HashMap<String, ArrayList<OrderItem>>
    val savingsHashMapForProTracking: HashMap<String, String>
    val subTotalExcludingFreebieFreeItems: Double
    val subTotalForFreebieOffer: Double
    var tags: List<FoodTag>?
    val totalFreebieItemDiscount: Double
    val freeFreebieOfferItemCount: Int
    val subtotalWithoutGoldPlan: Double
    var user: User?
    var userName: String
    var isAcceptBelowMinOrder: Boolean
    var isPinRequired: Boolean
    var isPreAddress: Boolean
    var isProMember: Boolean
    val isGoldApplied: Boolean
    val isPickupFlow: Boolean
    var runnrTipAmount: Double?
    var shouldAlwaysApplyTip: Boolean?
    var vendorId: Int
    var viewCartClickTimestamp: Long
    var specialInstruction: String?
    val zomatoCreditDataProvider: ZomatoCreditProvider
    val menuOfferUnlockPopupHandler: OfferUnlockPopupManager
    val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>>
    val itemStatusChangeAlertLD: LiveData<String>
    val updateCartItemLD: LiveData<OrderItem>
    val updateProMenuItemLD: LiveData<MenuItemPayload>
    val isPorItemsAdded: Boolean
    val isCartInitiated: Boolean
    var dessertSuperAddOnData: DessertSuperAddOnData?
    val loadCachedCart: LiveData<Void>

    fun getTags(mTags: List<String>?): List<FoodTag>?
    fun resetItemStatusChangeAlertLDOnConsumed()

    fun updateItemInstructions(list: List<InstructionData>?, type: String?)
    val isFlowSingleServe: Boolean
    var deliveryInstructionData: String?

    val updateSnackBarLD: LiveData<Pair<String, String>>
    var offerSnackBarData: ArrayList<SnackbarStates>
    /**
     * Each emission bundles an Int with a list of order items, so observers get both in one update
     * rather than two separate ones.
     */
    val updateItemLD: LiveData<Pair<Int, ArrayList<OrderItem>>>
    var additionalOffers: List<Offer>?
    var calculateCartExtras: List<CalculateCartExtra>?
    var dishOffers: List<Offer>?
    val discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>?
    var restaurant: Restaurant?
    var resId: Int
    val isGoldMembershipAdded: Boolean
    val isCartEmpty: Boolean
    val calculateCartLD: LiveData<Void>
    var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?
    var serviceType: String
    var selectedLocation: AddressResultModel
    fun updatePersonalDetails()
    fun updateLocation(addressResultModel: AddressResultModel, shouldSendLocationUpdateEvent: Boolean): Boolean
    /**
     * The default is read from selectedItems on each call, so omitting the argument totals the
     * current cart rather than a snapshot.
     */
    fun getLocalSubtotal(orderItems: HashMap<String, ArrayList<OrderItem>> = selectedItems): Double
    /**
     * Takes the same Pair<String, String> shape that updateSnackBarLD emits.
     */
    fun updateSnackbarData(snackbarData: Pair<String, String>)
    fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData)
    fun saveCart()
    /**
     * Declared here alongside cartWeight but, unlike cartWeight, not overriding a SharedModel
     * member.
     */
    val cartVolume: Double
    override val cartWeight: Double
    fun refreshCart()
    fun modifyMenuItemInCart(menuItem: ZMenuItem, qty: Int, slug: String?)
    /**
     * With qty defaulting to 1 and slug to null, a bare call adds one unit with no slug.
     * modifyMenuItemInCart has no defaults, so both must be passed there.
     */
    fun addMenuItemInCart(menuItem: ZMenuItem, qty: Int = 1, slug: String? = null)
    fun addOrderItemInCart(item: OrderItem, qty: Int = 1, slug: String? = null)
    fun removeOrderItemByID(id: String)
    /**
     * qty defaults to 1, so a call without it removes a single unit.
     */
    fun removeItemInCart(item: OrderItem, qty: Int = 1)
    fun removeProItemFromCart(menuItem: ZMenuItem)
    fun addProItemInCart(menuItem: ZMenuItem)
    /**
     * Overloaded: this form takes raw Int values for isInCart and productId, while the next one
     * takes a GoldState that may be null.
     */
    fun updateGoldState(isInCart: Int, productId: Int)
    fun updateGoldState(goldState: GoldState?)
    fun updateGoldPlan(result: GoldPlanResult?)
    fun calculateFreebieItemsAvailability(orderItems: HashMap<String, ArrayList<OrderItem>>)
    /**
     * Like getLocalSubtotal, this defaults to the current selectedItems when no map is passed.
     */
    fun getCartItemCount(orderItems: HashMap<String, ArrayList<OrderItem>> = selectedItems): Int
    /**
     * The result is nullable, so callers must handle the case where no order item is returned.
     */
    fun getLastUsedCustomisationInCart(menuId: String): OrderItem?
    fun getSameOrderItemCustomisationInCart(menuId: String?, itemId: String): OrderItem?
    fun getSubtotalForPromo(promoApplicableItemList: List<String>?): Double
    /**
     * getSubtotalForPromo accepts a null list, but this method requires a non-null one, though it
     * may be empty.
     */
    fun getSubtotalAfterMovInclusions(movInclusionList: List<String>): Double
    /**
     * The result is null when no limit is breached.
     */
    fun checkLimitsAndGetErrorMessage(): String?
    val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double
    val subtotalWithoutPlanItem: Double
    val isSaltDiscountHigherThanGold: Boolean
    /**
     * Also defaults to selectedItems, so all three defaulted totals agree on the same cart when
     * called bare.
     */
    fun getDiscountedSubtotal(orderItems: HashMap<String, ArrayList<OrderItem>> = selectedItems): Double
}
