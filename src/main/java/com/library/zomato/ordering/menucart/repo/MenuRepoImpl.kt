/*
 * Holds the loaded restaurant menu and the lookups derived from it. Cart and restaurant operations
 * go to sharedModel and resMenuSharedModel, through interface delegation and through explicit
 * forwards. A load starts in clearRecommendations, which builds the request parameters from the
 * selected location, initModel and the current cart. The fetcher's callback, or onSuccess through
 * MenuRepoImplProcessAndPostMenuInfoClosure, then runs processMenuInfo before menuResource is set
 * to success. processMenuInfo rebuilds menuMap and tabItemIds, copies menu settings onto
 * sharedModel and restores or auto-adds cart items, so item lookups such as getMenuItem only work
 * after it has run.
 */
package com.library.zomato.ordering.menucart.repo

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParseException
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailData
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.utils.getSavedCart
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import menucart.customisation.OfferUnlockPopupManager
import menucart.customisation.OfferUnlockPriorityComparator
import app.menu.curation.CartUtils
import app.menu.curation.MenuParser
import app.menu.curation.SnippetRvConverter
import app.menucart.data.MenuCartDataSource
import app.cart.menu.CartProvider
import app.cart.menu.MenuCartView
import app.cart.menu.CartFlowCallback
import app.cart.menu.RecommendedItemsCallback
import app.cart.menu.SnackbarPriorityComparator
import app.cart.tracking.MenuAnalyticsTracker
import app.dialog.SchedulingContextHolder
import app.location.CurrencyFormatter
import app.location.GiftingContextHolder
import app.location.AnalyticsTracker
import app.menucart.models.MenuCartData
import app.menucart.models.OrderReference
import app.menucart.data.MenuInfoCallback
import app.analytics4.AnalyticsHelper
import app.analytics5.ZAnalyticEvent
import app.analytics5.SingleLiveEvent
import app.analytics5.ConsumableEvent
import app.cache.OrderRequestHub
import app.utils.Prefs
import app.utils.CollectionUtils
import app.network.ResponseParser
import app.config.token.NetworkUtils
import app.config.token.getQueryParamsMap
import app.perf.TraceManager
import app.healthy.analytics.HealthyAnalytics
import app.gold.cart.CyraTixCalculator
import app.ui.snippet.listener.Identifiable
import app.restaurant.merchantpost.RestaurantController
import f.j.b.f.h.a.um
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Kotlin class delegation sends every CartProvider and RestaurantController member not overridden
 * here straight to sharedModel and resMenuSharedModel. The overrides below that also call
 * sharedModel keep the same target, so one object holds the cart.
 */
