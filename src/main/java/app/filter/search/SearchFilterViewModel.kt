/*
 * Holds a search screen's applied filter keys together with the current filter list key, the
 * FilterInfo and optional extra, deeplink and custom query maps, and turns them into a request
 * body map. setFilterInfo drops the deeplink and custom maps, and when rail filters exist it
 * reloads the key and applied set from the info. Add, remove and clear calls go through the
 * overridable onFilterAdded and onFilterRemoved, which recompute a LiveData count. That count
 * includes only keys that appear in rail, sheet or sectional items and are neither hidden nor
 * applied by default. Clearing keeps applied keys that start with "context" and appear in those
 * same lists.
 */
package app.filter.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.data.SearchData.FilterInfo
import com.library.zomato.ordering.searchv14.data.SearchData.StrippedFilterInfo
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import app.utils.CollectionUtils
import app.utils.extensions.getAppliedFilterSet
import app.utils.extensions.putAllSafely

open class SearchFilterViewModel : ViewModel() {
    /**
     * Prefix marking filter keys that clearAllFilters keeps.
     */
    private val CONTEXT_FILTER_IDENTIFIER = "context"
    private val _currentlyAppliedFilters = mutableSetOf<String>()
    /**
     * Key under which the applied set is written into the post body map; it is assigned only in
     * setStrippedFilterInfo.
     */
    var currentFilterListKet: String = ""
        private set
    val currentlyAppliedFilters: Set<String>
        get() = _currentlyAppliedFilters
    /**
     * Reused across calls: each body builder clears and refills this map and returns the same
     * instance, so a map returned earlier changes on the next call.
     */
    private val _postFilterMap: HashMap<String, Any?> = hashMapOf()
    private var _filterInfo: FilterInfo? = null
    private var _extraQueryParamsMap: HashMap<String, String>? = null
    private var _deeplinkQueryParamsMap: HashMap<String, String>? = null
    private val _currentAppliedFiltersCountLD = MutableLiveData<Int>()
    val currentAppliedFiltersCountLD: MutableLiveData<Int> = _currentAppliedFiltersCountLD
    private var customQueryParamsMap: HashMap<String, String>? = null

    /**
     * Collects into one HashSet, so a key listed both in the rail and in the sheet counts once;
     * with no filter info the count is 0.
     */
    fun updateAppliedFiltersCount() {
        val visibleAppliedKeys = HashSet<String>()
        _filterInfo?.let { info ->
            // Count applied filters in rail filters
            collectVisibleAppliedKeys(info.railFilters, visibleAppliedKeys)
            info.filterDialogObject?.filterContainerList?.forEach { container ->
                // Count applied filters in the main filter list
                collectVisibleAppliedKeys(container.filterItemList, visibleAppliedKeys)
                // If a sectional filter list exists, count filters there as well
                container.sectionalFilterList?.forEach { section ->
                    collectVisibleAppliedKeys(section.filterItemList, visibleAppliedKeys)
                }
            }
        }

        _currentAppliedFiltersCountLD.value = visibleAppliedKeys.size
    }

    /**
     * Adds keys that are currently applied and start with the context prefix; a null list or null
     * keys add nothing.
     */
    fun collectContextFilterKeys(
        items: List<FilterObject.FilterItem>?,
        set: MutableSet<String>
    ) {
        items?.mapNotNull { it.key }
            ?.filter { _currentlyAppliedFilters.contains(it) && it.startsWith(CONTEXT_FILTER_IDENTIFIER) }
            ?.let { set.addAll(it) }
    }

    /**
     * Adds applied keys whose items are neither hidden nor applied by default; a null key is never
     * in the applied set, so it is skipped.
     */
    fun collectVisibleAppliedKeys(
        items: List<FilterObject.FilterItem>?,
        out: MutableSet<String>
    ) {
        items?.filter {
            it.key in _currentlyAppliedFilters && !it.isHidden && !it.isDefaultApplied
        }?.mapNotNull { it.key }
            ?.let { out.addAll(it) }
    }

