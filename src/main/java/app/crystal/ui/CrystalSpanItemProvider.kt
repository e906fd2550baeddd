/*
 * Lets the span-configured grid layout manager fetch the fragment adapter's item by position, and
 * returns null when there is no adapter.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CrystalSpanItemProvider(
    val fragment: CrystalFragmentV2,
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): UniversalRvData? =
        fragment.adapter?.getItemOrNull(position)
}
