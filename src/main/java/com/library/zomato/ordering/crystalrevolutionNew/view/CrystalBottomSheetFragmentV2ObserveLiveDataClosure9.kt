/*
 * Finds a changed item's position in the adapter and posts a CrystalItemRunnable with that
 * position to the recycler view's UI-thread queue.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.crystal.ui.CrystalItemRunnable

class CrystalBottomSheetFragmentV2ObserveLiveDataClosure9(
    private val fragment: CrystalBottomSheetFragmentV2
) : Function1<UniversalRvData, Unit> {

    override fun invoke(it: UniversalRvData) {
        // Position of the changed item in the adapter's list
        val currentItemPosition = fragment.adapter?.getItems()?.indexOf(it)
        // The position is null only when there is no adapter or item list. An item missing from
        // the list gives -1, which still passes this check.
        if (currentItemPosition != null) {
            fragment.view?.findViewById<ZTouchInterceptRecyclerView?>(R.id.recyclerView)?.post(
                    CrystalItemRunnable(fragment, currentItemPosition, it)
                )
        }
    }
}
