/*
 * Lets the grid layout manager look up the item at a position through the fragment's adapter,
 * giving null when there is no adapter or no item there.
 */
package instructions.listeners

import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SpanItemProvider(private val fragment: InstructionsFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): UniversalRvData? {
        return fragment.adapter?.getItemOrNull(position) as UniversalRvData?
    }

}
