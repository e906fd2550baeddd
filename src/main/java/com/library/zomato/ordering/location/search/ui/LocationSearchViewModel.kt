/*
 * Drives a location search screen by turning repository data (saved addresses, search results,
 * load states) into one row list and turning user taps into one-shot events and callback reports.
 * The row list is published only by refreshItems, which reads shared state (errorItem,
 * topSearchItems, isLoading, isAutoDetecting, addressItems). That state is set by the repository
 * observers registered in init and by the click handlers. Typed queries are debounced on a Handler
 * before repository.searchAddresses runs. Refreshes asked for between onPause and onResume are
 * deferred. onCleared undoes the listener registration and the forever-observer, and drops any
 * pending search.
 */
package com.library.zomato.ordering.location.search.ui

import android.location.Location
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.utils.CollectionUtils
import app.utils.Prefs
import app.utils.ResourceUtils
import app.analytics5.SingleLiveEvent
import app.config.token.NetworkUtils
import app.list.item.Typed
import app.caption.model.HeaderItemData
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.address.model.LocationMapFooter
import app.cache.OrderRequestHub as LocationListenerRegistry
import app.location.core.LocationController
import app.location.mapper.ZomatoLocationMapper
import app.core.android.ordering.location.search.contract.LocationSearchContract
import app.ordering.lib.core.location.search.adapter.LocationSearchAdapter
import app.locationsearch.LocationSearchContract as LocationSearchRepository
import app.core.android.ordering.location.tracking.LocationSearchCallback
import app.vendor.common.utils.text.strings.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.CountryModel
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.MapConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.recyclerview.data.AddAddressItemData
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.library.zomato.ordering.location.search.recyclerview.data.SeeMoreButtonData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment.InitModel
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.zdatakit.response.Place
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Subclasses can override isRetryState, addExtraItems, isValidLocationSelection,
 * handleLocationSelection, trackLocationResult and onLocationItemFallback. callback is optional,
 * and every report to it is skipped when it is null.
 */
