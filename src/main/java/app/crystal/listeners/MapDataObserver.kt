/*
 * Hands each emitted pair of MapData and an Int list to the map view held by the top fragment.
 */
package app.crystal.listeners

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment
import androidx.lifecycle.Observer

class MapDataObserver(private val fragment: CrystalTopFragment) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        val pair = data as Pair<*, *>?
        val type = CrystalTopFragment.pageId
        (fragment.`_$_findCachedViewById`(R.id.map_fragment_container) as CrystalMapView).setMapData(pair as Pair<MapData, ArrayList<Int>>?)
    }
}
