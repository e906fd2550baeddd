/*
 * Turns the menu repository's LiveData into what the menu screen shows and sends the screen's
 * actions back to the repository. MediatorLiveData fields subscribe to repository sources: a
 * loaded menu Resource becomes tab data plus overlay, colours, title, order type, filter bar and
 * checkout button, while cart and gold changes become row payloads, and each payload also
 * recomputes the checkout button through onCartUpdated. Most user actions either set a LiveData or
 * SingleLiveEvent that the fragment observes or call the repository (cart add and remove, filters,
 * gold state and plan). onCartUpdated produces nothing until repo.menuInfo is set. A
 * CallServerPoller starts once a loaded menu gives a poll config, and onCleared stops it.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.cart.menu.CartProvider
import app.cart.menu.MenuCartView
import app.cart.tracking.AnalyticsEvents
import app.config.token.getQueryParamsMap
import app.menu.curation.CartMessageHelper
import app.menu.curation.MenuDataBuilder
import app.menucart.models.CallServerPoller
import app.ui.listeners.ClickListener
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragmentInitModel
import com.library.zomato.ordering.menucart.categorySwitcher.OpenCategorySwitcherMenuPage
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.CallServerData
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.commons.network.Resource
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import menucart.customisation.ClearCartActionListener
import menucart.customisation.MenuCartCallbacks
import menucart.customisation.MenuViewModel
import menucart.customisation.OfferSnackBarManager
import menucart.customisation.RefreshClickListener

/**
 * The menu screen's view model (the [MenuViewModel] of [com.library.zomato.ordering.menucart.views.MenuFragment]).
 * It turns the menu repository's state into what the menu shows: the tabs once the menu has loaded
 * (each tab's list is built by its own tab view model through [menuState]), the loading and error
 * overlays, the filter bar, the cart payloads that update the rows, the checkout button and the
 * gold state; and it hands the rows' and sheets' actions on to the repository or to the screen.
 */
