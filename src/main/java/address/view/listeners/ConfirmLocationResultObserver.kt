/*
 * A non-null AddressResultModel is passed to the host confirm listener's onAddressSelected; null
 * values, a missing host or a missing listener skip it.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationResultObserver<T>(val fragment: ConfirmLocationFragment) : Observer<T> {

    override fun onChanged(result: T) {
        (result as AddressResultModel?)?.let { result ->
            fragment.hostRef?.get()?.confirmListener?.onAddressSelected(result)
        }
    }

}
