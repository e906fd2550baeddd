/*
 * Contract a gifting screen model exposes to its UI. It offers LiveData for the title, page
 * response, rendered rows, overlay and loading flag, plus one-shot refresh events and the location
 * search config. It also has actions to show errors, hide progress, save a chosen message and open
 * deeplinks.
 */
package app.gifting.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface GiftingView {
    fun getTitleLiveData(): MutableLiveData<String>
    fun getGiftingLiveData(): MutableLiveData<GiftingPageFetchResponse>
    fun getItemsLiveData(): MediatorLiveData<List<UniversalRvData>>
    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig
    fun getRefreshEvents(): MutableLiveData<ConsumableEvent<Boolean>>
    fun getOverlayLiveData(): MutableLiveData<NitroOverlayData>
    fun getLoadingLiveData(): MutableLiveData<Boolean>
    fun showError(errorMessage: String)
    fun hideProgress()
    fun saveMessage(messageId: String, messageText: String)
    fun openDeeplink(deeplink: String)
}
