package app.core.android.ordering.location.search.contract

import android.location.Location
import androidx.lifecycle.LiveData
import app.address.model.LocationMapFooter
import app.analytics5.SingleLiveEvent
import app.list.item.Typed
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment.InitModel
import com.zomato.commons.network.LoadState
import com.zomato.ui.lib.data.button.ButtonData

/**
 * What the location search screen shows and hands back: the list of locations and addresses, the
 * messages, footer and button around it, the one-shot events for a chosen location or address,
 * and the taps, query changes and location results of the screen.
 */
interface LocationSearchContract {
    val items: LiveData<List<Typed>>
    val isInternalFlow: Boolean
    val headerText: String?
    val pageTypeForTracking: String?

    /** Whether the search bar takes the focus when the screen shows (it does when searching is offered). */
    val focusOnLoad: Boolean

    fun getTopMessage(): LiveData<MessageData?>?
    fun getBottomMessage(): LiveData<MessageData?>?
    fun getFooterData(): LiveData<FooterData?>?
    fun getButtonData(): LiveData<ButtonData?>?
    fun getBannerData(): LiveData<LocationMapFooter?>?
    fun getTitleSubtitle(): LiveData<Pair<String?, String?>?>?
    fun getLoadStateLiveData(): LiveData<Pair<Int?, LoadState?>?>?
    fun getSelectedItemLiveData(): LiveData<Typed?>
    fun getSourceName(): String?

    fun getMessageEvent(): SingleLiveEvent<String?>?
    fun getLocationSelectedEvent(): SingleLiveEvent<Pair<ZomatoLocation?, ResultType?>?>?
    fun getAddressSelectedEvent(): SingleLiveEvent<Pair<AddressResultModel?, ResultType?>?>?
    fun getConfirmLocationEvent(): SingleLiveEvent<InitModel?>?
    fun getZomatoLocationEvent(): SingleLiveEvent<ZomatoLocation?>?
    fun getSearchingEvent(): SingleLiveEvent<Boolean?>?
    fun getOpenConfirmEvent(): SingleLiveEvent<InitModel?>?
    fun getExtraEvent(): SingleLiveEvent<Boolean?>?
    fun getConfirmLocationWithLocationEvent(): SingleLiveEvent<Pair<InitModel?, Location?>?>?
    fun getAutoDetectEvent(): SingleLiveEvent<Void?>?
    fun getLoadingEvent(): SingleLiveEvent<Boolean?>?

    fun onSelected(data: LocationItemData)
    fun onSaved(addressModel: AddressResultModel)
    fun onLocationPermissionResult(alreadyGranted: Boolean, isPossiblyGranted: Boolean, lastKnownLocation: Location?)
    fun onLocationFetched(location: Location?, timeOutOccurred: Boolean)
    fun onSeeMoreClicked()
    fun onLoadStateChanged(state: LoadState, retryCount: Int)
    fun onQueryChanged(query: String)

    /**
     * Shows the current-location row loading or with the given subtitle; returns its position in
     * the list, or null when the row is not there.
     */
    fun updateCurrentLocationItem(isLoading: Boolean, subtitle: String?): Int?
    fun onResume()
    fun onPause()
    fun onAddressSelected(userAddress: UserAddress)
    fun onAutoDetectLocationClicked(flow: String)
    fun onLocationItemOptionsClicked(data: LocationItemData)
    fun onAddNewAddressClicked()
    fun onLocationItemClicked(data: LocationItemData, identifier: String)
    fun trackScreenView()
    fun trackSearchQuery(query: String?)
}
