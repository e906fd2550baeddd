/*
 * Forwards rider info window clicks on the crystal map to the top fragment's view model as map
 * actions, and does nothing when there is no view model.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2
import com.zomato.ui.lib.data.action.ActionItemData

class MapActionListener(
    val topFragment: CrystalTopFragmentV2,
) : CrystalMapView.RiderInfoWindowClickListener {
    override fun onRiderInfoWindowClick(actionItemData: ActionItemData) {
        topFragment.viewModel?.triggerMapAction(actionItemData)
    }
}
