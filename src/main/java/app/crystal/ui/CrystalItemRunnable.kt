/*
 * Runnable that replaces the adapter item at a stored position with stored data, so the change can
 * be posted to run later.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CrystalItemRunnable(
    private val fragment: CrystalBottomSheetFragmentV2,
    private val position: Int?,
    private val data: UniversalRvData
) : Runnable {
  override fun run() {
    // A null position is passed on as -1.
    fragment.adapter?.setItemAt(position ?: -1, data)
  }
}
