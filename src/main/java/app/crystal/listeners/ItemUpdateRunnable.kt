/*
 * Runnable that replaces one item in the bottom-sheet fragment's adapter when it runs.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ItemUpdateRunnable(private val fragment: CrystalBottomSheetFragment, private val index: Int?, private val data: UniversalRvData?) : Runnable {

    override fun run() {
        // Null data returns without touching the adapter; a null index is passed on as -1.
        fragment.adapter?.setItemAt(index ?: -1, data ?: return)
    }
}
