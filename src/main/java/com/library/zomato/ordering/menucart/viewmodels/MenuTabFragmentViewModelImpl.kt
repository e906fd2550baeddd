/*
 * Builds and maintains the rows of one menu tab from the shared menu repository, and turns the
 * user's add, remove, expand, search and FAB actions into LiveData events for the tab's UI. The
 * rows are rebuilt each time the parent's checkout visibility emits true. After that they are
 * edited in place, so the list inside rvItemsLiveData is state shared by header expansion and
 * recommendation rails. Adds and removes can record the touched item in
 * userTriggeredMenuItemPosition, and a later onSelectionChanged for that item inserts or removes a
 * recommendation rail beside its row. Viewed items collect in a set and reach the tracker in one
 * call when checkout hides or the model is cleared.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImage
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.library.zomato.ordering.utils.getSavedCart
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import menucart.customisation.ClearCartListener
import menucart.customisation.MenuTabContract
import menucart.customisation.MenuViewModel
import app.menu.curation.CartMessageHelper
import app.menu.curation.CartUtils
import app.cart.tracking.AnalyticsEvents
import app.cart.tracking.MenuAnalyticsTracker
import app.location.AnalyticsTracker
import app.snippet.types.TimestampTracker
import app.analytics5.CleverTapTracker
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.utils.ResourceHelper
import f.j.b.f.h.a.um

/**
 * Delegation to menuFragmentViewModel forwards every MenuViewModel member not overridden here, so
 * calls such as getMenuRepo(), showError or menuState reach the parent, while the overrides below
 * run against this tab's own state.
 */
