/*
 * Whenever it runs, it makes the map fragment's content visible and does nothing else.
 */
package address.view.listeners

import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class LocationMapEnableRunnable(val fragment: LocationMapFragment) : Runnable {

    override fun run() {
        fragment.setContentVisible(true)
    }

}
