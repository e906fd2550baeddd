/*
 * The view model turns listing responses from HomeDataStore into recycler-view rows, and sends
 * filter, pill, tab, bookmark, story and expand/collapse interactions back to the repository or to
 * the HomeListInteraction host. A request starts when a public entry point sets requestType and
 * calls fetchSearchResults, which builds a request object and hands it to
 * repository.setRequestData. Responses come back through the repository's LiveData and are mapped
 * in snippetListLiveData or preFetchedResponseLiveData, which refresh the search bar, tabs,
 * stories, filter keys and the expand/collapse map before returning curated rows. requestType is
 * shared state that the mapping reads, so it must be set before each fetch.
 */
package com.library.zomato.ordering.home

import android.content.Context
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.library.zomato.ordering.nutrition.helpers.AccordionSnippetViewActionData
import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData
import com.library.zomato.ordering.nutrition.models.NutritionStorePageData
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBarData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.helper.DummyViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.filter.search.ContextHolder
import app.search.filter.BaseSearchFilterHandler
import app.home.observers.BookmarkStateListener
import app.home.observers.TabListUpdateEvent
import app.home.search.HomeDataStore
import app.dialog.SchedulingContextHolder
import app.cache.OrderRequestHub
import app.location.ApiCallHandler
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.snippet.snackbar.type2.action.TabSnippetItemClickListener
import app.snippet.snackbar.type2.action.TabSnippetItemData
import f.b.b.a.tracking.TrackingHolder
import app.uikit.TrackingHelper
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.utils.Prefs
import app.search.marker.SearchMarker
import app.search.prefetch.SearchPrefetcher
import app.home.observers.WeakBookmarkListener
import app.utils.ListUtils
import app.ui.rv.data.ItemMarker

import kotlinx.coroutines.channels.Channel

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

/**
 * Any BaseSnippetInteractionProvider method not overridden below is delegated to
 * snippetInteractionProvider. A null isSubTabEligibleForGoldOnlyData is treated as false when a
 * request is built.
 */
