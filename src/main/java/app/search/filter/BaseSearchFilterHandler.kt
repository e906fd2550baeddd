/*
 * Keeps search filter state and the extra data from each search response, and routes pill taps and
 * filter dialog results into filter changes. Pill taps first send a "FilterRailSelected" tracking
 * event, then add a filter key, remove one, or run the pill's click action. Choices made in the
 * dialog update the applied filters and the stored modal map, then trigger a refresh and publish
 * per-container counts through a LiveData. Each search response passes through updateBaseData,
 * which overwrites the cached search ID, paging params, dismiss action, blocker items and filter
 * info that the getters return.
 */
package app.search.filter

import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData

import app.location.core.LocationController
import app.filter.search.SearchFilterViewModel
import app.filter.search.FilterDialogView
import app.dialog.SchedulingContextHolder
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import f.j.b.f.h.a.um
import androidx.lifecycle.MutableLiveData

abstract class BaseSearchFilterHandler : SearchFilterViewModel(),
    PillView.PillListener, FilterDialogView {

    /**
     * Filled once at construction from the current filter info. Each filter pill tap reloads it
     * from there, while a bottom-sheet pill tap replaces it with the dialog object that tap passes
     * in.
     */
    private var filterDialogObject: SearchData.FilterDialogObject? = getCurrentFilterInfo()?.filterDialogObject
    /**
     * Stays true for filter pill taps and becomes false for bottom-sheet pill taps.
     * shouldFixSheetHeight reports this flag.
     */
    private var isSheetHeightFixed = true
    private var _searchID: String? = null
    private var _postBackParams: String? = null
    private var _previousSearchParam: String? = null
    private var _hasMore = false
    private var _pageDismissAction: ActionItemData? = null
    private var _orderSchedulingId: String? = null
    private var _blockerItemsData: List<BlockerItemData>? = null
    /**
     * Keys are container model IDs and values are counts of matching keys. Only
     * onFiltersAppliedFromDialog posts a map here, and it sends an empty map when no checkbox
     * container matches.
     */
    val updateFilterPillsTextEvent = MutableLiveData<HashMap<String, Int>>()
    /**
     * onFiltersAppliedFromDialog clears this map and refills it, so it only ever holds the map
     * from the last dialog apply.
     */
    val modalMap = HashMap<String, TextData>()

    fun sendFilterRailSelectedEvent(item: FilterObject.FilterItem) {
        // In this class getFilterTrackingData returns null, so tabSubTabId and screenName stay
        // null unless a subclass overrides it.
        val tabSubTabId = getFilterTrackingData()?.getTabSubTabID()
        val screenName = getFilterTrackingData()?.screenName
        val suggestedPositionVal = item.originalSuggestedPosition.toString()
        val filterId = item.getID()
        val filterName = item.textData?.text
        // Joins the applied filters with commas, so ["a","b"] becomes "a,b".
        val previouslySelectedFilterList = currentlyAppliedFilters.joinToString(",")
        // Read when the event is built, so onAppliedPillClicked reports the state from before the
        // filter is removed.
        val currentFilterValue = item.isApplied
        AnalyticsTracker.trackEvent(
            AnalyticsEvent
                .builder()
                .apply {
                    eventName = "FilterRailSelected"
                    variable1 = tabSubTabId
                    variable2 = screenName
                    variable3 = ""
                    variable4 = LocationController.place?.placeId
                    variable5 = LocationController.place?.placeType
                    variable6 = suggestedPositionVal
                    putVariable(7, filterId)
                    putVariable(8, filterName)
                    putVariable(9, "")
                    putVariable(
                        10,
                        previouslySelectedFilterList
                    )
                    putVariable(
                        11,
                        um.P3(currentFilterValue)
                    )
                }
                .build(), ""
        )
    }

    override fun onPillClickListener(data: ActionItemData?, trackingDataProvider: FilterObject.FilterItem) {}

    fun getBlockerItems(): List<BlockerItemData>? {
        return _blockerItemsData
    }

    override fun getFilterDialogObject(): SearchData.FilterDialogObject? = filterDialogObject

    override fun getFilterInfo(): SearchData.FilterInfo? = getCurrentFilterInfo()

    fun getHasMore(): Boolean = _hasMore

    fun getOrderSchedulingId(): String? = _orderSchedulingId

    fun getPageDismissAction(): ActionItemData? = _pageDismissAction

    fun getPostBackParams(): String? = _postBackParams

    fun getPreviousSearchParams(): String? = _previousSearchParam

    fun getSearchID(): String? = _searchID

    override fun getFilterTrackingData(): SearchTrackingHelperData? = null

    /**
     * The tracking event is sent before any filter change. A pill with no click action and a null
     * or empty key sends only that event.
     */
    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        sendFilterRailSelectedEvent(data)
        if (data.clickAction == null) {
            data.key?.takeIf { it.isNotEmpty() }?.let { removeFilterKey(it, true) }
        } else {
            executePillClickAction(data)
        }
    }

    /**
     * The passed dialog object may be null and is stored as it is.
     */
    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject?) {
        filterDialogObject = dialogData
        isSheetHeightFixed = false
        um.T2(this, null)
    }

    override fun onFilterPillClicked(filterKey: String?) {
        filterDialogObject = getCurrentFilterInfo()?.filterDialogObject
        isSheetHeightFixed = true
        um.T2(this, filterKey)
    }

    override fun onFiltersAppliedFromDialog(
        appliedKeys: Set<String>, removedKeys: Set<String>,
        modalMap: Map<String, TextData>
    ) {

        // Removals run before additions, and the modal map is replaced before the refresh call.
        removeAllFilters(removedKeys)
        addAllFilters(appliedKeys)
        this.modalMap.clear()
        this.modalMap.putAll(modalMap)

        refreshWithAppliedFilters()

        // countUpdated becomes true as soon as any applied key matches a checkbox container with a
        // model ID.
        val filterCountMap = HashMap<String, Int>()
        var countUpdated = false

        // Per checkbox container, count matching applied keys; removed keys only lower the counts when nothing was applied
        filterDialogObject?.filterContainerList?.filter { filterContainer ->
            filterContainer.filterType.equals("checkbox", true)
        }?.let { filteredContainerList ->
            for (addOrReplaceFilter in appliedKeys) {
                // Example: appliedKeys {"veg"}, with container "cuisine" listing item key "VEG",
                // gives {cuisine: 1} because the match ignores case. The section lists are
                // searched only when the direct item list has no match.
                for (container in filteredContainerList) {
                    if (container.modelID != null) {
                        if (container.filterItemList?.find {
                                addOrReplaceFilter.equals(it.key, true)
                            } != null) {
                            countUpdated = true
                            container.modelID?.let { id ->
                                if (filterCountMap.containsKey(id))
                                    filterCountMap[id] =
                                        filterCountMap[id]?.plus(1) ?: 1
                                else filterCountMap[id] = 1
                            }
                        } else {
                            // A key found in several sections of one container adds 1 for each of
                            // those sections.
                            container.sectionalFilterList?.forEach { section ->
                                if (section.filterItemList?.find { addOrReplaceFilter.equals(it.key, true) } != null) {
                                    countUpdated = true
                                    container.modelID?.let { id ->
                                        if (filterCountMap.containsKey(id))
                                            filterCountMap[id] =
                                                filterCountMap[id]?.plus(1) ?: 1
                                        else filterCountMap[id] = 1
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The map is still empty when this branch runs, so the first match for an ID sets 0
            // and later matches keep it at 0. Example: removedKeys {"veg"} gives {cuisine: 0}.
            if (!countUpdated && removedKeys.isNotEmpty()) {
                for (keyToRemove in removedKeys) {
                    for (container in filteredContainerList) {
                        if (container.modelID != null) {
                            if (container.filterItemList?.find {
                                    keyToRemove.equals(it.key, true)
                                } != null) {
                                container.modelID?.let { id ->
                                    if (filterCountMap.containsKey(id))
                                        filterCountMap[id] = filterCountMap[id]?.let { count ->
                                            if (count == 0) 0 else count.minus(1)
                                        } ?: 0
                                    else filterCountMap[id] = 0
                                }
                            } else {
                                container.sectionalFilterList?.forEach { section ->
                                    if (section.filterItemList?.find { keyToRemove.equals(it.key, true) } != null) {
                                        container.modelID?.let { id ->
                                            if (filterCountMap.containsKey(id))
                                                filterCountMap[id] = filterCountMap[id]?.let { count ->
                                                    if (count == 0) 0 else count.minus(1)
                                                } ?: 0
                                            else filterCountMap[id] = 0
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Setting value directly requires the main thread, because this is the standard LiveData
        // setter.
        updateFilterPillsTextEvent.value = filterCountMap
    }

    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        sendFilterRailSelectedEvent(data)
        // Only a non-null, non-empty key is added, and the tracking event is sent first either
        // way.
        data.key?.takeIf { it.isNotEmpty() }?.let { addFilterKey(it, true) }
    }

    override fun shouldFixSheetHeight() = isSheetHeightFixed

    override fun shouldTrackFilterModel(): Boolean {
        return true
    }

    fun resetPageDismissAction() {
        _pageDismissAction = null
    }

    fun resetPostBackParams() {
        // Clearing the params also turns off hasMore.
        _postBackParams = null
        _hasMore = false
    }

    fun resetPreviousSearchParams() {
        _previousSearchParam = null
    }

    /**
     * A null response clears the search ID, params, hasMore, dismiss action and blocker items.
     * Filter info is replaced only when the response carries one, so the previous filter info is
     * kept otherwise.
     */
    fun updateBaseData(response: SearchAPIResponse?) {
        _searchID = response?.searchID
        updatePostBackParams(response?.postBackParams)
        _previousSearchParam = response?.previousSearchParams
        updateHasMore(response?.hasMore ?: false)
        // Taken from SchedulingContextHolder rather than from the response, with "" when its
        // source is null.
        _orderSchedulingId = SchedulingContextHolder.source ?: ""
        _pageDismissAction = response?.pageDismissAction
        response?.filterInfo?.let { setFilterInfo(it) }
        _blockerItemsData = response?.blockerItems
    }

    fun updateHasMore(hasMore: Boolean) {
        _hasMore = hasMore
    }

    fun updatePostBackParams(postBackParams: String?) {
        _postBackParams = postBackParams
    }

    override fun getDialogFixedMaxHeight(): Int {
        return 80
    }

}
