/*
 * Replaces the bottom sheet adapter's items with each emitted list. A null list becomes an empty
 * ArrayList, which clears the sheet, and nothing happens when there is no adapter.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class BottomSheetListObserver<T>(
    private val bottomSheetFragment: CrystalBottomSheetFragmentV2
) : Observer<T> {
    override fun onChanged(o: T) {
        val list = o as List<UniversalRvData>?
        bottomSheetFragment.adapter?.replaceItems(list ?: ArrayList())
    }
}
