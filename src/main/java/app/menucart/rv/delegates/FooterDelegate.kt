/*
 * Renders FooterData as an empty, full-width View whose height is menu_button_height, leaving
 * blank space in the list; binding adds nothing beyond the base renderer.
 */
package app.menucart.rv.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.FooterData

class FooterDelegate : BaseScaleRenderer<FooterData, FooterDelegate.FooterViewHolder>(
    FooterData::class.java) {
    override fun createViewHolder(parent: ViewGroup): FooterViewHolder {
        val v =  View(parent.context)
        v.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            ResourceUtils.getDimensionPixelOffset(R.dimen.menu_button_height)
        )
        // The same View serves as both root and itemView.
        return FooterViewHolder(v,v)
    }

    override fun bindView(item: FooterData, holder: FooterViewHolder?) {
        super.bindView(item, holder)
    }

    class FooterViewHolder(val root: View, itemView: View) : RecyclerView.ViewHolder(itemView)
}
