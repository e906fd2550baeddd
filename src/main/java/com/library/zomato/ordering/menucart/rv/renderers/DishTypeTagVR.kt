/*
 * Renders one filter tag chip in a recycler list and styles it by whether its filter is applied.
 * bindView requires the wrapped data to be a FilterObject.FilterItem and sets the chip's click
 * handler, cross icon, text, text colour, rounded stroked background, elevation and optional
 * prefix image. Each colour is taken first from the filter's own colour config and otherwise from
 * a fixed palette colour. A background colour in the wrapper's config overrides both.
 * createViewHolder hands the renderer's interaction listener to every DishTagViewHolder it builds,
 * so all chips from one renderer report to the same listener.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.order.base.menu.cart.rv.viewholders.DishTagClickListener
import app.order.base.menu.cart.rv.viewholders.DishTagViewHolder
import app.core.state.AppBridgeHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

class DishTypeTagVR(private val interactionListener: DishTagViewHolder.InteractionListener) :
    BaseScaleRenderer<DishTypeTagVR.DishTagData, DishTagViewHolder>
        (DishTagData::class.java) {

    /**
     * With a null holder only the superclass bind runs. Any data that is not a FilterItem throws
     * instead of leaving the chip unstyled.
     */
    override fun bindView(item: DishTagData, holder: DishTagViewHolder?) {
        super.bindView(item, holder)
        if (holder != null) {
            val filterInterface = item.data
            if (filterInterface is FilterObject.FilterItem) {
                val colorConfig = item.colorConfig
                // The listener is replaced on every bind because holders are recycled, so a click
                // always refers to the item bound most recently.
                holder.itemView.setOnClickListener(DishTagClickListener(holder, filterInterface))
                // Applied chips show the cross icon and use the selected colours, falling back to
                // grey_100 and grey_900. Other chips hide the icon and fall back to a white
                // background. Their border is always grey_300 because no config value is read for
                // it.
                val (bgColor, strokeColor) = if (filterInterface.isApplied) {
                    holder.tagCrossIcon.visibility = View.VISIBLE
                    val selectedBgColor = getColorFromData(holder.itemView.context, filterInterface.colorConfig?.selectedBgColor)
                        ?: ContextCompat.getColor(holder.itemView.context,R.color.sushi_grey_100)
                    val selectedBorderColor = getColorFromData(holder.itemView.context, filterInterface.colorConfig?.selectedBorderColor)
                        ?: ContextCompat.getColor(holder.itemView.context,R.color.sushi_grey_900)
                    Pair(selectedBgColor,selectedBorderColor)
                } else {
                    holder.tagCrossIcon.visibility = View.GONE
                    val defaultBgColor = getColorFromData(holder.itemView.context, filterInterface.colorConfig?.defaultBgColor)
                        ?: ContextCompat.getColor(holder.itemView.context, R.color.sushi_white)
                    val defaultBorderColor = ContextCompat.getColor(holder.itemView.context, R.color.sushi_grey_300)
                    Pair(defaultBgColor,defaultBorderColor)
                }
                // The text appearance switches between 23 and 13 with the applied state. The base
                // colour is black.
                holder.tagText.setZTextDataDefault(
                    ZTextData.create(
                        textData = filterInterface.textData, colorResId = com.zomato.ui.lib.R.color.sushi_black, textAppearance = if (filterInterface.isApplied) {
                            23 } else { 13
                        }
                    )
                )
                // A config text colour for the current state replaces the colour set above. When
                // it is null, the earlier colour stays.
                val textColor = getColorFromData(holder.itemView.context, if (filterInterface.isApplied) {
                    filterInterface.colorConfig?.selectedTextColor
                } else{
                    filterInterface.colorConfig?.defaultTextColor })
                textColor?.let {
                    holder.tagText.setTextColor(it)
                }
                // If the bridge is absent the radius is 0f and the corners stay square. All eight
                // array entries are equal, so every corner is rounded alike.
                val radius = AppBridgeHolder.bridge?.getDimensionPx(R.dimen.sushi_corner_radius_huge)?.toFloat() ?: 0f
                // A wrapper bgColor wins over the state-based background in both states, but the
                // stroke colour still follows the state.
                val backgroundColorFromConfig = getColorFromData(holder.itemView.context, colorConfig?.bgColor)
                holder.itemView.setRoundedStrokeBackground(
                    backgroundColorFromConfig?:bgColor,
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    strokeColor,
                    holder.strokeWidth
                )
                holder.itemView.elevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)
                val prefixImage = filterInterface.prefixImage
                // Visibility is set on both branches so that a recycled chip never keeps the
                // previous item's image.
                if (prefixImage != null) {
                    holder.tagImage.visibility = View.VISIBLE
                    holder.tagImage.setImageDataDefault(data = prefixImage)
                } else {
                    holder.tagImage.visibility = View.GONE
                }
            } else {
                throw IllegalStateException("Invalid FilterInterface ${item.data}")
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): DishTagViewHolder {
        return DishTagViewHolder(parent,interactionListener)
    }

    /**
     * colorConfig defaults to null, and bindView reads only its bgColor.
     */
    data class DishTagData(val data: FilterObject.FilterInterface,val colorConfig:com.library.zomato.ordering.data.FilterSearchColorConfig? = null):UniversalRvData
}
