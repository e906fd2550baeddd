/*
 * Lets the span-configured grid layout manager read the adapter item at a position, giving null
 * when the bottom sheet has no adapter.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class CrystalSpanConfigProvider(
    private val fragment: CrystalBottomSheetFragmentV2
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? = fragment.adapter?.getItemOrNull(position)
}
