/*
 * Pushes each emitted list into the bottom-sheet fragment's adapter, replacing the items it held.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class BottomSheetListObserver(val fragment: CrystalBottomSheetFragment) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        // A null emission becomes an empty list, so the adapter is emptied; if there is no
        // adapter, nothing happens.
        fragment.adapter?.replaceItems(data as List<UniversalRvData>? ?: ArrayList())
    }
}
