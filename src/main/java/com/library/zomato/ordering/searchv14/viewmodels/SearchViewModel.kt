/*
 * Backs a search results screen. It turns the launch model into query state, fetches pages of
 * results through a repository, and publishes them as LiveData for the screen to observe, together
 * with billboard, search bar, gold toggle, background colour and header data. Each loader sets
 * requestType first and then calls fetchSearchResults. The repository answers through onSuccess or
 * onFailure on this same object, and both read requestType to decide which outputs to update.
 * Bookmark toggles go out through OrderRequestHub and come back through a weak listener that is
 * registered in init and removed in onCleared; they surface as payloads that the list uses to
 * refresh single rows. Nearly every snippet callback is forwarded unchanged to
 * snippetInteractionProvider, and screen-level actions go to the weakly held Interaction.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import android.content.Context
import android.util.Base64
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvent
import app.analytics.cart.AnalyticsEventEnricher
import app.home.observers.BookmarkStateListener
import app.home.observers.WeakBookmarkListener
import app.location.core.LocationController
import app.filter.search.ContextHolder
import app.search.filter.BaseSearchFilterHandler
import app.search.repo.DefaultSearchResultsRepo
import app.search.repo.ScopedNutritionStoreFetcher
import app.search.repo.SearchResultsRepo
import app.cache.OrderRequestHub
import app.uikit.TrackingHelper
import kit.ui.lib.snippets.organisms.common.listeners.infolist.InfoListItemData
import app.tracking.trackClick
import com.library.client.ordering.utils.normalizeKeyword
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.nutrition.helpers.AccordionSnippetViewActionData
import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData
import com.library.zomato.ordering.nutrition.models.NutritionStorePageData
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.EnterSourceForTracking
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBarData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import app.analytics5.SingleLiveEvent
import app.analytics5.ZAnalyticEvent
import com.zomato.commons.logging.ZCrashLogger
import app.network.Callback
import com.zomato.commons.network.Resource
import app.network.ResponseParser
import app.utils.Prefs
import com.zomato.ui.android.tour.models.GuidedTourData
import app.ui.SpanTextUtils
import com.zomato.ui.lib.data.ColorData
import app.ui.snippet.data.ToastPayload
import com.zomato.ui.lib.data.ToastType2ActionData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.VariableIdentifierInterface
import com.zomato.ui.lib.data.textfield.FormFieldData
import app.ui.snippet.toggle.TogglePayload
import com.zomato.ui.lib.data.zbutton.ZCollapsibleButtonRendererData
import app.ui.rv.data.HorizontalListContainer
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import f.b.b.a.tracking.TrackingHolder
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import app.carousel.CarouselItem
import app.obvilia.carousel.ObviLiaItem
import app.rescard.data.HasRightToggleButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import java.lang.ref.WeakReference

/**
 * One instance serves as filter handler, snippet callback sink, bookmark listener and network
 * callback, so the repository, the list renderers and OrderRequestHub all call back into it.
 * initModel may be null, and every read of it is null-safe, falling back to defaults such as
 * SearchResultType.GENERIC. interaction is a weak reference, so screen actions do nothing when
 * none was given or when its target has been collected.
 */
