/*
 * Shows the top fragment's map view only when the observed flag is true. Both false and null hide
 * it with GONE, which also frees its layout space.
 */
package app.crystal.ui

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2

class MapVisibilityObserver(
    val topFragment: CrystalTopFragmentV2,
) : Observer<Boolean?> {
    override fun onChanged(visible: Boolean?) {
        topFragment.requireView().findViewById<CrystalMapView?>(R.id.map_fragment_container)!!
            .visibility =
            if (visible == true) View.VISIBLE else View.GONE
    }
}
