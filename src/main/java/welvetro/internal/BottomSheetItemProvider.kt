/*
 * Lets the grid layout manager look up the sheet's item at a position, returning null when there
 * is no adapter or the adapter has no item there.
 */
package welvetro.internal

import com.library.zomato.ordering.views.welvetro.WelveTro
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager.ItemLookup

internal class BottomSheetItemProvider(private val bottomSheet: WelveTro) : ItemLookup {
    override fun getItem(position: Int): Any? {
        return bottomSheet.adapter?.getItemOrNull(position)
    }
}
