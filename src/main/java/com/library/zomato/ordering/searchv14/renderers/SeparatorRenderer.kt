/*
 * Draws a thin full-width divider row in a RecyclerView. createViewHolder builds a bare View with
 * no layout file, sized by the pico spacing dimension, and bindView paints it on every bind. The
 * colour comes from the item's ColorData when that resolves, and otherwise from the shared home
 * separator colour.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SeparatorRenderer : BaseScaleRenderer<SeparatorRenderer.Data, RecyclerView.ViewHolder>(Data::class.java) {

    data class Data(val colorData: ColorData? = null) : UniversalRvData

    /**
     * createViewHolder passes the same View for both arguments, so itemView is the divider itself.
     */
    class SeparatorViewHolder(private val view: View, view1: View) : RecyclerView.ViewHolder(view1)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        /**
         * Width fills the parent; the height is the pico spacing size in pixels, and that height
         * is the divider's thickness.
         */
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_pico)
        )
        return SeparatorViewHolder(view, view)
    }

    override fun bindView(item: Data, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        // The fallback colour is resolved before the context check, so it is ready for the case
        // where the item's ColorData gives no colour.
        val colorRes = ResourceHelper.getColor3(R.color.sushi_home_seperator_color)
        // With no holder or itemView there is nothing to paint, so the bind ends here and no
        // background is set.
        val context = holder?.itemView?.context ?: return
        // A null colorData, or one that getColorFromData cannot resolve, falls back to the
        // separator colour.
        holder?.itemView?.setBackgroundColor(getColorFromData(context, item.colorData) ?: colorRes)
    }
}
