/*
 * Switches the top fragment's map view between visible and gone according to an emitted Boolean.
 */
package app.crystal.listeners

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment
import androidx.lifecycle.Observer

class MapVisibilityObserver(private val fragment: CrystalTopFragment) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        val visibility = data as Boolean?
        val type = CrystalTopFragment.pageId
        (fragment.`_$_findCachedViewById`(R.id.map_fragment_container) as CrystalMapView).visibility =
            if (visibility == true) View.VISIBLE else View.GONE
    }
}
