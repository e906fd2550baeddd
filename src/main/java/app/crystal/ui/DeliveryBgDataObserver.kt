/*
 * Drives the top fragment's delivery background view from observed DeliveryBgData. Non-null data
 * pads, binds and shows the view, and null hides it with GONE.
 */
package app.crystal.ui

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2

class DeliveryBgDataObserver(
    val fragment: CrystalTopFragmentV2,
) : Observer<DeliveryBgData?> {
    override fun onChanged(value: DeliveryBgData?) {
        if (value != null) {
            // Bottom padding comes from the view model's map zoom level, or 0 when there is no
            // view model.
            fragment.view?.findViewById<View?>(R.id.crystal_delivery_bg_data)
                ?.apply { setPadding(0, 0, 0, fragment.viewModel?.getMapZoomLevel() ?: 0) }
            fragment.deliveryBgHelper?.bind(value)
            fragment.view?.findViewById<View?>(R.id.crystal_delivery_bg_data)?.visibility =
                View.VISIBLE
        } else {
            fragment.view?.findViewById<View?>(R.id.crystal_delivery_bg_data)?.visibility =
                View.GONE
        }
    }
}
