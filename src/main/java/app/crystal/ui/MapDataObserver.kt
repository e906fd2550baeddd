/*
 * Pushes each observed map data pair, with its integer list, into the top fragment's
 * CrystalMapView, and passes null emissions through as they are.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2

class MapDataObserver(
    val topFragment: CrystalTopFragmentV2,
) : Observer<Pair<MapData, ArrayList<Int>>?> {
    override fun onChanged(value: Pair<MapData, ArrayList<Int>>?) {
        // requireView and !! need an attached view that contains map_fragment_container.
        topFragment.requireView().findViewById<CrystalMapView?>(R.id.map_fragment_container)!!
            .setMapData(value)
    }
}
