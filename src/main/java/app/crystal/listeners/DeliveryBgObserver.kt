/*
 * Shows or hides the top fragment's delivery background view, depending on whether a
 * DeliveryBgData value or null arrives.
 */
package app.crystal.listeners

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment
import androidx.lifecycle.Observer

class DeliveryBgObserver(val fragment: CrystalTopFragment) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        val type = CrystalTopFragment.pageId
        val deliveryBgData = data as DeliveryBgData?
        if (deliveryBgData != null) {
            fragment.`_$_findCachedViewById`(R.id.crystal_delivery_bg_data)?.apply {
                setPadding(0, 0, 0, fragment.deliveryView?.getItemCount2() ?: 0)
            }
            fragment.deliveryBgPresenter?.bind(deliveryBgData)
            fragment.`_$_findCachedViewById`(R.id.crystal_delivery_bg_data)?.visibility =
                View.VISIBLE
        } else {
            fragment.`_$_findCachedViewById`(R.id.crystal_delivery_bg_data)?.visibility =
                View.GONE
        }
    }
}
