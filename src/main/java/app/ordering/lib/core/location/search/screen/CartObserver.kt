package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import app.location.search.LocationSelectionListener
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel

/** An address picked in the search: handed to the host's results view as the picked address. */
class CartObserver(private val fragment: LocationSearchFragment) : Observer<Pair<AddressResultModel?, ResultType?>?> {
    override fun onChanged(value: Pair<AddressResultModel?, ResultType?>?) {
        val address = value?.first ?: return
        (fragment.host?.get()?.getResultsView() as? LocationSelectionListener)?.onAddressSelected(address)
    }
}
