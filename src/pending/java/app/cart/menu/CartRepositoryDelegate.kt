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
 * Implements ProCartProvider by forwarding every member unchanged to repo, so reads and writes
 * through this object act on the same cart state as calls made on repo directly. The only added
 * state is customizationHelper, which fixes the item whose entries selectedItemsForCustomization
 * returns. Adding a member to ProCartProvider needs a matching forward here, otherwise this class
 * stops compiling.
 */
class CartRepositoryDelegate(
    val customizationHelper: CustomizationHelperData,
    val repo: ProCartProvider
) : ProCartProvider{
    // Cart entries of the item being customised, read afresh on every access
    val selectedItemsForCustomization: ArrayList<OrderItem?>?
        get() = getSelectedItems()!!.get(customizationHelper.itemId)

    /**
     * Plain forward; a null result comes straight from repo and is passed on unchanged.
     */
    override fun getMenuItemById(itemId: String): ZMenuItem? {
        return repo.getMenuItemById(itemId)
    }

    /**
     * source is nullable and forwarded as is.
     */
    override fun addMenuItemInCart(menuItem: ZMenuItem, quantity: Int, source: String?) {
        repo.addMenuItemInCart(menuItem, quantity, source)
    }

    /**
     * Adds an existing OrderItem, while addMenuItemInCart takes a ZMenuItem.
     */
    override fun addOrderItemInCart(
        orderItemToAdd: OrderItem,
        quantity: Int,
        source: String?
    ) {
        repo.addOrderItemInCart(orderItemToAdd, quantity, source)
    }

    /**
     * Takes no quantity; the count is left to repo.
     */
    override fun addProItemInCart(menuItem: ZMenuItem) {
        repo.addProItemInCart(menuItem)
    }

    /**
     * The cart map is handed over as it is, so any change repo makes to it is visible to the
     * caller.
     */
    override fun calculateFreebieItemsAvailability(cart: HashMap<String?, ArrayList<OrderItem?>?>) {
        repo.calculateFreebieItemsAvailability(cart)
    }

    override fun checkLimitsAndGetErrorMessage(): String? {
        return repo.checkLimitsAndGetErrorMessage()
    }

    /**
     * buyAndGetOfferId is forwarded as given, so the same itemId can resolve to a different menu
     * item when the id differs; no default or check is applied here.
     */
    override fun findMenuItem(
        itemId: String,
        buyAndGetOfferId: Int
    ): ZMenuItem? {
        return repo.findMenuItem(itemId, buyAndGetOfferId)
    }

    override fun getFilteredTags(): List<FoodTag?>? {
        return repo.getFilteredTags()
    }

    override fun getMenuDataProvider(): MenuCartData? {
        return repo.getMenuDataProvider()
    }

    override fun updateFoodTags(foodTags: List<FoodTag?>?) {
        repo.updateFoodTags(foodTags)
    }

    override fun getActionItemDataLD(): LiveData<ActionItemData?>? {
        return repo.getActionItemDataLD()
    }

    override fun getAdditionalOffers(): List<Offer?>? {
        return repo.getAdditionalOffers()
    }

    override fun getBxGyItems(): Pair<BxgyOffer?, ArrayList<OrderItem?>?>? {
       return repo.getBxGyItems()
    }

    override fun getCalculateCartExtras(): List<CalculateCartExtra?>? {
        return repo.getCalculateCartExtras()
    }

    /**
     * Void payload: observers react to the emission itself, not to a value.
     */
    override fun getCalculateCartLD(): LiveData<Void?>? {
        return repo.getCalculateCartLD()
    }

    override fun getCartCacheConfig(): CartCacheConfig? {
       return repo.getCartCacheConfig()
    }

    /**
     * Counts over the map passed in, not over getSelectedItems(), so a caller can count a trial
     * selection before it is committed to the cart.
     */
    override fun getCartItemCount(customSelectedItems: HashMap<String?, ArrayList<OrderItem?>?>): Int {
        return repo.getCartItemCount(customSelectedItems)
    }

    override fun getCartPostBackParams(): String? {
        return repo.getCartPostBackParams()
    }

    /**
     * Volume and weight are Doubles returned by repo with no rounding.
     */
    override fun getCartVolume(): Double {
        return repo.getCartVolume()
    }

    override fun getCartVoucherDataProvider(): VoucherDataProvider? {
        return repo.getCartVoucherDataProvider()
    }

    override fun getCartWeight(): Double {
        return repo.getCartWeight()
    }

    override fun getCountryId(): Int? {
        return repo.getCountryId()
    }

    override fun getCurrency(): String? {
        return repo.getCurrency()
    }

    override fun getCurrencyCode(): String? {
        return repo.getCurrencyCode()
    }

    override fun getCurrencySuffix(): Boolean {
      return repo.getCurrencySuffix()
    }

    override fun getDeliveryInstructionData(): String? {
        return repo.getDeliveryInstructionData()
    }

    override fun getDessertSuperAddOnData(): DessertSuperAddOnData? {
        return repo.getDessertSuperAddOnData()
    }

    override fun getDiscountItems(): Pair<BaseOfferData?, ArrayList<OrderItem?>?>? {
        return repo.getDiscountItems()
    }

    /**
     * Like getCartItemCount, works on the map supplied by the caller rather than the live cart.
     */
    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String?, ArrayList<OrderItem?>?>): Double {
        return repo.getDiscountedSubtotal(customSelectedItems)
    }

    override fun getDishOffers(): List<Offer?>? {
        return repo.getDishOffers()
    }

    override fun getDynamicMinimumOrderValue(): MinimumOrderValue? {
        return repo.getDynamicMinimumOrderValue()
    }

    override fun getExtras(): SparseBooleanArray? {
        return repo.getExtras()
    }

    override fun getFreeFreebieOfferItemCount(): Int {
        return repo.getFreeFreebieOfferItemCount()
    }

    override fun getFreebieItems(): ArrayList<ZMenuItem?>? {
        return repo.getFreebieItems()
    }

    override fun getCyraTixDataProvider(): CartGoldProvider? {
        return repo.getCyraTixDataProvider()
    }

    override fun getGoldDiscount(): Double {
        return repo.getGoldDiscount()
    }

    override fun getGoldItemInCartCount(): Int {
        return repo.getGoldItemInCartCount()
    }

    override fun getGoldMinOrderValue(): Double {
        return repo.getGoldMinOrderValue()
    }

    override fun getGoldPlanResult(): GoldPlanResult? {
        return repo.getGoldPlanResult()
    }

    override fun getGoldState(): LiveData<Pair<GoldState?, Int?>?>? {
        return repo.getGoldState()
    }

    /**
     * Wrapped in ConsumableEvent so each change can be consumed once, not replayed to a new
     * observer.
     */
    override fun getGoldUnlockStatusChangeEvent(): LiveData<ConsumableEvent<Boolean?>?>? {
        return repo.getGoldUnlockStatusChangeEvent()
    }

    override fun getHeaderOtOfCacheData(): OtOfCacheModel? {
        return repo.getHeaderOtOfCacheData()
    }

    override fun getInitModel(): MenuCartInitModel? {
        return repo.getInitModel()
    }

    override fun getIntermediateItemUpdateLD(): LiveData<ArrayList<OrderItem?>?>? {
        return repo.getIntermediateItemUpdateLD()
    }

    override fun getItemStatusChangeAlertLD(): LiveData<String?>? {
        return repo.getItemStatusChangeAlertLD()
    }

    override fun getIvrVerificationFlag(): Boolean {
        return repo.getIvrVerificationFlag()
    }

    override fun getLastAddedOrRemovedItem(): OrderItem? {
        return repo.getLastAddedOrRemovedItem()
    }

    override fun getLastUsedCustomisationInCart(itemId: String): OrderItem? {
        return repo.getLastUsedCustomisationInCart(itemId)
    }

    override fun getLimits(): List<LimitItemData?>? {
        return repo.getLimits()
    }

    /**
     * Void payload like getCalculateCartLD; only the emission carries meaning.
     */
    override fun getLoadCachedCart(): LiveData<Void?>? {
        return repo.getLoadCachedCart()
    }

    /**
     * Same caller-supplied map as getDiscountedSubtotal; comparing the two on one map shows the
     * discount for that selection.
     */
    override fun getLocalSubtotal(customSelectedItems: HashMap<String?, ArrayList<OrderItem?>?>): Double {
        return repo.getLocalSubtotal(customSelectedItems)
    }

    override fun getMaxGoldDiscount(): Double {
        return repo.getMaxGoldDiscount()
    }

    override fun getMenuMap(): HashMap<String?, ZMenuItem?>? {
        return repo.getMenuMap()
    }

    override fun getMenuOfferUnlockPopupHandler(): OfferUnlockPopupManager? {
        return repo.getMenuOfferUnlockPopupHandler()
    }

    override fun getMenuPostBackParams(): String? {
        return repo.getMenuPostBackParams()
    }

    override fun getMinDiscountOrder(): Double {
        return repo.getMinDiscountOrder()
    }

    override fun getMinOrderValue(): Double {
        return repo.getMinOrderValue()
    }

    override fun getOfferSnackBarData(): ArrayList<SnackbarStates?>? {
        return repo.getOfferSnackBarData()
    }

    override fun getOtOfCacheData(): OtOfCacheModel? {
        return repo.getOtOfCacheData()
    }

    override fun getPaymentDataProvider(): CartPaymentDataProvider? {
        return repo.getPaymentDataProvider()
    }

    override fun getPickupAddress(): PickupAddress? {
        return repo.getPickupAddress()
    }

    /**
     * getPorItemsAdded and isPorItemsAdded are separate members of the interface and each is
     * forwarded on its own; neither calls the other.
     */
    override fun getPorItemsAdded(): Boolean {
        return repo.getPorItemsAdded()
    }

    override fun getPorOrderList(): List<OrderItem?>? {
        return repo.getPorOrderList()
    }

    override fun getPriorityDeliveryCacheData(): PriorityDeliveryCacheModel? {
        return repo.getPriorityDeliveryCacheData()
    }

    override fun getProMenuCartModel(): ProMenuCartModel? {
        return repo.getProMenuCartModel()
    }

    override fun getProOfferData(): BaseOfferData? {
        return repo.getProOfferData()
    }

    override fun getProSaveAmount(): Double {
        return repo.getProSaveAmount()
    }

    override fun getRecommendedData(): CartRecommendationsResponse? {
        return repo.getRecommendedData()
    }

    override fun getResId(): Int {
        return repo.getResId()
    }

    override fun getRestaurant(): Restaurant? {
        return repo.getRestaurant()
    }

    override fun getRunnrTipAmount(): Double? {
        return repo.getRunnrTipAmount()
    }

    override fun getSaltDiscount(): Double {
        return repo.getSaltDiscount()
    }

    /**
     * freeItemId may be null; both ids go to repo unchanged.
     */
    override fun getSameOrderItemCustomisationInCart(
        freeItemId: String?,
        itemId: String
    ): OrderItem? {
        return repo.getSameOrderItemCustomisationInCart(freeItemId, itemId)
    }

    override fun getSavingsHashMapForProTracking(): HashMap<String?, String?>? {
        return repo.getSavingsHashMapForProTracking()
    }

    /**
     * The same map the customisation getter indexes with customizationHelper.itemId. Because that
     * getter asserts the result with !!, a null here throws there, not in this method.
     */
    override fun getSelectedItems(): HashMap<String?, ArrayList<OrderItem?>?>? {
        return repo.getSelectedItems()
    }

    override fun getSelectedLocation(): AddressResultModel? {
        return repo.getSelectedLocation()
    }

    override fun getServiceType(): String? {
        return repo.getServiceType()
    }

    override fun getShouldAlwaysApplyTip(): Boolean? {
        return repo.getShouldAlwaysApplyTip()
    }

    override fun getShouldShowSavedCart(): Boolean {
        return repo.getShouldShowSavedCart()
    }

    override fun getSpecialInstruction(): String? {
        return repo.getSpecialInstruction()
    }

    override fun getSubTotalExcludingFreebieFreeItems(): Double {
        return repo.getSubTotalExcludingFreebieFreeItems()
    }

    override fun getSubTotalForFreebieOffer(): Double {
        return repo.getSubTotalForFreebieOffer()
    }

    /**
     * inclusionCharges is non-null here while getSubtotalForPromo accepts a null list; callers
     * must supply at least an empty list.
     */
    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String?>): Double {
        return repo.getSubtotalAfterMovInclusions(inclusionCharges)
    }

    override fun getSubtotalForPromo(inclusionList: List<String?>?): Double {
        return repo.getSubtotalForPromo(inclusionList)
    }

    /**
     * Which items are left out of this subtotal is decided by repo; this method adds nothing.
     */
    override fun getSubtotalWithoutBxgyGoldAndFreeDishForSalt(): Double {
        return repo.getSubtotalWithoutBxgyGoldAndFreeDishForSalt()
    }

    override fun getSubtotalWithoutGoldPlan(): Double {
        return repo.getSubtotalWithoutGoldPlan()
    }

    override fun getSubtotalWithoutPlanItem(): Double {
        return repo.getSubtotalWithoutPlanItem()
    }

    override fun getTags(): List<FoodTag?>? {
        return repo.getTags()
    }

    /**
     * Overload taking restaurant tags; the no-argument getTags is forwarded separately.
     */
    override fun getTags(restaurantTags: List<String?>?): List<FoodTag?>? {
        return repo.getTags(restaurantTags)
    }

    override fun getTotalFreebieItemDiscount(): Double {
        return repo.getTotalFreebieItemDiscount()
    }

    override fun getUnavailableItemsBottomSheetData(): UnavailableItemsBottomSheetData? {
        return repo.getUnavailableItemsBottomSheetData()
    }

    override fun getUpdateCartItemLD(): LiveData<OrderItem?>? {
        return repo.getUpdateCartItemLD()
    }

    override fun getUpdateItemLD(): LiveData<Pair<Int?, ArrayList<OrderItem?>?>?>? {
        return repo.getUpdateItemLD()
    }

    override fun getUpdateProMenuItemLD(): LiveData<MenuItemPayload?>? {
        return repo.getUpdateProMenuItemLD()
    }

    override fun getUpdateSnackBarLD(): LiveData<Pair<String?, String?>?>? {
        return repo.getUpdateSnackBarLD()
    }

    override fun getUser(): User? {
        return repo.getUser()
    }

    override fun getUserName(): String? {
        return repo.getUserName()
    }

    override fun getVendorAuthKey(): String? {
        return repo.getVendorAuthKey()
    }

    override fun getVendorId(): Int {
        return repo.getVendorId()
    }

    /**
     * Long timestamp, forwarded without conversion.
     */
    override fun getViewCartClickTimestamp(): Long {
        return repo.getViewCartClickTimestamp()
    }

    override fun getZomatoCreditDataProvider(): ZomatoCreditProvider? {
        return repo.getZomatoCreditDataProvider()
    }

    override fun isCustomisationPending(): Boolean {
        return repo.isCustomisationPending()
    }

    override fun isAcceptBelowMinOrder(): Boolean {
        return repo.isAcceptBelowMinOrder()
    }

    override fun isCartEmpty(): Boolean {
        return repo.isCartEmpty()
    }

    override fun isCartInitiated(): Boolean {
        return repo.isCartInitiated()
    }

    override fun isFlowSingleServe(): Boolean {
        return repo.isFlowSingleServe()
    }

    override fun isGoldApplied(): Boolean {
        return repo.isGoldApplied()
    }

    override fun isGoldMembershipAdded(): Boolean {
        return repo.isGoldMembershipAdded()
    }

    override fun isPickupFlow(): Boolean {
        return repo.isPickupFlow()
    }

    override fun isPinRequired(): Boolean {
        return repo.isPinRequired()
    }

    override fun isPorItemsAdded(): Boolean {
        return repo.isPorItemsAdded()
    }

    override fun isPreAddress(): Boolean {
        return repo.isPreAddress()
    }

    override fun isProMember(): Boolean {
        return repo.isProMember()
    }

    override fun isProMembershipAdded(): Boolean {
        return repo.isProMembershipAdded()
    }

    override fun isRestaurantDelivering(): Boolean {
        return repo.isRestaurantDelivering()
    }

    /**
     * Comparison is made inside repo; getSaltDiscount and getGoldDiscount return the two amounts.
     */
    override fun isSaltDiscountHigherThanGold(): Boolean {
        return repo.isSaltDiscountHigherThanGold()
    }

    override fun isTreatsSubscriptionAddedToCart(): Boolean {
        return repo.isTreatsSubscriptionAddedToCart()
    }

    /**
     * The helper data is a parameter here and is not taken from the constructor's
     * customizationHelper, so the two may refer to different items.
     */
    override fun addCustomisedItemInCart(
        menuItem: ZMenuItem,
        buyAndGetOfferId: Int,
        customizationHelperData: CustomizationHelperData,
        source: String?
    ) {
        repo.addCustomisedItemInCart(menuItem, buyAndGetOfferId, customizationHelperData, source)
    }

    override fun getTemplateConfigs(): ArrayList<TemplateConfig?>? {
        return repo.getTemplateConfigs()
    }

    override fun isMenuInitialised(): Boolean {
        return repo.isMenuInitialised()
    }

    /**
     * position is forwarded in the slot the add methods call source.
     */
    override fun modifyMenuItemInCart(menuItem: ZMenuItem, quantity: Int, position: String?) {
        repo.modifyMenuItemInCart(menuItem, quantity, position)
    }

    /**
     * operation is passed through as a bare Int; its meaning and allowed values are set by repo.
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
     * Marks the popup as shown in repo; nothing is kept here.
     */
    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        repo.onOfferUnlockPopupShown(customAlertPopupData)
    }

    /**
     * variantItemId may be null; the lookup itself is done by repo.
     */
    override fun getMenuItemByIdAndVariant(itemId: String, variantItemId: String?): ZMenuItem? {
        return repo.getMenuItemByIdAndVariant(itemId, variantItemId)
    }

    /**
     * Triggers the refresh in repo; results reach observers through the LiveData getters and not
     * through a return value.
     */
    override fun refreshCart() {
        repo.refreshCart()
    }

    /**
     * quantity is passed unchanged and is not checked against the quantity in the cart.
     */
    override fun removeItemInCart(orderItemToRemove: OrderItem, quantity: Int) {
        repo.removeItemInCart(orderItemToRemove, quantity)
    }

    /**
     * Removes by id alone, unlike removeItemInCart, which takes an OrderItem and a quantity.
     */
    override fun removeOrderItemByID(id: String) {
        repo.removeOrderItemByID(id)
    }

    /**
     * Counterpart of addProItemInCart.
     */
    override fun removeProItemFromCart(menuItem: ZMenuItem) {
        repo.removeProItemFromCart(menuItem)
    }

    /**
     * Callers invoke this once the value of getItemStatusChangeAlertLD has been handled, so the
     * same alert is not acted on twice.
     */
    override fun resetItemStatusChangeAlertLDOnConsumed() {
        repo.resetItemStatusChangeAlertLDOnConsumed()
    }

    /**
     * Persisting is done entirely by repo; this object holds no cart data of its own to save.
     */
    override fun saveCart() {
        repo.saveCart()
    }

    override fun setAcceptBelowMinOrder(acceptBelowMinOrder: Boolean) {
        repo.setAcceptBelowMinOrder(acceptBelowMinOrder)
    }

    override fun setAdditionalOffers(additionalOffers: List<Offer?>?) {
        repo.setAdditionalOffers(additionalOffers)
    }

    override fun setCalculateCartExtras(cartExtras: List<CalculateCartExtra?>?) {
        repo.setCalculateCartExtras(cartExtras)
    }

    override fun setCartCacheConfig(cartCacheConfig: CartCacheConfig?) {
        repo.setCartCacheConfig(cartCacheConfig)
    }

    override fun setCartPostBackParams(cartPostBackParams: String?) {
        repo.setCartPostBackParams(cartPostBackParams)
    }

    /**
     * Nullable, matching getCountryId; null is passed on.
     */
    override fun setCountryId(countryId: Int?) {
        repo.setCountryId(countryId)
    }

    /**
     * Non-null parameter, unlike setCurrencyCode, so null is rejected at the call boundary.
     */
    override fun setCurrency(currency: String) {
        repo.setCurrency(currency)
    }

    override fun setCurrencyCode(currencyCode: String?) {
        repo.setCurrencyCode(currencyCode)
    }

    override fun setCurrencySuffix(currencySuffix: Boolean) {
        repo.setCurrencySuffix(currencySuffix)
    }

    override fun setDeliveryInstructionData(deliveryInstructionData: String?) {
        repo.setDeliveryInstructionData(deliveryInstructionData)
    }

    override fun setDessertSuperAddOnData(dessertSuperAddOnData: DessertSuperAddOnData?) {
        repo.setDessertSuperAddOnData(dessertSuperAddOnData)
    }

    override fun setDishOffers(dishOffers: List<Offer?>?) {
        repo.setDishOffers(dishOffers)
    }

    override fun setDynamicMinimumOrderValue(minOrderValue: MinimumOrderValue?) {
        repo.setDynamicMinimumOrderValue(minOrderValue)
    }

    /**
     * Non-null here although getExtras may return null; null can be read back but cannot be set
     * through this method.
     */
    override fun setExtras(extras: SparseBooleanArray) {
        repo.setExtras(extras)
    }

    /**
     * Takes a non-null list while getFreebieItems may return null.
     */
    override fun setFreebieItems(freebieItems: ArrayList<ZMenuItem?>) {
        repo.setFreebieItems(freebieItems)
    }

    override fun setGoldMinOrderValue(goldMinOrderValue: Double) {
        repo.setGoldMinOrderValue(goldMinOrderValue)
    }

    override fun setGoldPlanResult(goldPlanResult: GoldPlanResult?) {
        repo.setGoldPlanResult(goldPlanResult)
    }

    override fun setHeaderOtOfCacheData(headerOtOfCacheData: OtOfCacheModel?) {
        repo.setHeaderOtOfCacheData(headerOtOfCacheData)
    }

    override fun setIvrVerificationFlag(ivrVerificationFlag: Boolean) {
        repo.setIvrVerificationFlag(ivrVerificationFlag)
    }

    override fun setLastAddedOrRemovedItem(lastAddedOrRemovedItem: OrderItem?) {
        repo.setLastAddedOrRemovedItem(lastAddedOrRemovedItem)
    }

    override fun setLimits(limits: List<LimitItemData?>?) {
        repo.setLimits(limits)
    }

    override fun setMaxGoldDiscount(maxGoldDiscount: Double) {
        repo.setMaxGoldDiscount(maxGoldDiscount)
    }

    override fun setMenuPostBackParams(menuPostBackParams: String?) {
        repo.setMenuPostBackParams(menuPostBackParams)
    }

    override fun setMinDiscountOrder(minDiscountOrder: Double) {
        repo.setMinDiscountOrder(minDiscountOrder)
    }

    override fun setMinOrderValue(minOrderValue: Double) {
        repo.setMinOrderValue(minOrderValue)
    }

    /**
     * Non-null list; getOfferSnackBarData may still return null.
     */
    override fun setOfferSnackBarData(offerSnackBarData: ArrayList<SnackbarStates?>) {
        repo.setOfferSnackBarData(offerSnackBarData)
    }

    override fun setOtOfCacheData(otOfCacheData: OtOfCacheModel?) {
        repo.setOtOfCacheData(otOfCacheData)
    }

    override fun setPickupAddress(pickupAddress: PickupAddress?) {
        repo.setPickupAddress(pickupAddress)
    }

    override fun setPinRequired(pinRequired: Boolean) {
        repo.setPinRequired(pinRequired)
    }

    override fun setPorItemsAdded(porItemsAdded: Boolean) {
        repo.setPorItemsAdded(porItemsAdded)
    }

    override fun setPorOrderList(porOrderList: List<OrderItem?>?) {
        repo.setPorOrderList(porOrderList)
    }

    override fun setPreAddress(preAddress: Boolean) {
        repo.setPreAddress(preAddress)
    }

    override fun setPriorityDeliveryCacheData(priorityDeliveryCacheData: PriorityDeliveryCacheModel?) {
        repo.setPriorityDeliveryCacheData(priorityDeliveryCacheData)
    }

    override fun setProMember(proMember: Boolean) {
        repo.setProMember(proMember)
    }

    override fun setProMenuCartModel(proMenuCartModel: ProMenuCartModel?) {
        repo.setProMenuCartModel(proMenuCartModel)
    }

    override fun setProOfferData(proOfferData: BaseOfferData?) {
        repo.setProOfferData(proOfferData)
    }

    override fun setRecommendedData(recommendedData: CartRecommendationsResponse?) {
        repo.setRecommendedData(recommendedData)
    }

    override fun setResId(resId: Int) {
        repo.setResId(resId)
    }

    override fun setRestaurant(restaurant: Restaurant?) {
        repo.setRestaurant(restaurant)
    }

    /**
     * Null is accepted and forwarded, so the tip can be cleared through this method.
     */
    override fun setRunnrTipAmount(runnrTipAmount: Double?) {
        repo.setRunnrTipAmount(runnrTipAmount)
    }

    /**
     * Non-null, while getSelectedLocation may return null.
     */
    override fun setSelectedLocation(selectedLocation: AddressResultModel) {
        repo.setSelectedLocation(selectedLocation)
    }

    /**
     * Non-null, while getServiceType may return null.
     */
    override fun setServiceType(serviceType: String) {
        repo.setServiceType(serviceType)
    }

    /**
     * Nullable Boolean; null is forwarded as a third state alongside true and false.
     */
    override fun setShouldAlwaysApplyTip(applyAlwaysTip: Boolean?) {
        repo.setShouldAlwaysApplyTip(applyAlwaysTip)
    }

    override fun setShouldShowSavedCart(shouldShow: Boolean) {
        repo.setShouldShowSavedCart(shouldShow)
    }

    override fun setSpecialInstruction(specialInstruction: String?) {
        repo.setSpecialInstruction(specialInstruction)
    }

    override fun setTags(foodTags: List<FoodTag?>?) {
        repo.setTags(foodTags)
    }

    override fun setUnavailableItemsBottomSheetData(data: UnavailableItemsBottomSheetData?) {
        repo.setUnavailableItemsBottomSheetData(data)
    }

    override fun setUser(user: User?) {
        repo.setUser(user)
    }

    /**
     * Non-null, while getUserName may return null.
     */
    override fun setUserName(userName: String) {
        repo.setUserName(userName)
    }

    override fun setVendorAuthKey(vendorAuthKey: String?) {
        repo.setVendorAuthKey(vendorAuthKey)
    }

    override fun setVendorId(vendorId: Int) {
        repo.setVendorId(vendorId)
    }

    /**
     * Stored by repo as given; no unit conversion or check is done here.
     */
    override fun setViewCartClickTimestamp(viewCartClickTimestamp: Long) {
        repo.setViewCartClickTimestamp(viewCartClickTimestamp)
    }

    /**
     * updateGoldPlan and setGoldPlanResult are separate members on repo; this class does not tie
     * them together.
     */
    override fun updateGoldPlan(result: GoldPlanResult?) {
        repo.updateGoldPlan(result)
    }

    /**
     * Two overloads exist; this one takes raw ids and the next a GoldState, and both forward to
     * the matching overload on repo.
     */
    override fun updateGoldState(stateId: Int, subscriptionPlanId: Int) {
        repo.updateGoldState(stateId, subscriptionPlanId)
    }

    override fun updateGoldState(goldState: GoldState?) {
        repo.updateGoldState(goldState)
    }

    /**
     * uID may be null; it is forwarded without a check, so repo decides what a null id means.
     */
    override fun updateItemInstructions(
        instructionList: List<InstructionData?>?,
        uID: String?
    ) {
        repo.updateItemInstructions(instructionList, uID)
    }

    /**
     * The Boolean result comes from repo unchanged and is returned to the caller as is.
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
     * The pair goes straight to repo; any change shows through getUpdateSnackBarLD.
     */
    override fun updateSnackbarData(stateData: Pair<String?, String?>) {
        repo.updateSnackbarData(stateData)
    }

}
