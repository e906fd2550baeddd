/*
 * A non-null AddressResultModel goes to the communicator's addressInteractor as the selected
 * address; null emissions are ignored.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment

class SaveAddressResultObserver<T>(val fragment: SaveAddressFragment) : Observer<T> {

    override fun onChanged(result: T) {
        (result as AddressResultModel?)?.let { result ->
            fragment.communicator.addressInteractor.onAddressSelected(result)
        }
    }

}
