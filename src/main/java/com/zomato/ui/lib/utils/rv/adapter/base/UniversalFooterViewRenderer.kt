/*
 * Draws FooterRendererData rows using view holders that the FooterProvider creates;
 * UniversalAdapter registers it in setFooterProvider. bindView only casts its arguments, which
 * throws on any other data or holder type, then defers to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.rv.holder.ItemViewHolder
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class UniversalFooterViewRenderer(val provider: UniversalAdapter.FooterProvider) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(FooterRendererData::class.java) {

    data class FooterRendererData(var payload: Any? = null) : UniversalRvData

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        data as FooterRendererData
        holder as ItemViewHolder?
        super.bindView(data, holder)
    }

    override fun createViewHolder(parent: ViewGroup) = provider.createFooterViewHolder(parent.context) as RecyclerView.ViewHolder
}
