/*
 * Creates icon-and-text rows: each holder inflates its layout detached from the parent, sets a
 * fresh IconTextItem built with the shared resource accessor as the binding's viewModel, and keeps
 * binding and item together in a BaseViewHolder.
 */
package app.galvotro.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import app.util2.CommonHelpers
import app.utils.ResourceAccessor
import app.databinding.layouts.IconTextItemBinding
import app.galvotro.viewmodels.IconTextItem
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.rvdata.IconTextRvData

class IconTextRenderer(private val resourceManager: ResourceAccessor) : DataBindingRenderer<IconTextRvData>(
    IconTextRvData::class.java) {
    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val inflater = CommonHelpers.layoutInflaterFrom(group, "parent")
        val view = inflater.inflate(R.layout.item_iconfont_textview, group, false)
        // One IconTextItem per holder, created when the holder is created, not each time a row is
        // bound.
        val item = IconTextItem(resourceManager)
        val itemBinding = IconTextItemBinding.bind(view)
        itemBinding.viewModel = item
        return BaseViewHolder<IconTextRvData, IconTextItem>(itemBinding, item)
    }
}