open class MenuTabFragmentViewModelImpl(
    private val menuTabId: String,
    private val menuFragmentViewModel: MenuViewModel,
    val analyticsTracker: AnalyticsEvents?
) : ViewModel(), MenuTabContract, MenuViewModel by menuFragmentViewModel {
    /**
     * Last highlight id from onCategoryClicked; trackEvent posts it to bannerText again when this
     * tab is selected once more.
     */
    private var highlightId: String? = null

    /**
     * A set, so an item that equals one already viewed is counted once per flush.
     */
    private val viewedItems: HashSet<MenuItemData> = hashSetOf()

    /**
     * Item id to a pair of (category id the item was recorded under, whether a recommendation rail
     * is currently shown for it). Entries come only from recordUserTriggeredPosition, and the
     * second value is set to true only after a rail is inserted.
     */
    private val userTriggeredMenuItemPosition = HashMap<String, Pair<String, Boolean>>()

    /**
     * Throttles search tracking under the "MenuSearchTyped" key; onSearchDismissed cancels that
     * same key.
     */
    val debouncer = TimestampTracker(TimestampTracker.DEFAULT_DELAY)

    /**
     * A MediatorLiveData, so it can follow the parent's isCheckoutVisible source; its ArrayList
     * value is also mutated directly by updateCollapsibleSection, onSelectionChanged and the rail
     * code.
     */
    val rvItemsLiveData = MediatorLiveData<ArrayList<UniversalRvData>>()
    /**
     * Emits whenever a rail is inserted (true, with its rows) or removed (false, with an empty
     * list), with the position of the item row the rail belongs to.
     */
    val recommendedItemScrollLiveData = MutableLiveData<ConsumableEvent<RecommendedItemScrollData>>()
    private val collapsibleItemLiveData = MutableLiveData<ConsumableEvent<MenuCollapsibleItemData>>()
    /**
     * Fed only by updateStepperUi and exposed as getCheckoutStateEvent.
     */
    private val headerExpandLiveData = MutableLiveData<ConsumableEvent<Pair<Int, Boolean>>>()
    /**
     * Carries search results and retry rebuilds, kept apart from rvItemsLiveData, and exposed as
     * getTabItems.
     */
    private val filteredItemsLiveData = MutableLiveData<ConsumableEvent<List<UniversalRvData>>>()
    private val dataPairLiveData = MutableLiveData<Pair<UniversalRvData, UniversalRvData>>()

    // item position to list of items
    private val positionedItemsLiveData = MutableLiveData<Pair<Int, List<UniversalRvData>>>()
    /**
     * Carries menu or item ids to move to: the initial scroll item id and a FAB's menu id; exposed
     * as getToastEvent.
     */
    private val messageLiveData = MutableLiveData<ConsumableEvent<String>>()
    /**
     * Kept so trackEvent can push the same FAB list again when this tab is reselected; it is
     * overwritten, even with null, on every load.
     */
    var fabList: List<MenuFab.FabListData>? = null
    /**
     * Id of the nearest header above the last inserted rail. Re-expanding that header lets
     * updateCollapsibleSection put the rails back; it is cleared when a rail is removed or
     * recommendations are reset.
     */
    private var expandedHeaderId: String? = null

    /**
     * Sources of a MediatorLiveData are observed only while rvItemsLiveData has an active
     * observer, so rows load only once the tab's UI observes them.
     */
    init {
        rvItemsLiveData.addSource(menuFragmentViewModel.isCheckoutVisible) {
            // A false or null visibility flushes viewed items instead of loading.
            if (it == true) {
                loadMenuItems()
            } else {
                flushViewedItems()
            }
        }
    }

    /**
     * Wraps the data in a ConsumableEvent so each collapse or expand is handled once by the
     * observer.
     */
    override fun updateCollapsibleItem(data: MenuCollapsibleItemData) {
        collapsibleItemLiveData.value = ConsumableEvent(data)
    }

    // The rows' headers toggle through the menu view model's name; this tab holds the list.
    override fun toggleCollapsibleItem(item: MenuCollapsibleItemData) = updateCollapsibleItem(item)

    override fun getSectionItemsEvent(): LiveData<Pair<Int, List<UniversalRvData>>> {
        return positionedItemsLiveData
    }

    override fun getMenuTracker(): AnalyticsEvents? {
        return analyticsTracker
    }

    override fun getUniversalItemsEvent(): LiveData<ArrayList<UniversalRvData>> {
        return rvItemsLiveData
    }

    override fun getRecommendedScrollEvent(): MutableLiveData<ConsumableEvent<RecommendedItemScrollData>> {
        return recommendedItemScrollLiveData
    }

    /**
     * Returns this instance rather than the parent, so callers get this tab's overrides, with
     * every other member forwarded by delegation.
     */
    override fun getMenuViewModel(): MenuViewModel {
        return this
    }

    /**
     * The checks run in a fixed order: the weight limit first, then explore flow, then stepper
     * availability. Only a stepper-enabled item with no blocking saved cart reaches
     * trackAndAddItem.
     */
    override fun addItem(item: MenuItemData, position: Int) {
        val menuRepo = getMenuRepo()
        // An id missing from menuMap, or a null weight, counts as 0.0 in the limit check.
        val totalWeight = menuRepo.menuMap[item.id]?.totalWeight?.value ?: 0.0
        val message = CartMessageHelper.getLimitErrorMessage(menuRepo, totalWeight)
        if (message != null) {
            showError(message)

        } else {
            // In the explore flow no item is added; the flow's error dialog is posted instead,
            // even for stepper-enabled items.
            val isExploreFlowOrder = DineUtils.isExploreFlow(getMenuRepo().initModel)
            if (isExploreFlowOrder) {
                (alertActionData as? MutableLiveData<AlertActionData>)?.postValue(getMenuRepo().menuInfo?.exploreMenuFlowErrorDialog)
            } else if (item.stepperEnabled) {
                // The saved cart can only block the add here, after the limit and explore checks
                // have passed.
                val savedCart = getSavedCart()

                // A valid saved cart of another restaurant asks to clear it first, unless the item is a membership
                if (savedCart != null && savedCart.itemCountCache != getMenuRepo().resId &&
                    savedCart.shouldShowSavedCart && savedCart.isSavedCartValid() && item.itemType != "membership"
                ) {
                    // The sheet data is paired with a ClearCartListener built from this view
                    // model, the saved cart, the item and its position. Its two buttons carry the
                    // actions "proceed_with_these_items" and "clear_cart".
                    showClearCartSheet(
                        ClearCartBottomSheet.ClearCartBottomsheetData(
                            ResourceHelper.getString(R.string.clear_your_cart),
                            savedCart.resName,
                            savedCart.resAddress,
                            ResourceHelper.getStringWithArgs(
                                R.string.clear_all_items_cart_res_name,
                                savedCart.resName,
                                getMenuRepo().restaurant?.name
                            ),
                            savedCart.parseOrder()?.dishes,
                            getMenuRepo().restaurant?.id.toString(),
                            savedCart.itemCountCache.toString(),
                            "menu",
                            item.price,
                            "saved_cart",
                            ButtonData().apply {
                                text = ResourceHelper.getString(R.string.proceed_with_these_items)
                                type = "outline"
                                size = "large"
                                clickAction = ActionItemData("proceed_with_these_items")
                            },
                            ButtonData().apply {
                                text = ResourceHelper.getString(R.string.clear_cart)
                                type = "solid"
                                size = "large"
                                clickAction = ActionItemData("clear_cart")
                            }
                        ) to ClearCartListener(this, savedCart, item, position)
                    )
                } else {
                    // The add-on tracking state is set to ADDING before the add so the repository
                    // knows the direction of the change.
                    getMenuRepo().setAddOnTrackHelper(RecommendCartAddOnTrackHelper.ADDING)
                    trackAndAddItem(item, position)
                }

            } else {
                // Message fallback: the item's own disable message, else the restaurant's opening
                // timings, else the generic not-accepting-orders string.
                val disablePopupMessage = item.disablePopupMessage
                    ?: getMenuRepo().restaurant?.openTimingString
                    ?: ResourceHelper.getString(R.string.order_not_accepting_orders)
                showError(disablePopupMessage)
            }
        }
    }

    /**
     * Sets REMOVING tracking and records the row for rail handling before deciding how to remove.
     * Dine-out orders and items with customisation groups take the second branch.
     */
    override fun removeItem(item: MenuItemData, position: Int) {

        getMenuRepo().setAddOnTrackHelper(RecommendCartAddOnTrackHelper.REMOVING)
        val isRecommendedItem = item.isRecommendedItem
        if (isRecommendedItem)
            trackRecommendedItemEvent(item, position, false)
        // Records the raw position passed in, whereas trackAndAddItem first looks the row up again
        // in the current list.
        recordUserTriggeredPosition(item, position)
        val itemId = item.id
        // hasGroups on the repository's menu item decides whether the item has customisation
        // groups.
        val hasCustomisations = CartUtils.hasGroups(getMenuRepo().getMenuItem(itemId))

        // A plain item outside dine-out calls setMenuTitle with the item id, then sends the
        // removal and customization tracking.
        if (!hasCustomisations && OrderType.DINEOUT != getMenuRepo().initModel.orderType) {
            getMenuRepo().setMenuTitle(itemId)
            trackItemRemoved(item)
            analyticsTracker?.trackItemCustomization(
                getMenuRepo().resId,
                getMenuRepo().restaurant?.name,
                item,
                getMenuRepo().initModel.source,
                getMenuRepo().initModel.orderType,
                getMenuRepo().restaurant?.cft
            )
        } else {
            // Counts cart entries for the item, not quantities. For example, one entry with
            // quantity 3 gives 1, so it falls through to the plain path below.
            val itemCountInCart = getMenuRepo().selectedItems[itemId]?.size ?: 0
            val lastUsedCustomisationInCart = getMenuRepo().getLastUsedCustomisationInCart(itemId)
            // With more than one entry and a known last-used customisation, a customization event
            // is emitted for that customisation's item_id with position 1, and the UI handles the
            // removal.
            if (lastUsedCustomisationInCart != null && itemCountInCart > 1) {
                (customizationEvent as? MutableLiveData<ConsumableEvent<CustomizationHelperData>>)?.value = ConsumableEvent(
                        CustomizationHelperData(
                                itemId = lastUsedCustomisationInCart.item_id,
                                menuName = item.menuName,
                                categoryName = item.categoryName,
                                position = 1,
                                positionInRail = item.positionInRail,
                                trackingDishType = item.trackingDishType,
                                rank = item.rank,
                                customisationBottomSheetColorConfig = getMenuRepo().getMenuColorConfig()?.customisationBottomSheetColorConfig,
                                menuTabId = menuTabId,
                                isRecommendedItem = item.isRecommendedItem,
                                recommendedParentItemId = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                                menuId = item.menuId
                        )
                )
            } else {
                // Same steps as the plain branch, used when there is only one cart entry or no
                // last-used customisation.
                getMenuRepo().setMenuTitle(itemId)
                trackItemRemoved(item)
                analyticsTracker?.trackItemCustomization(
                    getMenuRepo().resId,
                    getMenuRepo().restaurant?.name,
                    item,
                    getMenuRepo().initModel.source,
                    getMenuRepo().initModel.orderType,
                    getMenuRepo().restaurant?.cft
                )
            }
        }

    }

    /**
     * Emits the rebuilt header and its rows as a collapsible event, then tracks the toggle. A null
     * result from buildHeaderData emits nothing and tracks nothing.
     */
    override fun expandOrCollapseMenuHeader(id: String, expanded: Boolean, headerPosition: Int) {
        val menuCartData = getMenuRepo().getMenuDataProvider()
        if (menuCartData != null) {
            menuState.buildHeaderData(menuCartData, id, expanded, menuTabId)?.apply {
                // The casts assume buildHeaderData returns the header row first and the list of
                // child rows second.
                collapsibleItemLiveData.value = ConsumableEvent(
                    MenuCollapsibleItemData(
                        id,
                        second as List<UniversalRvData>,
                        first as UniversalRvData,
                        expanded,
                        headerPosition
                    )
                )
                // If no menu has this id, indexOfFirst gives -1 and getOrNull(-1) below returns
                // null, so tracking is skipped. A null menuInfo also skips it.
                val index = getMenuRepo().menuInfo?.menus?.indexOfFirst { it?.id == id } ?: return@apply
                val zMenu = getMenuRepo().menuInfo?.menus?.getOrNull(index) ?: return@apply
                val categories = zMenu.categories
                // The index sent is the menu's position in menuInfo.menus, not the row position
                // passed in.
                analyticsTracker?.trackRestaurantView(
                    getMenuRepo().resId, expanded, id, zMenu.name, zMenu.itemCount, index, null, null, null
                )
            }
        }
    }

    override fun getTabItems(): LiveData<ConsumableEvent<List<UniversalRvData>>> {
        return filteredItemsLiveData
    }

    override fun getCartUpdateEvent(): LiveData<Pair<UniversalRvData, UniversalRvData>> {
        return dataPairLiveData
    }

    override fun getCheckoutStateEvent(): LiveData<ConsumableEvent<Pair<Int, Boolean>>> {
        return headerExpandLiveData
    }

    override fun getToastEvent(): LiveData<ConsumableEvent<String>> {
        return messageLiveData
    }

    /**
     * Only collects the item; nothing is tracked until flushViewedItems runs.
     */
    override fun onItemViewed(item: MenuItemData) {
        viewedItems.add(item)
    }

    /**
     * Acts only for items recorded in userTriggeredMenuItemPosition whose row is still found under
     * the recorded category. Quantity 0 may remove the item's rail, and any other quantity may
     * insert one.
     */
    override fun onSelectionChanged(itemId: String, quantity: Int) {
        userTriggeredMenuItemPosition[itemId]?.first?.let { categoryId ->
            findItemPosition(itemId, categoryId)?.let { position ->
                when (quantity) {
                    0 -> {
                        // This category id comes from menuMap's nameSlug, not the one recorded in
                        // the map, and is used to look up the item's recommended ids.
                        val categoryId = getMenuRepo().menuMap[itemId]?.nameSlug ?: ""
                        val itemIds = getMenuRepo().getItemIdsForCategory(itemId, categoryId)

                        var shouldRemove = false
                        // Removal is considered only once the item has no cart entry left and is
                        // still recorded.
                        if (getMenuRepo().selectedItems[itemId] == null && userTriggeredMenuItemPosition.containsKey(itemId)) {
                            // True if any recommended item for this item has a cart entry with
                            // quantity above 0; a null or empty id list gives false. If any such
                            // item is in the cart, the rail stays.
                            val hasItemsOrdered = getMenuRepo().getItemIdsForCategory(itemId, getMenuRepo().menuMap[itemId]?.nameSlug ?: "")?.takeIf { it.isNotEmpty() }?.any {
                                getMenuRepo().selectedItems[it]?.any { orderItem -> orderItem.quantity > 0 } == true
                            } ?: false

                            // The rail is dropped only when none of its items is ordered, the item
                            // has recommendations (null or non-empty list), and the rail is
                            // currently marked as shown.
                            shouldRemove = !hasItemsOrdered && (itemIds == null || itemIds.isNotEmpty()) && userTriggeredMenuItemPosition[itemId]?.second == true
                        }

                        if (shouldRemove) {
                            userTriggeredMenuItemPosition.remove(itemId)
                            // For example, with the item row at 5, the two removals below drop the
                            // rows at 6 and 7, because the second removeAt acts on the row that
                            // shifted down into index 6.
                            val newPosition = position
                            val recommendRvData = rvItemsLiveData.value as ArrayList<UniversalRvData>
                            recommendRvData.removeAt(newPosition + 1)
                            recommendRvData.removeAt(newPosition + 1)
                            // a separator after the removed recommendations goes too when a menu item follows it
                            if (um.K1(recommendRvData, newPosition + 1) is SnippetConfigSeparatorType) {
                                // The separator is removed only when the row after it is a menu
                                // item of either kind; otherwise it stays in place.
                                when (um.K1(recommendRvData, newPosition + 2)) {
                                    is MenuItemData -> {
                                        recommendRvData.removeAt(newPosition + 1)
                                    }
                                    is MenuItemDataWithImage -> {
                                        recommendRvData.removeAt(newPosition + 1)
                                    }

                                }
                            }

                            // After the rail is gone, a menu item row directly followed by another
                            // menu item row gets its separator turned back on.
                            val currentItem = recommendRvData[newPosition]
                            when {
                                currentItem is MenuItemDataWithImage && (recommendRvData[newPosition + 1] is MenuItemDataWithImage || recommendRvData[newPosition + 1] is MenuItemData) -> {
                                    currentItem.showSeparator = true
                                }
                                currentItem is MenuItemData && (recommendRvData[newPosition + 1] is MenuItemDataWithImage || recommendRvData[newPosition + 1] is MenuItemData) -> {
                                    currentItem.showSeparator = true
                                }
                            }
                            // emit empty recommended item data for the removed rail
                            recommendedItemScrollLiveData.value = ConsumableEvent(
                                RecommendedItemScrollData(
                                    false,
                                    newPosition,
                                    ArrayList(3),
                                    true
                                )
                            )
                            // Cleared so that re-expanding the header in updateCollapsibleSection
                            // does not bring the removed rail back.
                            expandedHeaderId = null
                        }
                    }
                    else -> {
                        // A rail is inserted here with scrolling allowed, since isUserTriggered is
                        // false. Example: scrollEnabled true and isUserTriggered false give true
                        // && !false = true.
                        if (shouldShowRecommendations(itemId, false)) {
                            emitRecommendedItems(itemId, position, false, true)
                        } else if (!userTriggeredMenuItemPosition.containsKey(itemId)
                                || userTriggeredMenuItemPosition[itemId]?.second == false) {
                            // If no rail is shown, the entry is dropped, so a later add or remove
                            // must record the item again; an entry whose rail is shown stays.
                            userTriggeredMenuItemPosition.remove(itemId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Open so subclasses can change how the tab loads. Does nothing while the repository has no
     * menu data provider.
     */
    open fun loadMenuItems() {
        val menuCartData = getMenuRepo().getMenuDataProvider()
        if (menuCartData != null) {
            val pair = menuState.buildMenuDataForAddress(menuCartData, getMenuRepo().selectedLocation, menuTabId)
            // If the built rows are not an ArrayList, the cast yields null and the tab's list
            // becomes null.
            rvItemsLiveData.value = pair.first as? ArrayList<UniversalRvData>

            val fabItems = pair.second
            fabList = fabItems
            if (fabItems != null) {
                // The FAB list is pushed only when it is non-null, but fabList is updated either
                // way.
                setFabList(fabItems, menuTabId)
            }

            // The cart is enabled only when the built rows contain a MenuItemData whose itemType
            // is "membership".
            val hasMembership = pair.first.indexOfFirst { it is MenuItemData && it.itemType == "membership" } >= 0
            menuFragmentViewModel.setCartEnabled(hasMembership)

            // Rails are inserted again for every recorded item still present in the rebuilt rows.
            updateUserTriggeredItems(true)
        }
    }

    companion object {
        const val NO_INDEX = 0
    }

    /**
     * For each recorded item found in the current rows, resets its shown flag to false, because
     * shouldShowRecommendations requires false. It then inserts the rail with isUserTriggered true
     * and this method's argument as scrollEnabled. With isUserTriggered true the scroll flag is
     * false either way (true && !true = false). Entries whose row is not found are left unchanged.
     */
    private fun updateUserTriggeredItems(isUserTriggered : Boolean) {
        if (userTriggeredMenuItemPosition.isNotEmpty()) {
            for (entry in userTriggeredMenuItemPosition.entries) {
                findItemPosition(entry.key, entry.value.first)?.let { index ->
                    userTriggeredMenuItemPosition[entry.key] = entry.value.copy(second = false)
                    if (shouldShowRecommendations(entry.key, true)) {
                        emitRecommendedItems(entry.key, index, true, isUserTriggered)
                    }
                }
            }
        }

    }

    /**
     * Replaces the contents of the existing list instead of setting a new value, so
     * rvItemsLiveData observers are not notified by this step. A null list leaves nothing to
     * replace.
     */
    override fun updateCollapsibleSection(items: List<UniversalRvData>, data: MenuCollapsibleItemData) {
        try {
            rvItemsLiveData.value?.apply {
                clear()
                addAll(items)
            }
            // Rails come back only when the expanded section holds the header remembered in
            // expandedHeaderId.
            if (shouldAutoExpand(data)) {
                updateUserTriggeredItems(false)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * True only when a header id is remembered, the event is an expand, and either the event's own
     * id matches or one of its rows is an expanded header with that id.
     */
    private fun shouldAutoExpand(data: MenuCollapsibleItemData): Boolean {
        val headerId = expandedHeaderId
        return !headerId.isNullOrBlank() && data.expand && (
            data.id == expandedHeaderId ||
                data.items.filterIsInstance<BaseExpandableHeaderData>()
                    .any { it.expanded && it.id == expandedHeaderId }
            )
    }

    /**
     * The first check passes when isUserTriggered is true or the item has at least one cart entry.
     * The third check fails for a null id list or one that is not an ArrayList, so a rail needs at
     * least one recommended id present in menuMap. On top of these, the item must be recorded with
     * its rail not yet shown.
     */
    private fun shouldShowRecommendations(itemId: String, isUserTriggered: Boolean): Boolean {
        val categoryId = getMenuRepo().menuMap[itemId]?.nameSlug ?: ""
        val itemIds = getMenuRepo().getItemIdsForCategory(itemId, categoryId)

        val showRecommendations = (isUserTriggered || (getMenuRepo().selectedItems[itemId]?.size ?: 0) > 0)
                && (itemIds == null || itemIds.isNotEmpty())  // the item needs recommendations
                && (itemIds as? ArrayList<String>)?.any { getMenuRepo().menuMap[it] != null } == true    // at least one of them must be in the menu map

        return showRecommendations && userTriggeredMenuItemPosition.containsKey(itemId) && userTriggeredMenuItemPosition[itemId]?.second == false
    }

    /**
     * Does nothing while the cart has no selected items or when newPosition is not inside the
     * current rows. Otherwise it asks menuState.populateMenuItems to place the item's
     * recommendations after newPosition in the live list.
     */
    private fun emitRecommendedItems(itemId: String, newPosition: Int, isUserTriggered: Boolean, scrollEnabled: Boolean) {
        if (getMenuRepo().selectedItems.entries.size > 0) {
            val categoryName = getMenuRepo().menuMap[itemId]?.nameSlug ?: ""
            // Here it refers to the whole live list; its name says item, but it holds the list.
            val item = rvItemsLiveData.value?.takeIf { newPosition < (it.size) }
            item?.let {
                val added = menuState.populateMenuItems(
                    getMenuRepo().getMenuDataProvider(),
                    getMenuRepo().menuMap,
                    newPosition,
                    rvItemsLiveData.value,
                    getMenuRepo().getItemIdsForCategory(itemId, categoryName),
                    getMenuRepo().isGoldApplied,
                    getMenuRepo().getCategoryName(itemId, categoryName)?.takeIf { name -> name.isNotEmpty() }
                        ?.let { name -> TextData(name, getMenuRepo().getRecommendedItemsResponse()?.title?.color, getMenuRepo().getRecommendedItemsResponse()?.title?.font) } ?: getMenuRepo().getRecommendedItemsResponse()?.title,
                    getMenuRepo().getRecommendedItemsResponse()?.bgColor,
                    getMenuRepo().selectedItems,
                    itemId
                )
                // Only a successful populate marks the rail as shown, emits the scroll event and
                // updates expandedHeaderId.
                if (added) {
                    userTriggeredMenuItemPosition[itemId]?.let { pair -> userTriggeredMenuItemPosition.put(itemId, pair.copy(second = true)) }
                    val selectedEntries = getMenuRepo().selectedItems.entries
                    selectedEntries.toTypedArray()[selectedEntries.size - 1]
                    // The three rows after the item are sent as the rail's rows; subList is a view
                    // over the live list, not a copy. Scrolling is asked for only when
                    // scrollEnabled is true and isUserTriggered is false.
                    recommendedItemScrollLiveData.value = ConsumableEvent(RecommendedItemScrollData(true, newPosition, it.subList(newPosition + 1, newPosition + 4), scrollEnabled && !isUserTriggered))

                    rvItemsLiveData.value?.let { rvItems ->
                        if (newPosition in 0 until rvItems.size) {
                            // The nearest header above the item becomes expandedHeaderId. For
                            // example, with headers at 0 and 3 and the item at 7, the header at 3
                            // is chosen.
                            val prevItems = rvItems.subList(0, newPosition)
                            prevItems.lastOrNull { prev -> prev is BaseExpandableHeaderData }?.let { header ->
                                expandedHeaderId = (header as? BaseExpandableHeaderData)?.id
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches both id and category, so the same id under another category does not match. Gives
     * null when the list is null or there is no match.
     */
    private fun findItemPosition(itemId: String, categoryId: String): Int? {
        return rvItemsLiveData.value?.indexOfFirst { (it as? MenuItemData)?.id == itemId && (it as? MenuItemData)?.categoryId == categoryId }.takeIf { it != -1 }
    }

    /**
     * Records the item only if the index is not -1, the item is not itself a recommendation, it is
     * not already recorded, and it has a category id. The number of rails already shown must also
     * be below maxRailCount.
     */
    private fun recordUserTriggeredPosition(data: MenuItemData, index: Int) {
        if (index == -1) return
        val categoryId = data.categoryId
        if (!data.isRecommendedItem && userTriggeredMenuItemPosition.containsKey(data.id) == false && categoryId != null) {
            val userTriggeredMenuRailSize = userTriggeredMenuItemPosition.values.filter { it.second }.size
            var maxRailCount = if (OrderType.DINEOUT == getMenuRepo().initModel.orderType) 1000000 else 1 // one rail outside dine-out unless the response sets a count
            getMenuRepo().getRecommendedItemsResponse()?.maxRailCount?.let {
                maxRailCount = it
            }
            // Example: outside dine-out with no count in the response, maxRailCount is 1, so once
            // one entry is marked shown, 1 < 1 fails and no further item is recorded.
            if (userTriggeredMenuRailSize < maxRailCount) {
                userTriggeredMenuItemPosition.put(data.id, Pair(categoryId, false))
            }
        }
    }

    /**
     * Sends all viewed items in one trackCartSummary call and then empties the set; an empty set
     * sends nothing.
     */
    fun flushViewedItems() {
        if (viewedItems.isEmpty()) return
        analyticsTracker?.trackCartSummary(
            getMenuRepo().resId,
            getMenuRepo().restaurant?.name,
            getMenuRepo().initModel.orderType,
            viewedItems,
            getMenuRepo().currencyCode,
            getMenuRepo().restaurant?.cft
        )
        viewedItems.clear()
    }

    /**
     * Flushes on teardown so items viewed since the last checkout change are still tracked.
     */
    override fun onCleared() {
        super.onCleared()
        flushViewedItems()
    }

    /**
     * Emits a full rebuild through the tab-items event instead of replacing rvItemsLiveData;
     * without a data provider nothing is emitted.
     */
    override fun retryLoad() {
        val menuCartData = getMenuRepo().getMenuDataProvider()
        menuCartData?.let {
            filteredItemsLiveData.value = ConsumableEvent(menuState.buildMenuRvData(it))
        }
    }

    /**
     * Results are emitted for every query, including an empty one, but tracking is throttled and
     * runs only for non-empty queries. The throttled callback receives the menu data, the result
     * list, this view model and the query.
     */
    override fun onSearchQuery(query: String) {
        val menuCartData = getMenuRepo().getMenuDataProvider()
        if (menuCartData != null) {
            menuState.buildItemsFromMap(getMenuRepo().getMenuItemMap(), getMenuRepo().getSelectedAddOns(), menuCartData, query).also { list ->
                filteredItemsLiveData.value = ConsumableEvent(list)
                if (query.isNotEmpty()) {
                    debouncer.throttle(
                        "MenuSearchTyped",
                        MenuTabFragmentViewModelImplOnSearchQueryInlinedAlsoLambda1(menuCartData, list, this, query)
                    )
                }
            }
        }
    }

    /**
     * Cancels pending throttled search tracking before tracking the current filter codes and
     * selected item ids.
     */
    override fun onSearchDismissed() {
        debouncer.cancelKey("MenuSearchTyped")
        analyticsTracker?.trackError(
            getMenuRepo().resId,
            CartUtils.getFilterCodes(getMenuRepo().getMenuDataProvider()?.filter?.filters),
            CartUtils.selectedItemIdsJson(getMenuRepo().selectedItems)
        )
    }

    /**
     * postValue lets this run off the main thread; a null or empty scroll item id posts nothing.
     */
    override fun scrollToInitialMenu() {
        getMenuRepo().initModel.scrollItemId?.takeIf { it.isNotEmpty() }?.let {
            messageLiveData.postValue(ConsumableEvent(it))
        }
    }

    /**
     * Only forgets the recorded items and the remembered header; rails already in the list are not
     * removed here.
     */
    override fun resetRecommendations() {
        userTriggeredMenuItemPosition.clear()
        expandedHeaderId = null
    }

    /**
     * Ignores FAB taps meant for other tabs. It expands the first collapsed header whose highlight
     * id equals the FAB's menu id; if none is collapsed, indexOfFirst gives -1 and getOrNull(-1)
     * gives null, so nothing expands. The menu id is emitted and the tap tracked in either case.
     */
    override fun showFabMenu(fabListData: MenuFab.FabListData, menuTabId: String) {
        if (menuTabId != this.menuTabId)
            return
        val newPosition = rvItemsLiveData.value?.indexOfFirst { (it as? MenuExpandableHeaderData)?.getHighlightId() == fabListData.menuId && !(it as MenuExpandableHeaderData).expanded }
        val item = rvItemsLiveData.value?.getOrNull(newPosition ?: -1) as? BaseExpandableHeaderData
        if (newPosition != null && item != null){
            expandOrCollapseMenuHeader(item.id, true, newPosition)
        }
        messageLiveData.value = ConsumableEvent(fabListData.menuId)
        analyticsTracker?.trackOrderPlaced(
            getMenuRepo().resId.toString(),
            fabListData.subTitle,
            fabListData.title,
            getMenuRepo().initModel.orderType
        )
    }

    /**
     * Stored so trackEvent can post the same highlight again on tab reselection.
     */
    override fun onCategoryClicked(highlightId: String) {
        this.highlightId = highlightId
        (bannerText as? MutableLiveData<String>)?.postValue(highlightId)
    }

    /**
     * Emits a bottom-sheet event only when the menu with this id has an offer whose click action
     * data is a WelveTroData; otherwise nothing happens.
     */
    override fun onLinkButtonClick(menuId: String?) {
        val menuCartData = getMenuRepo().getMenuDataProvider()
        if (menuCartData != null) {
            menuCartData.data?.menus?.firstOrNull {
                menuId == it.id
            }?.let { zMenu ->
                zMenu.offerData?.clickAction?.actionData.let {
                    (it as? WelveTroData)?.let { bottomSheet ->
                        bottomSheet.let { bottomSheetData ->
                            (welveTroEvent as? MutableLiveData<ConsumableEvent<WelveTroData>>)?.value = ConsumableEvent(bottomSheetData)
                        }
                    }
                }
            }
        }
    }

    // The search bar's text runs the menu search.
    override fun onItemSelected(id: String) {
        onSearchQuery(id)
    }

    // The search bar's clear button reloads the menu.
    override fun refresh2() {
        refresh()
    }

    /**
     * Returns the parent view model itself, unlike getMenuViewModel, which returns this tab.
     */
    override fun getTabProvider(): MenuViewModel {
        return menuFragmentViewModel
    }

    // The tab's loading event hides the shared menu progress.
    override fun hideProgress2() {
        hideProgress()
    }

    override fun getCollapsibleEvent(): LiveData<ConsumableEvent<MenuCollapsibleItemData>> {
        return collapsibleItemLiveData
    }

    /**
     * Acts only when the selected tab is this one: it pushes the stored FAB list and posts the
     * last highlight again, each only if set.
     */
    override fun trackEvent(selectedMenuTabId: String) {
        if (selectedMenuTabId == menuTabId) {
            fabList?.let { setFabList(it, menuTabId) }
            highlightId?.let {
                (bannerText as? MutableLiveData<String>)?.postValue(it)
            }
        }

    }

    override fun updateStepperUi(pair: Pair<Int, Boolean>) {
        headerExpandLiveData.value = ConsumableEvent(pair)
    }

    /**
     * A non-recommended item sends an empty parent id; the last flag marks dine-out orders.
     */
    private fun trackRecommendedItemEvent(data: MenuItemData, position: Int, isAddedItem: Boolean) {
        analyticsTracker?.trackCheckout(
            getMenuRepo().resId.toString(),
            data.id,
            (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended ?: "",
            position.toString(),
            "menu",
            data.price.toString(),
            "",
            isAddedItem,
            OrderType.DINEOUT == getMenuRepo().initModel.orderType
        )
    }

    /**
     * Price carries the discounted subtotal and Pre_Discount_Subtotal the local subtotal.
     */
    private fun trackItemRemoved(data: MenuItemData) {
        val desc = data.desc
        val name = data.name
        val id = data.id
        val imageDisplayed = (!TextUtils.isEmpty(data.imageUrl)).toString()
        val price = getMenuRepo().getDiscountedSubtotal().toString()
        val veg = getMenuRepo().getMenuItem(data.id).isVeg.toString()
        val placeName = getMenuRepo().selectedLocation.userAddress?.place?.placeName
        val customisationAvailable = CartUtils.hasGroups(getMenuRepo().getMenuItem(data.id)).toString()
        val menuName = data.menuName
        val preDiscountSubtotal = getMenuRepo().getLocalSubtotal().toString()
        val event = AnalyticsTracker.buildCleverTapEvent("O2_Menu_Page_Item_Removed", "Description_Displayed", desc, "Item_ID", id)
        event.addProperty("Image_Displayed", imageDisplayed)
        event.addProperty("Price", price)
        event.addProperty("Veg", veg)
        event.addProperty("Place_Name", placeName)
        event.addProperty("Customisation_Available", customisationAvailable)
        event.addProperty("Category_Name", menuName)
        event.addProperty("Item_Name", name)
        event.addProperty("Pre_Discount_Subtotal", preDiscountSubtotal)
        CleverTapTracker.track(event)
    }

    /**
     * Resolves the row to record: a row with the same menu name and id at a different index wins,
     * and a match at the given position or a null list keeps the position. Example: position 4
     * with no matching row gives -1, which differs from 4, so -1 is used and
     * recordUserTriggeredPosition skips it.
     */
    fun trackAndAddItem(data: MenuItemData, position: Int) {
        val targetIndex = rvItemsLiveData.value?.indexOfFirst { data.menuName == (it as? MenuItemData)?.menuName && data.id == (it as? MenuItemData)?.id }
            ?.takeIf { it != position } ?: position

        if (data.isRecommendedItem && OrderType.DINEOUT != getMenuRepo().initModel.orderType) {
            trackRecommendedItemEvent(data, position, true)
        }
        recordUserTriggeredPosition(data, targetIndex)
        val itemId = data.id
        // Three paths: a plain item outside dine-out is tracked and added directly; otherwise a
        // known last-used customisation emits a customization update event; else
        // updateItemWithVariant handles it. Dine-out always uses one of the last two.
        if (!CartUtils.hasGroups(getMenuRepo().getMenuItem(itemId)) && OrderType.DINEOUT != getMenuRepo().initModel.orderType) {
            // The add counts as the first item when the repository has not yet started a cart.
            val isFirstItem = !getMenuRepo().isCartInitiated
            analyticsTracker?.trackCustomizationSubmit(
                getMenuRepo().resId,
                getMenuRepo().restaurant?.name,
                data,
                getMenuRepo().initModel.source,
                isFirstItem,
                getMenuRepo().initModel.orderType,
                getMenuRepo().currencyCode,
                MenuAnalyticsTracker.collectItemsFromGroups(getMenuRepo().getMenuItem(itemId).groups),
                getMenuRepo().restaurant?.cft,
                getMenuRepo().proOfferData != null
            )
            getMenuRepo().setMenuSource(itemId)
            AnalyticsTracker.trackMenuItemAdded(
                    data.desc,
                    data.name,
                    itemId,
                    (!TextUtils.isEmpty(data.imageUrl)).toString(),
                    getMenuRepo().getLocalSubtotal().toString(),
                    getMenuRepo().getMenuItem(itemId).isVeg.toString(),
                    CartUtils.hasGroups(getMenuRepo().getMenuItem(itemId)).toString(),
                    data.menuName,
                    getMenuRepo().getDiscountedSubtotal().toString()
            )
        } else if (getMenuRepo().getLastUsedCustomisationInCart(itemId) != null) {
            (customizationUpdateEvent as? MutableLiveData<ConsumableEvent<CustomizationHelperData>>)?.value = ConsumableEvent(
                CustomizationHelperData(
                    itemId = itemId,
                    categoryId = data.categoryId,
                    menuName = data.menuName,
                    categoryName = data.categoryName,
                    boxDetails = getMenuRepo().getMenuItem(itemId).boxDetails,
                    positionInRail = data.positionInRail,
                    trackingDishType = data.trackingDishType,
                    rank = data.rank,
                    customisationBottomSheetColorConfig = getMenuRepo().getMenuColorConfig()?.customisationBottomSheetColorConfig,
                    menuTabId = menuTabId,
                    isRecommendedItem = data.isRecommendedItem,
                    recommendedParentItemId = (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                    menuId = data.menuId
                )
            )
        } else {
            updateItemWithVariant(data, menuTabId)
        }
        // Dine-out sends this extra tracking after whichever add path ran.
        if (OrderType.DINEOUT == getMenuRepo().initModel.orderType) {
            analyticsTracker?.trackDeliveryDetails(
                OrderType.DINEOUT.name,
                getMenuRepo().menuInfo?.dineRunningOrderData?.orderId,
                getMenuRepo().resId,
                menuTabId,
                itemId,
                data.categoryId,
                data.menuId,
                data.isRecommendedItem,
                (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                data.rank,
                data.positionInRail,
                false
            )
        }
    }

    /**
     * Builds the tab view model with a menu id, the parent view model and the tracker.
     */
    class Factory(
        private val menuId: String,
        private val menuFragmentViewModel: MenuViewModel,
        private val analyticsTracker: AnalyticsEvents?
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always returns this class, cast to whatever type was
            // requested.
            return MenuTabFragmentViewModelImpl(menuId, menuFragmentViewModel, analyticsTracker) as T
        }
    }
}
