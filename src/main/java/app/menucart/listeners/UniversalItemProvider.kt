/*
 * Supplies grid layout span lookups with the item at a position, read from the recycler view's
 * current adapter. It returns null unless that adapter is a UniversalAdapter.
 */
package app.menucart.listeners

import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class UniversalItemProvider(val recyclerView: ZTouchInterceptRecyclerView) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        val adapter = recyclerView.adapter
        if (adapter is UniversalAdapter) {
            return adapter.getItemOrNull(position) as UniversalRvData?
        }
        return null
    }
}
