/*
 * Finds the position of the emitted item in the adapter. It then posts an ItemUpdateRunnable,
 * which carries the fragment, that position and the item, onto the recyclerView, so the update
 * runs later on the UI thread instead of inside this callback. If there is no view or no
 * recyclerView, nothing is posted.
 */
package com.library.zomato.ordering.crystalrevolution.view

import androidx.recyclerview.widget.RecyclerView
import app.crystal.listeners.ItemUpdateRunnable
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CrystalBottomSheetFragmentObserveLiveDataClosure13(private val fragment: CrystalBottomSheetFragment) : Function1<UniversalRvData, Unit> {
    override fun invoke(it: UniversalRvData) {
        fragment.adapter?.getItems()?.indexOf(it)?.let { index ->
            fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.post(ItemUpdateRunnable(fragment,index,it))
        }
    }
}
