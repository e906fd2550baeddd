/*
 * On click, reads the customer coordinates from the current map data and passes them to
 * setAddressLabels as strings. A missing value becomes an empty string: for example, latitude 12.9
 * with no longitude gives ("12.9", "").
 */
package app.crystal.ui

import android.view.View
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2

class MapLocationClickListener(private val topFragment: CrystalTopFragmentV2) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = topFragment.viewModel ?: return
        val lat = viewModel.getMapData()?.value?.getCustomerDetails()?.latitude?.toString() ?: ""
        val lng = viewModel.getMapData()?.value?.getCustomerDetails()?.longitude?.toString() ?: ""

        viewModel.setAddressLabels(lat, lng)
    }
}
