/*
 * Declares what an address selection screen's view model offers its view. It exposes observable
 * hint, footer, selection and visibility state, and one-shot events for actions, search launch and
 * the address result. It also takes the view's calls for validation, device location, dismissal
 * and back press. Through its parent interfaces, one implementing class also serves loading,
 * text-field and tag-group callbacks.
 */
package app.address.tag.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface AddressSelectionContract : LoadingContract, AddressTextFieldItem.AddressTextFieldInteraction, AddressTagGroupItem.AddressTagGroupInteraction {
    val hintText: LiveData<String?>
    /**
     * Void holds no value, so observers can react only to the emission itself.
     */
    val clearEvent: LiveData<Void?>

    fun isProgressVisible(): LiveData<Boolean?>

    fun isEmptyVisible(): LiveData<Boolean?>

    val actionEvent: LiveData<ConsumableEvent<ActionItemData>?>

    val selectedIndex: LiveData<Int?>

    /**
     * This is a plain list, not LiveData, so no observer is notified when it changes.
     */
    val items: List<UniversalRvData>

    val searchConfig: SingleLiveEvent<LocationSearchActivityStarterConfig?>

    val footerText: LiveData<String?>

    val addressResult: SingleLiveEvent<AddressResultModel?>

    fun isAddressValid(address: String?, isLocation: Boolean): Boolean
    fun onDeviceLocationReceived(location: Location)

    fun dismissDialog()

    fun onBackPressed(): Boolean

    /** Whether the form can be saved: the save button's colour. */
    val buttonState: LiveData<Boolean?>

    /** True while the address is being saved: the button's loader. */
    val showButtonLoader: LiveData<Boolean?>
}
