/*
 * When the top fragment's map finishes loading, ends the map-loaded perf trace keyed by the order
 * res id, then asks the view model to show the route.
 */
package app.crystal.ui

import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2
import app.map.listener.MapLoadedListener

class TopMapLoadedListener(
    val topFragment: CrystalTopFragmentV2,
) : MapLoadedListener {
    override fun onMapLoaded() {
        JumboPerfTrace.endTrace(
            "CRYSTAL_ON_MAP_LOADED_CALLBACK_RECEIVED",
            topFragment.viewModel?.getOrderResId().orEmpty(),
        )
        topFragment.viewModel?.setRouteVisible(true)
    }
}
