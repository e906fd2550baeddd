/*
 * A non-null LocationSearchActivityStarterConfig opens location search through the fragment's
 * communicator; null emissions are skipped.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment

class SaveAddressConfigObserver<T>(val fragment: SaveAddressFragment) : Observer<T> {

    override fun onChanged(config: T) {
        (config as LocationSearchActivityStarterConfig?)?.let { config ->
            fragment.communicator.openLocationSearch(config)
        }
    }

}
