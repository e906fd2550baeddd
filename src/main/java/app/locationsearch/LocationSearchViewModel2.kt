/*
 * Implements the location search contract on LiveData: a query first filters the user addresses
 * already loaded, then asks LocationRepository for remote matches, and merges up to three local
 * hits in front of the remote suggestions before publishing a Resource. Picking a result asks the
 * repository to resolve it, and the response fills the selection event, pin and GPS messages,
 * footer, confirm button, map footer and title pair. User addresses come from UserAddressesFetcher
 * and are then kept current by address results and delete events. fetchUserAddresses should run
 * before searchAddresses, since local matches are read from whatever the userAddresses stream
 * holds at search time.
 */
package app.locationsearch

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import retrofit2.Call

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.CountryModel
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.search.api.LocationSearchResultsResponse
import com.library.zomato.ordering.location.search.api.TopSearchSnippet
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.SavedLocationType
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.button.ButtonData

import app.analytics5.SingleLiveEvent
import app.utils.ResourceHelper
import app.network.Callback
import app.location.search.api.LocationRepository
import app.location.mapper.ZomatoLocationMapper
import app.address.model.LocationMapFooter
import app.cache.OrderRequestHub
import app.order.core.common.location.addresses.UserAddressesFetcher

import f.j.b.f.h.a.um

import java.util.Locale

/**
 * Open so subclasses can override onAddressChanged; starterConfig is fixed for the instance, and
 * all changing state lives in the fields below.
 */
open class LocationSearchViewModel2(private val userAddressesFetcher: UserAddressesFetcher, private val locationSearchResultsFetcher: LocationRepository, private val starterConfig: LocationSearchActivityStarterConfig) : LocationSearchContract {
    private val userAddresses = MutableLiveData<List<UserAddress>>()
    private val searchResults = MutableLiveData<Resource<List<CountryModel>>>()
    /**
     * Protected so subclasses can publish; the Int key is ADDRESS for the address fetch and
     * ADDDELETE for selection tracking and deletes.
     */
    protected val loadState = MutableLiveData<Pair<Int?, LoadState?>?>()
    private val searchState = SingleLiveEvent<SearchState>()

    private val locationItemSelection = SingleLiveEvent<LocationItemData>()
    private val footerData = MutableLiveData<FooterData?>()
    private val pinMessage = MutableLiveData<MessageData?>()
    private val gpsMessage = MutableLiveData<MessageData?>()
    private val confirmButton = MutableLiveData<ButtonData?>()
    private var mapFooter = MutableLiveData<LocationMapFooter?>()
    private val titleSubtitle = MutableLiveData<Pair<String?, String?>?>()
    private val errorMessage = SingleLiveEvent<String>()

    /**
     * Kept only so clearSearch and cancelSearch can cancel the latest request; each new search
     * replaces the reference.
     */
    private var searchCall: Call<LocationSearchResultsResponse>? = null

    /**
     * Set from the last successful search response and reset to null by clearSearch.
     */
    private var topSearchSnippets: List<TopSearchSnippet>? = null
    private var locationChanged: Boolean = false
    /**
     * Starts unlimited; only a positive count from the address fetch narrows it.
     */
    private var addressCount = Int.MAX_VALUE
    private var showAllAddresses = false

    override fun getResId(): Int? {
        return starterConfig.resId
    }

    override fun getSearchResultsResource(): LiveData<Resource<List<CountryModel>>> {
        return searchResults
    }

    override fun getResultType(): ResultType {
        return starterConfig.resultType
    }

    override fun getSourceName(): String? {
        return starterConfig.source?.source
    }

    override fun isSearchTypeValid(): Boolean {
        return starterConfig.searchType !== SearchType.INVALID
    }

    override fun getConfirmButton(): LiveData<ButtonData?> {
        return confirmButton
    }

    override fun getLoadState(): LiveData<Pair<Int?, LoadState?>?> {
        return loadState
    }

    override fun getFooterData(): LiveData<FooterData?> {
        return footerData
    }

    override fun getLocationItemSelection(): LiveData<LocationItemData> {
        return locationItemSelection
    }

    override fun getMapFooter(): LiveData<LocationMapFooter?> {
        return mapFooter
    }

    override fun getTitleAndSubtitle(): LiveData<Pair<String?, String?>?> {
        return titleSubtitle
    }