class MenuRepoImpl(
    private val sharedModel: CartProvider,
    private val resMenuSharedModel: RestaurantController,
    private val fetcher: MenuCartDataSource
) : MenuCartView, CartProvider by sharedModel, RestaurantController by resMenuSharedModel, CartFlowCallback {

    /**
     * A coroutine exception handler registered under the key passed in. It only prints the stack
     * trace, unlike the exceptionHandler field, which also sets menuResource to an error.
     */
    class ExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Flips the wishlist flag read from restaurant, treating a missing restaurant or flag as
     * false: true becomes false and null becomes true. The new value goes to the wishlisted
     * LiveData and to OrderRequestHub.toggleBookmark for resId. In this class, restaurant's own
     * flag is written only by onOrderEvent.
     */
    override fun resetMenuState() {
        val isWishlisted = !(restaurant?.isUserWishlist ?: false)
        wishlisted.value = isWishlisted
        OrderRequestHub.toggleBookmark(isWishlisted, resId, "", "")
    }

    @JvmField
    var recommendedItemsResponse: RecommendedItemsResponse? = null
    /**
     * Assigned only by processMenuInfo. Until the first menu is processed, getTemplateConfigs and
     * getMenuDataProvider return null, and isMenuInitialised and isCustomisationPending return
     * false.
     */
    override var menuInfo: ZMenuInfo? = null
        private set
    /**
     * Starts as RecommendCartAddOnTrackHelper.NONE, so getAddOnTrackHelper never returns null
     * before setAddOnTrackHelper is called.
     */
    private var addOnTrackHelper: RecommendCartAddOnTrackHelper = RecommendCartAddOnTrackHelper.NONE
    /**
     * Copied from each processed menu and returned by getMenuColorConfig and inside
     * getMenuDataProvider.
     */
    private var menuColorConfig: MenuColorConfig? = null
    private var foodTags: List<FoodTag>? = null
    /**
     * Rebuilt by MenuFilter.create in processMenuInfo after any order-type switch, and passed
     * along in getMenuDataProvider.
     */
    private var menuFilter: MenuFilter? = null
    /**
     * Set by setMenuId, read back by getMenuPageTitle, and sent as menuPageTitle when item changes
     * are tracked.
     */
    private var menuToken: String? = null
    /**
     * Written by resetMenuState, onOrderEvent and processMenuInfo. onOrderEvent compares before
     * writing, so observers are not notified twice with the same value.
     */
    private val wishlisted = MutableLiveData<Boolean>()
    /**
     * Public so MenuRepoImplProcessAndPostMenuInfoClosure can set it. It moves to loading in
     * clearRecommendations, to success once a menu is processed, and to error on a failed load or
     * one that cannot start.
     */
    val menuResource = MutableLiveData<Resource<ZMenuInfo>>()
    /**
     * Maps each tab id to the tab's name and the ids of the items found in that tab.
     * processMenuInfo clears and refills it, and getSelectedAddOns hands it out as is.
     */
    private val tabItemIds = HashMap<String, Pair<String, Set<String>>>()
    /**
     * Carries non-blank message strings from onOrderEvent to observers of getErrorLiveData.
     */
    private val snackbarMessage = SingleLiveEvent<String>()

    /**
     * Installed on the coroutine launched by onSuccess. An exception while parsing or processing
     * the menu therefore ends the load in an error state instead of leaving it loading. postValue
     * is used because, unlike setValue, it may be called from any thread.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            menuResource.postValue(Resource.error())
        }

    /**
     * Receives the row data passed to addSnippetData; getUniversalRvLiveData returns this same
     * mutable instance.
     */
    private var universalRvLiveData: MutableLiveData<UniversalRvData> = MutableLiveData()

    override fun getMenuPageTitle(): String? {
        return menuToken
    }

    override fun setAddOnTrackHelper(addOnTrackHelper: RecommendCartAddOnTrackHelper) {
        this.addOnTrackHelper = addOnTrackHelper
    }

    /**
     * Recounts items for a filter. Every item passing isItemValidForFilter gets a dishCategoryRank
     * equal to its position among the passing items of its menu, and the counts are stored on each
     * category, menu and tab. Example: category A holds x (passes), y (fails) and z (passes), and
     * category B holds w (passes). Then x gets rank 1, z rank 2 and w rank 3, with counts A 2, B 1
     * and menu 3. Failing items keep their previous rank.
     */
    override fun filterMenuItems(isItemValidForFilter: (ZMenuItem) -> (Boolean)) {
        // Nothing is recounted before a menu has been processed.
        val menuInfo = this.menuInfo ?: return
        menuInfo.menuTabs.orEmpty().filterNotNull().forEach { tab ->
            var tabItemsCount = 0
            tab.menus.orEmpty().filterNotNull().forEach { menu ->
                var menuItemsCount = 0
                menu.categories.orEmpty().filterNotNull().forEach { category ->
                    var categoryItemsCount = 0
                    // Hero rail items are counted only inside the category whose menu id and
                    // category id both match the tab's heroRailData, and before that category's
                    // own items. Ids absent from menuMap are skipped.
                    if (tab.heroRailData?.menuId == menu.id && tab.heroRailData?.categoryId == category.id) {
                        tab.heroRailData?.itemIds?.forEach { itemId ->
                            menuMap[itemId]?.takeIf {
                                isItemValidForFilter(it)
                            }?.also {
                                menuItemsCount++
                                categoryItemsCount++
                                tabItemsCount++
                                val dishCategoryRank =
                                    menuItemsCount
                                it.dishCategoryRank = dishCategoryRank
                            }
                        }

                    }
                    if (!category.items.isNullOrEmpty()) {
                        category.items?.filterNotNull()?.forEach { item ->
                            if (isItemValidForFilter(item)) {
                                menuItemsCount++
                                categoryItemsCount++
                                tabItemsCount++
                                val dishCategoryRank =
                                    menuItemsCount
                                item.dishCategoryRank = dishCategoryRank
                            }
                            // menuName is written for every item in the category, whether or not
                            // it passes the filter; hero rail items are not touched here.
                            item.menuName = um.J2(menu.name)
                        }
                    }
                    // Counts are assigned even when zero, so a category, menu or tab with no
                    // passing items reports 0 rather than keeping an older count.
                    category.itemCount = categoryItemsCount
                }
                menu.itemCount = menuItemsCount
            }
            tab.itemCount = tabItemsCount
        }
    }

    /**
     * Returns the recommendations of the first entry whose itemId matches or whose itemName equals
     * itemSlug. The result is null when no response is stored, its list is empty or nothing
     * matches.
     */
    override fun getItemIdsForCategory(itemId: String, itemSlug: String): List<String>? {
        return recommendedItemsResponse
            ?.recommendedItems
            ?.takeIf { it.isNotEmpty() }
            ?.find { item ->
                item.itemId == itemId || item.itemName == itemSlug
            }?.recommendations
    }

    /**
     * Passes isLoading as the flag argument of OrderRequestHub.toggleBookmark for this restaurant;
     * no field of this class changes.
     */
    override fun setMenuLoading(isLoading: Boolean) {
        OrderRequestHub.toggleBookmark(isLoading, resId, "", "")
    }

    /** The menu's refresh state shows on the restaurant page's loader, as its visibility does. */
    override fun setRefreshing(isRefreshing: Boolean) = setLoading(isRefreshing)

    override fun getRecommendedItemsResponse(): RecommendedItemsResponse? {
        return recommendedItemsResponse
    }

    override fun getAddOnTrackHelper(): RecommendCartAddOnTrackHelper {
        return addOnTrackHelper
    }

    /**
     * If a top snippet in menuInfo has the same Identifiable id as data, data replaces it.
     * universalRvData is then published in every case. When no menu is loaded or no snippet
     * matches, topSnippets is left as it was.
     */
    override fun addSnippetData(universalRvData: UniversalRvData, data: SnippetResponseData?) {
        val identifiableData = menuInfo?.topSnippets?.let { topSnippets ->
            val dataId = (data as? Identifiable)?.id
            topSnippets.withIndex().find {
                dataId.equals((it.value as? Identifiable)?.id)
            }
        }?.index
        if (identifiableData != null && data != null && identifiableData != -1)
            menuInfo?.topSnippets?.set(identifiableData, data)

        // Assigned with value rather than postValue, so callers must be on the main thread.
        universalRvLiveData.value = universalRvData
    }

    override fun getMenuColorConfig(): MenuColorConfig? {
        return menuColorConfig
    }

    /**
     * Same lookup as getItemIdsForCategory (first match by itemId, or by itemName against
     * itemSlug), but returns that entry's recommendedDishTitle.
     */
    override fun getCategoryName(itemId: String, itemSlug: String): String? {
        return recommendedItemsResponse
            ?.recommendedItems
            ?.takeIf { it.isNotEmpty() }
            ?.find { item ->
                item.itemId == itemId || item.itemName == itemSlug
            }?.recommendedDishTitle
    }

    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? {
        return menuInfo?.templateConfig
    }

    override fun getMenuFilter(): MenuFilter? {
        return menuFilter
    }

    override fun getFilteredTags(): List<FoodTag>? {
        return foodTags
    }

    override fun getUniversalRvLiveData(): MutableLiveData<UniversalRvData> {
        return universalRvLiveData
    }

    /**
     * Exposes menuResource read-only, so observers see the loading, success and error states set
     * throughout this class.
     */
    override val menuInfoLiveData: LiveData<Resource<ZMenuInfo>>
        get() = menuResource

    override fun getErrorLiveData(): LiveData<String> {
        return snackbarMessage
    }

    /**
     * Applies matching events to this restaurant. The computed flag is stored in wishlisted and on
     * restaurant, and a non-blank String in data is sent to snackbarMessage.
     */
    override fun onOrderEvent(
        eventId: Int,
        i1: Int,
        i2: Int,
        data: Any?,
        entityId: Int,
        isPositive: Boolean,
        i3: String?,
        i4: String?
    ) {
        // The condition reads as eventId 600 or 601, and only for this restaurant.
        if ((eventId == 600 || eventId == 601) && entityId == resId) {
            // Because && binds tighter than ||, the flag is true for 600 with isPositive or for
            // 601 without it. For example, 601 with isPositive true gives false, as does 600 with
            // isPositive false.
            val wishlisted =
                eventId == 600 && isPositive || eventId == 601 && !isPositive
            if (this.wishlisted.value != wishlisted) {
                this.wishlisted.value = wishlisted
            }
            // restaurant is updated even when wishlisted already held the value, which keeps its
            // flag in step with the LiveData after every matching event.
            restaurant?.setWishlistFlag(wishlisted)
            (data as? String)?.takeIf { it.isNotBlank() }?.also(snackbarMessage::setValue)
        }
    }

    override fun setMenuId(menuId: String) {
        this.menuToken = menuId
    }

    /**
     * Status updates are ignored.
     */
    override fun onStatusUpdate(eventId: Int, i1: Int, i2: String?, data: Any?) {

    }

    /**
     * Ends the MENU_REQUEST traces opened by clearRecommendations and sets an error state without
     * a message. Unlike the callback given to loadMenuCart, the Throwable's message is not passed
     * on.
     */
    override fun onFailure(e: Throwable?) {

        TraceManager.stopTraceWithAttributes(
            "MENU_REQUEST",
            hashMapOf("res_id" to "${initModel.resId}")
        )
        JumboPerfTrace.endPageTrace(
            "MENU_REQUEST",
            JumboPerfTrace.PageName.MENU,
            JumboPerfTrace.BusinessType.O2,
            initModel.resId.toString()
        )

        menuResource.value = Resource.error()
    }

    /**
     * Handles only ZMenuInfo results; anything else is ignored. fetcher.showError receives the
     * restaurant id. A coroutine guarded by exceptionHandler then parses the menu, asks
     * fetcher.createRepository for the order reference and launches
     * MenuRepoImplProcessAndPostMenuInfoClosure, which processes the menu and then posts success.
     */
    override fun onSuccess(data: Any) {
        if (data is ZMenuInfo) {
            fetcher.showError("${initModel.resId}")
            launchWithContext(exceptionHandler) {
                MenuParser.parseMenuInfo(data)
                val orderReference = fetcher.createRepository(initModel)
                launchCoroutine(MenuRepoImplProcessAndPostMenuInfoClosure(this@MenuRepoImpl, data, orderReference))
            }
        }
    }

    /**
     * Starts a menu load, which needs a selected location with a place id or an address id.
     * Without one the state goes straight to error and nothing is requested. Otherwise the state
     * becomes loading, the MENU_REQUEST traces start, and the parameter map goes to
     * handleResponse. When handleResponse returns true only recommended items are loaded;
     * otherwise the full menu is loaded through fetcher.loadMenuCart.
     */
    override fun clearRecommendations() {
        if (selectedLocation.zomatoLocation?.place?.placeId != null || selectedLocation.zomatoLocation?.addressId != null) {
            menuResource.value = Resource.loading()
            selectedLocation.zomatoLocation?.also { zomatoLocation ->
                TraceManager.startTrace("MENU_REQUEST")
                JumboPerfTrace.startTrace("MENU_REQUEST")

                // initModel and the gold state are read once here, so the parameter map uses the
                // values from the moment the request is built.
                val initModel = this.initModel
                val locationParams = zomatoLocation.locationParams
                val state: GoldState? = goldState.value?.first

                if (handleResponse(
                        HashMap<String, String>().apply {

                            // HashMap.put replaces existing keys, so sources added later win. The
                            // order is common params, then location, then deep link query, then
                            // initModel.queryParams, and the fixed keys put below override all of
                            // them.
                            putAll(NetworkUtils.getCommonParams())
                            putAll(locationParams)
                            putAll(initModel.deepLink.getQueryParamsMap())

                            initModel.queryParams?.also(this::putAll)
                            initModel.extraParam?.also {
                                put("deeplink_postback_params", it)
                            }

                            // The scheduling source and the gifting context are serialized to JSON
                            // together. If serialization throws JsonParseException, the error is
                            // logged and app_contextual_params is left out.
                            var sAppContextualParams: String? = null
                            try {
                                sAppContextualParams = ResponseParser.gson.toJson(
                                    AppContextualParams(
                                        SchedulingAppContextualParamsData(SchedulingContextHolder.source),
                                        GiftingContextHolder.contextualParams
                                    )
                                )
                            } catch (e: JsonParseException) {
                                ZCrashLogger.logException(e)
                            }
                            if (sAppContextualParams != null) {
                                put("app_contextual_params", sAppContextualParams)
                            }
                            put("resID", initModel.resId.toString())
                            put("include_payment_methods", "0")
                            // PICKUP maps to pickup, DINEOUT to dineout, and every other order
                            // type to delivery.
                            put(
                                "mode",
                                when (initModel.orderType) {
                                    OrderType.PICKUP -> "pickup"
                                    OrderType.DINEOUT -> "dineout"
                                    else -> "delivery"
                                }
                            )
                            put("type", "all")
                            put("active_express_items", "0")
                            put("delivery_subzone_id", "0")
                            // Prefers postBackParams from the previously loaded menu and falls
                            // back to initModel.postbackParams when those are null or empty.
                            // toString turns a null result into the text null.
                            put(
                                "postback_params",
                                (if (menuInfo?.postBackParams.isNullOrEmpty()) {
                                    initModel.postbackParams
                                } else {
                                    menuInfo?.postBackParams
                                }).toString()
                            )
                            // Sent as 0 when initModel has no event id.
                            put(
                                "event_id",
                                initModel.eventId?.toString() ?: "0"
                            )
                            put(
                                "is_takeaway",
                                if (initModel.orderType === OrderType.PICKUP) {
                                    "1"
                                } else {
                                    "0"
                                }
                            )
                            put(
                                "is_dine_out",
                                if (initModel.orderType === OrderType.DINEOUT) {
                                    "1"
                                } else {
                                    "0"
                                }
                            )
                            // Sent as 1 only when the gold state read above is UNLOCK_COMPLETED or
                            // UNLOCK_COMPLETED_BUT_HIDDEN; any other or missing state sends 0.
                            put(
                                "gold_unlocked",
                                if (state == GoldState.UNLOCK_COMPLETED || state == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN) {
                                    "1"
                                } else {
                                    "0"
                                }
                            )

                            // Sent only when the cart has entries. Every non-empty list in
                            // selectedItems is reduced to mini models, and all of them are joined
                            // into one JSON array. An empty string is sent if serialization
                            // returns null.
                            if (selectedItems.isNotEmpty()) {
                                val miniItems = ArrayList<Any?>()
                                for ((_, items) in selectedItems) {
                                    if (!items.isNullOrEmpty()) {
                                        miniItems.addAll(CartUtils.helper.toMiniModels(items))
                                    }
                                }
                                put(
                                    "order_items",
                                    ResponseParser.toJson(miniItems) ?: ""
                                )
                            }
                            // order_id is added only when initModel carries one.
                            initModel.orderId?.also {
                                put("order_id", it)
                            }
                        }, this
                    )
                ) {
                    // In this branch only recommended items are requested, and menuResource is not
                    // updated here.
                    fetcher.loadRecommendedItems(
                        initModel,
                        zomatoLocation.locationParams,
                        RecommendedItemsCallback(this)
                    )
                } else {
                    // The previous menu's postBackParams and the gold state at call time go with
                    // the request; the callback below finishes the load.
                    fetcher.loadMenuCart(
                        initModel,
                        menuInfo?.postBackParams,
                        zomatoLocation.locationParams,
                        goldState.value?.first,
                        object : MenuInfoCallback {
                            override fun onMenuLoaded(
                                resultMenuInfo: ZMenuInfo,
                                orderReference: OrderReference?
                            ) {
                                // The menu is processed before success is posted, so observers
                                // reacting to success already find menuMap, the filter and the
                                // cart rebuilt.
                                processMenuInfo(resultMenuInfo, orderReference)
                                menuResource.value = Resource.success(resultMenuInfo)
                            }

                            // Ends the same traces as onFailure but keeps the Throwable's message
                            // in the error state.
                            override fun onFailure(e: Throwable) {
                                TraceManager.stopTraceWithAttributes(
                                    "MENU_REQUEST",
                                    hashMapOf("res_id" to "${initModel.resId}")
                                )
                                JumboPerfTrace.endPageTrace(
                                    "MENU_REQUEST",
                                    JumboPerfTrace.PageName.MENU,
                                    JumboPerfTrace.BusinessType.O2,
                                    initModel.resId.toString()
                                )

                                menuResource.value = Resource.error(e.message)
                            }
                        }, RecommendedItemsCallback(this)
                    )
                }
            }
        } else {
            menuResource.value = Resource.error()
        }
    }

    /**
     * Returns the tabItemIds map itself, so callers see it cleared and refilled by the next
     * processMenuInfo.
     */
    override fun getSelectedAddOns(): Map<String, Pair<String, Set<String>>> {
        return tabItemIds
    }

    override fun getMenuItemById(itemId: String): ZMenuItem? = menuMap[itemId]

    override fun getMenuItemByIdAndVariant(itemId: String, variant: String?): ZMenuItem? = getMenuItem(itemId, variant)

    /**
     * Callers must pass an id present in menuMap. An unknown id is logged with the restaurant id,
     * and then the !! throws a NullPointerException.
     */
    override fun getMenuItem(menuItemId: String): ZMenuItem {

        val menuItem = menuMap[menuItemId]
        if (menuItem == null) {
            ZCrashLogger.logMessage("MenuRepoImpl.getMenuItem() is crashing with ResId:$resId" + "ItemId:$menuItemId")
        }
        return menuItem!!
    }

    /**
     * Searches menuInfo.menus for the first category whose id equals variantId. Once found, the
     * return inside the loop leaves the whole method with the matching item from that category, or
     * with a new empty ZMenuItem. With no such category or no menus, it falls back to
     * getMenuItem(menuItemId), which throws for unknown ids.
     */
    override fun getMenuItem(menuItemId: String, variantId: String?): ZMenuItem {
        val menuItem = menuInfo?.menus?.let { menus ->
            for (menu in menus) {
                for (category in menu.categories) {
                    if (category.id == variantId) {
                        return category.items?.find {
                            it.id == menuItemId
                        }
                            ?: ZMenuItem()
                    }
                }
            }
            getMenuItem(menuItemId)
        } ?: getMenuItem(menuItemId)

        return menuItem
    }

    /**
     * variantId is not used; the lookup is getMenuItem(menuItemId), including its exception for
     * unknown ids.
     */
    override fun findMenuItem(menuItemId: String, variantId: Int): ZMenuItem {
        return getMenuItem(menuItemId)
    }

    /**
     * Returns menuMap itself, which processMenuInfo clears and refills for every menu.
     */
    override fun getMenuItemMap(): Map<String, ZMenuItem> {
        return menuMap

    }

    /**
     * Null until a menu is loaded. Otherwise it bundles the menu with the current cart, filter,
     * order type, gold state, item map and color config into one MenuCartData. Several flags come
     * from differently named sources; for example, isSearchActive is true whenever proOfferData is
     * set.
     */
    override fun getMenuDataProvider(): MenuCartData? {

        return menuInfo?.let {
            MenuCartData(
                data = it,
                orderItemsByCategory = selectedItems,
                filter = menuFilter,
                orderType = initModel.orderType,
                isGoldEnabled = isRestaurantDelivering,
                goldState = goldState.value?.first,
                items = menuMap,
                colorConfig = menuColorConfig,
                isPreview = porItemsAdded,
                isReadOnly = initModel.isOrpEnabled,
                isSearchActive = proOfferData != null,
                proCartModel = proMenuCartModel
            )
        }
    }

    /**
     * Adds the menu item with this id to the cart. Items whose itemType is membership go through
     * addProItemInCart and all others through addMenuItemInCart. Unknown ids do nothing.
     */
    override fun setMenuSource(menuItemId: String) {
        menuMap[menuItemId]?.let {
            if (it.itemType == "membership") {
                addProItemInCart(it)
            } else {
                addMenuItemInCart(it)
            }
        }
    }

    /**
     * Removes an item from the cart. A membership item is removed through removeProItemFromCart
     * and the method stops there. Otherwise every order item stored under this id in selectedItems
     * is removed. Ids with no menu item and no cart entries do nothing.
     */
    override fun setMenuTitle(menuItemId: String) {
        val menuItem = menuMap[menuItemId]
        if(menuItem != null) {
            if(menuItem.itemType == "membership") {
                removeProItemFromCart(menuItem)
                return
            }
        }

        selectedItems[menuItemId]?.forEach {
            removeItemInCart(it)
        }
    }

    /**
     * Reports the menu's enableCustomisationDeltaPrices flag; false when no menu is loaded.
     */
    override fun isMenuInitialised(): Boolean {
        return menuInfo?.enableCustomisationDeltaPrices ?: false
    }

    /**
     * Reports the menu's shouldDisableCustStepper result; false when no menu is loaded.
     */
    override fun isCustomisationPending(): Boolean {
        return menuInfo?.shouldDisableCustStepper() ?: false
    }

    /**
     * helperData is not passed on; the item, quantity and instructions go to modifyMenuItemInCart,
     * which forwards to sharedModel.
     */
    override fun addCustomisedItemInCart(
        menuItem: ZMenuItem,
        quantity: Int,
        helperData: CustomizationHelperData,
        instructions: String?
    ) {
        modifyMenuItemInCart(menuItem, quantity, instructions)
    }

    /**
     * Records analytics, then adds the item to the cart with the instructions. Dine-out orders are
     * tracked with the running order id from menuInfo. Every other order type is tracked three
     * ways: as a menu item change, as a healthy-item add when the item has a detail page, and as a
     * menu item view.
     */
    override fun modifyCustomisedItemInCart(
        menuItem: ZMenuItem,
        i: Int,
        i2: Int,
        instructions: String?,
        data: CustomizationHelperData
    ) {
        if (OrderType.DINEOUT === initModel.orderType) {
            val ortderType = OrderType.DINEOUT.name
            val orderId = menuInfo?.dineRunningOrderData?.orderId
            val resId = this.resId
            val categoryId = data.categoryId
            MenuAnalyticsTracker.trackDeliveryDetails(
                ortderType,
                orderId,
                resId,
                data.menuTabId,
                menuItem.id,
                categoryId,
                data.menuId,
                data.isRecommendedItem,
                data.recommendedParentItemId,
                data.rank,
                data.positionInRail, true
            )
        } else {
            val resId = this.resId
            MenuAnalyticsTracker.trackMenuItemChange(
                resId,
                restaurant?.name,
                menuItem,
                initModel.sourceParams,
                !isCartInitiated,
                initModel.orderType,
                data,
                currencyCode,
                restaurant?.cft,
                isProOfferApplied = proOfferData != null,
                menuPageTitle = menuToken
            )
            // Only items with a detail page are sent to HealthyAnalytics, with their selected
            // customisation ids taken from CartUtils.helper.expandSelectedIds.
            menuItem.takeIf { it.isHasDetailPage }?.let { item ->
                HealthyAnalytics.trackItemAdded(
                    itemId = item.id,
                    resId = resId.toString(),
                    isBasicPortion = item.isShowCustomisation,
                    commaSeparatedCustomizationIds = CartUtils.helper.expandSelectedIds(item).toString()
                )
            }
            // The image flag is false when imageUrl is null or empty and true otherwise. Cart
            // count and subtotal are read before the item is added below.
            AnalyticsTracker.trackMenuItemView(
                menuItem.desc,
                menuItem.name,
                menuItem.id,
                if (TextUtils.isEmpty(menuItem.imageUrl)) "false" else "true",
                getCartItemCount().toString(),
                menuItem.isVeg.toString(),
                CartUtils.helper.hasGroups(menuItem).toString(),
                menuItem.menuName,
                getLocalSubtotal().toString()
            )
        }
        // The add happens for every order type, after tracking.
        addMenuItemInCart(menuItem, i2, instructions)
    }

    /**
     * Forwards to setLoading, the same target as setRefreshing.
     */
    override fun onMenuVisibilityChanged(isVisible: Boolean) {
        setLoading(isVisible)
    }

    /**
     * These cart mutations call sharedModel directly, the same object the class delegation uses,
     * so every cart change lands in sharedModel.
     */
    override fun modifyMenuItemInCart(menuItem: ZMenuItem, i: Int, data: String?) =
        sharedModel.modifyMenuItemInCart(menuItem, i, data)

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) =
        sharedModel.onOfferUnlockPopupShown(customAlertPopupData)

    override fun addMenuItemInCart(menuItem: ZMenuItem, quantity: Int, instructions: String?) =
        sharedModel.addMenuItemInCart(menuItem, quantity, instructions)

    override fun addOrderItemInCart(orderItem: OrderItem, quantity: Int, separator: String?) =
        sharedModel.addOrderItemInCart(orderItem, quantity, separator)

    override fun addProItemInCart(menuItem: ZMenuItem) = sharedModel.addProItemInCart(menuItem)

    override fun updatePersonalDetails() = sharedModel.updatePersonalDetails()

    override fun updateLocation(model: AddressResultModel, preAddress: Boolean): Boolean =
        sharedModel.updateLocation(model, preAddress)

    /**
     * Kept locally and returned by getFilteredTags; sharedModel.tags is set separately, from the
     * menu, in processMenuInfo.
     */
    override fun updateFoodTags(foodTags: List<FoodTag>?) {
        this.foodTags = foodTags
    }

    override fun removeProItemFromCart(menuItem: ZMenuItem) =
        sharedModel.removeProItemFromCart(menuItem)

    override fun updateSnackbarData(message: Pair<String, String>) =
        sharedModel.updateSnackbarData(message)

    override fun removeItemInCart(orderItem: OrderItem, quantity: Int) {
        sharedModel.removeItemInCart(orderItem, quantity)
    }

    /**
     * These LiveData getters return whatever sharedModel exposes, so observers here and on
     * sharedModel see the same emissions.
     */
    override val updateItemLD: LiveData<Pair<Int, ArrayList<OrderItem>>>
        get() = sharedModel.updateItemLD

    override val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>>
        get() = sharedModel.intermediateItemUpdateLD

    override val updateCartItemLD: LiveData<OrderItem>
        get() = sharedModel.updateCartItemLD

    override val updateProMenuItemLD: LiveData<MenuItemPayload>
        get() = sharedModel.updateProMenuItemLD

    override val goldState: LiveData<Pair<GoldState, Int>>
        get() = sharedModel.goldState

    override val goldUnlockStatusChangeEvent: LiveData<ConsumableEvent<Boolean>>
        get() = sharedModel.goldUnlockStatusChangeEvent

    override val updateSnackBarLD: LiveData<Pair<String, String>>
        get() = sharedModel.updateSnackBarLD

    override val actionItemDataLD: LiveData<ActionItemData>
        get() = sharedModel.actionItemDataLD

    override val loadCachedCart: LiveData<Void>
        get() = sharedModel.loadCachedCart

    override val calculateCartLD: LiveData<Void>
        get() = sharedModel.calculateCartLD

    override val itemStatusChangeAlertLD: LiveData<String>
        get() = sharedModel.itemStatusChangeAlertLD

    /**
     * Reads and writes go straight to sharedModel; no value is held here.
     */
    override var porOrderList: List<OrderItem>?
        get() = sharedModel.porOrderList
        set(value) {
            sharedModel.porOrderList = value
        }

    override var lastAddedOrRemovedItem: OrderItem?
        get() = sharedModel.lastAddedOrRemovedItem
        set(value) {
            sharedModel.lastAddedOrRemovedItem = value
        }

    override fun getLastUsedCustomisationInCart(menuItemId: String): OrderItem? {
        return sharedModel.getLastUsedCustomisationInCart(menuItemId)
    }

    override fun getSameOrderItemCustomisationInCart(
        orderParentItemId: String?,
        menuItemId: String
    ): OrderItem? {
        return sharedModel.getSameOrderItemCustomisationInCart(orderParentItemId, menuItemId)
    }

    override val isFlowSingleServe: Boolean
        get() = sharedModel.isFlowSingleServe

    /**
     * Completing a flow reloads the menu through clearRecommendations, using the current location
     * and cart.
     */
    override fun onFlowComplete() {
        clearRecommendations()
    }

    override fun resetItemStatusChangeAlertLDOnConsumed() {
        return sharedModel.resetItemStatusChangeAlertLDOnConsumed()
    }

    /**
     * Applies a loaded menu in a fixed order. It clears the cart when the restaurant changes,
     * stores the menu, copies its settings onto sharedModel and picks the location. It then
     * rebuilds menuMap and tabItemIds, prepares offer popups, restores cart items, collects
     * freebies and offer snack bars, auto-adds items, builds the previous-order rail and records
     * analytics. Every step after the rebuild looks items up in the new menuMap. It is internal so
     * MenuRepoImplProcessAndPostMenuInfoClosure can call it.
     */
    internal fun processMenuInfo(
        menuInfo: ZMenuInfo,
        orderReference: OrderReference?
    ) {
        // resId still holds the previous restaurant here. A different or missing restaurant id in
        // the new menu empties the cart, so items from another restaurant are not kept.
        if (resId != menuInfo.restaurant?.id) {
            selectedItems.clear()
        }
        this.menuInfo = menuInfo
        menuColorConfig = menuInfo.menuColorConfig
        sharedModel.restaurant = menuInfo.restaurant
        // The restaurant id is pushed to sharedModel and initModel, so later reads of
        // initModel.resId, such as the trace attributes at the end, use the new id.
        restaurant?.let {
            sharedModel.resId = it.id
            initModel.resId = it.id
            resMenuSharedModel.showErrorCode(it.id)
        }

        // Picks the first selected order-type switch whose type maps to an order type different
        // from the current one. For example, a DELIVERY order whose selected switch maps to PICKUP
        // becomes PICKUP, while a selected switch mapping to DELIVERY changes nothing.
        val modeSwitch =
            menuInfo.orderTypeSwitches?.firstOrNull { it.isSelected == true && CurrencyFormatter.getOrderType(it.type) != null && CurrencyFormatter.getOrderType(it.type) != initModel.orderType }
        if (modeSwitch != null) {
            initModel.orderType = CurrencyFormatter.getOrderType(modeSwitch.type)!!
        }
        wishlisted.value = restaurant?.isUserWishlist ?: false
        // Created after the possible order-type switch, so the filter is built for the updated
        // order type.
        menuFilter = MenuFilter.create(menuInfo, initModel)
        sharedModel.user = menuInfo.user
        sharedModel.menuPostBackParams = menuInfo.postBackParams
        sharedModel.isPinRequired = menuInfo.isPinRequired
        sharedModel.ivrVerificationFlag = menuInfo.isIvrVerificationFlag
        sharedModel.minOrderValue = menuInfo.minOrder
        currency = menuInfo.currency
        sharedModel.currencyCode = menuInfo.currencyCode
        sharedModel.currencySuffix = menuInfo.isCurrencySuffix
        // Missing discount minimum, gold discount, gold minimum order and country values are
        // stored as 0 rather than null.
        sharedModel.minDiscountOrder = menuInfo.restaurant?.offer?.minOrderAmount ?: 0.0
        sharedModel.isAcceptBelowMinOrder = menuInfo.isAcceptBelowMinOrder
        sharedModel.pickupAddress = menuInfo.restaurant?.pickupAddress
        sharedModel.maxGoldDiscount = menuInfo.goldData?.maxDiscount?.toDouble() ?: 0.0
        sharedModel.goldMinOrderValue = menuInfo.goldData?.minOrderValue?.toDouble() ?: 0.0
        sharedModel.countryId = menuInfo.restaurant?.countryID ?: 0
        // A null or blank serviceType from the menu is stored as DELIVERY.
        serviceType =
            if (menuInfo.serviceType.isNullOrBlank()) "DELIVERY" else menuInfo.serviceType
        restaurant?.resType = menuInfo.resType
        sharedModel.limits = menuInfo.limits
        sharedModel.tags = menuInfo.foodTags
        // The pro offer is the first additional offer whose BaseOfferData has offerCategory pro,
        // compared ignoring case. If no offer matches, proOfferData is null.
        sharedModel.proOfferData =
            menuInfo.additionalOffers?.find { (it.offerData as? BaseOfferData)?.offerCategory.equals("pro", ignoreCase = true)}?.offerData as? BaseOfferData
        sharedModel.dishOffers = menuInfo.offers
        sharedModel.additionalOffers = menuInfo.additionalOffers
        sharedModel.isProMember = menuInfo.user?.isUserProMember ?: false
        // Takes the first minimum order value of the first selected switch; null when no switch is
        // selected or its list is empty.
        sharedModel.dynamicMinimumOrderValue = menuInfo.orderTypeSwitches?.find { it.isSelected == true }?.minimumOrderValues?.getOrNull(0)
        sharedModel.unavailableItemsBottomSheetData = menuInfo.unavailableItemsBottomSheetData
        sharedModel.shouldShowSavedCart = menuInfo.isShouldShowSavedCart
        sharedModel.cartCacheConfig = menuInfo.cartCacheConfig

        // An existing userName is never overwritten; the delivery alias fills it only when it is
        // empty.
        if (userName.isNullOrEmpty() && !menuInfo.user?.deliveryAlias.isNullOrEmpty()) {
            userName = menuInfo.user!!.deliveryAlias
        }

        // A saved user address takes precedence over a delivery subzone. With neither,
        // selectedLocation keeps its previous value.
        if (this.menuInfo?.userSelectedAddress != null) {
            val userSelectedAddress = this.menuInfo?.userSelectedAddress
            selectedLocation = AddressResultModel(userAddress = userSelectedAddress)
        } else if (this.menuInfo?.userDeliverySubzone != null) {
            val zomatoLocation = this.menuInfo?.userDeliverySubzone
            selectedLocation = AddressResultModel(zomatoLocation = zomatoLocation)
        }

        // Both indexes are emptied first, so items from an earlier menu cannot be found after the
        // rebuild.
        menuMap.clear()
        tabItemIds.clear()

        // A tab without menus ends the indexing of the remaining tabs
        for (tab in menuInfo.menuTabs.orEmpty()) {

            // Each tab gets its own id set, but menuMap is shared: an item listed in several tabs
            // appears in each tab's set, while menuMap keeps the last copy seen. A membership
            // item's id is also stored on proMenuCartModel.
            val ids = HashSet<String>()
            tab.menus?.forEach {
                it?.apply {
                    categories.forEach { category ->
                        category?.apply {
                            items.forEach { item ->
                                item?.apply {
                                    if (itemType == "membership") {
                                        proMenuCartModel?.membershipMenuItemId = id
                                    }
                                    menuMap[id] = item
                                    ids.add(id)
                                }
                            }
                        }
                    }
                }
            } ?: break
            // A repeated tab id replaces the earlier tab's entry.
            tabItemIds[tab.id] = Pair(tab.name, ids)
        }

        // When a popup handler exists, the offers from the cart provider are queued. Popups
        // already shown are then marked from Prefs, and the queue is sorted by priority.
        menuOfferUnlockPopupHandler?.apply {
            val cacheProvider = cartProviderReference?.get()
            processOffers(cacheProvider?.additionalOffers)
            processOffers(cacheProvider?.dishOffers)
            try {
                val key = OfferUnlockPopupManager.getImpressionKey(
                    cartProviderReference?.get()?.resId.toString()
                )
                // Shown popup ids are stored per restaurant as one string joined by ##. For
                // example, a##b marks popups a and b as shown and adds both ids to shownPopupIds,
                // even when no queued popup matches. Any failure is logged and the queue is used
                // as it stands.
                val mapValue: String? = Prefs.getString(key, null)
                if (!mapValue.isNullOrEmpty()) {
                    val idsArray = mapValue.split("##")
                    if (idsArray.isNotEmpty()) {
                        for (i in idsArray.indices) {
                            val popupData = popupQueue.find {
                                it.popupId.equals(idsArray[i])
                            }
                            popupData?.isAlertShown = true
                            shownPopupIds.add(idsArray[i])
                        }
                    }
                }
            } catch (e: Throwable) {
                ZCrashLogger.logException(e)
            }
            // Sorting only runs with two or more queued popups.
            if (popupQueue.size > 1) {
                popupQueue.sortWith(OfferUnlockPriorityComparator())
            }
        }


        // When the menu names cart items to keep, the saved cart cache and the current cart are
        // cleared. The cart is then rebuilt from those previousOrderItems that are in the new menu
        // and have a quantity. Each copy starts at quantity 1, gets the previous customisation
        // applied and its totalPrice computed, and only then receives the saved quantity.
        if (menuInfo.cartItemsToKeep != null) {
            menuInfo.cartItemsToKeep?.let {
                removeSavedCartFromCache()
                selectedItems.clear()
                val list = ArrayList<OrderItem>()
                val previousOrderItems = it.previousOrderItems
                previousOrderItems?.forEach { orderItem ->
                    if (menuMap.containsKey(orderItem.id)) {
                        val removedItem = menuMap[orderItem.id]
                        if (removedItem != null && orderItem.quantity != null ) {
                            val item = ZMenuItem(removedItem, 1, false)
                            item.setSelected(true)
                            SnippetRvConverter.applyPreviousOrder(orderItem, item)
                            item.totalPrice = CartUtils.helper.calculatePrice(item)
                            item.quantity = orderItem.quantity ?: 1
                            list.add(
                                CurrencyFormatter.toOrderItem(item, true, this.menuInfo?.foodTags)
                            )
                        }
                    }
                }
                // Added without availability validation, so addSelectedOrderItem keeps only items
                // whose menu entry is visible.
                list.forEach { orderItem ->
                    addSelectedOrderItem(orderItem, false)
                }
            }
        } else if(!DineUtils.isExploreFlow(sharedModel.initModel)) {
            val goldData = this.menuInfo?.goldData
            val mov = goldMinOrderValue
            val isMembershipItemAdded = isGoldMembershipAdded
            val goldApplied = isGoldApplied
            // The minimum order check uses the cart as it stands before the order reference's
            // dishes are added below.
            val isMovReached = CyraTixCalculator.isMinOrderValueReached(selectedItems, mov)
            val hasGoldStates = !goldData?.states.isNullOrEmpty()
            // Ordinal 1 gives UNLOCK_VISIBLE when the minimum is reached and UNLOCK_HIDDEN
            // otherwise. Ordinal 7 without a membership item gives ADD_MEMBERSHIP. Any other
            // ordinal keeps the parsed state. With states but no initial state, the result depends
            // only on the minimum; with no states it is null.
            val initialGoldState: GoldState? = if (!goldData?.initialState.isNullOrEmpty() && hasGoldStates) {
                val state = GoldState.getState(goldData?.initialState)
                // Initial states are resolved against the cart by their position in GoldState
                when (state.ordinal) {
                    1 -> if (isMovReached) GoldState.UNLOCK_VISIBLE else GoldState.UNLOCK_HIDDEN
                    4 -> if (isMovReached) GoldState.UNLOCK_COMPLETED else GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                    7 -> if (isMembershipItemAdded) {
                        when {
                            goldApplied && isMovReached -> GoldState.UNLOCK_COMPLETED
                            goldApplied && !isMovReached -> GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                            !goldApplied && isMovReached -> GoldState.UNLOCK_VISIBLE
                            !goldApplied && !isMovReached -> GoldState.UNLOCK_HIDDEN
                            else -> GoldState.ADD_MEMBERSHIP
                        }
                    } else {
                        GoldState.ADD_MEMBERSHIP
                    }
                    else -> state
                }
            } else if (hasGoldStates) {
                if (isMovReached) GoldState.UNLOCK_VISIBLE else GoldState.UNLOCK_HIDDEN
            } else {
                null
            }
            // The gold state is updated before the dishes are restored.
            updateGoldState(initialGoldState)
            // Restored with availability validation, so visibility only matters when both the
            // saved item and the menu item carry a FreebieOffer.
            orderReference?.order?.dishes?.forEach { orderItem ->
                addSelectedOrderItem(orderItem, true)
            }

            // porItemsAdded comes from the saved cart when one exists; the previous-order rail
            // below may turn it to false.
            getSavedCart()
                ?.also {
                    porItemsAdded = it.porItemsAdded
                }
        }
        // freebieItems is cleared for every menu. When dishOffers contain a freebie offer with an
        // id, it is refilled with the visible menu items whose offer id matches.
        CartUtils.helper.findFreebieOffer(dishOffers).also {
            freebieItems.clear()
            if (it != null && it.id != null) {
                val menuWithFreeItems: MutableList<ZMenuItem> = ArrayList()
                for (zMenuItem in menuMap.values) {
                    val matchesOfferId = zMenuItem.offerData?.id.equals(it.id)
                    if (matchesOfferId && zMenuItem.isVisible) {
                        menuWithFreeItems.add(zMenuItem)
                    }
                }
                freebieItems.addAll(menuWithFreeItems)
            }
        }
        // Snack bars are rebuilt from scratch: dish offers first, then additional offers. They are
        // sorted by priority only when there are two or more.
        offerSnackBarData.clear()
        if (dishOffers.isNullOrEmpty().not()) {
            addOfferSnackBars(dishOffers)
        }
        if (this.menuInfo?.additionalOffers.isNullOrEmpty().not()) {
            addOfferSnackBars(this.menuInfo?.additionalOffers)
        }
        offerSnackBarData.takeIf { it.size > 1 }?.sortWith(SnackbarPriorityComparator())
        // Auto-add candidates are items with isAutoAdd and a positive autoAddQuantity, or with any
        // positive freedishQuantity.
        val itemsToBeChecked = menuMap.values.filter {
            (it.isAutoAdd && it.autoAddQuantity > 0) || it.freedishQuantity > 0
        }
        itemsToBeChecked.forEach { item ->
            if (CollectionUtils.isNullOrEmpty(selectedItems[item.id])) {
                val orderItem =
                    ZMenuItem(item, item.autoAddQuantity, true)
                if (CartUtils.helper.hasGroups(
                        orderItem
                    )
                ) {
                    orderItem.setIsSelected(true)
                    CartUtils.helper.selectDefaultVariants(
                        orderItem
                    )
                }
                // freedishQuantity wins when positive. For example, an item with freedishQuantity
                // 2 and autoAddQuantity 0 is built with quantity 0 but added with 2.
                if (item.freedishQuantity > 0) {
                    addMenuItemInCart(
                        orderItem,
                        item.freedishQuantity
                    )
                } else {
                    addMenuItemInCart(
                        orderItem,
                        item.autoAddQuantity
                    )
                }
            }
        }

        // Items marked isAlwaysShowOnCheckout that are absent from the cart are added with
        // quantity 0, with default variants selected when they have groups.
        val alwaysAddedItems = menuMap.values.filter { it.isAlwaysShowOnCheckout }
        alwaysAddedItems.forEach {
            if (CollectionUtils.isNullOrEmpty(selectedItems[it.id])) {
                val orderItem = ZMenuItem(it, 0, true)
                if (CartUtils.helper.hasGroups(orderItem)) {
                    orderItem.setIsSelected(true)
                    CartUtils.helper.selectDefaultVariants(orderItem)
                }

                addMenuItemInCart(orderItem, 0)
            }
        }

        // The previous-order rail converts its items as the cart-to-keep branch does, but does not
        // add them; the result is stored on menuInfo.porOrderItems. Here porItemsAdded can only
        // stay true or turn false: it stays true only if the cart still contains every rail item.
        menuInfo.previousOrderRailData?.let { previousOrderRailData: PreviousOrderRailData ->
            val previousOrderItemsBeforeFilter = ArrayList<OrderItem>()
            previousOrderRailData.previousOrderItems?.forEach { orderItem ->
                if (menuMap.containsKey(orderItem.id)) {
                    val removedItem = menuMap[orderItem.id]
                    if (removedItem != null && orderItem.quantity != null) {
                        val item = ZMenuItem(removedItem, 1, false)
                        item.setSelected(true)
                        SnippetRvConverter.applyPreviousOrder(orderItem, item)
                        item.totalPrice = CartUtils.helper.calculatePrice(item)
                        item.quantity = orderItem.quantity ?: 1
                        previousOrderItemsBeforeFilter.add(
                            CurrencyFormatter.toOrderItem(item, true, menuInfo.foodTags)
                        )
                    }
                }
            }
            menuInfo.porOrderItems = previousOrderItemsBeforeFilter
            if (porItemsAdded) {
                porItemsAdded = CartUtils.helper.containsAllItems(
                    previousOrderItemsBeforeFilter,
                    selectedItems
                )
            }
        }
        // Tracking errors are caught and logged, so processMenuInfo continues to the content-view
        // event and the trace end.
        try {
            AnalyticsTracker.trackRestaurantMeta(
                restaurant?.hygieneRatings?.rating.toString(),
                this.menuInfo?.isHasLogistics.toString(),
                this.menuInfo?.minOrder.toString(),
                "",
                false.toString(),
                selectedLocation.userAddress?.place?.placeType,
                initModel.source,
                (!isRestaurantDelivering).toString(),
                restaurant?.userRating?.aggregateRating,
                resId.toString(),
                restaurant?.name,
                initModel.source,
                restaurant?.thumbimage
            )
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
        // Builds a content-view event from the restaurant's id, cft as the price, its name, and
        // the menu's currency code (empty when missing). The event is passed to
        // AnalyticsHelper.addDeviceInfo.
        menuInfo.restaurant?.run {
            val eventData = HashMap<String, Any?>()
            eventData["af_content_id"] = id.toString()
            eventData["af_content_type"] = "product"
            eventData["af_price"] = cft
            eventData["fb_content_name"] = name
            eventData["af_currency"] = menuInfo.currencyCode ?: ""
            val builder = ZAnalyticEvent.builder()
            builder.eventData = eventData
            builder.eventName = "af_content_view"
            builder.appsflyerEnabled = true
            AnalyticsHelper.addDeviceInfo(builder.build())
        }
        // The MENU_PARSED traces end last, after all cart and analytics work.
        TraceManager.stopTraceWithAttributes(
            "MENU_PARSED",
            hashMapOf("res_id" to "${initModel.resId}")
        )
        JumboPerfTrace.endPageTrace(
            "MENU_PARSED",
            JumboPerfTrace.PageName.MENU,
            JumboPerfTrace.BusinessType.O2,
            initModel.resId.toString())
    }

    /**
     * Copies each offer's id and excludeServiceSlugs onto its SnackbarStates object and appends
     * that object to offerSnackBarData. Offers whose offerData is not BaseOfferData, or that have
     * no snackbarStates, are skipped; the return@let skips only that offer.
     */
    fun addOfferSnackBars(offers: List<Offer>?) {
        offers?.forEach { snackbar ->
            (snackbar.offerData as? BaseOfferData)?.let {
                val snackBarState: SnackbarStates = it.snackbarStates ?: return@let
                snackBarState.apply {
                    offerId = it.id
                    excludeServiceSlugs = it.excludeServiceSlugs
                }
                offerSnackBarData.add(snackBarState)
            }
        }
    }

    /**
     * Restores one saved OrderItem into the cart from its current menu entry; ids missing from
     * menuMap are ignored. The copy takes the saved quantity. The saved background, super add-on
     * tag and source are set on it while it is added, and afterwards the copy's own menu values
     * are put back.
     */
    fun addSelectedOrderItem(item: OrderItem, validateAvailability: Boolean) {
        val menuItem = menuMap[item.item_id] ?: return
        val orderItemToRestore =
            ZMenuItem(menuItem, item.quantity, true)
        val cartItemBackground: ColorData? =
            orderItemToRestore.cartItemBackground
        val superAddOnTag: TagData? = orderItemToRestore.superAddonTag
        val superAddOnSource: String? = orderItemToRestore.superAddOnSource
        orderItemToRestore.cartItemBackground = item.cartItemBackground
        orderItemToRestore.superAddonTag = item.superAddOnTag
        orderItemToRestore.superAddOnSource = item.superAddOnSource
        // Items with groups either get the saved customisation applied or, when none is saved,
        // have their default variants selected.
        if (CartUtils.helper.hasGroups(
                orderItemToRestore
            )
        ) {
            if (CartUtils.helper.hasCustomisation(item)) {
                orderItemToRestore.setIsSelected(true)
                CartUtils.helper.applyOrderItem(
                    orderItemToRestore,
                    item,
                    null
                )
            } else {
                orderItemToRestore.setIsSelected(true)
                CartUtils.helper.selectDefaultVariants(
                    orderItemToRestore
                )
            }
        }
        // With validation, a hidden menu item is still added unless both the saved item and the
        // menu item have a FreebieOffer; for example, a hidden regular dish is added but a hidden
        // freebie is not. Without validation, only visible items are added.
        val addToCart = if (validateAvailability) {
            !(item.offerData is FreebieOffer && menuItem.offerData is FreebieOffer) || menuItem.isVisible
        } else {
            menuItem.isVisible
        }
        if (addToCart) {
            addMenuItemInCart(
                orderItemToRestore,
                item.quantity,
                item.instruction?.instruction
            )
            orderItemToRestore.cartItemBackground = cartItemBackground
            orderItemToRestore.superAddonTag = superAddOnTag
            orderItemToRestore.superAddOnSource = superAddOnSource
        }
    }
}