class SearchViewModel(
    var initModel: SearchV14Activity.InitModel?,
    private val searchResultRepo: SearchResultsRepo,
    private val curator: SearchResultCurator,
    private val interaction: WeakReference<Interaction>? = null,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : BaseSearchFilterHandler(),
    BaseSnippetInteractionProvider,
    BookmarkStateListener,
    Callback<SearchAPIResponse?> {

    /**
     * Main list state. Loaders post loading before each fetch (except pull to refresh), and a
     * response then posts success with the curated rows or an error.
     */
    private val _dataProvider = MutableLiveData<Resource<List<UniversalRvData>>>()
    /**
     * Written only on NORMAL and FILTERS successes. It holds null when the response carries no
     * billboard.
     */
    private val _billBoardProvider = MutableLiveData<BillBoardProviderContainer>()
    private val _goldToggleProvider = MutableLiveData<ToggleData>()
    /**
     * Kind of the request in flight. Each loader writes it before fetching, and onSuccess and
     * onFailure read it to choose which outputs to touch, so it must be set before
     * fetchSearchResults is called.
     */
    var requestType: RequestType = RequestType.NORMAL
    /**
     * Wraps this view model so that OrderRequestHub holds it only weakly. The same instance is
     * added in init and removed in onCleared, so the two calls must stay paired.
     */
    private val bookmarkUploadCallbackHandler = WeakBookmarkListener(this)
    /**
     * Carries TogglePayload and ToastPayload objects from updateRestaurantBookmarkState, so the
     * screen can match them against rows with shouldUpdateItem.
     */
    private val _updateItemEvent = SingleLiveEvent<Any>()
    /**
     * Fired when a bookmark toggle is attempted and the access token check fails.
     */
    private val _openLoginPageEvent = SingleLiveEvent<Void>()
    /**
     * Search bar content. It is written on NORMAL and INITIAL successes and set to null when a
     * request of either type fails.
     */
    private val _searchBarData = MutableLiveData<SearchBarData>()
    val updateItemEvent: LiveData<Any> = _updateItemEvent
    val openLoginPageEvent = _openLoginPageEvent
    val pageBgColorLD = MutableLiveData<ColorData>()
    val headerDataLD = MutableLiveData<AutoSuggestionStateProviderData>()
    /**
     * Created with default capacity, so it has no buffer: an emission waits until a collector of
     * getAccordionSnippetActionDataChannel takes it. The channel is cancelled in onCleared.
     */
    private val accordionSnippetActionDataChannel = Channel<AccordionSnippetViewActionData>()

    /**
     * Returns the mutable holder itself rather than a read-only view, so a caller can also write
     * to it.
     */
    fun getDataProvider(): MutableLiveData<Resource<List<UniversalRvData>>> {
        return _dataProvider
    }

    /**
     * Same as above: the mutable billboard holder is handed out directly.
     */
    fun getBillBoardProvider(): MutableLiveData<BillBoardProviderContainer> {
        return _billBoardProvider
    }

    /**
     * Returns the mutable gold toggle holder, which onSuccess overwrites on every success.
     */
    fun getGoldToggleProvider(): MutableLiveData<ToggleData> {
        return _goldToggleProvider
    }

    /**
     * Exposed read-only; only this class writes the search bar value.
     */
    fun getSearchBarData(): LiveData<SearchBarData> {
        return _searchBarData
    }

    /**
     * Sent as the query on every fetch. It is set in init from the normalized launch keyword and
     * may be replaced by callers between fetches.
     */
    var searchKeyword: String? = null
    /**
     * Replaced with the response header data on every success, whatever the request type.
     */
    var searchPiggybackData: AutoSuggestionStateProviderData? = null
    /**
     * Counter for ids given to snippets that arrive without one. It only ever grows for the life
     * of this view model and is never reset, not even on refresh or filter changes.
     */
    private var uniqueId: Int = 0
    /**
     * Starts as true. It is overwritten with the response hideSearch flag on NORMAL and FILTERS
     * successes only.
     */
    val shouldHideSearchIcon = MutableLiveData(true)
    /**
     * Non-null only after a success whose response is NutritionStorePageData; any other successful
     * response sets it back to null.
     */
    var nutritionMetaData: NutritionStoreMetaData? = null
    /**
     * Holds the last successful response, which also serves as the page-level tracking holder.
     */
    var pageTrackingDataProvider: TrackingHolder? = null
    /**
     * Runs once at construction. It copies the launch model's keyword, query params, deeplink
     * params and filter info into this handler, then scans the deeplink filters for a grocery
     * flag, then registers for bookmark updates.
     */
    init {
        // normalizeKeyword receives null when there is no init model or no keyword.
        searchKeyword = normalizeKeyword(initModel?.searchKeyword)
        setExtraQueryParams(initModel?.queryParams)
        setDeeplinkQueryParams(initModel?.deeplinkQueryParams)
        setStrippedFilterInfo(initModel?.filterInfo)
        try {
            // Deeplink filters arrive as a Base64 JSON list of JSON objects
            val deeplinkFilter = initModel?.deeplinkQueryParams?.get("deeplink_filters")
            // Nothing more happens when the deeplink params lack this key.
            deeplinkFilter?.let { deeplinkFilters ->
                val decodedDeeplinkQueryParamFilters: ByteArray =
                    Base64.decode(deeplinkFilters, Base64.DEFAULT)
                val stringFilters = String(decodedDeeplinkQueryParamFilters, Charsets.UTF_8)

                // An empty decoded string skips JSON parsing entirely.
                if (stringFilters.isNotEmpty()) {

                    // Parses the top level as an untyped list. Each element is expected to be a
                    // JSON string that itself encodes an object.
                    val onGoingCollabList: ArrayList<*>? = ResponseParser.fromJson(
                        stringFilters,
                        ArrayList::class.java
                    )
                    if (!onGoingCollabList.isNullOrEmpty()) {
                        // An element that is not a String fails the cast, which aborts the loop
                        // for all later elements. The catch below logs the exception.
                        onGoingCollabList?.forEach {
                            val objectType =
                                ResponseParser.fromJson(it as String, LinkedHashMap::class.java)
                            // The key is checked first, so objects without it are ignored.
                            if (objectType != null && objectType.containsKey("has_grocery")) {
                                // Compares with the Boolean true, so a flag parsed as the string
                                // "true" or as a number does not match. Each matching element
                                // sends its own event, so two flagged objects send it twice.
                                if (objectType["has_grocery"] == true) {
                                    AnalyticsEventEnricher.sendEvent(
                                        ZAnalyticEvent.builder().apply {
                                            eventName = "GroceryPageOpen"
                                            appsflyerEnabled = true
                                        }.build()
                                    )
                                }

                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure during the deeplink scan is logged and swallowed, so construction still
            // completes.
            ZCrashLogger.logException(e)
        }
        // Placed outside the try, so the listener is registered even when deeplink parsing fails.
        OrderRequestHub.addListener(bookmarkUploadCallbackHandler)
    }

    /**
     * Runs the pill's click action only when its action data is ApiCallActionData; for any other
     * type, performApiCallAction receives null. The click is tracked either way.
     */
    override fun executePillClickAction(data: FilterObject.FilterItem) {
        interaction?.get()
            ?.performApiCallAction(data.clickAction?.actionData as? ApiCallActionData)
        TrackingHelper.trackClick(data, null)
    }

    /**
     * Bundles keyword, postback params, previous-search params, hasMore, post body, search type,
     * gold mode flag and scheduling id into one request. It passes this object as the callback, so
     * the result lands in onSuccess or onFailure. The gold mode flag comes from the stored
     * preference and is false when unset.
     */
    fun fetchSearchResults() {
        this.searchResultRepo.fetchSearchResults(
            BaseSearchResultsRepo.SearchResultsAPIRequestData(
                searchKeyword, getPostBackParams(), getPreviousSearchParams(), getHasMore(),
                getPostBodyMap(), this.initModel?.searchType ?: SearchResultType.GENERIC, Prefs.getBoolean("gold_mode_status", false),
                getOrderSchedulingId()
            ),
            this
        )
    }


    /**
     * Consumers collect accordion expand data from here; once onCleared has run, the channel is
     * cancelled.
     */
    fun getAccordionSnippetActionDataChannel(): Channel<AccordionSnippetViewActionData> {
        return accordionSnippetActionDataChannel
    }

    /**
     * Marks the load as FILTERS and clears the postback params, so the search restarts from the
     * first page with the current filters. A FILTERS success also refreshes the billboard and the
     * search icon.
     */
    fun getDataWithAppliedFilters() {
        requestType = RequestType.FILTERS
        _dataProvider.value = Resource.loading()
        resetPostBackParams()
        fetchSearchResults()
    }

    /**
     * Always reports the search screen as the tracking source, whatever the search type.
     */
    override fun getFilterTrackingData(): SearchTrackingHelperData? {
        return SearchTrackingHelperData(
            screenName = EnterSourceForTracking.SEARCH.name
        )
    }

    /**
     * Restarts from the first page. NORMAL is the only type whose success refreshes the billboard,
     * the search icon and the search bar and can send the healthy meals page event.
     */
    fun getInitialData() {
        requestType = RequestType.NORMAL
        _dataProvider.value = Resource.loading()
        resetPostBackParams()
        fetchSearchResults()
    }

    /**
     * Keeps the postback params, so the repository continues from where the last page ended. For
     * this type, an empty page turns hasMore off instead of showing an error.
     */
    fun getLoadMoreData() {
        requestType = RequestType.LOAD_MORE
        _dataProvider.value = Resource.loading()
        fetchSearchResults()
    }

    /**
     * Emission runs in viewModelScope, so it stops once the view model is cleared.
     */
    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitExpandableData(
            type,
            viewModelScope,
            accordionSnippetActionDataChannel
        )
    }

    /**
     * Returns null when no Interaction is held or when it has been collected.
     */
    override fun injectDialogContext(): Context? {
        return interaction?.get()?.getContext3()
    }

    /**
     * Resets paging like a fresh load but posts no loading state first. PULL_TO_REFRESH matches
     * neither the billboard branch nor the search bar branch in onSuccess, so both keep their
     * previous values.
     */
    fun onPullToRefresh() {
        requestType = RequestType.PULL_TO_REFRESH
        resetPostBackParams()
        fetchSearchResults()
    }

    /**
     * Unmarks the pill before the base handler processes it, so the base handler sees the pill as
     * removed.
     */
    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        data.isApplied = false
        super.onAppliedPillClicked(data)
    }


    /**
     * Undoes the setup done at construction: it closes the accordion channel, unregisters the
     * bookmark listener and lets the snippet provider clean up.
     */
    override fun onCleared() {
        super.onCleared()
        accordionSnippetActionDataChannel.cancel()
        OrderRequestHub.removeListener(bookmarkUploadCallbackHandler)
        snippetInteractionProvider.onProviderCleared()
    }

    /**
     * Posts an error holding the exception message. The message is null when the error is null, as
     * happens when onSuccess receives a null response.
     */
    override fun onFailure(error: Throwable?) {
        _dataProvider.value = Resource.error(error?.message)
        // Only NORMAL and INITIAL failures clear the search bar; FILTERS, LOAD_MORE and refresh
        // failures leave it in place.
        if (requestType == RequestType.NORMAL || requestType == RequestType.INITIAL) {
            _searchBarData.value = null
        }

    }

    /**
     * The checked filters argument is not read. Every filter is cleared and the first page is
     * fetched again as a NORMAL load.
     */
    override fun onFilterDialogClearAllClicked(checkedStatefulFilters: List<FilterObject.FilterItem>?) {
        clearAllFilters()
        getInitialData()

    }

    /**
     * Tracks the click only when data also implements TrackingHolder, then runs its action if that
     * action is ApiCallActionData. trackingDataProvider is not read.
     */
    override fun onPillClickListener(
        data: ActionItemData?,
        trackingDataProvider: FilterObject.FilterItem
    ) {
        TrackingHelper.trackClick(data as? TrackingHolder, null)
        interaction?.get()?.performApiCallAction(data?.actionData as? ApiCallActionData)
    }

    /**
     * Marks the pill applied before the base handler processes it; this mirrors
     * onAppliedPillClicked.
     */
    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        data.isApplied = true
        super.onSuggestedPillClicked(data)

    }

    /**
     * A toggle without an id, or with a non-numeric one, is sent as 0. Without the token check,
     * the login page event fires instead.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        if (SpanTextUtils.hasOldAccessToken()) {
            data?.let {
                // This local uniqueId shadows the view model's counter field. For example, id "12"
                // sends 12, and id "abc" sends 0.
                val uniqueId = it.id ?: "0"
                OrderRequestHub.toggleBookmark(
                    it.isSelected,
                    uniqueId.toIntOrNull() ?: 0, it.source ?: "", sourceId
                )
            }
        } else {
            // The event type is Void, so the value is always null; observers only learn that the
            // event fired.
            _openLoginPageEvent.value = null
        }
    }

    /**
     * Both refresh hooks hand the reload back to the screen, which then calls the loaders here.
     * With no Interaction held, nothing reloads.
     */
    override fun refreshWithAppliedFilterOrGetInitalData() {
        interaction?.get()?.reloadInitialData()
    }

    override fun refreshWithAppliedFilters() {
        interaction?.get()?.reloadWithAppliedFilters()
    }

    /**
     * Runs after every successful response. Only blockers whose config type is click_action and
     * whose data is an ActionItemData with actionType open_time_slot_selector trigger anything.
     * Each such blocker sends its ApiCallActionData to the screen, so a response with two of them
     * starts two actions.
     */
    fun setUpBlockerDataItems() {
        getBlockerItems()?.forEach {
            if (it?.blockerConfig?.type == "click_action") {
                (it.blockerData as? ActionItemData)?.let { data ->
                    if (data.actionType == "open_time_slot_selector") {
                        interaction?.get()
                            ?.performApiCallAction(data.actionData as? ApiCallActionData)
                    }
                }
            }
        }
    }

    /**
     * Decides from the filter info's shouldStickOn value. The rail is kept (false) when the value
     * is null, when it is always, or when it is scroll_up while canScrollHorizontally is true.
     * Every other case hides it: scroll_up with canScrollHorizontally false returns true, as does
     * any unrecognized value such as never.
     */
    fun shouldHideRailOnScrollDown(canScrollHorizontally: Boolean): Boolean {
        if (getCurrentFilterInfo()?.shouldStickOn == null) {
            return false
        }

        if (getCurrentFilterInfo()?.shouldStickOn == "always") {
            return false
        }

        if (getCurrentFilterInfo()?.shouldStickOn == "scroll_up" && canScrollHorizontally) {
            return false
        }

        return true
    }

    /**
     * Checks whether a list row is the target of a bookmark event and, for a toggle, applies the
     * change in place. Rows without a right toggle button return false. For example, a
     * TogglePayload with id "42" and state true finds the row whose toggle id is "42", marks it
     * selected and returns true.
     */
    fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean {
        when (payload) {
            is TogglePayload -> {
                val toggleData =
                    (data as? HasRightToggleButton)?.rightToggleButton ?: return false
                // Writes the new state into the row's own toggle data, so the row must be redrawn
                // from that data after this returns true.
                if (toggleData.id == payload.id) {
                    toggleData.isSelected = payload.state
                    return true
                }

            }
            is ToastPayload -> {
                val toggleData =
                    (data as? HasRightToggleButton)?.rightToggleButton ?: return false
                // A toast targets a row only when both the source id and the item id match, so the
                // same item shown from another source is not touched. Nothing is changed here.
                if (toggleData.uniqueId == payload.sourceId) {
                    if (toggleData.id == payload.id) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * Called by OrderRequestHub through the weak listener. When a toast payload is present it is
     * posted first, then the toggle payload. Both carry the int id converted to a string, so they
     * compare equal to the row toggle ids checked in shouldUpdateItem.
     */
    override fun updateRestaurantBookmarkState(
        isEnabled: Boolean,
        id: Int,
        payload: Any?,
        sourceId: String
    ) {
        // Any payload that is not ToastType2ActionData produces no toast event.
        val toastPayload = payload as? ToastType2ActionData
        toastPayload?.let {
            _updateItemEvent.value = ToastPayload(toastPayload, id.toString(), sourceId)
        }

        // Posted whether or not a toast payload was present.
        _updateItemEvent.value = TogglePayload(isEnabled, id.toString())
    }

    /**
     * Turns a response into list state and reads requestType to choose which side outputs to
     * refresh. A null response is treated as a failure with no message.
     */
    override fun onSuccess(response: SearchAPIResponse?) {
        if (response == null) {
            // Returns early, so none of the outputs below change for a null response.
            onFailure(null)
            return
        }
        // Gives each id-capable snippet that has no id a sequential one before mapping. For
        // example, with the counter at 0, three snippets lacking ids get "0", "1" and "2", and the
        // next page continues from "3".
        response.results?.forEach { resultDataType ->
            val snippetData = resultDataType.snippetData

            if (snippetData is VariableIdentifierInterface) {
                if (snippetData.id == null) {
                    snippetData.id = uniqueId.toString()
                    uniqueId++
                }
            }
        }
        // Passes the response to the base handler before mapping; the curator below reads
        // getCurrentFilterInfo.
        updateBaseData(response)
        nutritionMetaData = (response as? NutritionStorePageData)?.metaData
        pageTrackingDataProvider = response
        // Billboard and search icon visibility change only on NORMAL and FILTERS loads, so paging
        // and refresh keep what the last full load set.
        if (requestType == RequestType.NORMAL || requestType == RequestType.FILTERS) {
            _billBoardProvider.value = response.billBoardData?.let { BillBoardProviderContainer(it) }
            shouldHideSearchIcon.value = response.hideSearch
        }
        // Runs any click-action blockers that this response carries.
        setUpBlockerDataItems()
        val searchBarData = response.searchBarData
        // Only NORMAL and INITIAL write the search bar, and they write the same value; every other
        // type leaves the current value.
        if (requestType == RequestType.NORMAL) {
            _searchBarData.value = searchBarData
        } else if (requestType == RequestType.INITIAL) {
            _searchBarData.value = searchBarData

        }

        // Stored for every request type, even when the rows below turn out empty.
        searchPiggybackData = response.headerData

        // The curator builds the displayed rows from the response and the current filter info.
        val itemData = curator.mapItems(
            response,
            getCurrentFilterInfo()
        )
        // An empty result means the end of paging for LOAD_MORE, which posts an empty success. For
        // every other type it posts an error with no message.
        if (itemData.isNotEmpty()) {
            _dataProvider.value = Resource.success(itemData)
        } else {
            if (requestType == RequestType.LOAD_MORE) {
                updateHasMore(false)
                _dataProvider.value = Resource.success(itemData)
            } else {
                _dataProvider.value = Resource.error()
            }
        }
        // Posts null when the floating view data is absent or is not a ToggleData, which clears
        // the toggle.
        _goldToggleProvider.value = response.tabFloatingViewData?.floatingViewData as? ToggleData
        // The background colour and header data are overwritten on every success, with null when
        // the response omits them.
        pageBgColorLD.value = response.pageBgColorData
        headerDataLD.value = response.headerData
        // The healthy meals page event is sent only on NORMAL loads of that search type, and only
        // when a current location is known.
        if(requestType == RequestType.NORMAL){
            if(initModel?.searchType == SearchResultType.HEALTHY_MEALS){
                LocationController.currentLocation?.run {
                    // A missing location type is sent as an empty string and a missing id as 0.
                    val locationType = locationType ?: ""
                    val locationId = locationId?.toInt()?:0
                    // Filters and the delivery flag are sent as their string forms; the remaining
                    // slots are sent empty.
                    val filters = currentlyAppliedFilters.toString()
                    val isDelivery = isOrderLocation.toString()
                    val builder = AnalyticsEvent.builder()
                    builder.eventName = "Zhealthy_PageLoaded"
                    builder.variable1 = locationType
                    builder.variable2 = locationId.toString()
                    builder.variable3 = filters
                    builder.variable4 = isDelivery
                    builder.variable5 = ""
                    builder.variable6 = ""
                    builder.putVariable(8, "")
                    builder.putVariable(14, "")
                    builder.putVariable(15, "")
                    builder.putVariable(16, "")
                    builder.send()
                }
            }
        }

    }

    /**
     * Wraps the billboard info so that it can be posted through its own LiveData.
     */
    data class BillBoardProviderContainer(val billboardInfo: SearchData.BillBoardInfo)

    /**
     * Implemented by the screen. It is held weakly, so the view model never keeps it alive.
     */
    interface Interaction : ContextHolder {
        fun performApiCallAction(actionData: ApiCallActionData?)
        fun reloadWithAppliedFilters()
        fun reloadInitialData()
    }

    /**
     * Builds the view model with a repository chosen from the search type. coroutineScope is used
     * only by the scoped repository.
     */
    class Factory(
        val initModel: SearchV14Activity.InitModel?,
        val coroutineScope: CoroutineScope,
        val curator: SearchResultCurator,
        val interaction: WeakReference<Interaction>? = null,
        val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Rejects any class that SearchViewModel cannot be assigned to, before any repository
            // is created.
            if (!modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                throw IllegalArgumentException("Unknown class name")
            }
            // The search type at ordinal 3 loads through the scope-backed repo
            val searchResultRepo: SearchResultsRepo = if (initModel?.searchType?.ordinal == 3) {
                ScopedNutritionStoreFetcher(coroutineScope)
            } else {
                DefaultSearchResultsRepo()
            }
            // The unchecked cast holds because of the assignability check above.
            @Suppress("UNCHECKED_CAST")
            return SearchViewModel(initModel, searchResultRepo, curator, interaction, snippetInteractionProvider) as T
        }
    }

    companion object {}

    /**
     * From here to the end, nearly every snippet callback is passed straight to
     * snippetInteractionProvider with the same arguments, so snippet behaviour lives there. The
     * filter and bookmark logic above does not apply to these calls.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Does nothing: the tour view and data are not forwarded to the provider.
     */
    override fun setUpOSTour(view: WeakReference<View>, tourData: GuidedTourData?) {

    }

    /**
     * onItemClicked has three overloads, for rail items, info list items and carousel items. Each
     * forwards to the provider overload chosen by the argument's static type.
     */
    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onItemClicked(data: InfoListItemData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, trackingData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, shouldDisableButton: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, shouldDisableButton)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun updateCarousalGalleryCurrentItemId(id: String, forced: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, forced)
    }

    /**
     * Forwards when called from outside. onCleared calls the provider's onProviderCleared directly
     * rather than going through this method.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    /**
     * Overloaded by the variant that takes V2ImageTextSnippetDataType10; both forward to the
     * provider method of the same name.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineButtonClicked(
        data: ActionItemData?,
        sourceData: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(data, sourceData)
    }

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(data)
    }

    override fun onImageTextType9Click(clickData: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(clickData)
    }

    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData,
        videoShowcaseData: ZVideoShowcaseSnippetData
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(
            data,
            videoShowcaseData
        )
    }

    override fun onImageTextType5Click(clickedType: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(clickedType)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onImageTextType3Click(v: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(v)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onImageTextType2Click(clickedType: ImageTextSnippetDataType2) {
        snippetInteractionProvider.onImageTextType2Click(clickedType)
    }

    override fun onImageTextType4Click(clickedType: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(clickedType)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun onTimelineType1RightIconClicked(
        startJourneyData: ActionItemData?,
        timelineItemData: TimelineDataType1?,
        shouldPostBackParams: Boolean,
        uniqueIdFromResponse: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            startJourneyData,
            timelineItemData,
            shouldPostBackParams,
            uniqueIdFromResponse
        )
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onRestaurantClick(clickData: ZResCardBaseData?, resDeeplink: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(clickData, resDeeplink)
    }

    override fun onType28ItemClicked(subItemData: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(subItemData)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(data)
    }

    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    /**
     * onSnippetClicked also has overloads for ImageTextSnippetDataType15 and
     * ImageTextSnippetDataType24, each forwarded by argument type.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTextSnippetType9RatingChanged(data: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String?,
        trackingData: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(
            tabId,
            trackingData
        )
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String?,
        trackingData: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data,
            tabId,
            trackingData
        )
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(data)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(data)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22) {
        snippetInteractionProvider.onImageTextType22Impression(data)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(itemData: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(itemData)
    }

    override fun onLanroMexSnippetType3Click(
        view: View,
        lanroMexSnippetDataType3: LanroMexSnippetDataType3?
    ) {
        snippetInteractionProvider.onLanroMexSnippetType3Click(
            view,
            lanroMexSnippetDataType3
        )
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(data)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30) {
        snippetInteractionProvider.onImageTextType30Click(data)
    }

    override fun onActionButtonClicked(
        buttonText: String,
        trackingData: String,
        actionType: String,
        iconActionData: ActionItemData
    ) {
        snippetInteractionProvider.onActionButtonClicked(
            buttonText,
            trackingData,
            actionType,
            iconActionData
        )
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        iconActionData: ActionItemData,
        data: ZV2ImageTextSnippetDataType27
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(
            iconActionData,
            data
        )
    }


    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(data)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(data)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onV2Type13ItemClicked(v2Data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(v2Data)

    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onType40ItemClicked(subItemData: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(subItemData)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    /**
     * The view stays wrapped in its WeakReference when it reaches the provider.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }


    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }


    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }

    override fun onTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }

    /**
     * The list and position are forwarded as given, with no conversion.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>, position: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, position)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(iconActionData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(iconActionData)
       }

    override fun handleClickActionEvent(
        data: ActionItemData?,
        clickData: SnippetClickHandlerData?
    ) {
        snippetInteractionProvider.handleClickActionEvent(data, clickData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        iconActionData: ActionItemData?,
        type: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(
            iconActionData,
            type
        )
    }

    /**
     * Third onItemClicked overload; the carousel item is passed on unchanged.
     */
    override fun onItemClicked(item: ObviLiaItem) {
        snippetInteractionProvider.onItemClicked(item)
    }


    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    /**
     * The two colour ints are forwarded as received, along with the switch data.
     */
    override fun onPositionSelected(
        backgroundColor: Int,
        foregroundColor: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(
            backgroundColor,
            foregroundColor,
            data
        )
    }

    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListContainer,
        horizontalListSnippet: View?
    ) {
        snippetInteractionProvider.onHorizontalRailImpression(
            horizontalRvData,
            horizontalListSnippet
        )
    }

    /**
     * Returns whatever the provider reports, including null.
     */
    override fun getLocationSearchSource(): LocationSearchSource? {
        return snippetInteractionProvider.getLocationSearchSource()
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType22StepperDecrease(data: ZV2ImageTextSnippetDataType22) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType22StepperIncrease(data: ZV2ImageTextSnippetDataType22) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
        }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
       }

    /**
     * Video tracking calls pass positions, durations and flags through untouched and in the same
     * order.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isForcedPause: Boolean,
        isAutoVideoPlay: Boolean,
    ) {
        snippetInteractionProvider.trackPause(
            videoData, position, duration, isForcedPause,
                isAutoVideoPlay
        )
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isVideoManuallyPlayedAtStart: Boolean,
        isMuted: Boolean
    ) {
        snippetInteractionProvider.trackPlay(
            videoData, position, duration, isVideoManuallyPlayedAtStart,
            isMuted
        )
    }

    override fun onVideoCompleted(trackingData: String, videoId: String) {
        snippetInteractionProvider.onVideoCompleted(trackingData, videoId)

    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackVideoLag(data: BaseVideoData, position: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(
            data,
            position,
            resolution
        )
    }

    override fun trackSoundToggle(data: BaseVideoData, isMute: Boolean, position: Long) {
        snippetInteractionProvider.trackSoundToggle(
            data,
            isMute,
            position
        )

    }

    override fun onFullScreenClicked(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo
    ) {
        snippetInteractionProvider.onFullScreenClicked(
            data,
            playbackInfo
        )
    }

    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String?,
        type: String?
    ) {
        snippetInteractionProvider.onZLanroMexSnippetType2ButtonTapped(
            data,
            tabId,
            type
        )
    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String?, type: String?) {
        snippetInteractionProvider.onZLanroMexSnippetType2ItemSelected(tabId, type)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, item: UniversalRvData) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    /**
     * Returns the provider's answer unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * Ad lifecycle callbacks forward the same tracking holder they receive, which may be null.
     */
    override fun onAdClicked(adImpressionTracker: TrackingHolder?) {
        snippetInteractionProvider.onAdClicked(adImpressionTracker)

    }

    override fun onAdClosed(adImpressionTracker: TrackingHolder?) {
        snippetInteractionProvider.onAdClosed(adImpressionTracker)
    }

    override fun onAdFetched(isFetched: Boolean, adImpressionTracker: TrackingHolder?) {
        snippetInteractionProvider.onAdFetched(isFetched, adImpressionTracker)
    }

    /**
     * The input text and view are passed on as received, so the provider reads the form's current
     * text.
     */
    override fun onFormActionButtonClicked(
        actionButton: ZFormSnippetDataType1?,
        inputFieldText: CharSequence?,
        it: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(
            actionButton,
            inputFieldText,
            it
        )
    }
    override fun onAdOpened(adImpressionTracker: TrackingHolder?) {
        snippetInteractionProvider.onAdOpened(adImpressionTracker)

    }
    override fun onAdImpression(adImpressionTracker: TrackingHolder?) {
        snippetInteractionProvider.onAdImpression(adImpressionTracker)
     }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onCollapsibleItemClicked(itemData: ZCollapsibleButtonRendererData) {
        snippetInteractionProvider.onCollapsibleItemClicked(itemData)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    /**
     * Only the focus flag is forwarded; no state here changes.
     */
    override fun onFocusChange(isFocused: Boolean) {
        snippetInteractionProvider.onFocusChange(isFocused)
    }

    override fun onImageTextType14V2RightActionClick(v2Data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(v2Data)
    }

    override fun onImageTextType14V2Impression(v2Data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(v2Data)

    }


    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(v2Data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(v2Data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * updatedQuantity is forwarded unchanged along with the snippet data.
     */
    override fun onV2ImageTextSnippetType23Clicked(v2Data: V2ImageTextSnippetDataType23?, updatedQuantity: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(v2Data, updatedQuantity)

    }
    override fun onV2ImageTextSnippetType23Decremented(v2Data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(v2Data)

    }
    override fun onV2ImageTextSnippetType23IncrementFailed(v2Data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(v2Data)
     }
    override fun onCarouselCloseIconClicked(
        selectedItem: ActionItemData?,
        data: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(selectedItem, data)
    }

    /**
     * Forwards the ImageTextSnippetDataType38 argument as it is.
     */
    override fun onType36ItemClicked(subItemData: ImageTextSnippetDataType38) {
        snippetInteractionProvider.onType36ItemClicked(subItemData)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, snippetData)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

}