    fun setDeeplinkQueryParams(queryParamsMap: HashMap<String, String>?) {
        this._deeplinkQueryParamsMap = queryParamsMap
    }

    open fun refreshWithAppliedFilters() {}

    open fun refreshWithAppliedFilterOrGetInitalData() {}

    open fun executePillClickAction(data: FilterObject.FilterItem) {}

    open fun getAppliedCommonFilters(): Set<String>? {
        return null
    }

    fun setCustomQueryParams(queryParamsMap: HashMap<String, String>?) {
        this.customQueryParamsMap = queryParamsMap
    }

    fun setExtraQueryParams(extraParamsMap: HashMap<String, String>?) {
        this._extraQueryParamsMap = extraParamsMap
    }

    fun getExtraQueryParamsMap(): HashMap<String, String>? {
        return _extraQueryParamsMap
    }

    /**
     * Copies the extra params into a new map with Any values, so changing the result leaves the
     * stored map untouched.
     */
    fun getExtraQueryParams(): HashMap<String, Any> {
        val queryString = HashMap<String, Any>()
        queryString.putAllSafely(_extraQueryParamsMap)
        return queryString
    }

    /**
     * The list key maps to getAppliedCommonFilters() when an override returns non-null, otherwise
     * to the live applied set itself, so later add or remove calls show up in a map already
     * returned. The extra, deeplink and custom maps are merged in after it.
     */
    fun getPostBodyMap(): HashMap<String, Any?> {
        _postFilterMap.clear()
        if (getAppliedCommonFilters() != null) {
            _postFilterMap[currentFilterListKet] = getAppliedCommonFilters()
        } else {
            _postFilterMap[currentFilterListKet] = _currentlyAppliedFilters
        }
        _postFilterMap.putAllSafely(_extraQueryParamsMap)
        _postFilterMap.putAllSafely(_deeplinkQueryParamsMap)
        _postFilterMap.putAllSafely(customQueryParamsMap)
        return _postFilterMap
    }

    /**
     * With a model, its applied list is used unless it is null or empty, in which case
     * getAppliedCommonFilters() is used (null in this class); the custom params are not merged
     * here.
     */
    fun getPostBodyMapForPreFetchedResult(prefetchedResultModel: PrefetchedResultModel?): HashMap<String, Any?> {
        if (prefetchedResultModel == null) {
            return getPostBodyMap()
        }
        _postFilterMap.clear()
        _postFilterMap[currentFilterListKet] =
            if (prefetchedResultModel.appliedFilterList
                    .isNullOrEmpty()
            ) getAppliedCommonFilters() else prefetchedResultModel.appliedFilterList
        _postFilterMap.putAllSafely(_extraQueryParamsMap)
        _postFilterMap.putAllSafely(_deeplinkQueryParamsMap)
        return _postFilterMap
    }


    fun getCurrentFilterInfo(): FilterInfo? {
        return _filterInfo
    }

    /**
     * Deeplink and custom params are dropped on every new FilterInfo, so set them after this call;
     * the extra params are kept.
     */
    fun setFilterInfo(filterInfo: FilterInfo?) {
        _deeplinkQueryParamsMap = null
        customQueryParamsMap = null
        _filterInfo = filterInfo

        // Without rail filters, the applied set and list key keep their old values and only the
        // count is recomputed.
        if (!CollectionUtils.isNullOrEmpty(filterInfo?.railFilters)) {
            val strippedFilterInfo =
                StrippedFilterInfo(filterInfo?.filterListKey ?: "", filterInfo?.getAppliedFilterSet() ?: HashSet())
            setStrippedFilterInfo(strippedFilterInfo)
        }
        updateAppliedFiltersCount()
    }

