/*
 * Lets the span grid layout manager read the bottom-sheet fragment's item at a position. It
 * returns null without an adapter, and a non-UniversalRvData item makes the cast throw.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CrystalBottomSheetSpanProvider(val fragment: CrystalBottomSheetFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): UniversalRvData? {
        return fragment.adapter?.getItemOrNull(position) as UniversalRvData?
    }
}
