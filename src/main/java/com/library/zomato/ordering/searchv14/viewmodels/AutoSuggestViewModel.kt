/*
 * Backs a search screen's auto-suggest and blank-state lists and exposes them as LiveData that the
 * UI observes. Typed queries go to the network source with this object as the callback, and
 * onSuccess or onFailure turns the reply into a Resource of mapped rows, filter pills and a
 * floating pill. The blank state merges recent searches read from a local database with network or
 * prefetched rows through a MediatorLiveData, with recents first. The blank-state source and the
 * API configs sent with requests come from the piggybacked state stored by setUpPiggyBackedData,
 * so that call should come before getBlankStateData.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.events.Event
import app.events.EventBusImpl
import app.analytics5.ConsumableEvent
import app.network.Callback
import app.utils.Prefs
import f.b.b.a.tracking.TrackingHolder
import app.ui.rv.data.HorizontalListContainer
import app.ui.rv.data.RemoveItemFromAdapterData
import app.analytics.AnalyticsTracker
import app.location.core.LocationController
import app.search.blankstate.BlankStateResponseHandler
import app.filter.search.SearchFilterViewModel
import app.search.autosuggest.ui.ButtonClickListener
import app.search.repo.SearchNetworkSource
import app.search.autosuggest.mapping.ItemMapper
import app.location.ApiCallActionHelper
import app.location.KeyProviderJuliet
import app.utils.ListUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.data.ASAditionalInfo
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.BaseAPIData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.db.RecentSearchesDB
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRendererData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.commons.network.Resource
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.ads.AdDataRVItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

/**
 * Implements the pill, button and network callbacks itself and forwards the rest of the snippet
 * interaction interface to snippetInteractionProvider. interaction is optional, and every call on
 * it is skipped when it is null.
 */
