/*
 * When the map finishes loading, tells the top fragment's delivery view to make the map visible.
 */
package app.crystal.listeners

import app.map.listener.MapLoadedListener as OnMapLoadListener
import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment

class MapLoadedListener(private val fragment: CrystalTopFragment) : OnMapLoadListener {

    override fun onMapLoaded() {
        fragment.deliveryView?.setMapVisible(true)
    }
}
