package app.address.tag.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Unlike LocationSearchContract, most of these LiveData types are nullable, so observers must
 * handle null values.
 */
interface AddressSelectionContract : LoadingContract, AddressTextFieldItem.AddressTextFieldInteraction, AddressTagGroupItem.AddressTagGroupInteraction {
    fun getHintText(): LiveData<String?>
    fun getClearEvent(): LiveData<Void?>

    fun isProgressVisible(): LiveData<Boolean?>

    fun isEmptyVisible(): LiveData<Boolean?>

    fun getActionEvent(): LiveData<ConsumableEvent<ActionItemData?>?>

    val selectedIndex: LiveData<Int?>

    val items: List<UniversalRvData>

    val searchConfig: SingleLiveEvent<LocationSearchActivityStarterConfig?>?

    fun getFooterText(): LiveData<String?>

    fun getAddressResult(): SingleLiveEvent<AddressResultModel?>

    /**
     * The isLocation flag lets one check serve both typed addresses and location-derived ones.
     */
    fun isAddressValid(address: String?, isLocation: Boolean): Boolean
    fun onDeviceLocationReceived(location: Location)

    fun dismissDialog()

    fun onBackPressed(): Boolean
}
