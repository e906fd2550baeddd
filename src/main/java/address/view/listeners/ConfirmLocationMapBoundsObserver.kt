/*
 * Passes each map-bounds value it observes to the hosting screen's confirm listener, which zooms
 * the map; it does nothing when the host or listener is null.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

/**
 * T must be LatLngBounds, since onChanged casts every value to LatLngBounds?.
 */
class ConfirmLocationMapBoundsObserver<T>(val fragment: ConfirmLocationFragment) : Observer<T> {

    /**
     * Plain let, so null bounds reach zoomToBounds unchanged.
     */
    override fun onChanged(bounds: T) {
        (bounds as LatLngBounds?).let { bounds ->
            fragment.hostRef?.get()?.confirmListener?.zoomToBounds(bounds)
        }
    }

}
