/*
 * Defines the contract between an address search screen and the object that holds its state. The
 * screen reads three properties: the search launch config, the AddressResultModel and the
 * UniversalRvData rows it shows. It observes LiveData for address text, hint, title, load and
 * submit states, an action item, save enablement and search loading. It calls the remaining
 * methods on user input such as tag edits, recent-address and search-result picks, a device
 * location fix, address edits, save and cancel.
 */
package app.location.addressform

import android.location.Location
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.zomato.commons.network.LoadState
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface AddressSearchView {

    val searchConfig: LocationSearchActivityStarterConfig

    /** The saved address, once the save succeeded. */
    val addressResult: AddressResultModel?

    val searchItems: List<UniversalRvData>

    fun getTagIndex(tagType: String?): Int

    fun observeAddress(): LiveData<String?>

    fun observeHint(): LiveData<String?>

    fun observeTitle(): LiveData<String?>

    fun observeLoadState(): LiveData<LoadState?>

    fun observeActionItem(): LiveData<ActionItemData?>

    fun observeSubmitState(): LiveData<LoadState?>

    fun observeSaveEnabled(): LiveData<Boolean>

    fun observeSearchLoading(): LiveData<Boolean>

    fun setLoading(isLoading: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun onTagNameChanged(tagField: AddressTag, tagName: String)

    fun onRecentAddressSelected(prefillText: String, shouldSearch: Boolean)

    fun onSearchResultSelected(title: String, subtitle: String)

    fun onDeviceLocationReceived(location: Location)

    fun onCancel()

    fun onAddressChanged(locationLine1: String, locationLine2: String)

    fun saveAddress(addressLine1: String, addressLine2: String, selectedByUser: Boolean)

    fun onResume()

    fun onAddressTagSelected(tagField: AddressTag, force: Boolean)

}
