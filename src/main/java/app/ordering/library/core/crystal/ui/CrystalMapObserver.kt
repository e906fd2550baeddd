package app.ordering.library.core.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

/**
 * The crystal V2 page's map data: once the view model posts map data, the map has what it draws,
 * so the page leaves its map loading state. A null value leaves the state as it is.
 */
class CrystalMapObserver(private val fragment: CrystalFragmentV2) : Observer<MapData?> {
    override fun onChanged(t: MapData?) {
        if (t != null) fragment.setMapLoading(false)
    }
}
