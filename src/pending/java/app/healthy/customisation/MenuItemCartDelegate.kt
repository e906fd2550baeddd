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
 * Cart provider for the healthy item page. Nearly every cart query and update is forwarded to
 * sharedModel, so reads and writes land on the same cart state other users of sharedModel see.
 * Only the item being customised (nextPageData) and the food tags from updateFoodTags are held
 * here.
 */
class MenuItemCartDelegate(
    val sharedModel: CartProvider,
    data: NextPageDataHealthy
) : ProCartProvider, CartProvider {

    val nextPageData: NextPageDataHealthy = data

    /**
     * A new service instance is created for each delegate when it is constructed.
     */
    val cartApi: ItemDetailsApi = RetrofitHelper.createService(ItemDetailsApi::class.java)

    /**
     * Kept separately from sharedModel's tags. getFilteredTags and updateFoodTags use this field,
     * while getTags and setTags go to sharedModel, so the two can differ.
     */
    @JvmField
    var tags: List<FoodTag>? = null

    /**
     * Exposed read-only. modifyCustomisedItemInCart casts it back to MutableLiveData to publish
     * updates, so it must stay a MutableLiveData for those updates to be sent.
     */
    val nextPageLiveData: LiveData<NextPageDataHealthy> = MutableLiveData()

    /**
     * Always true here, whatever the cart holds.
     */
    override fun isCustomisationPending() = true

    /**
     * The id is ignored. This always returns the item at position 0 of the page data.
     */
    override fun getMenuItemById(itemId: String): ZMenuItem {
        return findMenuItem(itemId, 0)
    }

    // Adds the id of the item and, recursively, of every item nested in its groups
    fun collectItemIds(menuItem: ZMenuItem, list: ArrayList<String>) {
        list.add(menuItem.id)
        menuItem.groups.forEach { group ->
            group.items.forEach { childItem ->
                collectItemIds(childItem, list)
            }
        }
    }

    // The item is taken from the page data by position; the id is not used
    override fun findMenuItem(itemId: String, position: Int): ZMenuItem {
        val menuItem = nextPageData.menuItems?.get(position) ?: ZMenuItem()
        OrderDataProcessor.resolveItemGroupsLegacy(menuItem)
        return menuItem
    }

    override fun getFilteredTags(): List<FoodTag>? {
        return tags
    }

    override fun updateFoodTags(foodTags: List<FoodTag>?) {
        tags = foodTags
    }

    override fun modifyCustomisedItemInCart(
        menuItem: ZMenuItem,
        position: Int,
        quantity: Int,
        source: String?,
        customizationHelperData: CustomizationHelperData
    ) {
        // The flags are set on the caller's instance, which is then stored in the page data, so
        // the caller and the page share one object.
        menuItem.isSelected = true
        menuItem.quantity = quantity
        // The page data keeps only the modified item
        val menuItems = nextPageData.menuItems as ArrayList<ZMenuItem>
        menuItems.clear()
        menuItems.add(menuItem)
        // The id list is built after the replacement, so it covers only this item and its nested
        // items, sent in list toString form such as "[A, B, D]".
        HealthyAnalytics.trackItemAdded(
            menuItem.id,
            getResId().toString(),
            menuItem.isShowCustomisation,
            ArrayList<String>().also { ids ->
                nextPageData.menuItems?.forEach { collectItemIds(it, ids) }
            }.toString()
        )
        (nextPageLiveData as? MutableLiveData<NextPageDataHealthy>)?.value = nextPageData
    }

    /**
     * Both the id and the variant are ignored; this always returns the item at position 0, as with
     * getMenuItemById.
     */
    override fun getMenuItemByIdAndVariant(itemId: String, variantID: String?): ZMenuItem {
        return findMenuItem(itemId, 0)
    }

    /**
     * Plain adds go straight to the shared cart. The page data here is not updated.
     */
    override fun addMenuItemInCart(menuItem: ZMenuItem, qty: Int, source: String?) {
        sharedModel.addMenuItemInCart(menuItem, qty, source)
    }

    override fun addOrderItemInCart(orderItemToAdd: OrderItem, qty: Int, source: String?) {
        sharedModel.addOrderItemInCart(orderItemToAdd, qty, source)
    }

    override fun addProItemInCart(menuItem: ZMenuItem) {
        sharedModel.addProItemInCart(menuItem)
    }

    override fun addCustomisedItemInCart(
        menuItem: ZMenuItem,
        qty: Int,
        customizationHelperData: CustomizationHelperData,
        source: String?
    ) {
        // No-op
    }

    override fun calculateFreebieItemsAvailability(cart: HashMap<String, ArrayList<OrderItem>>) {
        sharedModel.calculateFreebieItemsAvailability(cart)
    }

    override fun checkLimitsAndGetErrorMessage(): String? {
        return sharedModel.checkLimitsAndGetErrorMessage()
    }

    /**
     * Not forwarded. Callers always get null from this delegate.
     */
    override fun getMenuDataProvider(): MenuCartData? {
        return null
    }

    override fun getActionItemDataLD(): LiveData<ActionItemData> {
        return sharedModel.actionItemDataLD
    }

    override fun getAdditionalOffers(): List<Offer>? {
        return sharedModel.additionalOffers
    }

    /**
     * Returned as given by sharedModel, with no copy made here, so changes to the list reach the
     * shared state.
     */
    override fun getBxGyItems(): Pair<BxgyOffer, ArrayList<OrderItem>> {
        return sharedModel.bxGyItems
    }

    override fun getCalculateCartExtras(): List<CalculateCartExtra>? {
        return sharedModel.calculateCartExtras
    }

    override fun getCalculateCartLD(): LiveData<Void> {
        return sharedModel.calculateCartLD
    }

    override fun getCartCacheConfig(): CartCacheConfig? {
        return sharedModel.cartCacheConfig
    }

    override fun getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        return sharedModel.getCartItemCount(customSelectedItems)
    }

    override fun getCartPostBackParams(): String? {
        return sharedModel.cartPostBackParams
    }

    override fun getCartVolume(): Double {
        return sharedModel.cartVolume
    }

    override fun getCartVoucherDataProvider(): VoucherDataProvider {
        return sharedModel.cartVoucherDataProvider
    }

    override fun getCartWeight(): Double {
        return sharedModel.cartWeight
    }

    override fun getCountryId(): Int? {
        return sharedModel.countryId
    }

    override fun getCurrency(): String {
        return sharedModel.currency
    }

    override fun getCurrencyCode(): String? {
        return sharedModel.currencyCode
    }

    override fun getCurrencySuffix(): Boolean {
        return sharedModel.currencySuffix
    }

    override fun getDeliveryInstructionData(): String? {
        return sharedModel.deliveryInstructionData
    }

    override fun getDessertSuperAddOnData(): DessertSuperAddOnData? {
        return sharedModel.dessertSuperAddOnData
    }

    override fun getDiscountItems(): Pair<BaseOfferData, ArrayList<OrderItem>> {
        return sharedModel.discountItems
    }

    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return sharedModel.getDiscountedSubtotal(customSelectedItems)
    }

    override fun getDishOffers(): List<Offer>? {
        return sharedModel.dishOffers
    }

    override fun getDynamicMinimumOrderValue(): MinimumOrderValue? {
        return sharedModel.dynamicMinimumOrderValue
    }

    override fun getExtras(): SparseBooleanArray {
        return sharedModel.extras
    }

    override fun getFreeFreebieOfferItemCount(): Int {
        return sharedModel.freeFreebieOfferItemCount
    }

    override fun getFreebieItems(): ArrayList<ZMenuItem> {
        return sharedModel.freebieItems
    }

    override fun getCyraTixDataProvider(): CartGoldProvider {
        return sharedModel.cyraTixDataProvider
    }

    override fun getGoldDiscount(): Double {
        return sharedModel.goldDiscount
    }

    override fun getGoldItemInCartCount(): Int {
        return sharedModel.goldItemInCartCount
    }

    override fun getGoldMinOrderValue(): Double {
        return sharedModel.goldMinOrderValue
    }

    override fun getGoldPlanResult(): GoldPlanResult? {
        return sharedModel.goldPlanResult
    }

    override fun getGoldState(): LiveData<Pair<GoldState, Int>> {
        return sharedModel.goldState
    }

    override fun getGoldUnlockStatusChangeEvent(): LiveData<ConsumableEvent<Boolean>> {
        return sharedModel.goldUnlockStatusChangeEvent
    }

    override fun getHeaderOtOfCacheData(): OtOfCacheModel? {
        return sharedModel.headerOtOfCacheData
    }

    override fun getInitModel(): MenuCartInitModel {
        return sharedModel.initModel
    }

    override fun getIntermediateItemUpdateLD(): LiveData<ArrayList<OrderItem>> {
        return sharedModel.intermediateItemUpdateLD
    }

    override fun getItemStatusChangeAlertLD(): LiveData<String> {
        return sharedModel.itemStatusChangeAlertLD
    }

    override fun getIvrVerificationFlag(): Boolean {
        return sharedModel.ivrVerificationFlag
    }

    override fun getLastAddedOrRemovedItem(): OrderItem? {
        return sharedModel.lastAddedOrRemovedItem
    }

    override fun getLastUsedCustomisationInCart(itemId: String): OrderItem? {
        return sharedModel.getLastUsedCustomisationInCart(itemId)
    }

    override fun getLimits(): List<LimitItemData>? {
        return sharedModel.limits
    }

    override fun getLoadCachedCart(): LiveData<Void> {
        return sharedModel.loadCachedCart
    }

    override fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return sharedModel.getLocalSubtotal(customSelectedItems)
    }

    override fun getMaxGoldDiscount(): Double {
        return sharedModel.maxGoldDiscount
    }

    override fun getMenuMap(): HashMap<String, ZMenuItem> {
        return sharedModel.getMenuMap()
    }

    override fun getMenuOfferUnlockPopupHandler(): OfferUnlockPopupManager {
        return sharedModel.menuOfferUnlockPopupHandler
    }

    override fun getMenuPostBackParams(): String? {
        return sharedModel.menuPostBackParams
    }

    override fun getMinDiscountOrder(): Double {
        return sharedModel.minDiscountOrder
    }

    override fun getMinOrderValue(): Double {
        return sharedModel.minOrderValue
    }

    override fun getOfferSnackBarData(): ArrayList<SnackbarStates>? {
        return sharedModel.offerSnackBarData
    }

    override fun getOtOfCacheData(): OtOfCacheModel? {
        return sharedModel.otOfCacheData
    }

    override fun getPaymentDataProvider(): CartPaymentDataProvider {
        return sharedModel.paymentDataProvider
    }

    override fun getPickupAddress(): PickupAddress? {
        return sharedModel.pickupAddress
    }

    override fun isPinRequired(): Boolean {
        return sharedModel.isPinRequired
    }

    /**
     * This forwards porItemsAdded, while isPorItemsAdded forwards isPorItemsAdded, so the two
     * getters read different properties of sharedModel.
     */
    override fun getPorItemsAdded(): Boolean {
        return sharedModel.porItemsAdded
    }

    override fun isPorItemsAdded(): Boolean {
        return sharedModel.isPorItemsAdded
    }

    override fun getPorOrderList(): List<OrderItem>? {
        return sharedModel.porOrderList
    }

    override fun getPriorityDeliveryCacheData(): PriorityDeliveryCacheModel? {
        return sharedModel.priorityDeliveryCacheData
    }

    override fun getProMenuCartModel(): ProMenuCartModel? {
        return sharedModel.proMenuCartModel
    }

    override fun getProOfferData(): BaseOfferData? {
        return sharedModel.proOfferData
    }

    override fun getProSaveAmount(): Double {
        return sharedModel.proSaveAmount
    }

    override fun getRecommendedData(): CartRecommendationsResponse? {
        return sharedModel.recommendedData
    }

    override fun getResId(): Int {
        return sharedModel.resId
    }

    override fun getRestaurant(): Restaurant? {
        return sharedModel.restaurant
    }

    override fun getRunnrTipAmount(): Double? {
        return sharedModel.runnrTipAmount
    }

    override fun getSaltDiscount(): Double {
        return sharedModel.saltDiscount
    }

    override fun getSameOrderItemCustomisationInCart(source: String?, itemId: String): OrderItem? {
        return sharedModel.getSameOrderItemCustomisationInCart(source, itemId)
    }

    override fun getSavingsHashMapForProTracking(): HashMap<String, String> {
        return sharedModel.savingsHashMapForProTracking
    }

    /**
     * The map from sharedModel is returned without copying, so callers that mutate it change the
     * shared cart selection.
     */
    override fun getSelectedItems(): java.util.HashMap<String, ArrayList<OrderItem>> {
        return sharedModel.selectedItems
    }

    override fun getSelectedLocation(): AddressResultModel {
        return sharedModel.selectedLocation
    }

    override fun getServiceType(): String {
        return sharedModel.serviceType
    }

    override fun getShouldAlwaysApplyTip(): Boolean? {
        return sharedModel.shouldAlwaysApplyTip
    }

    override fun getShouldShowSavedCart(): Boolean {
        return sharedModel.shouldShowSavedCart
    }

    override fun getSpecialInstruction(): String? {
        return sharedModel.specialInstruction
    }

    override fun getSubTotalExcludingFreebieFreeItems(): Double {
        return sharedModel.subTotalExcludingFreebieFreeItems
    }

    override fun getSubTotalForFreebieOffer(): Double {
        return sharedModel.subTotalForFreebieOffer
    }

    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double {
        return sharedModel.getSubtotalAfterMovInclusions(inclusionCharges)
    }

    override fun getSubtotalForPromo(defaultPromoIds: List<String>?): Double {
        return sharedModel.getSubtotalForPromo(defaultPromoIds)
    }

    override fun getSubtotalWithoutBxgyGoldAndFreeDishForSalt(): Double {
        return sharedModel.subtotalWithoutBxgyGoldAndFreeDishForSalt
    }

    override fun getSubtotalWithoutGoldPlan(): Double {
        return sharedModel.subtotalWithoutGoldPlan
    }

    override fun getSubtotalWithoutPlanItem(): Double {
        return sharedModel.subtotalWithoutPlanItem
    }

    /**
     * This reads sharedModel's tags, not the local tags field used by getFilteredTags.
     */
    override fun getTags(): List<FoodTag> {
        return sharedModel.getTags()
    }

    override fun getTags(validTypes: List<String>?): List<FoodTag> {
        return sharedModel.getTags(validTypes)
    }

    override fun getTotalFreebieItemDiscount(): Double {
        return sharedModel.totalFreebieItemDiscount
    }

    override fun getUnavailableItemsBottomSheetData(): UnavailableItemsBottomSheetData? {
        return sharedModel.unavailableItemsBottomSheetData
    }

    override fun getUpdateCartItemLD(): LiveData<OrderItem> {
        return sharedModel.updateCartItemLD
    }

    override fun getUpdateItemLD(): LiveData<Pair<Int, ArrayList<OrderItem>>> {
        return sharedModel.updateItemLD
    }

    override fun getUpdateProMenuItemLD(): LiveData<MenuItemPayload> {
        return sharedModel.updateProMenuItemLD
    }

    override fun getUpdateSnackBarLD(): LiveData<Pair<String, String>> {
        return sharedModel.updateSnackBarLD
    }

    override fun getUser(): User? {
        return sharedModel.user
    }

    override fun getUserName(): String? {
        return sharedModel.userName
    }

    override fun getVendorAuthKey(): String? {
        return sharedModel.vendorAuthKey
    }

    override fun getVendorId(): Int {
        return sharedModel.vendorId
    }

    override fun getViewCartClickTimestamp(): Long {
        return sharedModel.viewCartClickTimestamp
    }

    override fun getZomatoCreditDataProvider(): ZomatoCreditProvider {
        return sharedModel.zomatoCreditDataProvider
    }

    /**
     * Not forwarded. This always returns null, regardless of sharedModel.
     */
    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? {
        return null
    }

    override fun isAcceptBelowMinOrder(): Boolean {
        return sharedModel.isAcceptBelowMinOrder
    }

    override fun isCartEmpty(): Boolean {
        return sharedModel.isCartEmpty
    }

    override fun isCartInitiated(): Boolean {
        return sharedModel.isCartInitiated
    }

    override fun isFlowSingleServe(): Boolean {
        return sharedModel.isFlowSingleServe
    }

    override fun isGoldApplied(): Boolean {
        return sharedModel.isGoldApplied
    }

    override fun isGoldMembershipAdded(): Boolean {
        return sharedModel.isGoldMembershipAdded
    }

    /**
     * Always false here, regardless of sharedModel's state.
     */
    override fun isMenuInitialised(): Boolean {
        return false
    }

    override fun isPickupFlow(): Boolean {
        return sharedModel.isPickupFlow
    }

    override fun isPreAddress(): Boolean {
        return sharedModel.isPreAddress
    }

    override fun isProMembershipAdded(): Boolean {
        return sharedModel.isProMembershipAdded
    }

    override fun isProMember(): Boolean {
        return sharedModel.isProMember
    }

    override fun isRestaurantDelivering(): Boolean {
        return sharedModel.isRestaurantDelivering
    }

    override fun isSaltDiscountHigherThanGold(): Boolean {
        return sharedModel.isSaltDiscountHigherThanGold
    }

    override fun isTreatsSubscriptionAddedToCart(): Boolean {
        return sharedModel.isTreatsSubscriptionAddedToCart
    }

    override fun modifyMenuItemInCart(menuItem: ZMenuItem, qty: Int, source: String?) {
        sharedModel.modifyMenuItemInCart(menuItem, qty, source)
    }

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        sharedModel.onOfferUnlockPopupShown(customAlertPopupData)
    }

    override fun refreshCart() {
        sharedModel.refreshCart()
    }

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

    override fun saveCart() {
        sharedModel.saveCart()
    }

    /**
     * Writes sharedModel's tags only. The local tags field is left unchanged, so getFilteredTags
     * does not see this value.
     */
    override fun setTags(tags: List<FoodTag>?) {
        sharedModel.setTags(tags)
    }

    /**
     * Setters from here on write straight into sharedModel, so each value set through this
     * delegate replaces the shared one for every other holder of sharedModel.
     */
    override fun setAcceptBelowMinOrder(value: Boolean) {
        sharedModel.isAcceptBelowMinOrder = value
    }

    override fun setAdditionalOffers(offers: List<Offer>?) {
        sharedModel.additionalOffers = offers
    }

    override fun setCalculateCartExtras(extras: List<CalculateCartExtra>?) {
        sharedModel.calculateCartExtras = extras
    }

    override fun setCartCacheConfig(config: CartCacheConfig?) {
        sharedModel.cartCacheConfig = config
    }

    override fun setCartPostBackParams(params: String?) {
        sharedModel.cartPostBackParams = params
    }

    override fun setCountryId(id: Int?) {
        sharedModel.countryId = id
    }

    override fun setCurrency(currency: String) {
        sharedModel.currency = currency
    }

    override fun setCurrencyCode(code: String?) {
        sharedModel.currencyCode = code
    }

    override fun setCurrencySuffix(suffix: Boolean) {
        sharedModel.currencySuffix = suffix
    }

    override fun setDeliveryInstructionData(data: String?) {
        sharedModel.deliveryInstructionData = data
    }

    override fun setDessertSuperAddOnData(data: DessertSuperAddOnData?) {
        sharedModel.dessertSuperAddOnData = data
    }

    override fun setDishOffers(offers: List<Offer>?) {
        sharedModel.dishOffers = offers
    }

    override fun setDynamicMinimumOrderValue(value: MinimumOrderValue?) {
        sharedModel.dynamicMinimumOrderValue = value
    }

    override fun setExtras(extras: SparseBooleanArray) {
        sharedModel.extras = extras
    }

    /**
     * The list is stored by reference in sharedModel, so later changes by the caller show up in
     * the shared cart.
     */
    override fun setFreebieItems(items: ArrayList<ZMenuItem>) {
        sharedModel.freebieItems = items
    }

    override fun setGoldMinOrderValue(value: Double) {
        sharedModel.goldMinOrderValue = value
    }

    override fun setGoldPlanResult(result: GoldPlanResult?) {
        sharedModel.goldPlanResult = result
    }

    override fun setHeaderOtOfCacheData(data: OtOfCacheModel?) {
        sharedModel.headerOtOfCacheData = data
    }

    override fun setIvrVerificationFlag(required: Boolean) {
        sharedModel.ivrVerificationFlag = required
    }

    override fun setLastAddedOrRemovedItem(orderItem: OrderItem?) {
        sharedModel.lastAddedOrRemovedItem = orderItem
    }

    override fun setLimits(limits: List<LimitItemData>?) {
        sharedModel.limits = limits
    }

    override fun setMaxGoldDiscount(value: Double) {
        sharedModel.maxGoldDiscount = value
    }

    override fun setMenuPostBackParams(params: String?) {
        sharedModel.menuPostBackParams = params
    }

    override fun setMinDiscountOrder(value: Double) {
        sharedModel.minDiscountOrder = value
    }

    override fun setMinOrderValue(value: Double) {
        sharedModel.minOrderValue = value
    }

    override fun setOfferSnackBarData(bxgyMessages: ArrayList<SnackbarStates>) {
        sharedModel.offerSnackBarData = bxgyMessages
    }

    override fun setOtOfCacheData(data: OtOfCacheModel?) {
        sharedModel.otOfCacheData = data
    }

    override fun setPickupAddress(address: PickupAddress?) {
        sharedModel.pickupAddress = address
    }

    override fun setPinRequired(required: Boolean) {
        sharedModel.isPinRequired = required
    }

    override fun setPorItemsAdded(added: Boolean) {
        sharedModel.porItemsAdded = added
    }

    override fun setPorOrderList(orderList: List<OrderItem>?) {
        sharedModel.porOrderList = orderList
    }

    override fun setPreAddress(preAddress: Boolean) {
        sharedModel.isPreAddress = preAddress
    }

    override fun setPriorityDeliveryCacheData(data: PriorityDeliveryCacheModel?) {
        sharedModel.priorityDeliveryCacheData = data
    }

    override fun setProMember(proMember: Boolean) {
        sharedModel.isProMember = proMember
    }

    override fun setProMenuCartModel(model: ProMenuCartModel?) {
        sharedModel.proMenuCartModel = model
    }

    override fun setProOfferData(data: BaseOfferData?) {
        sharedModel.proOfferData = data
    }

    override fun setRecommendedData(data: CartRecommendationsResponse?) {
        sharedModel.recommendedData = data
    }

    override fun setResId(resId: Int) {
        sharedModel.resId = resId
    }

    override fun setRestaurant(restaurant: Restaurant?) {
        sharedModel.restaurant = restaurant
    }

    override fun setRunnrTipAmount(amount: Double?) {
        sharedModel.runnrTipAmount = amount
    }

    override fun setSelectedLocation(selectedLocation: AddressResultModel) {
        sharedModel.selectedLocation = selectedLocation
    }

    override fun setServiceType(serviceType: String) {
        sharedModel.serviceType = serviceType
    }

    override fun setShouldAlwaysApplyTip(shouldAlwaysApplyTip: Boolean?) {
        sharedModel.shouldAlwaysApplyTip = shouldAlwaysApplyTip
    }

    override fun setShouldShowSavedCart(shouldShowSavedCart: Boolean) {
        sharedModel.shouldShowSavedCart = shouldShowSavedCart
    }

    override fun setSpecialInstruction(specialInstruction: String?) {
        sharedModel.specialInstruction = specialInstruction
    }

    override fun setUnavailableItemsBottomSheetData(data: UnavailableItemsBottomSheetData?) {
        sharedModel.unavailableItemsBottomSheetData = data
    }

    override fun setUser(user: User?) {
        sharedModel.user = user
    }

    override fun setUserName(userName: String) {
        sharedModel.userName = userName
    }

    override fun setVendorAuthKey(authKey: String?) {
        sharedModel.vendorAuthKey = authKey
    }

    override fun setVendorId(vendorId: Int) {
        sharedModel.vendorId = vendorId
    }

    override fun setViewCartClickTimestamp(timestamp: Long) {
        sharedModel.viewCartClickTimestamp = timestamp
    }

    override fun updateGoldPlan(result: GoldPlanResult?) {
        sharedModel.updateGoldPlan(result)
    }

    override fun updateGoldState(state: GoldState?) {
        sharedModel.updateGoldState(state)
    }

    override fun updateGoldState(goldSource: Int, handler: Int) {
        sharedModel.updateGoldState(goldSource, handler)
    }

    override fun updateItemInstructions(
        uploadDataList: List<InstructionData>?,
        menuItemId: String?
    ) {
        sharedModel.updateItemInstructions(uploadDataList, menuItemId)
    }

    override fun updateLocation(addressResultModel: AddressResultModel, flag: Boolean): Boolean {
        return sharedModel.updateLocation(addressResultModel, flag)
    }

    override fun updatePersonalDetails() {
        sharedModel.updatePersonalDetails()
    }

    override fun updateSnackbarData(stateData: Pair<String, String>) {
        sharedModel.updateSnackbarData(stateData)
    }
}
