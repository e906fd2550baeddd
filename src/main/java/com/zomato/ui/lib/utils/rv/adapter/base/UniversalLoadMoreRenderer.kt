/*
 * Draws the trailing load-more row using a view holder from the LoadMoreProvider;
 * UniversalAdapter.updateLoadMoreState creates and mutates the LoadMoreRendererData it reads. On
 * each bind the holder is reset, then shows the payload with the tracking error message when the
 * state is ERROR, or only the payload otherwise.
 */
package com.zomato.ui.lib.utils.rv.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.rv.holder.AbstractItemViewHolder
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class UniversalLoadMoreRenderer(val provider: UniversalAdapter.LoadMoreProvider) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(LoadMoreRendererData::class.java) {

    data class LoadMoreRendererData(var state: UniversalAdapter.LoadMoreRequestState, var payload: Any? = null, var trackingErrorMessage: String? = "") : UniversalRvData

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        data as LoadMoreRendererData
        holder as AbstractItemViewHolder?
        super.bindView(data, holder)
        // Reset first because holders are reused and may still show the previous state.
        holder?.reset()
        when (data.state) {
            UniversalAdapter.LoadMoreRequestState.ERROR -> {
                holder?.bindLabel(data.payload, data.trackingErrorMessage)
            }

            else -> {
                holder?.bindData(data.payload)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup) = provider.createLoadMoreViewHolder(parent.context) as RecyclerView.ViewHolder
}