    override fun searchAddresses(query: String) {
        // Loading is published before any filtering or network work, so observers can show
        // progress at once.
        searchResults.value = Resource.loading(null)
        val addresses = ArrayList<ZomatoLocation>()
        // Case-insensitive match on title or subtitle; if the stream was never set, no local hits
        // are added.
        for (userAddress in userAddresses.value.orEmpty()) {
            if (userAddress.displaySubtitle.contains(query, true) || userAddress.displayTitle.contains(query, true)) {
                addresses.add(ZomatoLocationMapper.toZomatoLocation(userAddress))
            }
        }
        // Caps local hits at three: with five matches userAddressLength is 3 and subList keeps
        // indexes 0 to 2; with two matches both are kept.
        val userAddressLength = if (addresses.size >= 3) 3 else addresses.size
        val userAddressesLocation = addresses.subList(0, userAddressLength)

        searchCall = locationSearchResultsFetcher.searchLocations(query,
                starterConfig.filterByCityId,
                starterConfig.mapConfig?.zomatoLocation?.addressId,
                starterConfig.searchType,
                starterConfig.isAddressFlow,
                object : Callback<SearchResponse> {
                    // Shared by the unsuccessful-response and failure paths; the error Resource is
                    // always set, but searchState is updated only when a response exists, so
                    // onFailure emits no SearchState.
                    fun handleSearchFailure(searchResponse: SearchResponse?) {
                        searchResults.value = Resource.error(null)
                        searchResponse?.let {
                            searchState.value = SearchState(false, query, 0, searchResponse.message, searchResponse.errorCode?.toString())
                        }
                    }

                    override fun onSuccess(searchResponse: SearchResponse) {
                        if (searchResponse.success) {
                            topSearchSnippets = searchResponse.snippets
                            // When locations is null, nothing is published to searchResults here;
                            // searchState is still set below with a count of 0.
                            searchResponse.locations?.let { resultCountries ->
                                if (userAddressesLocation.isEmpty() && resultCountries.isEmpty()) {
                                    // With no local or remote hits, isEmptyResponse chooses
                                    // between success with null data plus an optional error
                                    // message, and success with an empty list, so observers can
                                    // tell the two apart.
                                    if (searchResponse.isEmptyResponse) {
                                        searchResponse.responseErrorMessage?.let { msg ->
                                            errorMessage.value = msg
                                        }
                                        searchResults.value = Resource.success(null)
                                    } else {
                                        searchResults.value = Resource.success(emptyList())
                                    }
                                } else {
                                    // If there is no first country or it has no suggestions, the
                                    // local hits go into a new CountryModel appended at the end;
                                    // otherwise they are inserted at index 0 of the first
                                    // country's suggestions so they lead the list.
                                    if (resultCountries.getOrNull(0)?.locationSuggestions.isNullOrEmpty()) {
                                        resultCountries.add(CountryModel().apply {
                                            this.locationSuggestions = ArrayList(userAddressesLocation)
                                        })
                                    } else {
                                        resultCountries.getOrNull(0)?.locationSuggestions?.addAll(0, userAddressesLocation)
                                    }
                                    searchResults.value = Resource.success(resultCountries)
                                }
                            }

                            // Runs after the merge above on the same list object, so local hits
                            // are included: 4 remote plus 2 local suggestions gives a count of 6.
                            var count = 0
                            searchResponse.locations?.forEach { country ->
                                count += country.locationSuggestions?.size ?: 0
                            }
                            searchState.value = SearchState(true, query, count, "", "")
                        } else {
                            handleSearchFailure(searchResponse)
                        }
                    }

                    override fun onFailure(error: Throwable?) {
                        handleSearchFailure(null)
                    }
                })
    }

    /**
     * True only for an unsaved location, with both ids 0, in a search opened with
     * ResultType.EXTERNAL.
     */
    override fun isExternalLocation(zomatoLocation: ZomatoLocation): Boolean {
        return zomatoLocation.addressId == 0 && zomatoLocation.locationId == 0 && starterConfig.resultType == ResultType.EXTERNAL
    }

    override fun getPinMessage(): LiveData<MessageData?> {
        return pinMessage
    }

    override fun getGpsMessage(): LiveData<MessageData?> {
        return gpsMessage
    }

    override fun getSearchState(): LiveData<SearchState> {
        return searchState
    }

    override fun getSearchHint(): String {
        return starterConfig.searchHint ?: ResourceHelper.getString(R.string.location_search_hint)
    }

