/*
 * Lets the span grid layout manager read the top fragment's item at a position. It returns null
 * without an adapter, and a non-UniversalRvData item makes the cast throw.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CrystalTopSpanProvider(val fragment: CrystalTopFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): UniversalRvData? {
        return fragment.adapter?.getItemOrNull(position) as UniversalRvData?
    }
}
