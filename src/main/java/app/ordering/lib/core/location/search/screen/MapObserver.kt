package app.ordering.lib.core.location.search.screen

import android.location.Location
import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

/**
 * The device's place was fetched for confirming: the results view (the map) moves there and the
 * host opens the confirm screen.
 */
class MapObserver(private val fragment: LocationSearchFragment) : Observer<Pair<ConfirmLocationFragment.InitModel?, Location?>?> {
    override fun onChanged(value: Pair<ConfirmLocationFragment.InitModel?, Location?>?) {
        val host = fragment.host?.get() ?: return
        value?.second?.let { host.getResultsView()?.updateLocation(it, true) }
        value?.first?.let { host.openConfirmLocation(it) }
    }
}
