/*
 * Binds a filter item into a checkbox row of a RecyclerView list. The renderer builds a
 * FilterCheckBoxViewHolder that carries the shared checkBoxListener, and each bind hands the
 * item's FilterItem, which may be null, to the holder.
 */
package com.library.zomato.ordering.searchv14.filterv14.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.search.callbacks.CombinedCallback
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import filterv14.adapter.viewholder.FilterCheckBoxViewHolder

class FilterCheckBoxItemRenderer(
    val checkBoxListener: CombinedCallback<FilterObject.FilterItem>
) : BaseScaleRenderer<FilterCheckBoxItemRenderer.Data, FilterCheckBoxViewHolder>(Data::class.java) {

    data class Data(val paramData: FilterObject.FilterItem?) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): FilterCheckBoxViewHolder {
        return FilterCheckBoxViewHolder(parent, checkBoxListener)
    }

    override fun bindView(
        item: Data,
        holder: FilterCheckBoxViewHolder?
    ) {
        holder?.bind(item.paramData)
    }

    override fun rebindView(
        item: Data,
        holder: FilterCheckBoxViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // For partial updates, only payloads that are Data rebind the holder, each with its own
        // item, so several Data payloads bind in order and the last one wins; other payload types
        // are ignored here.
        for (payload in payloads) {
            if (payload is Data) {
                holder?.bind(payload.paramData)
            }
        }

    }
}