class HomeListViewModel constructor(
    private val repository: HomeDataStore,
    private val homeListDataCurator: SearchMarker,
    internal val interactionHome: HomeListInteraction?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isSubTabEligibleForGoldOnlyData: Boolean? = false
) : BaseSearchFilterHandler(),
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    PillView.PillListener,
    BookmarkStateListener,
    SearchPrefetcher.ParamsProvider,
    TabSnippetItemClickListener
{
    // Builds the view model from the captured arguments, whatever modelClass is requested.
    class ViewModelFactory(
        val repository: HomeDataStore,
        val homeListDataCurator: SearchMarker,
        val interactionHome: HomeListInteraction?,
        val snippetInteractionProvider: BaseSnippetInteractionProvider,
        val isSubTabEligibleForGoldOnlyData: Boolean
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeListViewModel(repository, homeListDataCurator, interactionHome, snippetInteractionProvider, isSubTabEligibleForGoldOnlyData) as T
        }
    }

    // Callbacks into the host screen, which also supplies the Context that injectDialogContext
    // returns through ContextHolder.
    interface HomeListInteraction : ContextHolder {
        fun notifyTabChanged()
        fun updateBookmarkState(
            isBookmarked: Boolean,
            resId: Int,
            callbackObject: Any?,
            sourceId: String
        )

        fun setUpOSTour(
            orderSectionView: WeakReference<View>,
            guidedTourData: GuidedTourData?
        )

        fun refreshFilters()
        fun showLoader(data: V2ImageTextSnippetDataType9?)
        fun setTabIndicatorVisible(isVisible: Boolean)
        fun handleApiCallAction(apiCallActionItemData: ApiCallActionData?)
        fun getCurrentState(): Parcelable?
        fun getSearchTrackingHelperData(): SearchTrackingHelperData?
        fun resetSnippetStates()
    }

    // Set by each request entry point before fetching and read later, when responses are mapped,
    // to decide search bar updates, empty-result handling and which filter keys apply.
    var requestType: RequestType = RequestType.INITIAL
    var pageTrackingDataProvider: TrackingHolder? = null
    var nutritionMetaData: NutritionStoreMetaData? = null
    // Keyed by snippet id, or by the result's index as a string when the id is null, for every
    // result that has a collapsedCount; a later response replaces an entry with the same key.
    private val expandCollapseButtonSnippetMap: HashMap<String, SnippetResponseData> =
        HashMap<String, SnippetResponseData>()

    private var _searchBarDataResource: MutableLiveData<Resource<SearchBarData?>> = MutableLiveData()
    // Exposes the same instance as the private field, so writes made through sendSearchBarData are
    // what observers see.
    val searchBarDataResource: MutableLiveData<Resource<SearchBarData?>> = _searchBarDataResource
    // Holds the items of the most recent story rail, with unwatched stories first once any watched
    // ids are stored.
    var aldaNor: ArrayList<UniversalRvData> = ArrayList()
    // Created with the default capacity, so each send by emitExpandableData waits in
    // viewModelScope until a collector receives it.
    val accordionSnippetActionDataChannel: Channel<AccordionSnippetViewActionData> = Channel()
    // Null when the latest response has no result tab id; isTabUiActive and tab clicks read its
    // current value.
    val tabsDataLD: SingleLiveEvent<BaseTabSnippet> = SingleLiveEvent<BaseTabSnippet>()
    val universalListUpdateEvent = MutableLiveData<ItemMarker>()
    var clickedZStoryId : String? = null
    // Records the gold flag that was sent with the most recent request.
    var lastGoldToggleState : Boolean? = null

    // Passed as-is into every request built by fetchSearchResults.
    var postBodyParams : String? = null

    val deepLinkEvent: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()

    // Kotlin runs initializers in textual order, so the repository has its scope and story filter
    // before the LiveData properties below call its getters.
    init {
        OrderRequestHub.registerListener(WeakBookmarkListener(this))
        repository.setCoroutineScope(viewModelScope)
        repository.setStoryFilter(this)
    }

    // The mapping runs only while the result is observed, and it has side effects on the search
    // bar, filters, tabs and stories. A successful response that curates to no rows is an error,
    // except on LOAD_MORE. There, for example, an empty fourth page sets hasMore to false and
    // still returns an empty success.
    val snippetListLiveData: LiveData<Resource<List<UniversalRvData>>> = repository.getSearchLiveData().map {
        when (it.status) {
            Resource.Status.LOADING -> {
                sendSearchBarData(Resource.loading())
                return@map Resource.loading()
            }

            Resource.Status.SUCCESS -> {
                sendSearchBarData(Resource.success(it.data?.searchBarData))
                updateInformationFromResponse(it.data)
                updateCommonFilterList(it.data?.filterInfo)
                val data = extractRvDataFromResult(it.data?.results)
                return@map if (data.isNotEmpty()) {
                    Resource.success(data)
                } else if (requestType == RequestType.LOAD_MORE) {
                    updateHasMore(false)
                    Resource.success(data)
                } else {
                    Resource.error()
                }
            }

            Resource.Status.ERROR -> {
                sendSearchBarData(Resource.error(it.message))
                return@map Resource.error(it.message)
            }
        }
    }

    // Unlike the live search mapping, this one also stores filter info, falling back to the
    // prefetch model's own filterInfo when the response has none, and it returns rows even when
    // the list is empty.
    val preFetchedResponseLiveData: LiveData<List<UniversalRvData>> = repository.getPrefetchedLiveData().map {
        sendSearchBarData(Resource.success(it.searchResponse?.searchBarData))
        updateInformationFromResponse(it.searchResponse)
        setFilterInfo(it.searchResponse?.filterInfo ?: it.filterInfo)
        updateCommonFilterList(it.searchResponse?.filterInfo ?: it.filterInfo)
        extractRvDataFromResult(it.results)
    }

    // StoriesObserver receives repository story results and posts them to this mediator.
    val zStoryDetailsNetworkResponseData: MediatorLiveData<Resource<Pair<String, AldaNorResponseData?>?>> =
        MediatorLiveData<Resource<Pair<String, AldaNorResponseData?>?>>().also {
            it.addSource(repository.getStoriesLiveData(), StoriesObserver(it, this))
        }

    // Maps a placeholder's id to its index in the curated list before placeholders are removed; a
    // repeated id overwrites the earlier index.
    private var snippetIdPositionMap = HashMap<String, Int>()
    // Curates the response and then removes the placeholder rows. For example, curated rows [A,
    // Dummy x, B, Dummy y] record x→1 and y→3, remove index 3 and then index 1, and return [A, B].
    // A placeholder with a null id is neither recorded nor removed.
    internal fun extractRvDataFromResult(entityList: List<Any?>?): List<UniversalRvData> {
        // curating the api response
        val universalRvData = SearchResultCurator.curate(
            list = entityList?.filterIsInstance<SnippetResponseData>(),
            filterInfo = getCurrentFilterInfo(),
            appliedFilter = true
        )

        // finding position of dummy view data in rail list
        var snippetPositions = ArrayList<Int>()
        universalRvData.forEachIndexed { index, it ->
            if (it is DummyViewData) {
                // Only dummy rows of this placeholder type are treated as positions to record and
                // drop.
                if (it.placeHolderType == "response_dummy_id_placeholder_type") {
                    it.id?.let { id ->
                        snippetIdPositionMap[id] = index
                        snippetPositions.add(index)
                    }
                }
            }
        }
        // removing from the end so that earlier positions stay valid
        return universalRvData.toMutableList().also {
            snippetPositions.reversed().forEach { pos ->
                it.removeAt(pos)
            }
        }
    }

    // NORMAL and INITIAL requests publish every status. TAB_REFRESH publishes only successes, so a
    // loading or failed tab refresh keeps the old bar. All other request types leave the bar
    // unchanged. Because it assigns value, it must run on the main thread.
    internal fun sendSearchBarData(searchBarData: Resource<SearchBarData?>) {
        if (requestType in listOf(RequestType.NORMAL, RequestType.INITIAL)) {
            _searchBarDataResource.value = searchBarData
        } else if (requestType == RequestType.TAB_REFRESH) {
            if (searchBarData.status == Resource.Status.SUCCESS) {
                _searchBarDataResource.value = searchBarData
            }
        }
    }

    // Collects the keys of rail filters that are applied and not marked as sub-tab filters (a null
    // mark counts as not sub-tab), skipping null keys. LinkedHashSet drops duplicates and keeps
    // the response order. Null filterInfo changes nothing, while null railFilters sends an empty
    // set.
    internal fun updateCommonFilterList(filterInfo: SearchData.FilterInfo?) {
        if (filterInfo != null) {
            val appliedKeys = LinkedHashSet<String>()
            filterInfo.railFilters
                ?.filter { it.isApplied && (it.isSubTabFilter != true) }
                ?.mapNotNullTo(appliedKeys) { it.key }
            repository.setSelectedIds(appliedKeys)
        }
    }

    // Updates every piece of per-response state: base data, the expand/collapse map, the story
    // rail, tabs, nutrition metadata and the tracking holder. Null input leaves them all as they
    // were.
    internal fun updateInformationFromResponse(searchAPIResponse: SearchAPIResponse?) {
        if (searchAPIResponse != null) {
            updateBaseData(searchAPIResponse)

            searchAPIResponse.results?.forEachIndexed { index, it ->
                if (it.snippetData is SnippetItemListResponse<*> && it.layoutData?.collapsedCount != null) {
                    // Keys with an empty string id are skipped, so such a snippet cannot be
                    // expanded or collapsed later.
                    val snippetId = (it.snippetData as SnippetItemListResponse<*>).id ?: index.toString()
                    if (snippetId.isNotEmpty()) {
                        expandCollapseButtonSnippetMap[snippetId] = it
                    }
                }

                (it.snippetData as? SnippetItemListResponse<*>)?.itemList?.let {
                    // A list counts as a story rail only when its first item is a
                    // V2ImageTextSnippetDataType17.
                    if (it.size > 0 && it[0] is V2ImageTextSnippetDataType17) {
                        it
                    } else {
                        null
                    }
                }?.let {
                    val currentStoryString =
                        Prefs.getString("watched_stories_catch", "")
                    // The stored value is a '#'-joined list of watched story ids; when it is
                    // empty, the rail keeps the server order.
                    if (currentStoryString.isEmpty()) {
                        aldaNor.clear()
                        aldaNor.addAll(it)
                    } else {
                        aldaNor.clear()
                        // Unwatched stories keep their order at the front, watched ones follow
                        val originalStoriesLineUp =
                            LinkedList<V2ImageTextSnippetDataType17>()

                        // The story list inside the response is rewritten in place, so the
                        // rendered rail and aldaNor share the reordered line-up.
                        swapAndUpdateZStoryLine(
                            originalStoriesLineUp,
                            currentStoryString,
                            it
                        )

                        (searchAPIResponse.results?.get(index)?.snippetData as? SnippetItemListResponse<*>)?.itemList?.let {
                            (it as? MutableList<UniversalRvData?>)
                        }?.removeAll(it)

                        (searchAPIResponse.results?.get(index)?.snippetData as? SnippetItemListResponse<*>)?.itemList?.let {
                            (it as? MutableList<UniversalRvData?>)
                        }?.addAll(originalStoriesLineUp)

                        // aldaNor receives the reordered line-up, the same order written back into
                        // the response list.
                        aldaNor.addAll(originalStoriesLineUp)
                    }
                }
            }

            // A response without a result tab id turns tab UI off.
            if (searchAPIResponse.tabData?.resultTabId == null) {
                this.tabsDataLD.value = null
            } else {
                // If a tab id arrives without a tab snippet, the previous tab data is kept. A
                // snippet that is not a BaseTabSnippet sets it to null.
                if (searchAPIResponse.tabData?.resultTabId != null
                    && searchAPIResponse.tabData?.tabSnippet != null
                ) {
                    this.tabsDataLD.value =
                        searchAPIResponse.tabData?.tabSnippet?.snippetData as? BaseTabSnippet
                }
            }

            // Responses that are not NutritionStorePageData clear the nutrition metadata.
            nutritionMetaData = (searchAPIResponse as? NutritionStorePageData)?.metaData
            pageTrackingDataProvider = searchAPIResponse
        }
    }

    // Gathers paging, previous-search and body parameters from the base filter handler, or from a
    // prefetched result, and hands one request object to the repository. The repository then
    // drives the LiveData mapped above.
    fun fetchSearchResults() {
        val preFetchedResultModel =
            if (requestType == RequestType.TAB_REFRESH && repository.getPrefetchedResult() != null) {
                repository.getPrefetchedResult()
            } else {
                null
            }

        val postBackParams = getPostBackParams()
        // The prefetched response's previous search params win when present; otherwise the
        // handler's own are used.
        val preSearchParams = if (preFetchedResultModel != null && preFetchedResultModel.searchResponse?.previousSearchParams != null) {
            preFetchedResultModel.searchResponse?.previousSearchParams
        } else {
            getPreviousSearchParams()
        }
        val hasMore = getHasMore()
        val customPostQueryParams = if (preFetchedResultModel != null) getPostBodyMapForPreFetchedResult(preFetchedResultModel) else getPostBodyMap()

        // Gold-only data is requested only when both the stored gold mode flag and the constructor
        // flag are true. For example, a stored true with a null constructor flag sends false.
        var isSubTabEligibleForGoldOnlyData =
            if (Prefs.getBoolean("gold_mode_status", false)) {
                this.isSubTabEligibleForGoldOnlyData ?: false
            } else {
                false
            }

        lastGoldToggleState = isSubTabEligibleForGoldOnlyData

        repository.setRequestData(
            BaseSearchResultsRepo.SearchResultsAPIRequestData(
                null,
                postBackParams,
                preSearchParams,
                hasMore,
                customPostQueryParams,
                isGoldModeOn = isSubTabEligibleForGoldOnlyData,
                orderSchedulingId = SchedulingContextHolder.source,
                requestType  = requestType,
                postBodyParams = postBodyParams
            )
        )
    }

    // Starts a new listing, clearing post-back params so paging restarts from the first page.
    fun getInitialData(type: RequestType = RequestType.NORMAL) {
        this.requestType = type
        resetPostBackParams()
        fetchSearchResults()
    }

    fun getDataWithAppliedFilters(type: RequestType = RequestType.FILTERS) {
        this.requestType = type
        resetPostBackParams()
        fetchSearchResults()
    }

    // Keeps post-back params so the next page continues from the last response.
    fun getLoadMoreData() {
        this.requestType = RequestType.LOAD_MORE
        fetchSearchResults()
    }

    // Like getInitialData, it resets paging, but it tags the request as PULL_TO_REFRESH, so
    // sendSearchBarData leaves the search bar unchanged.
    fun onPullToRefresh() {
        this.requestType = RequestType.PULL_TO_REFRESH
        resetPostBackParams()
        fetchSearchResults()
    }

    fun getPreFetchedResultCurrentState(): Parcelable? {
        return repository.getSavedState()
    }

    // A null id is ignored, and null extra params are stored as an empty string.
    fun getZStoryDetails(clickedZStoryId: String?, extraParams: String?) {
        if (clickedZStoryId != null) {
            this.clickedZStoryId = clickedZStoryId
            repository.storePair(clickedZStoryId, extraParams ?: "")
        }
    }

    // Null lists are ignored, and a mutable copy is handed to the repository.
    fun saveZStoryInDb(list: List<AldaNorCollectionData>?) {
        if (list != null) {
            repository.setStoryCollections(list.toMutableList())
        }
    }

    fun isTabUiActive(): Boolean {
        return tabsDataLD.value != null
    }

    // The result depends on shouldStickOn. Null gives false and "always" gives false. "scroll_up"
    // hides the rail only while scrolling down. Any other value always hides it.
    fun shouldHideRailOnScrollDown(isScrollingUp: Boolean): Boolean {
        if (getCurrentFilterInfo()?.shouldStickOn == null) {
            return false
        }
        if (getCurrentFilterInfo()?.shouldStickOn == "always") {
            return false
        }
        // Reaching this line means shouldStickOn is set and not "always".
        return getCurrentFilterInfo()?.shouldStickOn != "scroll_up" || !isScrollingUp
    }

    // Fills originalStoriesLineUp with unwatched stories in rail order, followed by watched ones
    // in the order they are stored. For example, items [a, b, c, d] and stored "c#a#x" give [b, d,
    // c, a]. Here x matches nothing, and c and a are marked CLICKED.
    fun swapAndUpdateZStoryLine(
        originalStoriesLineUp: LinkedList<V2ImageTextSnippetDataType17>,
        watchedStoryIds: String,
        storyItems: List<UniversalRvData>
    ) {
        val viewedStoryIdList = ArrayList<String?>()

        if (watchedStoryIds.isNotEmpty()) {
            // The stored string is split on '#', the separator written for watched story ids.
            viewedStoryIdList.addAll(watchedStoryIds.split("#"))
        }

        if (viewedStoryIdList.size > 0) {
            viewedStoryIdList.forEach { id ->
                if (storyItems.size > 0) {
                    val z17: V2ImageTextSnippetDataType17? =
                        storyItems.find { data -> id == (data as? V2ImageTextSnippetDataType17)?.id } as? V2ImageTextSnippetDataType17
                    z17?.let { item ->
                        item.loadingState = ProgressiveImageView.Status.CLICKED
                        originalStoriesLineUp.addLast(item)
                    }
                }
            }
        }

        // When every item was already placed as watched, the sizes match and no unwatched pass is
        // needed.
        if (originalStoriesLineUp.size != storyItems.size) {
            var count = 0
            storyItems.forEach { item ->
                val data17 = item as? V2ImageTextSnippetDataType17
                val isViewed = viewedStoryIdList.find { id -> id == data17?.id }
                if (isViewed == null) {
                    data17?.let { it1 ->
                        originalStoriesLineUp.add(count, it1)
                        count++
                    }
                }
            }
        }
    }

    // Expansion data reaches the UI through accordionSnippetActionDataChannel, emitted in
    // viewModelScope.
    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitExpandableData(type, viewModelScope, accordionSnippetActionDataChannel)
    }

    // The host is told first, then the repository flag is updated, keyed by the restaurant id as a
    // string.
    override fun updateRestaurantBookmarkState(
        isBookmarked: Boolean,
        resId: Int,
        filterKey: Any?,
        sourceId: String
    ) {
        interactionHome?.updateBookmarkState(isBookmarked, resId, filterKey, sourceId)
        repository.updateFlag(resId.toString(), isBookmarked)
    }

    // Undoes the registrations made in init, tells the delegated provider it is cleared, and drops
    // any prefetched result.
    override fun onCleared() {
        super.onCleared()
        OrderRequestHub.removeListener(WeakBookmarkListener(this))
        snippetInteractionProvider.onProviderCleared()
        repository.clearPrefetch()
    }

    // Returns true when a toggle was given and false otherwise. The hub receives the numeric id,
    // while the repository flag uses the raw id string.
    fun checkAndUpdateBookmarkState(toggleButtonData: ToggleButtonData?, sourceId: String): Boolean {
        return if (toggleButtonData != null) {
            // A missing id, or one that is not numeric, becomes 0.
            OrderRequestHub.toggleBookmark(
                toggleButtonData.isSelected,
                toggleButtonData.id?.toIntOrNull() ?: 0,
                toggleButtonData.source ?: "",
                sourceId
            )
            repository.updateFlag(toggleButtonData.id, toggleButtonData.isSelected)
            true
        } else {
            false
        }
    }

    // Unknown or null ids count as collapsed.
    fun isExpanded(id: String?): Boolean {
        var isExpanded = false
        if (id != null) {
            isExpanded = expandCollapseButtonSnippetMap[id]?.layoutData?.isExpanded ?: false
        }
        return isExpanded
    }

    // Marks the snippet collapsed and returns its first collapsedCount items as a subList view of
    // the response list. For example, 10 items with collapsedCount 4 return items 0 to 3.
    // collapsedCount must not exceed the list size, or subList throws.
    fun getCollapsedData(id: String?): List<UniversalRvData>? {
        if (id != null) {
            val expandCollapseData = expandCollapseButtonSnippetMap[id]
            val data = (expandCollapseData?.snippetData as? SnippetItemListResponse<*>)?.itemList
            if (data != null) {
                expandCollapseData.layoutData?.isExpanded = false

                // Without a collapsedCount the whole list is returned.
                val collapsedCount = expandCollapseData.layoutData?.collapsedCount ?: data.size
                return data.subList(0, collapsedCount)
            }
        }
        return null
    }

    // Marks the snippet expanded and returns the items after the collapsed part. For example, 10
    // items with collapsedCount 4 return items 4 to 9, so this call and getCollapsedData together
    // cover the whole list.
    fun getExpandedData(id: String?): List<UniversalRvData>? {
        if (id != null) {
            val expandCollapseData = expandCollapseButtonSnippetMap[id]
            val data = (expandCollapseData?.snippetData as? SnippetItemListResponse<*>)?.itemList
            if (data != null) {
                expandCollapseData.layoutData?.isExpanded = true
                // Without a collapsedCount the whole list is returned as the expanded part.
                val collapsedCount = expandCollapseData.layoutData?.collapsedCount ?: 0
                return data.subList(collapsedCount, data.size)
            }
        }
        return null
    }

    // Nothing is tracked for a null id. An unknown id reports a collapsed count of 0, and the
    // fifth variable is "1" for expand and "0" for collapse.
    fun trackExpandCollapse(isClickExpand : Boolean, clickId : String?, id : String?) {
        if(id != null) {
            val expandCollapseData = expandCollapseButtonSnippetMap[id]
            val collapsedCount = expandCollapseData?.layoutData?.collapsedCount ?: 0

            AnalyticsTracker.trackEvent(
                AnalyticsEvent.builder()
                    .setVariable1("ListingsSnippetViewMoreTapped")
                    .setVariable2(clickId ?: "")
                    .setVariable3(id)
                    .setVariable4(collapsedCount.toString())
                    .setVariable5((if(isClickExpand) "1" else "0"))
                    .build(),
                ""
            )
        }
    }

    // The pill is marked applied before the base handler acts on it.
    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        data.isApplied = true
        super.onSuggestedPillClicked(data)
    }

    // A time slot pill opens the slot selector through the host and stays applied. Any other
    // applied pill is unapplied and handed to the base handler.
    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        when (data.clickAction?.actionType) {
            "open_time_slot_selector" -> {
                interactionHome?.handleApiCallAction(data.clickAction?.actionData.let { (it as? ApiCallActionData) })
                TrackingHelper.instance.trackOrder(data, null)
            }
            else -> {
                data.isApplied = false
                super.onAppliedPillClicked(data)
            }
        }
    }

    // Unlike applied-pill clicks, the base handler runs here after the time slot handling too.
    override fun onPillClickListener(clickAction: ActionItemData?, trackingDataProvider: FilterObject.FilterItem) {

        when (clickAction?.actionType) {
            "open_time_slot_selector" -> {
                interactionHome?.handleApiCallAction(clickAction?.actionData.let { it as? ApiCallActionData})
                TrackingHelper.instance.trackOrder(trackingDataProvider, null)
            }
        }
        super.onPillClickListener(clickAction, trackingDataProvider)
    }

    // Nothing is emitted when the selected tab has no item list. The previous tab's size defaults
    // to 0.
    override fun onPositionSelected(selectedPosition: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText) {
        data.tabs?.get(selectedPosition)?.rvItemList?.let { rvItemList ->
            val previousSize = data.tabs?.get(previousPosition)?.rvItemList?.size ?: 0
            universalListUpdateEvent.value = TabListUpdateEvent(rvItemList, data, previousSize)
        }
    }

    override fun onFilterAdded(appliedKeys: Set<String>) {
        repository.setSelectedIds(appliedKeys)
        super.onFilterAdded(appliedKeys)
    }

    override fun onFilterRemoved(removedKeys: Set<String>) {
        repository.setDismissedIds(removedKeys)
        super.onFilterRemoved(removedKeys)
    }

    // Filters are cleared and the repository reloaded before a fresh NORMAL request, so the
    // request is built from the cleared state.
    override fun onFilterDialogClearAllClicked(filterList: List<FilterObject.FilterItem>?) {
        clearAllFilters(filterList)
        repository.reload()
        getInitialData(RequestType.NORMAL)
    }

    // During a tab refresh with stories enabled, the repository's saved ids replace the handler's
    // applied filters.
    override fun getAppliedCommonFilters(): Set<String>? {
        if (repository.isStoriesEnabled() && requestType == RequestType.TAB_REFRESH) {
            @Suppress("UNCHECKED_CAST") return repository.getSavedIds() as MutableSet<String>
        } else {
            return super.getAppliedCommonFilters()
        }
    }

    // The base handler's default params are the extra query params.
    override fun getDefaultParams(): HashMap<String, Any> {
        return getExtraQueryParams()
    }

    override fun refreshWithAppliedFilters() {
        interactionHome?.refreshFilters()
    }

    override fun getFilterTrackingData(): SearchTrackingHelperData? {
        return interactionHome?.getSearchTrackingHelperData()
    }

    override fun getFilterKey(): String? {
        return currentFilterListKet
    }

    // When the bottom button carries an API call, a loader is shown and ActionApiCallback receives
    // the result. Otherwise the click goes to the delegated provider.
    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9) {
        val apiCallActionData = item?.bottomButton?.clickAction?.actionData as? ApiCallActionData
        if (item != null && apiCallActionData != null) {
            item.showLoader = true
            interactionHome?.showLoader(item)
            ApiCallHandler.callApi(
                apiCallActionData, ActionApiCallback(apiCallActionData, this, item)
            )
        } else {
            snippetInteractionProvider.onImageTextType9V2Click(item)
        }
    }

    // Null when there is no host.
    override fun injectDialogContext(): Context? {
        return interactionHome?.getContext3()
    }

    override fun setUpOSTour(orderSectionView: WeakReference<View>, guidedTourData: GuidedTourData?) {
        interactionHome?.setUpOSTour(orderSectionView, guidedTourData)
    }

    // Only tab items with an id and an OpenTabActionData switch tabs; everything else goes to
    // generic click handling.
    override fun onTabSnippetItemClicked(snippetItemData: TabSnippetItemData?) {
        if(snippetItemData?.id == null || snippetItemData.clickAction?.actionData !is OpenTabActionData) {
            handleClickActionEvent(snippetItemData?.clickAction, null)
            return
        }

        // The host's current state is handed to the repository before the query changes.
        repository.restoreState(interactionHome?.getCurrentState())

        setCustomQueryParams(SearchPrefetcher.parsePostBody(snippetItemData.clickAction?.actionData as? OpenTabActionData))
        TrackingHelper.instance.trackOrder(snippetItemData)

        if (!repository.isDismissed(snippetItemData.id)) {
            val key = snippetItemData.id
            tabsDataLD.value?.items?.let { items ->
                val index = items.indexOfFirst { it.id.equals(key, true) }
                // Ids are compared ignoring case. The indicator is hidden only for the first tab
                // and shown otherwise, including when the id is not found.
                if (index == 0) interactionHome?.setTabIndicatorVisible(false)
                else interactionHome?.setTabIndicatorVisible(true)
            }
            // The new query is set and the local filters and previous params are reset before the
            // host is told that the tab changed.
            repository.setSearchQuery(snippetItemData.id)
            clearAppliedLocalTabFilters()
            resetPreviousSearchParams()
            interactionHome?.notifyTabChanged()
        }
    }


}
