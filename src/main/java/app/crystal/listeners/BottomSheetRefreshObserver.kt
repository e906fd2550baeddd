/*
 * Ignores the emitted value and, on every change, asks the bottom-sheet fragment to report item
 * visibility.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import androidx.lifecycle.Observer

class BottomSheetRefreshObserver(private val fragment: CrystalBottomSheetFragment) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        fragment.reportItemVisibility()
    }
}
