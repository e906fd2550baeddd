/*
 * Renders a filter container row whose look depends only on whether the user has selected it, then
 * attaches a click listener built from the holder and the container. Each bind sets every styled
 * property in both branches, so a recycled holder never keeps the previous row's styling.
 */
package com.library.zomato.ordering.searchv14.filterv14.renderers

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setTextOrHideDefault
import filterv14.adapter.viewholder.ContainerClickListener
import filterv14.adapter.viewholder.FilterContainerViewHolder

class FilterContainerItemRenderer(
    val containerListener: FilterContainerViewHolder.ContainerListener? = null
) : BaseScaleRenderer<FilterContainerItemRenderer.Data, FilterContainerViewHolder>(Data::class.java) {

    data class Data(val container: FilterObject.FilterContainer?) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): FilterContainerViewHolder {
        return FilterContainerViewHolder(parent, containerListener)
    }

    override fun bindView(
        item: Data,
        holder: FilterContainerViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.let { vh ->
            val container = item.container
            // A null container or a null flag counts as not selected; for example, Data(null)
            // draws the grey, unselected row.
            val isSelectedByUser = container?.isSelectedByUser == true

            vh.lineBackground.setBackgroundColor(
                ResourceHelper.getColor(if (isSelectedByUser) R.color.sushi_red_400 else R.color.sushi_grey_100)
            )
            vh.itemView.setBackgroundColor(
                ResourceHelper.getColor(if (isSelectedByUser) R.color.sushi_white else R.color.sushi_grey_100)
            )
            // Selected and unselected rows differ in text type as well as in colours.
            vh.titleText.setTextViewType(if (isSelectedByUser) 24 else 14)
            vh.titleText.setTextColor(
                ContextCompat.getColor(
                    vh.itemView.context,
                    if (isSelectedByUser) R.color.sushi_black else R.color.sushi_grey_700
                )
            )

            vh.titleText.setTextOrHideDefault(container?.textData?.text)
            vh.labelText.setTextOrHideDefault(container?.subTitle)

            // The listener is recreated on each bind so that clicks refer to the container now
            // shown, not to one from an earlier bind of this recycled holder.
            vh.itemView.setOnClickListener(ContainerClickListener(vh, container))
        }
    }
}