open class LocationSearchViewModel(
    private val repository: LocationSearchRepository,
    private val callback: LocationSearchCallback? = null
) : ViewModel(),
    LocationSearchContract, LocationSearchAdapter.AdapterHost {

    /**
     * Debounce settings are read once from Prefs at construction; a stored delay of zero or less
     * falls back to 300 ms for both delays.
     */
    private val debounceDelayBefore = Prefs.getInt("LOCATION_DEBOUNCE_DELAY_BEFORE_THRESHOLD", 300).let { if (it > 0) it else 300 }
    private val debounceDelayAfter = Prefs.getInt("LOCATION_DEBOUNCE_DELAY_AFTER_THRESHOLD", 300).let { if (it > 0) it else 300 }
    /**
     * Minimum query length before a search is scheduled; the stored default of 0 is raised to 1,
     * so any non-empty query qualifies unless a larger value is stored.
     */
    private val debounceMinChars = Prefs.getInt("LOCATION_DEBOUNCE_MIN_CHAR", 0).coerceAtLeast(1)
    /**
     * Number of consecutive query changes that still get debounceDelayBefore; non-positive stored
     * values become 1.
     */
    private val debounceThresholdLength = Prefs.getInt("LOCATION_DEBOUNCE_THRESHOLD_CHAR_LENGTH", 1).let { if (it > 0) it else 1 }
    /**
     * Counts query changes since the last search fired or the query was cleared, and is compared
     * with debounceThresholdLength to pick the delay.
     */
    private var pendingQueryCount = 0

    /**
     * One-shot signals to the screen; each is written in this class and read through the matching
     * getter below.
     */
    private val autoDetectEvent = SingleLiveEvent<Void?>()
    private val confirmLocationEvent = SingleLiveEvent<InitModel?>()
    private val loadingEvent = SingleLiveEvent<Boolean?>()
    private val messageEvent = SingleLiveEvent<String?>()
    private val locationSelectedEvent = SingleLiveEvent<Pair<ZomatoLocation?, ResultType?>?>()
    private val addressSelectedEvent = SingleLiveEvent<Pair<AddressResultModel?, ResultType?>?>()
    private val zomatoLocationEvent = SingleLiveEvent<ZomatoLocation?>()
    private val searchingEvent = SingleLiveEvent<Boolean?>()
    private val openConfirmEvent = SingleLiveEvent<InitModel?>()
    private val extraEvent = SingleLiveEvent<Boolean?>()
    private val confirmLocationWithLocationEvent = SingleLiveEvent<Pair<InitModel?, Location?>?>()

    private val selectedItem = MediatorLiveData<Typed?>()
    /**
     * Taken from the repository once at construction, so the getters hand out these same instances
     * for the life of the view model.
     */
    private val topMessage: LiveData<MessageData?>? = repository.getGpsMessage()
    private val footerData: LiveData<FooterData?>? = repository.getFooterData()
    private val bottomMessage: LiveData<MessageData?>? = repository.getPinMessage()
    private val buttonData: LiveData<ButtonData?>? = repository.getConfirmButton()
    private var bannerData: LiveData<LocationMapFooter?>? = repository.getMapFooter()
    private val titleSubtitle: LiveData<Pair<String?, String?>?>? = repository.getTitleAndSubtitle()

    /**
     * Latest result count from the search state, sent with screen views and search result taps.
     */
    private var resultCount = 0
    /**
     * Transformations.map runs its lambda only while the result has an active observer, which is
     * why init attaches resultCountObserver forever; without it, resultCount would stay 0 and
     * onTopSearchVisibilityChanged would never fire.
     */
    private val resultCountLiveData: LiveData<Unit> = Transformations.map(repository.getSearchState()) { result ->
        if (result != null) {
            callback?.onTopSearchVisibilityChanged(result, repository.getStarterConfig().searchType.name, configSessionId, resultTypeName, isO2Serviceable)
        }
        resultCount = result?.count ?: 0
    }

    /**
     * Does nothing itself; it only keeps resultCountLiveData active.
     */
    private val resultCountObserver = Observer<Unit> { }

    /**
     * While false, refreshItems sets pendingRefresh instead of publishing; onPause and onResume
     * toggle it.
     */
    private var isActive: Boolean = true
    private var pendingRefresh: Boolean = false
    /**
     * Handler() binds to the looper of the thread that builds the view model, and the debounced
     * search runs there.
     */
    private val handler = Handler()
    private var searchQuery: String? = null
    private var lastLocation: Location? = null
    /**
     * Set by a tap on auto-detect and cleared in onLocationFetched; while set, refreshItems puts a
     * loader row in place of the list content.
     */
    protected var isAutoDetecting = false

    /**
     * Rows built from the last search result; null means no search result is showing, so
     * refreshItems falls back to addExtraItems.
     */
    private var topSearchItems: ArrayList<Typed>? = null
    /**
     * True from a LOADING search resource until the search finishes; refreshItems publishes an
     * empty list while it is set.
     */
    private var isLoading = false

    private val loadStateLiveData: LiveData<Pair<Int?, LoadState?>?>? = repository.getLoadState()
    /**
     * Saved-address rows from curateAddresses, possibly cut short and ending with a see-more
     * button.
     */
    private var addressItems: MutableList<Typed>? = null

    final override fun getTopMessage(): LiveData<MessageData?>? {
        return topMessage
    }

    final override fun getBottomMessage(): LiveData<MessageData?>? {
        return bottomMessage
    }

    final override fun getFooterData(): LiveData<FooterData?>? {
        return footerData
    }

    final override fun getButtonData(): LiveData<ButtonData?>? {
        return buttonData
    }

    final override fun getBannerData(): LiveData<LocationMapFooter?>? {
        return bannerData
    }

    final override fun getTitleSubtitle(): LiveData<Pair<String?, String?>?>? {
        return titleSubtitle
    }

    /**
     * Routing: a positive locationId builds the confirm config from the location itself.
     * Otherwise, a positive addressId looks up the matching saved address. With neither, or with
     * no matching address, nothing opens, though the callback has already been told.
     */
    override fun onSelected(data: LocationItemData) {
        val location = data.zomatoLocation
        if (location != null) {
            callback?.onSuggestedAddressSelected(
                location,
                configSessionId
            )
            val config: LocationSearchActivityStarterConfig? = if (location.locationId != null && location.locationId!! > 0) {
                LocationSearchActivityStarterConfig(location, configSessionId, repository.getStarterConfig().source)
            } else if (location.addressId > 0) {
                val userAddress = findAddressFor(location)
                if (userAddress != null) {
                    LocationSearchActivityStarterConfig(userAddress, repository.getResId(), repository.getStarterConfig().source, configSessionId)
                } else {
                    null
                }
            } else {
                null
            }
            if (config != null) {
                openConfirmEvent.value = InitModel(config, true)
            }
        }
    }

    override fun onSaved(addressModel: AddressResultModel) {
        repository.onAddressResult(addressModel)
    }

    /**
     * Only reports the permission outcome to the callback; no state in this class changes.
     */
    override fun onLocationPermissionResult(alreadyGranted: Boolean, isPossiblyGranted: Boolean, lastKnownLocation: Location?) {
        callback?.onGPSPermissionClick(repository.getStarterConfig().sessionId, lastKnownLocation, alreadyGranted, isPossiblyGranted)
    }

    /**
     * With a fix, an EXTERNAL result type also gets a confirm model, and buildConfirmModel
     * rewrites the starter config's mapConfig as a side effect. Both branches clear auto-detect
     * and the row's loading flag and then refresh, so the loader row goes away either way.
     */
    override fun onLocationFetched(location: Location?, timeOutOccurred: Boolean) {
        if (location != null) {
            lastLocation = location
            val model = if (repository.getResultType() == ResultType.EXTERNAL) {
                buildConfirmModel()
            } else {
                null
            }
            confirmLocationWithLocationEvent.value = Pair(model, location)
            isAutoDetecting = false
            // Cleared on success here, and on failure in the branch below.
            currentLocationItem.loading = false
            refreshItems()
        } else {
            isAutoDetecting = false
            currentLocationItem.loading = false
            refreshItems()
        }
        // Runs whether or not a location arrived, as does the callback report below.
        val errorMessage = LocationController.getAccuracyMessage(timeOutOccurred)
        if (errorMessage != null) {
            messageEvent.value = errorMessage
        }
        callback?.onLocationFetched(location, configSessionId, resultTypeName)
    }

    /**
     * Sets the repository's show-all flag and rebuilds rows from the addresses already loaded;
     * curateAddresses then applies its cut again with whatever getAddressCount reports. With no
     * addresses loaded yet, nothing happens.
     */
    override fun onSeeMoreClicked() {
        repository.setShowAllAddresses(true)
        val addresses = repository.getUserAddresses().value
        if (addresses != null) {
            curateAddresses(addresses)
        }
    }

    final override fun getLoadStateLiveData(): LiveData<Pair<Int?, LoadState?>?>? {
        return loadStateLiveData
    }

    /**
     * Acts only when isRetryState accepts retryCount. LOADING shows the loading indicator, every
     * other state hides it, and FAILED also posts an error message chosen by network availability.
     */
    override fun onLoadStateChanged(state: LoadState, retryCount: Int) {
        if (isRetryState(retryCount)) {
            when (state) {
                LoadState.LOADING -> {
                    loadingEvent.value = true
                }
                LoadState.LOADED -> {
                    loadingEvent.value = false
                }
                LoadState.FAILED -> {
                    loadingEvent.value = false
                    messageEvent.value = getErrorMessage()
                }
                else -> {
                    loadingEvent.value = false
                }
            }
        }
    }

    /**
     * True only for a retryCount of 2; for example, 1 and 3 both return false.
     */
    open fun isRetryState(retryCount: Int): Boolean {
        return retryCount != 1 && retryCount == 2
    }

    /**
     * The single list the adapter shows; only refreshItems assigns it, while
     * updateCurrentLocationItem edits a row inside it in place.
     */
    protected val itemsLiveData = MediatorLiveData<List<Typed>>()
    /**
     * Reassigned by updateCurrentLocationItem, so later rebuilds reuse the row carrying the latest
     * loading and subtitle values.
     */
    private var currentLocationItem: CurrentLocationItemData = CurrentLocationItemData()
    /**
     * Built on first use, so every rebuild adds the same row instance; the section header below
     * works the same way.
     */
    private val addAddressItem: Lazy<AddAddressItemData> = lazy(LocationSearchViewModelAddAddressItemDataClosure2)
    private val userAddressesTitle = lazy<HeaderItemData> {
        createSectionHeader(ResourceUtils.getString(R.string.saved_addresses))
    }
    /**
     * Set when a search ends in an error, in an empty result, or in null data; refreshItems then
     * shows it after any search rows.
     */
    private var errorItem: ErrorItemData? = null
    override val items: LiveData<List<Typed>>
        get() = itemsLiveData

    init {
        // Starts empty, so hasQuery is false and saved-address updates refresh the list straight
        // away.
        searchQuery = ""
        if (repository.shouldFetchData()) {
            // The fetch runs on the IO dispatcher; its results arrive through getUserAddresses,
            // which is observed below.
            viewModelScope.launch(Dispatchers.IO) {
                repository.fetchUserAddresses()
            }
        }

        extraEvent.value = repository.isSearchTypeValid()
        // Each saved-address update rebuilds the address rows; null updates are ignored.
        itemsLiveData.addSource(repository.getUserAddresses(), object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                val addresses = value as List<UserAddress>?
                if (addresses != null) {
                    this@LocationSearchViewModel.curateAddresses(addresses)
                }
            }
        })

        // Each status sets topSearchItems, errorItem, isLoading and the searching flag, and a
        // single refreshItems call at the end publishes the result. The LOADING branch and the
        // keep-current-rows case return early without a refresh.
        itemsLiveData.addSource(repository.getSearchResultsResource(), object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                val resource = value as Resource<List<CountryModel>?>?
                if (resource == null) {
                    searchingEvent.value = false
                    topSearchItems = null
                    errorItem = null
                    isLoading = false
                } else {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            isLoading = false
                            val countryModels = resource.data
                            // Null data while search rows are already showing keeps the published
                            // list untouched and drops the error. Otherwise, the top search
                            // snippets are shown above an error row.
                            if (countryModels == null) {
                                searchingEvent.value = false
                                val items = topSearchItems
                                if (items != null && items.isNotEmpty()) {
                                    errorItem = null
                                    return
                                }
                                topSearchItems = ArrayList()
                                if (repository.getTopSearchSnippets() != null) {
                                    for (topSearchSnippet in repository.getTopSearchSnippets()!!) {
                                        topSearchItems?.add(topSearchSnippet)
                                    }
                                }
                                val itemData = ErrorItemData()
                                itemData.showErrorState = true
                                errorItem = itemData
                            } else if (countryModels.isEmpty()) {
                                val itemData = ErrorItemData()
                                itemData.showErrorState = true
                                errorItem = itemData
                                topSearchItems = null
                            } else {
                                topSearchItems = ArrayList()
                                if (repository.getTopSearchSnippets() != null) {
                                    for (topSearchSnippet in repository.getTopSearchSnippets()!!) {
                                        topSearchItems?.add(topSearchSnippet)
                                    }
                                }
                                // count runs across all countries, not per country. For example,
                                // two countries with 2 and 3 suggestions give positions 0 to 4,
                                // and the first row of each country gets a top separator.
                                var count = 0
                                for (country in countryModels) {
                                    if (!TextUtils.isEmpty(country.title)) {
                                        val titleItemData = HeaderItemData(LocationSearchRvData.SECTION_HEADER)
                                        titleItemData.title = country.title
                                        titleItemData.imageUrl = country.imageUrl
                                        topSearchItems?.add(titleItemData)
                                    }
                                    val suggestions = country.locationSuggestions
                                    if (suggestions != null) {
                                        var isFirst = true
                                        for (suggestion in suggestions) {
                                            val viewItemData = LocationItemData()
                                            if (isFirst) {
                                                viewItemData.showTopSeparator = true
                                                isFirst = false
                                            }
                                            viewItemData.position = count
                                            // "searched" rows are the only ones that need
                                            // coordinates to be selectable; see
                                            // isValidLocationSelection.
                                            viewItemData.identifier = "searched"
                                            viewItemData.title = suggestion.displayTitle
                                            viewItemData.subTitle = suggestion.displaySubtitle
                                            viewItemData.zomatoLocation = suggestion
                                            viewItemData.icon = suggestion.icon
                                            viewItemData.distance = suggestion.distance
                                            topSearchItems?.add(viewItemData)
                                            count++
                                        }
                                    }
                                }
                                errorItem = null
                            }
                            searchingEvent.value = false
                        }
                        // A failed search shows an error row with showErrorState false and the
                        // try-again text as its query, and no search rows.
                        Resource.Status.ERROR -> {
                            isLoading = false
                            searchingEvent.value = false
                            topSearchItems = null
                            errorItem = ErrorItemData()
                            errorItem!!.showErrorState = false
                            errorItem!!.query = ResourceUtils.getString(com.zomato.zdatakit.R.string.data_kit_error_try_again)
                        }
                        // The list empties only on the next refreshItems call; no refresh runs
                        // here, so the current list stays until then.
                        Resource.Status.LOADING -> {
                            isLoading = true
                            searchingEvent.value = true
                            errorItem = null
                            return
                        }
                    }
                }
                refreshItems()
            }
        })

        // Keeps the mapping above active for the whole life of the view model; it is removed in
        // onCleared.
        resultCountLiveData.observeForever(resultCountObserver)

        // Delivers the outcome of repository.selectLocation, which onLocationItemClicked starts.
        // The loading flag is cleared and validity is checked again, and only a valid location
        // with an identifier is handled. The item is published either way.
        selectedItem.addSource(repository.getLocationItemSelection()) {
            it?.loading = false
            val location = it?.zomatoLocation
            if (it != null && location != null) {
                if (isValidLocationSelection(location, it.identifier)) {
                    val identifier = it.identifier
                    if (identifier != null) {
                        handleLocationSelection(it, identifier)
                    }
                }
            }
            selectedItem.value = it
        }

        // A null error message is replaced by the network-dependent default.
        selectedItem.addSource(repository.getErrorMessage()) {
            messageEvent.value = it ?: getErrorMessage()
        }

        // Paired with the removal in onCleared.
        LocationListenerRegistry.addListener(repository)
        // No search state is set yet, so this first list comes from addExtraItems.
        refreshItems()
    }

    override val isInternalFlow: Boolean
        get() = repository.getResultType() === ResultType.INTERNAL

    /**
     * With a search error, the list holds the search rows and then the error row, or a loader
     * instead of the error while auto-detecting. With search rows only, it holds those rows, or a
     * loader while auto-detecting. With neither, addExtraItems fills it. For example, an empty
     * search result leaves errorItem set and topSearchItems null, so the list is just the error
     * row.
     */
    fun refreshItems() {
        if (isActive) {
            val live = itemsLiveData
            val items = ArrayList<Typed>()

            if (!isLoading) {
                if (errorItem != null) {
                    if (topSearchItems != null) {
                        items.addAll(topSearchItems!!)
                    }
                    if (isAutoDetecting) {
                        items.add(createLoaderItem())
                    } else {
                        items.add(errorItem!!)
                    }
                } else if (topSearchItems != null) {
                    if (isAutoDetecting) {
                        items.add(createLoaderItem())
                    } else {
                        items.addAll(topSearchItems!!)
                    }
                } else {
                    addExtraItems(items)
                }
            }
            live.value = items
        } else {
            pendingRefresh = true
        }
    }

    /**
     * Adds the current-location row first when enabled, then either a single loader while
     * auto-detecting or the add-address row. A loader goes beside that row when the address-model
     * flow's load state is (1, LOADING). The saved-address header and rows come last, when there
     * are any.
     */
    open fun addExtraItems(items: ArrayList<Typed>) {
        if (repository.shouldShowDetectCurrentLocation()) {
            items.add(currentLocationItem)
        }

        val tmp = ArrayList<Typed>()
        if (isAutoDetecting) {
            tmp.add(createLoaderItem())
        } else {
            if (repository.shouldShowAddAddress()) {
                val itemsToAdd = ArrayList<Typed>()
                itemsToAdd.add(addAddressItem.value)

                val addIndex: Int
                if (repository.getStarterConfig().needAddressModel) {
                    addIndex = 0
                    val state = repository.getLoadState().value
                    if (state != null && state.first == 1 && state.second == LoadState.LOADING) {
                        itemsToAdd.add(createLoaderItem())
                    }
                } else {
                    addIndex = tmp.size
                }

                tmp.addAll(addIndex, itemsToAdd)
            }

            if (!CollectionUtils.isNullOrEmpty(addressItems)) {
                tmp.add(userAddressesTitle.value)
                tmp.addAll(addressItems!!)
            }
        }
        items.addAll(tmp)
    }

    /**
     * Rows take their position from the sorted index and get edit options and the "saved_address"
     * identifier, which trackLocationResult and isValidLocationSelection check.
     */
    fun curateAddresses(locations: List<UserAddress>) {
        locations.sortedWith(RestaurantDeliversLastComparator())
        val filteredList = locations.asSequence()
            .sortedWith(RestaurantDeliversFirstComparator())
            .mapIndexed { index, it ->
                val resId = repository.getResId()
                // Delivery status is shown when a non-zero restaurant id is set or the starter
                // config forces it.
                val hasResId: Boolean = resId != null && resId != 0
                LocationItemData().apply {
                    if (index == 0) {
                        showTopSeparator = true
                    }
                    this.position = index
                    showEditOptions = true
                    identifier = "saved_address"
                    title = it.displayTitle
                    subTitle = it.displaySubtitle
                    shouldShowDelivers = hasResId || repository.getStarterConfig().forceShowDeliversTo
                    // With delivery status hidden, every row counts as delivering; otherwise the
                    // row follows isRestaurantDelivers.
                    delivers = !shouldShowDelivers || shouldShowDelivers && it.isRestaurantDelivers
                    zomatoLocation = ZomatoLocationMapper.toZomatoLocation(it)
                    icon = it.icon
                    distance = it.distance
                }
            }.toMutableList<Typed>()

        // The list is cut only when the location hasn't changed and there are more addresses than
        // getAddressCount. For example, 5 addresses with a count of 3 give 3 rows, the last
        // without a bottom separator, plus a see-more button: 4 items.
        val finalList = if (!repository.isLocationChanged() &&
            filteredList.size > repository.getAddressCount()
        ) {
            filteredList
                .subList(0, repository.getAddressCount()).apply {
                    (lastOrNull() as? LocationItemData)?.showBottomSeparator = false
                    add(
                        SeeMoreButtonData(
                            title = TextData(text = ResourceUtils.getString(R.string.see_more), iconData = IconData("e92d")),
                            bgColor = ColorData("grey", "200")
                        )
                    )
                }
        } else {
            filteredList
        }

        addressItems = finalList
        // While a query is typed, the list shows search state, so the rebuilt address rows wait
        // for the next refresh.
        if (!hasQuery()) {
            refreshItems()
        }
    }

    fun hasQuery(): Boolean {
        return !TextUtils.isEmpty(searchQuery)
    }

    /**
     * Every change drops the pending debounced search first; an empty query clears the search and
     * resets the counter.
     */
    override fun onQueryChanged(query: String) {
        handler.removeCallbacksAndMessages(null)
        searchQuery = query

        if (TextUtils.isEmpty(query)) {
            repository.clearSearch()
            pendingQueryCount = 0
        } else {
            searchingEvent.value = false
            repository.cancelSearch()
            // For example, with a threshold of 1, the first change waits debounceDelayBefore. A
            // second change before that fires removes it and waits debounceDelayAfter, because the
            // counter is now 2.
            pendingQueryCount++
            if (query.length >= debounceMinChars) {
                // Shorter delay while few characters have been typed in a row, longer once past the threshold
                handler.postDelayed(
                    {
                        repository.searchAddresses(query)
                        // Reset once a search fires, so the next burst of typing starts again with
                        // the shorter count.
                        pendingQueryCount = 0
                    },
                    if (pendingQueryCount <= debounceThresholdLength) {
                        debounceDelayBefore.toLong()
                    } else {
                        debounceDelayAfter.toLong()
                    }
                )
            } else {
                // A query shorter than debounceMinChars schedules nothing and resets the counter.
                pendingQueryCount = 0
            }
        }
    }

    final override fun getMessageEvent(): SingleLiveEvent<String?>? {
        return messageEvent
    }

    final override fun getLocationSelectedEvent(): SingleLiveEvent<Pair<ZomatoLocation?, ResultType?>?>? {
        return locationSelectedEvent
    }

    final override fun getAddressSelectedEvent(): SingleLiveEvent<Pair<AddressResultModel?, ResultType?>?>? {
        return addressSelectedEvent
    }

    final override fun getConfirmLocationEvent(): SingleLiveEvent<InitModel?>? {
        return confirmLocationEvent
    }

    final override fun getZomatoLocationEvent(): SingleLiveEvent<ZomatoLocation?>? {
        return zomatoLocationEvent
    }

    final override fun getSearchingEvent(): SingleLiveEvent<Boolean?>? {
        return searchingEvent
    }

    final override fun getOpenConfirmEvent(): SingleLiveEvent<InitModel?>? {
        return openConfirmEvent
    }

    final override fun getExtraEvent(): SingleLiveEvent<Boolean?>? {
        return extraEvent
    }

    final override fun getConfirmLocationWithLocationEvent(): SingleLiveEvent<Pair<InitModel?, Location?>?>? {
        return confirmLocationWithLocationEvent
    }

    final override fun getAutoDetectEvent(): SingleLiveEvent<Void?>? {
        return autoDetectEvent
    }

    final override fun getLoadingEvent(): SingleLiveEvent<Boolean?>? {
        return loadingEvent
    }

    override fun getSelectedItemLiveData(): LiveData<Typed?> {
        return selectedItem
    }

    /**
     * Returns the row index so the caller can redraw just that row; returns null when no list has
     * been published or the list has no current-location row.
     */
    override fun updateCurrentLocationItem(isLoading: Boolean, subtitle: String?): Int? {
        val value = itemsLiveData.value
        if (value != null) {
            val index = value.indexOfFirst { it.type == LocationSearchRvData.CURRENT_LOCATION }
            if (index != -1 && value[index] is CurrentLocationItemData) {
                val data = value[index] as CurrentLocationItemData
                data.loading = isLoading
                data.subtitle = subtitle
                currentLocationItem = data
                return index
            }
            return null
        }
        return null
    }

    /**
     * The message depends on whether NetworkUtils reports a network.
     */
    fun getErrorMessage(): String {
        return (if (NetworkUtils.isNetworkAvailable()) {
            ResourceUtils.getString(com.zomato.ui.android.R.string.error_try_again)
        } else {
            ResourceUtils.getString(com.zomato.ui.android.R.string.emptycases_no_internet)
        })
    }

    /**
     * Returns a new loader row on each call.
     */
    fun createLoaderItem(): Typed {
        val itemData: NitroOverlayData = UniversalOverlayData()
        itemData.type = LocationSearchRvData.LOADER
        itemData.sizeType = 3
        itemData.overlayType = 2
        itemData.progressBarType = 1
        return itemData
    }

    fun createSectionHeader(title: String): HeaderItemData {
        val headerItemData = HeaderItemData(LocationSearchRvData.SECTION_HEADER)
        headerItemData.title = title
        headerItemData.setShowSeparator(false)
        return headerItemData
    }

    /**
     * Replays a refresh that was skipped while paused.
     */
    override fun onResume() {
        isActive = true
        if (pendingRefresh) {
            refreshItems()
        }
    }

    override fun onPause() {
        isActive = false
    }

    override fun getSourceName(): String? {
        val source: LocationSearchSource? = repository.getStarterConfig().source
        return ListUtils.nonNullOrEmpty(if (source != null) {
            source.source
        } else {
            null
        })
    }

    override val headerText: String?
        get() {
            return ListUtils.nonNullOrEmpty(repository.getSearchHint())
        }

    /**
     * Converts the saved address; when the change applies app-wide, the location event is sent
     * before the selection event.
     */
    override fun onAddressSelected(userAddress: UserAddress) {
        val location = ZomatoLocationMapper.toZomatoLocation(userAddress)
        if (repository.isChangeLocationAppWide()) {
            zomatoLocationEvent.value = location
        }
        locationSelectedEvent.value = Pair(location, repository.getResultType())
    }

    /**
     * Overwrites the shared starter config's mapConfig and keeps its userAddress. A given location
     * takes the addressId of the previous map location, or 0 when there is none. With no location,
     * the map location becomes null. The model's flag is isAddressFlow.
     */
    fun buildConfirmModel(location: ZomatoLocation? = null): InitModel {
        val config = repository.getStarterConfig()
        val mapConfig = config.mapConfig
        val confirmLocation = if (location != null) {
            location.addressId = mapConfig?.zomatoLocation?.addressId ?: 0
            location
        } else {
            null
        }
        config.mapConfig = MapConfig(
            mapConfig?.userAddress,
            confirmLocation
        )
        return InitModel(config, config.isAddressFlow)
    }

    /**
     * Undoes the registrations made in init and drops any pending debounced search.
     */
    override fun onCleared() {
        super.onCleared()
        LocationListenerRegistry.listeners.remove(repository)
        resultCountLiveData.removeObserver(resultCountObserver)
        handler.removeCallbacksAndMessages(null)
    }

    override val pageTypeForTracking: String?
        get() = repository.getSearchTitle()

    override val focusOnLoad: Boolean
        get() = repository.isSearchTypeValid()
    /**
     * Null when LocationController has no place.
     */
    val isO2Serviceable: Boolean?
        get() {
            val place: Place? = LocationController.getPlace()
            return if (place != null) {
                place.isO2Serviceablity
            } else {
                null
            }
        }
    val configSessionId: String?
        get() = repository.getStarterConfig().sessionId
    /**
     * "search" for INTERNAL starter configs and "suggestions" otherwise; sent with most callback
     * reports.
     */
    val resultTypeName: String
        get() = if (repository.getStarterConfig().resultType === ResultType.INTERNAL) "search" else "suggestions"

    /**
     * Scans the loaded saved addresses for a matching id; returns null when none are loaded or no
     * id matches.
     */
    fun findAddressFor(location: ZomatoLocation): UserAddress? {
        val tmpAddresses = repository.getUserAddresses().value
        if (tmpAddresses != null) {
            for (userAddress in tmpAddresses) {
                if (userAddress.id == location.addressId) {
                    return userAddress
                }
            }
        }
        return null
    }

    /**
     * Special sources also get an analytics event with the GPS provider state as "1" or "0". The
     * screen is signalled through autoDetectEvent, and the list shows a loader until
     * onLocationFetched.
     */
    override fun onAutoDetectLocationClicked(flow: String) {
        if (repository.isSpecialSource()) {
            val builder = AnalyticsEvent.builder()
            builder.eventName = "O2SelectLocationCurrentLocationTapped"
            builder.variable1 = if (LocationController.isGpsProviderEnabled()) "1" else "0"
            builder.variable2 = repository.getSourceName()
            AnalyticsTracker.trackEvent(builder.build(), "")
        }
        trackTrigger("tapped_auto_detect_location")
        callback?.onAutoDetectLocationClicked(configSessionId, resultTypeName, getSourceName(), flow)
        autoDetectEvent.setValue(null)
        isAutoDetecting = true
        refreshItems()
    }

    /**
     * Rows with a non-zero addressId only record the selection; other rows go to
     * onLocationItemFallback, which does nothing unless overridden.
     */
    override fun onLocationItemOptionsClicked(data: LocationItemData) {
        if (data.zomatoLocation != null) {
            callback?.onMoreOptionsClicked(data.zomatoLocation!!, configSessionId)
        }
        if (data.zomatoLocation != null && data.zomatoLocation!!.addressId != 0) {
            if (data.zomatoLocation != null) {
                repository.trackSelection(data.zomatoLocation!!.addressId)
            }
            return
        }
        onLocationItemFallback(data)
    }

    /**
     * Seeds a new map config from a copy of the current location. The entity name is forced only
     * when that copy's addressId is 0, and the GPS prompt is requested before the confirm screen
     * opens.
     */
    override fun onAddNewAddressClicked() {
        if (repository.isSpecialSource()) {
            val builder = AnalyticsEvent.builder()
            builder.eventName = "O2AddNewAddressClicked"
            val resId = repository.getResId()
            builder.variable1 = resId?.toString()
            builder.variable2 = repository.getSourceName()
            AnalyticsTracker.trackEvent(builder.build(), "")
        }
        callback?.onAddNewAddressClicked(configSessionId, getSourceName())
        trackTrigger("AddAddressPageOpened")
        val config = repository.getStarterConfig()
        config.mapConfig = MapConfig(zomatoLocation = LocationController.getLocationOrNull()?.copyWithoutId())
        config.forceEntityName = config.mapConfig?.zomatoLocation?.let {
            if (it.addressId != 0) {
                null
            } else {
                it.entityName
            }
        }
        config.shouldShowGPSPrompt = true
        confirmLocationEvent.setValue(InitModel(config, true))
    }

    /**
     * A valid row is handled at once, with the entity name forced only for rows that have no saved
     * address.
     */
    override fun onLocationItemClicked(data: LocationItemData, identifier: String) {
        val location = data.zomatoLocation
        if (location != null) {
            if (isValidLocationSelection(location, identifier)) {
                repository.getStarterConfig().forceEntityName = if (location.addressId == 0) location.entityName else null
                data.zomatoLocation = location
                handleLocationSelection(data, identifier)
            } else {
                // Location details are fetched first; the result comes back through the item selection source
                data.loading = true
                selectedItem.value = data
                repository.selectLocation(data)
            }
        }
    }

    /**
     * Only "searched" rows need coordinates. For example, a saved address without latLng is valid,
     * while a searched suggestion without latLng is not and is fetched first.
     */
    open fun isValidLocationSelection(locationCl: ZomatoLocation, identifier: String?): Boolean {
        return identifier != "searched" || locationCl.latLng != null
    }

    /**
     * An external location gets a confirm model. In the address-model flow, addressId 0 sends a
     * new-location result, a found saved address sends that address, and an unfound one sends
     * nothing. Otherwise, a location result is sent, after the app-wide event when enabled.
     */
    open fun handleLocationSelection(item: LocationItemData, identifier: String) {
        val location = item.zomatoLocation
        if (location != null) {
            trackLocationResult(item, identifier)
            if (repository.isExternalLocation(location)) {
                openConfirmEvent.value = buildConfirmModel(location)
            } else if (repository.getStarterConfig().needAddressModel) {
                if (location.addressId == 0) {
                    addressSelectedEvent.value = Pair<AddressResultModel?, ResultType?>(AddressResultModel(zomatoLocation = location), repository.getResultType())
                } else {
                    val address = findAddressFor(location)
                    if (address != null) {
                        addressSelectedEvent.value = Pair<AddressResultModel?, ResultType?>(AddressResultModel(userAddress = address), repository.getResultType())
                    }
                }
            } else {
                if (repository.isChangeLocationAppWide()) {
                    zomatoLocationEvent.value = location
                }
                locationSelectedEvent.value = Pair(location, repository.getResultType())
            }
        }
    }

    /**
     * The page, category and action type are fixed; only the trigger varies.
     */
    fun trackTrigger(triggerIdentifier: String) {
        AnalyticsTracker.trackUserAction(
            "selected_location",
            "location_search_page",
            triggerIdentifier,
            "",
            "button_tap"
        )
    }

    /**
     * Marks that a location was selected and sends analytics for special sources. is_changed is 0
     * only when both the address and entity ids match the current ones. Searched rows and other
     * rows go to different callbacks. Returns true only for "searched" and "saved_address".
     */
    open fun trackLocationResult(item: LocationItemData, identifier: String): Boolean {
        val location = item.zomatoLocation
        if (location != null) {
            LocationController.getInstance().currentLocationManager.hasSelectedLocation = true
            if (repository.isSpecialSource()) {
                val builder = AnalyticsEvent.builder()
                builder.eventName = "O2SelectLocationResultTapped"
                builder.variable1 = JSONObject().run {
                    put("place_id", location.place?.placeId ?: "")
                    put("place_type", location.place?.placeType ?: "")
                    put("type", identifier)
                    put("source", repository.getSourceName() ?: "")
                    put("serviceability", if (location.place != null && location.place!!.isO2Serviceablity) 1 else 0)
                    put("address_id", location.addressId)
                    put("is_changed", if (location.addressId == LocationController.getAddressId() && location.entityId == LocationController.getEntityId()) 0 else 1)
                    put("search_keyword", searchQuery)
                }.toString()
                AnalyticsTracker.trackEvent(builder.build(), "")
            }
            if (identifier == "searched") {
                callback?.onSearchLocationResultClicked(
                    location,
                    searchQuery,
                    resultCount,
                    item.position,
                    configSessionId,
                    resultTypeName,
                    isO2Serviceable
                )
            } else {
                callback?.onAddressClicked(location, identifier, item.position, configSessionId, resultTypeName, isO2Serviceable, getSourceName())
            }
            when (identifier) {
                "searched" -> {
                    trackTrigger("selected_suggested_location")
                    return true
                }
                "saved_address" -> {
                    trackTrigger("selected_saved_address")
                    return true
                }
                else -> {
                    return false
                }
            }
        }
        return false
    }

    /**
     * Sends the current result count and query with the screen view.
     */
    override fun trackScreenView() {
        callback?.onScreenOpen(configSessionId, resultTypeName, resultCount, searchQuery)
    }

    override fun trackSearchQuery(query: String?) {
        callback?.onSearchQueryTracked(query, configSessionId, resultTypeName, getSourceName())
    }

    /**
     * Hook for rows without a saved address id; empty by default.
     */
    open fun onLocationItemFallback(data: LocationItemData) {}

    /**
     * Builds instances with no callback, so every callback report is skipped for view models it
     * creates.
     */
    class Factory(private val repository: LocationSearchRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LocationSearchViewModel(repository) as T
        }
    }
}
