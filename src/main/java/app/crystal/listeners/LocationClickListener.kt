/*
 * Click listener that asks the delivery view to show a message built from the customer's latitude
 * and longitude in the current map data.
 */
package app.crystal.listeners

import android.view.View
import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment

class LocationClickListener(private val fragment: CrystalTopFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each coordinate falls back to an empty string when any step of its chain is null.
        fragment.deliveryView?.showMessage(
            fragment.deliveryView
                ?.getMapData()?.value?.getCustomerDetails()?.latitude?.toString() ?: "",
            fragment.deliveryView
                ?.getMapData()?.value?.getCustomerDetails()?.longitude?.toString() ?: "",
        )
    }
}
