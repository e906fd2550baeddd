package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel

/** An address saved on the host's screens goes back to the search. */
class AddressResultObserver(private val fragment: LocationSearchFragment) : Observer<AddressResultModel> {
    override fun onChanged(value: AddressResultModel?) {
        value ?: return
        fragment.presenter?.get()?.onSaved(value)
    }
}
