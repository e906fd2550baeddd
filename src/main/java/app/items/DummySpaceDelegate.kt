/*
 * Renders blank spacer rows. createViewHolder makes a bare full-width View sized to a fixed
 * bottom-space dimension. bindView resizes and recolors it only when the item is a DummySpaceItem.
 */
package app.items

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.zomato.ui.android.R
import com.zomato.ui.android.recyclerViews.universalRV.models.DummySpaceItem
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import ui.rv.snap.BaseViewHolder

class DummySpaceDelegate : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(UniversalRvData::class.java) {

    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        // This height is only the starting value; a DummySpaceItem replaces it on bind.
        view.layoutParams =  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceHelper.getDimensionPixelSize(R.dimen.nitro_dummy_bottom_space))
        return BaseViewHolder<UniversalRvData, Nothing>(view)
    }

    override fun bindView(item: UniversalRvData, c: RecyclerView.ViewHolder?) {
        val viewHolder = c as BaseViewHolder<*, *>?
        val rvDataItem = item as? DummySpaceItem
        // Any other UniversalRvData keeps the view's current size and background unchanged.
        if (rvDataItem != null) {
            viewHolder?.itemView?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rvDataItem.height)
            // backgroundColor is passed through ResourceHelper.getColor, as resource ids are
            // elsewhere, rather than applied as a raw color.
            viewHolder?.itemView?.setBackgroundColor(ResourceHelper.getColor(rvDataItem.backgroundColor))
        }
    }
}