class AutoSuggestViewModel(
    private val autoSuggestRepo: SearchNetworkSource,
    private val curator: ItemMapper<List<AutoSuggestData.TypeData>>,
    private val interaction: AutoSuggestInteraction? = null,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val recentSearchesDB: com.library.zomato.ordering.searchv14.db.RecentSearchesDB
) : SearchFilterViewModel(),
    PillView.PillListener,
    ButtonClickListener,
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    Callback<AutoSuggestAPIResponse?> {

    @Suppress("UNCHECKED_CAST")
    fun getExtraParams(): Map<String?, Any?> {
        val extraParams = getPostBodyMap()
        extraParams[SEARCH_ID] = interaction?.getSearchId()
        extraParams[IS_MAP] = interaction?.isMapEnabled()
        return extraParams as Map<String?, Any?>
    }

    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {

    }

    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject?) {
    }

    override fun onFilterPillClicked(key: String?) {
    }

    override fun onPillClickListener(data: ActionItemData?, trackingDataProvider: FilterObject.FilterItem) {
    }

    override fun setUpOSTour(view: WeakReference<View>, data: GuidedTourData?) {
    }

    /**
     * Piggybacked state from setUpPiggyBackedData. While it is null, getRightIconOfType and
     * getApiDataByType return null and getBlankStateData falls back to DEFAULT.
     */
    private var _autoSuggestionDataProvider: AutoSuggestionStateProviderData? = null

    /**
     * Public holder for blank-state network results. Only values with SUCCESS status trigger a
     * merge into the blank state.
     */
    val _blankStateNetworkDataProvider = MutableLiveData<Resource<List<UniversalRvData>>>()
    /**
     * Holds the recent-search rows: one RecommendedSearchViewRendererData built by
     * getRecentSearches, or null after clearing.
     */
    private val _recentSearchDataProvider = MutableLiveData<List<UniversalRvData>>()

    /**
     * Recomputes the blank-state list whenever either source changes, always as recents followed
     * by network rows. For example, one recent-search row and three network rows give a success
     * list of four, with the recent row at index 0. A non-success network value is ignored and
     * leaves the previous merged list in place.
     */
    private val _mBlankStateDataProvider: MediatorLiveData<Resource<List<UniversalRvData>>> = MediatorLiveData<Resource<List<UniversalRvData>>>().apply {
        addSource(_blankStateNetworkDataProvider) {
            if (it?.status == Resource.Status.SUCCESS) {
                curateNetworkAndDBData(_recentSearchDataProvider.value, it?.data)
         }
        }
        addSource(_recentSearchDataProvider) {
            // Uses whatever data the last network Resource carried, whatever its status.
            curateNetworkAndDBData(it, _blankStateNetworkDataProvider.value?.data)
        }
    }

    // Returns true when the given recent searches differ from the ones already shown.
    private fun compareRecentSearchDataItems(newRecentSearchItems: List<AutoSuggestData.RecommendedSearchDataItem>?): Boolean {
        // With no value yet, the new items count as different, so the first load is always
        // published. An empty list, or a first row of another type, reports no change.
        val list = _recentSearchDataProvider.value ?: return true
        if (list.isEmpty() || list[0] !is RecommendedSearchViewRendererData) return false
        val dbRecentSearchItems = (list[0] as RecommendedSearchViewRendererData).data?.data
        // A null side or a size mismatch counts as different. Otherwise items are compared
        // pairwise by index on title text and then deeplink, so the same entries in another order
        // also count as different.
        if (dbRecentSearchItems == null || newRecentSearchItems == null || dbRecentSearchItems.size != newRecentSearchItems.size) return true
        for (i in dbRecentSearchItems.indices) {
            val dbTitle = dbRecentSearchItems[i].recentSearchData?.title?.text
            val newRsTitle = newRecentSearchItems[i].recentSearchData?.title?.text
            if (!dbTitle.equals(newRsTitle)
            ) return true
            val dbDeeplink = dbRecentSearchItems[i].clickAction?.actionData as String
            val newDeeplink = newRecentSearchItems[i].clickAction?.actionData as String
            if (dbDeeplink != newDeeplink) return true
        }
        return false
    }

    private fun curateNetworkAndDBData (
        dbHistory: List<UniversalRvData>?,
        networkBlankStateData: List<UniversalRvData>?
    ) {
        // Builds a new list on each call and posts it as success even when both inputs are null or
        // empty, in which case the blank state becomes an empty success list.
        val finalList = ArrayList<UniversalRvData>()
        if(!dbHistory.isNullOrEmpty()) {
            finalList.addAll(dbHistory)
        }
        if(!networkBlankStateData.isNullOrEmpty()) {
            finalList.addAll(networkBlankStateData)
        }
        _mBlankStateDataProvider.value = Resource.success(finalList)
    }

    private fun setupPillsData(filterInfo: SearchData.FilterInfo?) {
        setFilterInfo(filterInfo)
        _pillsDataProvider.value = SearchResultCurator.buildPillData(filterInfo)
    }

    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        // Makes the clicked pill the only applied suggested pill. Keys match case-insensitively;
        // the match is marked applied and its key added, and every other applied pill with a key
        // is cleared and its key removed. Positions of all changed pills, including the clicked
        // one even if it was already applied, are reported in ascending order before
        // onSuggestionsUpdated. For example, with pills A, B, C, A applied and B clicked,
        // positions 0 and 1 are reported.
        val removePositions = arrayListOf<Int>()
        pillsDataProvider.value?.horizontalListItems?.let {
            for((index, element) in it.withIndex()) {
                if(element is PillRenderer.PillData) {
                    val filter = (element).data as? FilterObject.FilterItem
                    // Pills with a missing or empty key are neither applied nor cleared.
                    filter?.key?.takeIf { it.isNotEmpty() }?.let { key ->
                        if(key.equals(data.key, true)) {
                            removePositions.add(index)
                            filter.isApplied = true
                            addFilterKey(key)
                        } else if(filter.isApplied) {
                            filter.isApplied = false
                            removePositions.add(index)
                            removeFilterKey(key)
                        }
                    }
                }
            }
        }
        removePositions.forEach { interaction?.onItemRemoved(it) }
        interaction?.onSuggestionsUpdated()
    }

    /**
     * Public backing value for the auto-suggest list. It moves to loading in getAutoSuggestData,
     * then to success or error in the callbacks.
     */
    val _autoSuggestDataProvider = MutableLiveData<Resource<List<UniversalRvData>>>()
    private val _pillsDataProvider = MutableLiveData<HorizontalListContainer>()
    private val _floatingPillDataProvider = MutableLiveData<FloatingPillWidget>()


    /**
     * Only stores the state that later drives icon lookup, API selection and the blank-state type;
     * nothing is refetched here.
     */
    fun setUpPiggyBackedData(autoSuggestionProviderData : AutoSuggestionStateProviderData?) {
       _autoSuggestionDataProvider = autoSuggestionProviderData
    }

    fun cancelPreviousCall() {
        autoSuggestRepo.cancel()
    }

    val autoSuggestDataProvider : MutableLiveData<Resource<List<UniversalRvData>>>
        get() = _autoSuggestDataProvider

    val blankStateDataProvider : MediatorLiveData<Resource<List<UniversalRvData>>>
    get() = _mBlankStateDataProvider

    val pillsDataProvider : MutableLiveData<HorizontalListContainer>
        get() = _pillsDataProvider

    val floatingPillDataProvider : LiveData<FloatingPillWidget>
        get() = _floatingPillDataProvider

    /**
     * Returns the first right icon whose click action data has exactly the given runtime class;
     * subclasses do not match, and icons without action data are skipped. Returns null when there
     * is no piggybacked state, no icons or no match.
     */
    fun getRightIconOfType(type: KClass<*>) : IconData? {
        return _autoSuggestionDataProvider?.rightIcons?.let {
            val index = _autoSuggestionDataProvider?.rightIcons?.indexOfFirst {
                it.clickAction?.actionData?.let {
                    it::class == type
                } ?: false
            } ?: -1
            if(index != -1)
                it[index]
            else
                null
        }
    }

    /**
     * Marks the list as loading before the request so observers can show progress. The reply
     * arrives in onSuccess or onFailure because this object is the callback. The API config is
     * looked up by type and may be null.
     */
    fun getAutoSuggestData(query: String) {
        _autoSuggestDataProvider.value = Resource.loading()
        autoSuggestRepo.fetchAutoSuggest(
            query,
            getExtraParams(),
            this,
            getApiDataByType("autosuggestion_api")
        )
    }

    /**
     * Any failure, including a null response forwarded from onSuccess, sets an error Resource
     * without data.
     */
    override fun onFailure(throwable: Throwable?) {
        _autoSuggestDataProvider.value = Resource.error()
    }

    /**
     * Pills are rebuilt from filterInfo before the entity check, so they update even when the list
     * ends in error. Non-empty entities have their null entries dropped and are mapped with the
     * reply's version and query; null or empty entities give an error. The floating pill is set
     * from the reply in both branches.
     */
    override fun onSuccess(response: AutoSuggestAPIResponse?) {
        if (response == null) {
            onFailure(null)
            return
        }
        val filterInfo = response.filterInfo
        setFilterInfo(filterInfo)
        _pillsDataProvider.value = SearchResultCurator.buildPillData(filterInfo)
        response.entities?.takeIf { it.isNotEmpty() }?.let {
            val auxillaryData = ASAditionalInfo(response.version, response.query)
            val mappedResponse = curator.mapItems(it.filterNotNull(), auxillaryData)
            _autoSuggestDataProvider.value = Resource.success(mappedResponse)
            _floatingPillDataProvider.value = response.floatingPillData
        } ?: kotlin.run {
            _autoSuggestDataProvider.value = Resource.error()
            _floatingPillDataProvider.value = response.floatingPillData
        }
    }

    /**
     * Loads up to 20 recent searches for the current city and the stored user id, which defaults
     * to 0, and does nothing when the city id is negative. All rows are wrapped into one renderer
     * item, which is published only when it differs from the one shown. An empty result publishes
     * nothing, so earlier recents stay in place.
     */
    fun getRecentSearches() {
        val currentCityId = LocationController.companion.getCurrentCityId()
        if (currentCityId < 0) return
        val userId = Prefs.getInt("uid", 0)

        viewModelScope.launch {
            val dao = recentSearchesDB.getRecentSearchesDao()
            val recentSearchesList = dao.getRecentSearches(currentCityId, userId, 20)
            if (recentSearchesList.isNotEmpty()) {
                val recentSearchDatas = ArrayList<AutoSuggestData.RecommendedSearchDataItem>()
                recentSearchesList.run {
                    for (recentSearch in this) {
                        // Each row becomes a suggestion with its title and prefix icon, one
                        // tracking entry, and a click action whose action data is the stored
                        // deeplink string. compareRecentSearchDataItems later reads that string
                        // back.
                        recentSearchDatas.add(AutoSuggestData.RecommendedSearchDataItem(
                            recentSearchData = AutoSuggestData.RecentSearchData(
                                title = TextData(
                                    recentSearch.title,
                                    prefixIcon = IconData(recentSearch.prefixIconCode)
                                ),
                                trackingDataList = arrayListOf(
                                    TrackingData(
                                        recentSearch.trackingTableName,
                                        recentSearch.trackingPayload
                                    )
                                )
                            ),
                            clickAction = ActionItemData(null, recentSearch.deeplink)
                        ))
                    }
                }
                val rvData = ArrayList<RecommendedSearchViewRendererData>()
                rvData.add(RecommendedSearchViewRendererData(AutoSuggestData.RecommendedSearchData(data = recentSearchDatas)))
                if (compareRecentSearchDataItems(recentSearchDatas)) {
                    _recentSearchDataProvider.value = rvData
                }
            }
        }
    }

    /**
     * Stores one search for the current city and user. Missing title, icon or tracking fields are
     * saved as empty strings, and only the first tracking entry is kept. A non-negative insert id
     * triggers getRecentSearches so the blank state refreshes.
     */
    fun addRecentSearchToDB(deeplink: String, recentSearchData: AutoSuggestData.RecentSearchData) {
        val currentCityId = LocationController.companion.getCurrentCityId()
        if (currentCityId < 0) return
        val userId = Prefs.getInt("uid", 0)
        viewModelScope.launch {
            val dao = recentSearchesDB.getRecentSearchesDao()
            val title = recentSearchData.title?.text ?: ""
            val prefixIconCode = recentSearchData.title?.prefixIcon?.code ?: ""
            val trackingTableName = recentSearchData.trackingDataList?.getOrNull(0)?.tableName ?: ""
            val trackingPayload = recentSearchData.trackingDataList?.getOrNull(0)?.commonPayload ?: ""
            val insertId = dao.insertSearch(
                title = title,
                deeplink = deeplink,
                cityId = currentCityId,
                userId = userId,
                prefixIconCode = prefixIconCode,
                trackingTableName = trackingTableName,
                trackingPayload = trackingPayload,
            )
            if (insertId >= 0)
                getRecentSearches()
        }
    }

    /**
     * Clears by user id only, not by city. It then sets the recents to null, so the merged blank
     * state keeps only network rows and the next load is always published.
     */
    fun clearRecentRearches() {
        viewModelScope.launch {
            val dao = recentSearchesDB.getRecentSearchesDao()
            dao.clearRecentSearches(Prefs.getInt("uid", 0))
            _recentSearchDataProvider.value = null
        }
    }

    /**
     * Refreshes recents first, then picks a source. Without piggybacked state the type is DEFAULT.
     * With it, a blank_state_api config with a URL gives PREFETCHED_API; failing that, default
     * items on the open-search icon give PREFETCHED_SNIPPETS; otherwise NO_ACTION, which loads
     * nothing.
     */
    fun getBlankStateData() {
        getRecentSearches()
        val blankStateType = _autoSuggestionDataProvider?.let {
            val blankStateApiData = getApiDataByType("blank_state_api")
            val blankStateAPI = blankStateApiData?.url
            if(blankStateApiData != null && blankStateAPI?.isNotEmpty() == true)
                AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_API
            else {
                val iconData = getRightIconOfType(OpenSearchClickActionData::class)
                val actionData = iconData?.clickAction?.actionData
                val defaultData = (actionData as? OpenSearchClickActionData)?.defaultItems
                if(defaultData != null)
                    AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_SNIPPETS
                else
                    AUTO_SUGGESTION_BLANK_STATE_TYPE.NO_ACTION
            }
        } ?: AUTO_SUGGESTION_BLANK_STATE_TYPE.DEFAULT

        // DEFAULT and PREFETCHED_API make the same request; under DEFAULT the looked-up config is
        // null because there is no piggybacked state. Replies go through a
        // BlankStateResponseHandler built around this view model.
        when(blankStateType) {
            AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_API -> {
                val blankStateApiData = getApiDataByType("blank_state_api")
                autoSuggestRepo.fetchBlankState(
                    getExtraParams(),
                    BlankStateResponseHandler(this),
                    blankStateApiData
                )
            }
            AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_SNIPPETS -> {
                // A non-null but empty default list is enough to select this branch, but it posts
                // nothing, so the network blank state stays unchanged.
                val defaultData  = getRightIconOfType(OpenSearchClickActionData::class)?.clickAction?.actionData.let {
                    (it as? OpenSearchClickActionData)?.defaultItems?.takeIf { data -> data.isNotEmpty() }
                }
                defaultData?.let {
                    val curatedList = SearchResultCurator.curate(it)
                    _blankStateNetworkDataProvider.value = Resource.success(curatedList)
                }
            }
            AUTO_SUGGESTION_BLANK_STATE_TYPE.NO_ACTION -> {// bypass
            }
            else -> {
                val blankStateApiData = getApiDataByType("blank_state_api")
                autoSuggestRepo.fetchBlankState(
                    getExtraParams(),
                    BlankStateResponseHandler(this),
                    blankStateApiData
                )
            }
        }
    }

    /**
     * Searches the open-search icon's API list for the first entry of the given type. Its data is
     * returned only when it is a BaseAPIData with a non-empty URL, so callers can treat null as
     * meaning no usable config.
     */
    fun getApiDataByType(apiType: String) : BaseAPIData? {
        val apiData = getRightIconOfType(OpenSearchClickActionData::class)?.let {
            (it.clickAction?.actionData as? OpenSearchClickActionData)?.searchApis?.let { it1 ->
                it1.firstOrNull {
                    it.apiType == apiType
                }?.data
            }
        }
        val apiContainer = apiData as? BaseAPIData
        return if(apiContainer != null && apiContainer.url.isNullOrEmpty().not()) apiContainer else null
    }

    override fun titleButtonClicked(item: TitleRvData) {
       // Secondary click actions run first, whatever the primary action type is.
       item.buttonData?.secondaryClickActions?.let {
           ApiCallActionHelper.executeApiCallActions(it)
       }
        val actionType = item.buttonData?.clickAction?.actionType
        if(actionType == "remove_snippet") {
            // Other screens remove the snippet by listening on the event bus under
            // KeyProviderJuliet.
            EventBusImpl.publish(Event(KeyProviderJuliet, item))
        }
    }

    /**
     * On a successful fetch, finds the first ad row in the current auto-suggest list and emits a
     * removal event for it. Each separator flag is true when the ad's snippet config has that
     * separator. With no ad row, or on error, nothing is emitted.
     */
    override fun onAdFetched(error: Boolean, adData: TrackingHolder?) {
        if(!error) {
            val allItems = autoSuggestDataProvider.value?.data
            val adDataIndex = allItems?.indexOfFirst {
                (it is AdDataRVItem)
            } ?: -1
            val adDataItem = adDataIndex.let {
                if(it != -1) allItems?.getOrNull(adDataIndex) else null
            }
            val adItem = adDataItem as? AdDataRVItem
            val shouldRemoveTopSeparator = adItem?.let {
                it.snippetConfig?.topSeparator != null
            } ?: false
            val shouldRemoveBottomSeparator = adItem?.let {
                it.snippetConfig?.bottomSeparator != null
            } ?: false

            adItem?.let {
                removeItemFromAutoSuggestAdapter.value = ConsumableEvent(
                    RemoveItemFromAdapterData(
                        adDataItem,
                        shouldRemoveTopSeparator,
                        shouldRemoveBottomSeparator
                    )
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Lets the delegated provider release its state when the view model is cleared.
        snippetInteractionProvider.onProviderCleared()
    }

    val removeItemFromAutoSuggestAdapter = MutableLiveData<ConsumableEvent<RemoveItemFromAdapterData>>()

    private val SEARCH_ID = "search_id"
    private val IS_MAP = "is_map"

    /**
     * Handles the primary click action, runs any secondary API actions, then sends the first
     * tracking entry as an analytics event. Its commonPayload is parsed as JSON into a map; if
     * parsing fails, the payload is passed as null and the table name is still sent.
     */
    override fun autoSuggestActionButtonCardButtonClicked(item: ButtonData?) {
        item?.clickAction.let {
            handleClickActionEvent(item?.clickAction, null)
        }

        item?.secondaryClickActions?.let {
            ApiCallActionHelper.executeApiCallActions(it)
        }

        val trackingData = item?.trackingDataList?.let {
            ListUtils.getSafely(it, 0)
        }

        trackingData?.apply {
            val typeToken = object : TypeToken<HashMap<*, *>>() {}.type
            val commonPayload =
                runCatching { Gson().fromJson<HashMap<*, *>>(commonPayload, typeToken) }.getOrNull()
            @Suppress("UNCHECKED_CAST")
            AnalyticsTracker.sendMapEvent(tableName, commonPayload as? Map<String, Any>)
        }


    }

    /**
     * Blank-state sources chosen in getBlankStateData; DEFAULT is used only when no piggybacked
     * state is set.
     */
    enum class AUTO_SUGGESTION_BLANK_STATE_TYPE{
        DEFAULT, PREFETCHED_SNIPPETS, PREFETCHED_API,
        NO_ACTION
    }

    /**
     * Host callbacks. The first two fill request params in getExtraParams, and the last two are
     * called from onSuggestedPillClicked.
     */
    interface AutoSuggestInteraction {

        fun getSearchId(): String?

        fun isMapEnabled(): Boolean

        fun onItemRemoved(index: Int)

        fun onSuggestionsUpdated()

    }

    /**
     * Matches the first TitleRvData whose text equals the given title's text. The current list
     * object is edited in place and reposted as a loading Resource carrying that data, even when
     * nothing matched.
     */
    fun removeItemFromBlankState(titleData: TitleRvData) {
        blankStateDataProvider.value?.data?.let {
            val index = it.indexOfFirst {
                (it as? TitleRvData)?.titleData?.text?.equals(titleData.titleData?.text) ?: false
            }
           val mutableList = it as ArrayList<UniversalRvData>

            // The matched title and the item right after it are removed together.
            if(index != -1) {
                mutableList.removeAt(index)
            }

            if(index!=-1) {
                mutableList.removeAt(index)
            }

            blankStateDataProvider.value = Resource.loading(mutableList)
        }
    }

    /**
     * Builds this view model from the stored constructor arguments; a request for any other class
     * throws IllegalArgumentException.
     */
    class AutoSuggestViewModelFactory(
        val autoSuggestRepo: SearchNetworkSource,
        val curator: ItemMapper<List<AutoSuggestData.TypeData>>,
        val interaction: AutoSuggestInteraction? = null,
        val snippetInteractionProvider: BaseSnippetInteractionProvider,
        val recentSearchesDB: com.library.zomato.ordering.searchv14.db.RecentSearchesDB
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(AutoSuggestViewModel::class.java)) {
                AutoSuggestViewModel(autoSuggestRepo, curator, interaction, snippetInteractionProvider, recentSearchesDB) as T
            } else {
                throw IllegalArgumentException("Unknown class name")
            }
        }
    }

}
