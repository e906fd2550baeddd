package address.view.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.commons.ZLatLng

/**
 * Hands the host map's centre to the view model (kind 0), which looks the new pin up.
 */
class ConfirmLocationBoundsObserver(private val kind: Int, private val fragment: ConfirmLocationFragment) : Observer<ZLatLng> {
    override fun onChanged(value: ZLatLng?) {
        if (kind == 0) fragment.viewmodel.moveMapTo(value)
    }
}