    fun setStrippedFilterInfo(strippedFilterItem: StrippedFilterInfo?) {
        // Replaces rather than merges: the applied set is emptied first, and a null argument
        // leaves an empty key and no filters.
        currentFilterListKet = strippedFilterItem?.filterKey ?: ""
        _currentlyAppliedFilters.clear()
        strippedFilterItem?.filterSet?.takeIf { it.isNotEmpty() }?.let {
            _currentlyAppliedFilters.addAll(it)
        }
        updateAppliedFiltersCount()
    }

    fun createStrippedFilter(): StrippedFilterInfo {
        return StrippedFilterInfo(currentFilterListKet, _currentlyAppliedFilters)
    }

    /**
     * The key is added here and again in onFilterAdded; being a set, the second add changes
     * nothing. A refresh happens only when manualRefresh is true, and the base refresh does
     * nothing.
     */
    open fun addFilterKey(key: String, manualRefresh: Boolean = false) {
        _currentlyAppliedFilters.add(key)
        onFilterAdded(setOf(key))
        if (manualRefresh) {
            refreshWithAppliedFilters()
        }
    }

    fun addAllFilters(appliedKeys: Set<String>) {
        _currentlyAppliedFilters.addAll(appliedKeys)
        onFilterAdded(appliedKeys)
    }

    open fun removeFilterKey(key: String, manualRefresh: Boolean = false) {
        _currentlyAppliedFilters.remove(key)
        onFilterRemoved(setOf(key))
        if (manualRefresh) {
            refreshWithAppliedFilters()
        }
    }

    fun removeAllFilters(removedKeys: Set<String>) {
        _currentlyAppliedFilters.removeAll(removedKeys)
        onFilterRemoved(removedKeys)
    }

    /**
     * Example: with applied {context_a, veg, rating} and context_a among the rail items, the
     * no-list branch removes {veg, rating}. With a list, only the keys of its items are removed,
     * minus the context keys.
     */
    fun clearAllFilters(localTabFilterList: List<FilterObject.FilterItem>? = null) {

        // — identify CONTEXT keys from rail and sheet these should not be cleared
        val contextKeysSet = HashSet<String>()
        _filterInfo?.let { info ->
            collectContextFilterKeys(info.railFilters, contextKeysSet)
            info.filterDialogObject?.filterContainerList?.forEach { container ->
                collectContextFilterKeys(container.filterItemList, contextKeysSet)
                container.sectionalFilterList?.forEach { section ->
                    collectContextFilterKeys(section.filterItemList, contextKeysSet)
                }
            }
        }

        if (localTabFilterList.isNullOrEmpty()) {
            // toSet copies the keys, so the loop below can remove from the applied set while
            // iterating.
            val clearedFilterSet = _currentlyAppliedFilters
                .filter { it !in contextKeysSet }
                .toSet()

            // The base onFilterRemoved already removes these keys, so the loop below only has an
            // effect when an override skips that step.
            onFilterRemoved(clearedFilterSet)

            for (filterKey in clearedFilterSet) {
                _currentlyAppliedFilters.remove(filterKey)
            }
        } else {
            val clearedFilterSet = HashSet<String>()
            localTabFilterList
                .filterNot { it.key in contextKeysSet }
                .forEach { loopItem ->
                    val key = loopItem.key
                    _currentlyAppliedFilters.remove(key)
                    if (key != null) {
                        clearedFilterSet.add(key)
                    }
                }
            onFilterRemoved(clearedFilterSet.toMutableSet())
        }

    }

    /**
     * Empties the set without calling onFilterRemoved, so the count LiveData is not updated.
     */
    fun clearAppliedLocalTabFilters() {
        _currentlyAppliedFilters.clear()
    }

    /**
     * Both add paths call this, and it keeps the count in step with the set.
     */
    open fun onFilterAdded(appliedKeys: Set<String>) {
        _currentlyAppliedFilters.addAll(appliedKeys)
        updateAppliedFiltersCount()
    }

    open fun onFilterRemoved(removedKeys: Set<String>) {
        _currentlyAppliedFilters.removeAll(removedKeys)
        updateAppliedFiltersCount()
    }
}
