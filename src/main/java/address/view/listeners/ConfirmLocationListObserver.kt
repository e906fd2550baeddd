/*
 * Because let is called without a safe call, every emitted POI list, even a null one, reaches the
 * host confirm listener's showPois.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationListObserver<T>(val fragment: ConfirmLocationFragment) : Observer<T> {

    override fun onChanged(zPois : T) {
        @Suppress("UNCHECKED_CAST")
        (zPois as List<POIData>?).let { pois ->
            fragment.hostRef?.get()?.confirmListener?.showPois(pois)
        }
    }

}