    override suspend fun fetchUserAddresses() {
        // When the config hides user addresses nothing is fetched and the stream stays unset.
        if (starterConfig.showUserAddresses) {
            // postValue rather than setValue, so this can run off the main thread; the callbacks
            // below also post.
            loadState.postValue(Pair(ADDRESS, LoadState.LOADING))
            userAddressesFetcher.fetch(starterConfig.resId, starterConfig.serviceType, object : Callback<Pair<List<UserAddress>, Int>> {
                override fun onSuccess(pair: Pair<List<UserAddress>, Int>) {
                    loadState.postValue(Pair(ADDRESS, LoadState.LOADED))
                    // An empty list is routed to onFailure, which republishes the current list
                    // instead of replacing it with nothing.
                    if (pair.first.isNotEmpty()) {
                        // Only a positive limit is stored; zero or a negative count keeps the
                        // previous limit, which starts at Int.MAX_VALUE.
                        pair.second.takeIf { it > 0 }?.let { addressCount = it }
                        userAddresses.postValue(pair.first)
                    } else {
                        onFailure(Throwable())
                    }
                }

                override fun onFailure(error: Throwable?) {
                    loadState.postValue(Pair(ADDRESS, LoadState.LOADED))
                    // Re-posts the current value, or an empty list, so observers still receive an
                    // emission after the load finishes.
                    userAddresses.postValue(userAddresses.value.orEmpty())
                }
            })
        }
    }

    override fun getUserAddresses(): LiveData<List<UserAddress>> {
        return userAddresses
    }

    override fun shouldFetchData(): Boolean {
        return starterConfig.fetchData
    }

    override fun isSpecialSource(): Boolean {
        // Sources are matched by their position in the enum
        return when (starterConfig.source?.ordinal) {
            // A null source gives a null ordinal and falls through to false.
            5, 7, 8, 9, 11, 12, 14, 15 -> true
            else -> false
        }
    }

    override fun setLocationChanged(changed: Boolean) {
        locationChanged = changed
    }

    override fun setShowAllAddresses(showAll: Boolean) {
        showAllAddresses = showAll
    }

    override fun getAddressCount(): Int {
        // The flag overrides the fetched limit without changing it, so clearing the flag restores
        // the earlier count.
        return if (showAllAddresses) Int.MAX_VALUE else addressCount
    }

    override fun getErrorMessage(): SingleLiveEvent<String> {
        return errorMessage
    }

    override fun getTopSearchSnippets(): List<TopSearchSnippet>? {
        return topSearchSnippets
    }

    override fun shouldShowAddAddress(): Boolean {
        return starterConfig.showAddAddress
    }

    /**
     * Reacts only to DELETE_ADDRESS; typeId carries the id of the address to remove from the
     * current list.
     */
    override fun onOrderEvent(eventId: Int, uniqueId: Int, typeId: Int, requestData: Any?, status: Int, isSuccess: Boolean, stringId: String, source: String) {
        when (eventId) {
            DELETE_ADDRESS -> {
                if (isSuccess) {
                    // setValue must run on the main thread, so this handler has to be called
                    // there; the filtered list itself is posted.
                    loadState.value = Pair(ADDDELETE, LoadState.LOADED)
                    // If the stream was never set, filter yields null and nothing is posted.
                    userAddresses.value?.filter { it.id != typeId }.let { newList ->
                        newList?.let { userAddresses.postValue(it) }
                    }
                } else {
                    loadState.value = Pair(ADDDELETE, LoadState.FAILED)
                }
            }
        }
    }

    override fun onStatusUpdate(eventId: Int, uniqueId: Int, message: String?, requestData: Any?) {}

    override fun isLocationChanged(): Boolean {
        return locationChanged
    }

    override fun getSearchTitle(): String {
        return starterConfig.searchTitle
                ?: ResourceHelper.getString(R.string.ordersdk_search_location)
    }

    override fun shouldShowDetectCurrentLocation(): Boolean {
        return starterConfig.showDetectCurrentLocation
    }

