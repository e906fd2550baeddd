/*
 * A Runnable that hands its fixed location to the fragment's sendLocationToViewModel when it runs,
 * so that call can be posted for later.
 */
package address.view.listeners

import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.commons.ZLatLng

internal class MoveToLocationRunnable(private val owner: LocationMapFragment, private val location: ZLatLng) : Runnable {
    override fun run() {
        owner.sendLocationToViewModel(location)
    }
}
