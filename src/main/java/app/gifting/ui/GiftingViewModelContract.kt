package app.gifting.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * What the gifting page reads from its view model: the list, title, page, loading, overlay and
 * refresh streams, the fetch and edit actions, and the address search set-up.
 */
interface GiftingViewModelContract {
    val itemsLiveData: MediatorLiveData<List<UniversalRvData>>
    val titleLiveData: MutableLiveData<String>
    val giftingLiveData: MutableLiveData<GiftingPageFetchResponse>
    val loadingLiveData: MutableLiveData<Boolean>
    val overlayLiveData: MutableLiveData<NitroOverlayData>
    val refreshEvents: MutableLiveData<ConsumableEvent<Boolean>>
    val locationSearchConfig: LocationSearchActivityStarterConfig

    fun hideProgress()

    fun showError(s: String?)

    fun openDeeplink(locationId: String)

    fun saveMessage(giftMessage: String?, giftSenderName: String?)
}