    override fun onAddressResult(addressModel: AddressResultModel) {
        // Works on a copy of the current list, so the stream changes only through the single post
        // at the end.
        var isChanged = false
        var addresses = mutableListOf<UserAddress>()
        userAddresses.value?.let(addresses::addAll)

        // The entry matching oldId is removed before any new address is appended, so an edited
        // address moves to the end; distinct also drops equal duplicates, and isChanged is set
        // even if no entry matched.
        if (addressModel.oldState === SavedLocationType.TYPE_ADDRESS && addressModel.oldId != null) {
            addresses = addresses.filter { it.id != addressModel.oldId!!.toInt() }
                    .distinct().toMutableList().also {
                        isChanged = true
                    }
        }

        addressModel.userAddress?.let {
            addresses.add(it)
            isChanged = true
        }

        // Posts only when something was removed or added; onAddressChanged runs in either case.
        if (isChanged) userAddresses.postValue(addresses)

        onAddressChanged(addressModel)
    }

    override fun getStarterConfig(): LocationSearchActivityStarterConfig {
        return starterConfig
    }

    override fun clearSearch() {
        // Unlike cancelSearch, this also drops the snippets and the published results.
        searchCall?.cancel()
        topSearchSnippets?.let {
            topSearchSnippets = null
        }
        // Null rather than a Resource, so observers of the results stream must accept a null
        // value.
        searchResults.value = null
    }

    override fun cancelSearch() {
        searchCall?.cancel()
    }

    override fun selectLocation(data: LocationItemData) {
        // Items without a location are ignored: no request is made and no event is emitted.
        val zomatoLocation = data.zomatoLocation ?: return
        locationSearchResultsFetcher.fetchLocationFromLatLng(getResId(),
                zomatoLocation,
                starterConfig.isAddressFlow,
                starterConfig.source?.source?.lowercase(Locale.getDefault()),
                object : Callback<LocationFromLatLngResponse> {
                    override fun onSuccess(resp: LocationFromLatLngResponse) {
                        val location = resp.location
                        if (location != null) {
                            // The resolved location is marked not to refresh and written back into
                            // the same item, so the selection event carries it.
                            location.shouldRefresh = false
                            data.zomatoLocation = location
                            locationItemSelection.value = data
                            pinMessage.value = resp.pinMessageData
                            gpsMessage.value = resp.uiData?.locationData?.gpsMessageData
                            // Without server footer data a default label is used:
                            // select_delivery_location when isOrderLocation is 1, otherwise
                            // ordersdk_select_location.
                            footerData.value = resp.footerData ?: FooterData(ResourceHelper.getString(
                                    if (resp.location?.isOrderLocation == 1) R.string.select_delivery_location else R.string.ordersdk_select_location))
                        } else {
                            // A response without a location is handled as a failure carrying its
                            // message; the confirm button, map footer and title below are still
                            // applied afterwards.
                            onFailure(Throwable(resp.message))
                        }
                        confirmButton.value = resp.uiData?.locationData?.confirmButton
                        mapFooter.value = resp.uiData?.locationData?.locationMapFooter
                        // Title and subtitle are published only together and only when both are
                        // non-empty; otherwise the previous pair stays.
                        if (!TextUtils.isEmpty(resp.title) && !TextUtils.isEmpty(resp.subtitle)) {
                            titleSubtitle.value = Pair(resp.title!!, resp.subtitle!!)
                        }
                    }

                    override fun onFailure(error: Throwable?) {
                        // Still emits the original item, together with the error text, which may
                        // be null.
                        locationItemSelection.value = data
                        errorMessage.value = error?.message
                    }
                })
    }

    override fun trackSelection(position: Int) {
        val source = starterConfig.source
        OrderRequestHub.loadOrderStatus(position, um.I2(source?.source))
        // onOrderEvent later sets this key to LOADED or FAILED when a delete event arrives.
        loadState.value = Pair(ADDDELETE, LoadState.LOADING)
    }

    /**
     * Called at the end of every onAddressResult, after any list update; does nothing here.
     */
    open fun onAddressChanged(changedAddress: AddressResultModel) {}

    /**
     * Payload of the search callback; locations is an ArrayList because local hits are merged into
     * it in place.
     */
    class SearchResponse(val locations: ArrayList<CountryModel>?,
                         val errorCode: Int?,
                         val message: String?,
                         val success: Boolean,
                         val isEmptyResponse: Boolean,
                         val responseErrorMessage: String?,
                         val snippets: List<TopSearchSnippet>?)

    override fun isChangeLocationAppWide(): Boolean {
        return starterConfig.changeLocationAppWide
    }

    companion object {
        // Keys of the load-state pair
        private const val ADDRESS = 1
        private const val ADDDELETE = 2

        // Order event reporting an address deletion
        private const val DELETE_ADDRESS = 1801
    }
}
