/*
 * Forwards rider info-window clicks on the map to the top fragment's delivery view as an action,
 * and does nothing if that view is absent.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment
import com.zomato.ui.lib.data.action.ActionItemData

class MapActionListener(private val fragment: CrystalTopFragment) : CrystalMapView.RiderInfoWindowClickListener {

    override fun onRiderInfoWindowClick(actionItemData: ActionItemData) {
        fragment.deliveryView?.performAction(actionItemData)
    }
}
