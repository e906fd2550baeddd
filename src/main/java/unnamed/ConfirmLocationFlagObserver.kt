package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

/**
 * The confirm-location screen's flag streams, told apart by kind: 1 is the host's "fetching the
 * location" flag, handed to the view model; 2 is the host's map-moving flag, which starts a new
 * lookup once the map moves; 3 is the view model's flag that changes the rows shown, so the list is
 * rebuilt.
 */
class ConfirmLocationFlagObserver(private val kind: Int, private val fragment: ConfirmLocationFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        when (kind) {
            1 -> fragment.viewmodel.setFetchingState(value == true)
            2 -> if (value == true) fragment.viewmodel.refreshLocation()
            3 -> fragment.refreshAdapterItems()
        }
    }
}
