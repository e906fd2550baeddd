/*
 * Declares what the location search screen needs from its state holder: observable streams for
 * results, load state, messages, selection and titles, plus calls that start, clear or cancel a
 * search, resolve a picked location and apply address edits. Configuration getters expose the
 * starter config the screen was opened with. Because it extends OrderListener, any implementation
 * also receives order events alongside these calls.
 */
package app.locationsearch

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.CountryModel
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.api.TopSearchSnippet
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.button.ButtonData

import app.address.model.LocationMapFooter
import app.cache.OrderListener
import app.analytics5.SingleLiveEvent

interface LocationSearchContract : OrderListener {

    fun getGpsMessage(): LiveData<MessageData?>

    fun searchAddresses(query: String)

    fun isExternalLocation(zomatoLocation: ZomatoLocation): Boolean

    fun getPinMessage(): LiveData<MessageData?>

    fun getTitleAndSubtitle(): LiveData<Pair<String?, String?>?>

    fun getSearchState(): LiveData<SearchState>

    fun getSearchHint(): String

    /**
     * Returns nothing, so the fetched addresses reach callers only through getUserAddresses.
     */
    suspend fun fetchUserAddresses()

    fun getUserAddresses(): LiveData<List<UserAddress>>

    fun shouldFetchData(): Boolean

    fun isSpecialSource(): Boolean

    fun setLocationChanged(changed: Boolean)

    /**
     * Lifts the address count limit, so that every user address is listed.
     */
    fun setShowAllAddresses(showAll: Boolean)

    fun getAddressCount(): Int

    fun getErrorMessage(): SingleLiveEvent<String>

    fun getTopSearchSnippets(): List<TopSearchSnippet>?

    fun shouldShowAddAddress(): Boolean

    fun isLocationChanged(): Boolean

    fun getSearchTitle(): String

    fun shouldShowDetectCurrentLocation(): Boolean

    fun getStarterConfig(): LocationSearchActivityStarterConfig

    /**
     * In the view model here, clearing also drops the last results and snippets, while
     * cancelSearch only stops the request in flight.
     */
    fun clearSearch()

    fun getResId(): Int?

    fun getSearchResultsResource(): LiveData<Resource<List<CountryModel>>>

    fun getResultType(): ResultType

    fun cancelSearch()

    fun getSourceName(): String?

    fun isSearchTypeValid(): Boolean

    /**
     * Resolution is asynchronous; the outcome arrives through getLocationItemSelection rather than
     * as a return value.
     */
    fun selectLocation(data: LocationItemData)

    fun trackSelection(position: Int)

    fun onAddressResult(addressModel: AddressResultModel)

    fun getConfirmButton(): LiveData<ButtonData?>

    /**
     * Pairs a request key with its LoadState, so one stream can report several kinds of loading.
     */
    fun getLoadState(): LiveData<Pair<Int?, LoadState?>?>

    fun getFooterData(): LiveData<FooterData?>

    fun isChangeLocationAppWide(): Boolean

    fun getLocationItemSelection(): LiveData<LocationItemData>

    fun getMapFooter(): LiveData<LocationMapFooter?>
}
