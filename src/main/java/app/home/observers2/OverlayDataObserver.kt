/*
 * Adds a received overlay item to the home adapter, scanning the whole list first so that no
 * second RvOverlayData is inserted; a null value is ignored.
 */
package app.home.observers2

import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.overlay.RvOverlayData
import androidx.lifecycle.Observer

class OverlayDataObserver<T> constructor(
    private val homeFragment: FWHomeFragment
) : Observer<RvOverlayData> {

    override fun onChanged(rvOverlayData: RvOverlayData?) {
        rvOverlayData?.let {
            var add = true
            for (data in homeFragment.adapter.items) {
                // Insert the overlay only if the list holds none yet
                if (data is RvOverlayData) {
                    add = false
                }
            }
            if (add) {
                homeFragment.adapter.insertItem(rvOverlayData)
            }
        }
    }
}
