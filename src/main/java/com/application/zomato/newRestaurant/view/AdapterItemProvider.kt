/*
 * Supplies the span-layout grid manager with the data item at a given position by reading it from
 * the container's adapter, yielding null whenever that adapter is not a UniversalAdapter.
 */
package com.application.zomato.newRestaurant.view

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class AdapterItemProvider(val container: Container) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(groupId: Int): Any? {
        // The container must be a RecyclerView, or this cast throws.
        return (container as RecyclerView).adapter.let { adapter ->
            if (adapter is UniversalAdapter) {
                adapter.getItemOrNull(groupId) as UniversalRvData?
            } else {
                null
            }
        }
    }
}