open class MenuFragmentViewModelImpl(
    val repo: MenuCartView,
    val dataCurator: MenuDataBuilder,
    private val analyticsEvents: AnalyticsEvents?,
    private val interaction: MenuCartCallbacks
) : ViewModel(), MenuViewModel, CallServerPoller.CallServerCommunicator {

    /** Gives the overlay's retry button the view model to refresh. */
    inner class RefreshOwner {
        /**
         * RefreshClickListener receives this holder and reaches the enclosing view model through
         * outer to call refresh on retry.
         */
        val outer: MenuFragmentViewModelImpl
            get() = this@MenuFragmentViewModelImpl
    }

    /**
     * menuState is the same builder passed in as dataCurator, so tab view models and this class
     * build from one instance.
     */
    override val menuState: MenuDataBuilder
        get() = dataCurator

    // ------------------------------------------------------------------ state
    override val errorMessage = MutableLiveData<ConsumableEvent<String>>()
    /**
     * The SingleLiveEvent<Void?> fields carry no value: they are fired by setting null, as
     * refresh, errorEvent, openMenuPage and clearItems do.
     */
    override val refreshEvent = SingleLiveEvent<Void?>()
    override val loadingEvent = SingleLiveEvent<Void?>()
    override val bannerText = MutableLiveData<String>()
    override val pageTitle = MutableLiveData<String>()
    override val textData = MutableLiveData<TextData>()
    override val trackingId = MutableLiveData<ConsumableEvent<String>>()
    /**
     * Read from the repository once, at construction; later calls do not swap the source.
     */
    override val recyclerData: LiveData<UniversalRvData> = repo.getUniversalRvLiveData()
    override val menuColorConfig = MutableLiveData<MenuColorConfig>()
    override val buttonData = MutableLiveData<ButtonData>()
    override val alertActionData = MutableLiveData<AlertActionData>()
    override val infoDialogData = MutableLiveData<Pair<String, String>>()
    override val scrollToTopEvent = SingleLiveEvent<Void?>()
    override val filterSearchData = MutableLiveData<MenuFilterSearchData>()
    override val overlayData = MutableLiveData<NitroOverlayData>()
    override val navigationEvent = SingleLiveEvent<Void?>()
    override val menuItemsList = MutableLiveData<ArrayList<UniversalRvData?>?>()
    override val customizationDialog = MutableLiveData<ConsumableEvent<CustomizationHelperData?>?>()
    override val checkoutButtonData = MutableLiveData<MenuCheckoutButtonData>()
    override val callServerState = MutableLiveData<Pair<HashMap<String?, CallServerStateData?>?, String?>?>()
    override val isCartLoading = MutableLiveData<Boolean>()
    override val fabPairLiveData = MutableLiveData<Pair<MenuFab.FabListData?, String?>?>()
    override val menuFabData = MutableLiveData<MenuFabData>()
    override val clearCartEvent = SingleLiveEvent<Void?>()
    override val restaurantDataEvent = MutableLiveData<ConsumableEvent<Pair<String, Restaurant>>>()
    override val showLoader = MutableLiveData<Boolean>()
    override val restaurantLiveData = MutableLiveData<ConsumableEvent<Restaurant?>>()
    override val resourceStatus = MutableLiveData<ConsumableEvent<Resource.Status?>?>()
    override val booleanEventLive = MutableLiveData<ConsumableEvent<Boolean?>>()
    override val dismissEvent = SingleLiveEvent<Void?>()
    override val errorEvent = SingleLiveEvent<Void?>()
    override val reloadEvent = SingleLiveEvent<Void?>()
    override val clearCartData =
        MutableLiveData<Pair<ClearCartBottomSheet.ClearCartBottomsheetData, ClearCartBottomSheet.Listener>?>()
    override val searchEvent = SingleLiveEvent<String>()
    override val cartEvent = SingleLiveEvent<Pair<String, String>>()
    override val cartErrorMessage = MutableLiveData<ConsumableEvent<String?>?>()
    override val customizationSelection = MutableLiveData<ConsumableEvent<CustomizationHelperData>?>()
    override val customizationEvent = MutableLiveData<ConsumableEvent<CustomizationHelperData?>?>()
    override val customizationUpdateEvent = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    override val customizationRemoveEvent = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    override val goldElement = MutableLiveData<GoldElementData>()
    override val goldPlanInitModel = MutableLiveData<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel>?>()
    override val trackingPairLiveData = MutableLiveData<ConsumableEvent<Pair<String?, Boolean?>?>?>()
    override val customizationResult = MutableLiveData<ConsumableEvent<CustomizationHelperData?>>()
    override val customizationResource = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    override val actionItemEvent = MutableLiveData<ConsumableEvent<ActionItemData?>>()
    override val welveTroEvent = MutableLiveData<ConsumableEvent<WelveTroData?>?>()
    override val cartClearedEvent = SingleLiveEvent<Void?>()
    override val searchBottomSheetColorConfig = MutableLiveData<SearchBottomSheetColorConfig?>()
    override val openIndividualPhotoEvent = MutableLiveData<ConsumableEvent<Bundle?>?>()
    override val offerUnlockEvent = MutableLiveData<Pair<ActionItemData?, OfferSnackBarData?>?>()
    override val offerSnackBarData = MutableLiveData<OfferSnackBarData>()
    override val promoDetailsEvent = MutableLiveData<ConsumableEvent<PromoDetailsFragment.InitModel?>?>()
    override val itemCountEvent = MutableLiveData<ConsumableEvent<Int?>>()
    override val showEmptyEvent = MutableLiveData<ConsumableEvent<Void?>?>()
    override val videoPlaybackInfo = MutableLiveData<ConsumableEvent<Pair<BaseVideoData, PlaybackInfo>>?>()
    override val categorySwitcherInitModel = MutableLiveData<CategorySwitcherMenuFragmentInitModel?>()
    override val customAlertPopup = MutableLiveData<ConsumableEvent<CustomAlertPopupData?>?>()
    override val orderScheduleEvent =
        MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.ButtonClickListener?>?>()
    /**
     * Throws an IllegalStateException on each read when the model was built with null
     * analyticsEvents; nothing fails until the property is read.
     */
    override val cartRepository: AnalyticsEvents
        get() = analyticsEvents ?: error("the menu was created without its analytics")

    /** The cart is shown once the menu is there: the tabs load their lists when it turns true. */
    val cartVisibleLiveData = MutableLiveData<Boolean>()
    /**
     * Exposes cartVisibleLiveData read-only; it becomes true on menu load, filter changes and
     * resets, and setCheckoutEnabled sets it either way.
     */
    override val isCheckoutVisible: LiveData<Boolean>
        get() = cartVisibleLiveData

    /** The last changed item and the cart's count, which the tabs and the cart count read. */
    val tabIdLiveData = MutableLiveData<Pair<String, Int?>?>()
    /**
     * Read-only view of tabIdLiveData, the pair of last changed id and count.
     */
    override val cartCountData: LiveData<Pair<String, Int?>?>
        get() = tabIdLiveData
    /**
     * Set from repo.getCartItemCount() at the end of each onCartUpdated.
     */
    override val cartCount = MutableLiveData<Int?>()

    /** The previous-order rail's page: 2 when all its items are in the cart, 3 when some are not. */
    val pageNumberLiveData: LiveData<Int> = MutableLiveData()

    /**
     * Written on menu load from repo.initModel.orderType and on each non-null onOrderFlowChanged.
     */
    val orderTypeLiveData = MutableLiveData<OrderType>()
    override val orderType: LiveData<OrderType>
        get() = orderTypeLiveData

    /**
     * handleGoldUnlockConfig sets this to null once the gold state is no longer
     * UNLOCK_IN_PROGRESS.
     */
    val goldUnlockPopupLiveData = MutableLiveData<ConsumableEvent<GoldUnlockPopupData?>?>()
    override val goldUnlockPopupEvent: LiveData<ConsumableEvent<GoldUnlockPopupData?>?>
        get() = goldUnlockPopupLiveData

    override val loadCachedCart = MediatorLiveData<ConsumableEvent<Void?>?>().apply {
        // Each emission of repo.loadCachedCart becomes a fresh ConsumableEvent(null); the emitted
        // value itself is ignored.
        addSource(repo.loadCachedCart) { value = ConsumableEvent(null) }
    }

    /** Item counts of the rows that the cart changed. */
    private val itemPayloadLiveData = MediatorLiveData<MenuItemPayload>().apply {
        // CartUpdateObserver and CartItemsObserver receive both this mediator and the view model,
        // so they can set payloads and reach the view model.
        addSource(repo.updateItemLD, CartUpdateObserver(this, this@MenuFragmentViewModelImpl))
        addSource(repo.intermediateItemUpdateLD, CartItemsObserver(this, this@MenuFragmentViewModelImpl))
        // Pro-menu item updates are passed through unchanged.
        addSource(repo.updateProMenuItemLD) { value = it }
    }

    /** What the tab lists rebind their rows with: item payloads and the gold card's state. */
    override val updateItemEvent: LiveData<Any?> = MediatorLiveData<Any?>().apply {
        addSource(itemPayloadLiveData) {
            // The payload is published before the checkout button is recomputed, so rows rebind
            // first.
            value = it
            onCartUpdated()
        }
        // Gold state changes reach the tab lists through this same mediator, next to the item
        // payloads.
        addSource(repo.goldState, GoldStateObserver(this, this@MenuFragmentViewModelImpl))
    }

    private val goldActionLiveData = MediatorLiveData<ConsumableEvent<GoldActionWithTrackingData>>().apply {
        // GoldActionObserver fills this from the repository; onGoldActionButtonClicked also writes
        // to it directly.
        addSource(repo.actionItemDataLD, GoldActionObserver(this, this@MenuFragmentViewModelImpl))
    }
    override val goldActionEvent: LiveData<ConsumableEvent<GoldActionWithTrackingData?>?> =
        MediatorLiveData<ConsumableEvent<GoldActionWithTrackingData?>?>().apply {
            // goldActionEvent re-emits every value of goldActionLiveData, only widening its type
            // to nullable.
            addSource(goldActionLiveData) { value = it }
        }

    /** The menu's tabs, once the menu has loaded; loading and errors show the overlay instead. */
    override val tabsLayoutData: LiveData<ConsumableEvent<MenuTabsLayoutUiData>> =
        MediatorLiveData<ConsumableEvent<MenuTabsLayoutUiData>>().apply {
            // With a null repo.menuInfoLiveData no source is added and the tabs never arrive; only
            // non-null results of onMenuResource are wrapped and emitted.
            repo.menuInfoLiveData?.let { source ->
                addSource(source) { resource -> onMenuResource(resource)?.let { value = ConsumableEvent(it) } }
            }
        }

    /**
     * Kept by updateStepperState and read back through currentStepperState; null when no position
     * was given.
     */
    private var stepperState: Pair<Int, Boolean?>? = null
    /**
     * The last list passed to setFabList.
     */
    private var fabList: List<MenuFab.FabListData>? = null
    /** The tab whose categories the FAB lists: a picked category goes to that tab. */
    private var fabMenuTabId: String? = null

    // ------------------------------------------------------------------ menu loading
    private fun onMenuResource(resource: Resource<ZMenuInfo>?): MenuTabsLayoutUiData? {
        // A null resource is ignored completely: resourceStatus is not updated either.
        resource ?: return null
        // Every non-null resource publishes its status before the branch, whatever the branch does
        // next.
        resourceStatus.value = ConsumableEvent(resource.status)
        return when (resource.status) {
            Resource.Status.LOADING -> {
                // Loading shows the loading overlay and emits no tabs.
                overlayData.value = dataCurator.getOverlayData(false)
                null
            }
            Resource.Status.ERROR -> {
                // The error overlay shows resource.message, and its retry button reaches refresh
                // through RefreshOwner.
                overlayData.value = dataCurator.getOverlayDataForText(resource.message).apply {
                    setNcvRefreshClickListener(RefreshClickListener(RefreshOwner()))
                }
                // errorEvent fires after the overlay is set.
                errorEvent.value = null
                null
            }
            else -> {
                // Any status other than LOADING or ERROR lands here; data falls back to
                // repo.menuInfo, and when both are null nothing is emitted and the overlay is left
                // as it was.
                val menuInfo = resource.data ?: repo.menuInfo ?: return null
                // The overlay is replaced by a fresh NitroOverlayData of type 0 before the content
                // is published.
                overlayData.value = NitroOverlayData().apply { overlayType = 0 }
                repo.getMenuColorConfig()?.let { menuColorConfig.value = it }
                repo.restaurant?.let { restaurantLiveData.value = ConsumableEvent(it) }
                // Colour config, restaurant and title are set only when the repository has them; a
                // null leaves the previous value.
                repo.getMenuPageTitle()?.let { pageTitle.value = it }
                // The tabs, menus and categories count the items that the menu's filter shows (a
                // category with none is left out), as applying a filter does.
                val filter = repo.getMenuFilter()
                // The third argument of matchesFilter is false here as in applyFilter.
                repo.filterMenuItems { dataCurator.getMenuActionHelper().matchesFilter(it, filter, false) }
                // The order type is published before the call-server, filter bar and cart steps
                // that follow.
                orderTypeLiveData.value = repo.initModel.orderType
                showCallServer(menuInfo.callServerData)
                getFilterLiveData()
                onCartUpdated()
                // Runs after the items are filtered, so cart items the loaded menu lacks can raise
                // the clear-cart sheet on this load.
                checkUnavailableCartItems()
                // Set last, after the colours, order type and filter bar are in place.
                cartVisibleLiveData.value = true
                // Non-ZMenuTab entries are dropped from the list; the single-tab flag is true for
                // zero or one tab (null tabs give an empty list and true), and sticky headers are
                // disabled only when disableStickyHeader is exactly true.
                MenuTabsLayoutUiData(
                    ArrayList(menuInfo.menuTabs.orEmpty().filterIsInstance<ZMenuTab>()),
                    false,
                    menuInfo.menuTabs.orEmpty().size <= 1,
                    menuInfo.disableStickyHeader == true
                )
            }
        }
    }

    /** Polls the call-server state while the menu is open, where the dine-out menu's data gives a poll config. */
    private var callServerPoller: CallServerPoller? = null

    /** The call-server button's states and current state, as the dine-out menu's data gives them. */
    private fun showCallServer(data: CallServerData?) {
        // Without states nothing is shown and no poller starts, even if a poll config is present.
        val states = data?.states ?: return
        // The states are copied into a new HashMap, which the screen observes with the current
        // state.
        callServerState.value = Pair(HashMap<String?, CallServerStateData?>(states), data.currentState)
        val pollConfig = data.pollConfig ?: return
        // Only the first load that has a poll config starts the poller; later loads keep the
        // running one.
        if (callServerPoller == null) {
            callServerPoller = CallServerPoller(repo, this, pollConfig, CALL_SERVER_POLL_SECONDS).apply { explicitStart() }
        }
    }

    /** Each poll answer (on the poller's thread): its current state, with its states or the ones shown. */
    override fun onServerDataReceived(callServerData: CallServerData?) {
        // A null poll answer changes nothing.
        val data = callServerData ?: return
        // If the answer has no states, the ones already shown are kept; if none were shown, the
        // pair's first value is null.
        val states = data.states?.let { HashMap<String?, CallServerStateData?>(it) } ?: callServerState.value?.first
        // postValue, because this runs on the poller's thread and setValue needs the main thread.
        callServerState.postValue(Pair(states, data.currentState))
    }

    /** The poll asks with the menu link's parameters, as the menu's own call-server request does. */
    override fun getRequestParams(): Map<String, String> = repo.initModel.deepLink.getQueryParamsMap()

    override fun onCleared() {
        // The poller is stopped before super.onCleared, so no answer is posted for a cleared
        // model.
        callServerPoller?.explicitStop()
        super.onCleared()
    }

    /** Builds the filter bar again from the repository's menu and filters. */
    fun getFilterLiveData() {
        // The filter bar changes only when the repository has menu data and the builder returns
        // filter data; otherwise the old bar stays.
        repo.getMenuDataProvider()?.let { menuCartData ->
            dataCurator.getFilterSearchData(menuCartData)?.let { filterSearchData.value = it }
        }
    }

    /** Shows the gold card and the checkout button for the cart's gold state. */
    fun handleGoldState(pair: Pair<GoldState, Int>?) {
        // A null pair passes a null state; data that isn't OrderGoldStateData becomes null, and
        // GoldElementData is still published with it.
        val stateData = dataCurator.getGoldData(repo.menuInfo, pair?.first) as? OrderGoldStateData
        goldElement.value = GoldElementData(stateData)
        onCartUpdated()
    }

    /** Once the unlock is over, the unlock popup is not shown again. */
    fun handleGoldUnlockConfig() {
        // A null gold state also counts as not in progress, so the popup is cleared.
        if (repo.goldState.value?.first != GoldState.UNLOCK_IN_PROGRESS) {
            goldUnlockPopupLiveData.value = null
        }
    }

    // ------------------------------------------------------------------ screen
    override fun clearAlert() {
        alertActionData.value = null
    }

    override fun showProgress() {
        // showLoader true shows the screen's loader; hideProgress and dismissProgressDialog clear
        // it.
        showLoader.value = true
    }

    override fun hideProgress() {
        showLoader.value = false
    }

    override fun showMessage(message: String) {
        // The message reaches the screen wrapped as TextData, not as a ConsumableEvent.
        textData.value = TextData(message)
    }

    override fun showError(message: String) {
        // A ConsumableEvent, so each error message is handled once by its observer.
        errorMessage.value = ConsumableEvent(message)
    }

    override fun dismissProgressDialog() {
        // Same as hideProgress.
        hideProgress()
    }

    override fun showInfoDialog(info: Pair<String, String>) {
        infoDialogData.value = info
    }

    override fun resolveActionItem(actionItem: ActionItemData) {
        // Uses the same event as onActionItemClicked, so the screen does not tell the two apart.
        actionItemEvent.value = ConsumableEvent(actionItem)
    }

    /** The header that was expanded or collapsed; the tab that holds the list applies it. */
    val collapsibleItemEvent = MutableLiveData<ConsumableEvent<MenuCollapsibleItemData>>()

    override fun toggleCollapsibleItem(item: MenuCollapsibleItemData) {
        collapsibleItemEvent.value = ConsumableEvent(item)
    }

    /** The first blocker that the menu sends shows: a bottom sheet or an alert. */
    override fun showBlockers(blockers: List<BlockerItemData>) {
        // Only the first blocker counts; an empty list, a null blockerData or any other data type
        // shows nothing.
        when (val data = blockers.firstOrNull()?.blockerData) {
            is WelveTroData -> showWelveTro(data)
            is AlertActionData -> alertActionData.value = data
        }
    }

    override fun setCartEnabled(enabled: Boolean) {
        // Inverted: a disabled cart means isCartLoading true.
        isCartLoading.value = !enabled
    }

    /**
     * Intentionally left empty here; MenuRvInteractionImpl routes item views to this method.
     */
    override fun onItemViewed(item: MenuItemData) {}

    override fun setRefreshing(refreshing: Boolean) {
        // Refreshing state is kept in the repository, not in this view model.
        repo.setRefreshing(refreshing)
    }

    override fun showSearchBar() {
        // A missing colour config publishes null.
        searchBottomSheetColorConfig.value = repo.getMenuColorConfig()?.searchBottomSheetColorConfig
    }

    override fun applyFilter(filterItem: FilterObject.FilterItem) {
        // The tap toggles the item: an applied filter becomes unapplied and the other way round.
        filterItem.isApplied = !filterItem.isApplied
        val filter = repo.getMenuFilter()
        // The filter's codes are read again from the applied filter items (the menu's one filter object, which search reads too).
        repo.menuInfo?.let { (filter?.filters as? ArrayList)?.run { clear(); addAll(MenuFilter.create(it, repo.initModel).filters) } }
        // The same filter object, now refilled, decides which items remain.
        repo.filterMenuItems { dataCurator.getMenuActionHelper().matchesFilter(it, filter, false) }
        getFilterLiveData()
        // Setting true again makes the tabs reload their lists under the new filter.
        cartVisibleLiveData.value = true
    }

    override fun resetFilters() {
        // Every filter item is unapplied and every menu item passes again.
        repo.getMenuFilter()?.filterItems?.forEach { it.isApplied = false }
        repo.filterMenuItems { true }
        getFilterLiveData()
        cartVisibleLiveData.value = true
    }

    override fun onSearchQueryChanged(query: String) {
        // The query goes to the screen as is; clearSearch sends an empty string.
        searchEvent.value = query
    }

    override fun onFilterChanged(filterItem: FilterObject.FilterItem) {
        // Same path as applyFilter, so the item's isApplied is toggled.
        applyFilter(filterItem)
    }

    override fun onSearchBarClicked() {
        showSearchBar()
    }

    override fun onRetryClicked() {
        // Retry is a full menu reload.
        refresh()
    }

    /** Loads the menu again: the repository's request (under its interface name) posts loading, then the menu. */
    override fun refresh() {
        // Recommendations are cleared before the fragment is told to reload through refreshEvent.
        repo.clearRecommendations()
        refreshEvent.value = null
    }

    // ------------------------------------------------------------------ list
    override fun updateItemWithVariant(item: MenuItemData?, currentVariantId: String?) {
        // A null item opens nothing.
        item ?: return
        // The variant id is carried as the helper's menuTabId.
        customizationDialog.value = ConsumableEvent(
            CustomizationHelperData(itemId = item.id, menuName = item.menuName, categoryName = item.categoryName, menuTabId = currentVariantId)
        )
    }

    override fun updateStepperState(stepperState: Pair<Int?, Boolean>?) {
        val position = stepperState?.first
        // A null position drops the whole state: (null, true) stores null, while (3, true) stores
        // (3, true).
        this.stepperState = if (position == null) null else Pair(position, stepperState.second)
    }

    override val currentStepperState: Pair<Int, Boolean?>?
        get() = stepperState

    override fun scrollToPosition(position: Int) {
        // Only position 0 is acted on, by scrolling to the top; every other position is ignored.
        if (position == 0) scrollToTopEvent.value = null
    }

    override fun addItem(item: MenuItemData, position: Int) {
        // The repository's own item with this id is added; an unknown id adds nothing, and
        // position is not used.
        repo.getMenuItemById(item.id)?.let { repo.addMenuItemInCart(it) }
    }

    override fun removeItem(item: MenuItemData, position: Int) {
        // Removes the last cart entry recorded for the item's id; with no entries nothing happens.
        repo.selectedItems[item.id]?.lastOrNull()?.let { repo.removeItemInCart(it) }
    }

    override fun clearItems() {
        // Every selected entry leaves with its full quantity before cartClearedEvent fires.
        repo.selectedItems.values.flatten().forEach { repo.removeItemInCart(it, it.quantity) }
        cartClearedEvent.value = null
    }

    override fun setCheckoutEnabled(enabled: Boolean) {
        // Unlike filter changes, this can also hide the checkout by passing false.
        cartVisibleLiveData.value = enabled
    }

    /**
     * Both cart providers are the repository itself.
     */
    override val cartProvider: CartProvider
        get() = repo
    override val cartStateProvider: CartProvider
        get() = repo

    /** Builds the offers' snackbar from the offer and the cart's subtotal. */
    private val offerSnackBarManager = OfferSnackBarManager(repo)

    /** The checkout button for the cart as it is now: its count and prices in the menu's currency, and the offer's snackbar. */
    override fun onCartUpdated() {
        // Nothing is computed before the menu has loaded.
        val menuInfo = repo.menuInfo ?: return
        val count = repo.getCartItemCount()
        val subtotal = repo.getLocalSubtotal()
        val discounted = repo.getDiscountedSubtotal()
        val unitPrice = CartMessageHelper.formatCurrencyAmount(discounted, menuInfo.currency, menuInfo.isCurrencySuffix)
        // The undiscounted subtotal is shown only when it differs: subtotal 500 and discounted 450
        // give unitPrice 450 and discountPrice 500, both formatted; equal amounts give an empty
        // discountPrice.
        val discountPrice = if (discounted != subtotal) {
            CartMessageHelper.formatCurrencyAmount(subtotal, menuInfo.currency, menuInfo.isCurrencySuffix)
        } else ""
        // The button is enabled only when the count is above zero; the tax display string is
        // passed in two slots.
        checkoutButtonData.value = MenuCheckoutButtonData(
            unitPrice, discountPrice, count, menuInfo.taxDisplayString, repo.checkLimitsAndGetErrorMessage(),
            menuInfo.taxDisplayString, count > 0, repo.isRestaurantDelivering, false, "",
            snackBarData = offerSnackBarManager.getOfferSnackBar()
        )
        // The count is published after the button data.
        cartCount.value = count
    }

    /**
     * The repository passed to the constructor.
     */
    override fun getMenuRepo(): MenuCartView = repo

    override fun setFabList(fabList: List<MenuFab.FabListData>?, highlightId: String?) {
        // The list is kept, and highlightId is kept as fabMenuTabId for later FAB taps.
        this.fabList = fabList
        fabMenuTabId = highlightId
        // A null list shows an empty FAB.
        menuFabData.value = MenuFabData(fabList.orEmpty())
        // Only a highlighted FAB is handed to the tabs (their observer takes a FAB, never none).
        fabList?.firstOrNull { it.menuId == highlightId }?.let { fabPairLiveData.value = Pair(it, highlightId) }
    }

    override fun onFabItemClicked(fabItem: MenuFab.FabListData?, position: Int) {
        // The tapped item is paired with the tab id from the last setFabList; a null item still
        // emits the pair.
        fabPairLiveData.value = Pair(fabItem, fabMenuTabId)
        // The item's menuId, when present, goes to bannerText.
        fabItem?.menuId?.let { bannerText.value = it }
    }

    override fun clearFabState() {
        // Null clears the FAB selection the tabs observe.
        fabPairLiveData.value = null
    }

    /**
     * Read live from the repository on each access.
     */
    override val isCartEmpty: Boolean
        get() = repo.isCartEmpty

    override fun updateRestaurant(resData: Pair<String, Restaurant?>?) {
        // A null pair or a null restaurant changes nothing.
        val restaurant = resData?.second ?: return
        // The repository is updated before the event, so observers that read repo.restaurant see
        // the new one.
        repo.restaurant = restaurant
        restaurantDataEvent.value = ConsumableEvent(Pair(resData.first, restaurant))
    }

    /**
     * The source given in the repository's init model.
     */
    override val cartSource: String
        get() = repo.initModel.source
    /**
     * An empty string when the init model has no order id.
     */
    override val orderId: String
        get() = repo.initModel.orderId.orEmpty()
    /**
     * menuId is the menu page title, empty when there is none; tracking calls send it as the menu
     * id.
     */
    override val menuId: String
        get() = repo.getMenuPageTitle().orEmpty()

    override fun hideBottomSheet() {
        // Fires dismissEvent with no value; the screen closes its bottom sheet.
        dismissEvent.value = null
    }

    override fun showClearCartSheet(
        stringListenerPair: Pair<ClearCartBottomSheet.ClearCartBottomsheetData, ClearCartBottomSheet.Listener>
    ) {
        // The sheet data and its listener travel together, as checkUnavailableCartItems also sends
        // them.
        clearCartData.value = stringListenerPair
    }

    override fun showWelveTro(data: WelveTroData?) {
        // Null data still emits an event.
        welveTroEvent.value = ConsumableEvent(data)
    }

    override fun updateStepperUi(stepperState: Pair<Int, Boolean>) {
        // The non-null flag widens to Boolean?, and the pair is stored as the current stepper
        // state.
        updateStepperState(stepperState)
    }

    override fun onActionItemClicked(actionItem: ActionItemData?) {
        // Primary and secondary actions share actionItemEvent, so the screen cannot tell them
        // apart.
        actionItemEvent.value = ConsumableEvent(actionItem)
    }

    override fun onSecondaryActionClicked(actionItem: ActionItemData?) {
        actionItemEvent.value = ConsumableEvent(actionItem)
    }

    override fun clearSearch() {
        // An empty query is how the search is cleared.
        searchEvent.value = ""
    }

    // ------------------------------------------------------------------ offers
    override fun getSnackbarState(snackbarId: String): SnackbarStates? =
        repo.offerSnackBarData.firstOrNull { it.offerId == snackbarId }

    override fun onActionClicked(actionData: ActionItemData?) {
        // Offer snackbar actions reuse the same action event as other taps.
        onActionItemClicked(actionData)
    }

    override fun onActionSecondaryClicked(actionData: ActionItemData?) {
        onSecondaryActionClicked(actionData)
    }

    override fun onOfferButtonClicked(tagData: ButtonData?, offerSnackBarData: OfferSnackBarData?) {
        // A button without a click action still emits the pair with a null first value.
        offerUnlockEvent.value = Pair(tagData?.clickAction, offerSnackBarData)
    }

    override fun onOfferButtonDismissed(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData?) {
        // Dismissing clears the unlock state with null.
        offerUnlockEvent.value = null
    }

    override fun showOfferSnackbar(offerSnackBarData: OfferSnackBarData?) {
        // A null offer is ignored, so the last snackbar data stays.
        offerSnackBarData?.let { this.offerSnackBarData.value = it }
    }

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData?) {
        // Only a non-null popup is reported to the repository.
        customAlertPopupData?.let { repo.onOfferUnlockPopupShown(it) }
    }

    override fun openPromoDetails(initModel: PromoDetailsFragment.InitModel?) {
        // A null init model is still emitted.
        promoDetailsEvent.value = ConsumableEvent(initModel)
    }

    override fun refreshCartSummary() {
        // Recomputes the checkout button from the current cart.
        onCartUpdated()
    }

    /** Switches the menu between delivery and takeaway and loads it for the new flow. */
    override fun onOrderFlowChanged(orderType: OrderType?) {
        // A null type is ignored: no change and no reload.
        orderType ?: return
        // The new type is written into the init model, so the reload, the call-server poll and
        // checkUnavailableCartItems all use it.
        repo.initModel.orderType = orderType
        orderTypeLiveData.value = orderType
        // The reload sends a new Resource through menuInfoLiveData, which runs onMenuResource
        // again.
        refresh()
    }

    /**
     * Cart items that the loaded menu doesn't hold (the flow changed under them) are offered for
     * removal; the sheet's listener clears them or switches the flow back.
     */
    private fun checkUnavailableCartItems() {
        // Entries are matched by item_id against the loaded menu; a copy keeps the list apart from
        // the repository's map.
        val unavailable = ArrayList(repo.selectedItems.values.flatten().filter { repo.getMenuItemById(it.item_id) == null })
        // When every cart entry is in the menu, no sheet is shown.
        if (unavailable.isEmpty()) return
        // The listener gets the missing items, this model and the current order type.
        clearCartData.value = Pair(
            ClearCartBottomSheet.ClearCartBottomsheetData(orderItems = unavailable, resId = repo.resId.toString(), source = "menu"),
            ClearCartActionListener(unavailable, this, repo.initModel.orderType)
        )
    }

    override fun openCategorySwitcher(page: OpenCategorySwitcherMenuPage?) {
        // Without a selected category nothing opens.
        val categoryId = page?.categoryIdSelected ?: return
        // The switcher always opens on the first tab, or an empty id when the menu has no tabs.
        val menuTabId = repo.menuInfo?.menuTabs?.firstOrNull()?.id.orEmpty()
        categorySwitcherInitModel.value = CategorySwitcherMenuFragmentInitModel(menuTabId, categoryId)
    }

    // ------------------------------------------------------------------ gold
    override fun refreshMenu() {
        // Same full reload as retry.
        refresh()
    }

    override fun refreshCart() {
        // The checkout button is recomputed after the repository refreshes its cart.
        repo.refreshCart()
        onCartUpdated()
    }

    override fun onGoldActionButtonClicked(actionId: Int) {
        // The action id is passed to the repository with 0 as the first argument.
        repo.updateGoldState(0, actionId)
    }

    override fun onGoldDialogActionClicked(actionId: Int, identifier: String) {
        // The identifier is not used; the dialog action goes the same way as a button action.
        onGoldActionButtonClicked(actionId)
    }

    override fun openMenuPage() {
        // Fires navigationEvent with no value; the screen handles navigation.
        navigationEvent.value = null
    }

    override fun onGoldActionButtonClicked(goldActionData: GoldActionData) {
        // The action is wrapped with the repository's resId and pro membership flag for its
        // tracking.
        goldActionLiveData.value = ConsumableEvent(
            GoldActionWithTrackingData(repo.resId, repo.isProMember, goldActionData)
        )
    }

    override fun onGoldUnlockAnimationComplete(identifier: Int, type: Int) {
        // The identifier and type are not used; the unlock is marked completed.
        repo.updateGoldState(GoldState.UNLOCK_COMPLETED)
    }

    override fun onGoldUnlockCancelClicked(identifier: Int) {
        // Cancelling puts the unlock back to visible.
        repo.updateGoldState(GoldState.UNLOCK_VISIBLE)
    }

    override fun updateGoldPlan(goldPlanResult: GoldPlanResult) {
        // The repository holds the plan.
        repo.updateGoldPlan(goldPlanResult)
    }

    override fun removeGoldMembership() {
        // Membership is removed by setting a null plan.
        repo.updateGoldPlan(null)
    }

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        // A ConsumableEvent, so the plan page opens once per call.
        goldPlanInitModel.value = ConsumableEvent(initModel)
    }

    // ------------------------------------------------------------------ hero rail (type 38)
    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        // Only the item's click action is emitted; a null item emits a null action.
        onActionItemClicked(item?.clickAction)
    }

    /**
     * Left empty: decrements, failed increments and description expansion of type-38 items change
     * nothing here.
     */
    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {}

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {}

    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?) {}

    /**
     * Private, so the constant is visible only inside this class.
     */
    private companion object {
        /** The poll's interval when its config gives none. */
        const val CALL_SERVER_POLL_SECONDS = 10L
    }

    /** The menu's view model, made for the menu fragment with the screen's repository. */
    class Factory(
        private val repo: MenuCartView,
        private val dataCurator: MenuDataBuilder,
        private val analyticsEvents: AnalyticsEvents?,
        private val interaction: MenuCartCallbacks
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * create always builds a MenuFragmentViewModelImpl from the factory's four arguments and
         * casts it to T without a check.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MenuFragmentViewModelImpl(repo, dataCurator, analyticsEvents, interaction) as T
    }
}
