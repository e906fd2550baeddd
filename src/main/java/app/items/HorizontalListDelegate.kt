/*
 * Builds the row that hosts a nested horizontal list. Each view holder inflates its own layout and
 * creates a fresh UniversalAdapter over the shared delegates list. It attaches that adapter to a
 * horizontal LinearLayoutManager. Padding, bottom margin and background come from constructor
 * values and are the same for every row. Binding HorizontalRvData is left to DataBindingRenderer
 * and HorizontalRvHolder.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.DataBindingRenderer
import app.ui.binding2.HorizontalListBinding
import app.utils.ResourceHelper
import com.zomato.ui.android.R
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import ui.rv.snap.BaseViewHolder

class HorizontalListDelegate(
    private val delegates: MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val paddingEnd: Int = 0,
    private val paddingStart: Int = 0,
    private val bottomMargin: Int = 0,
    private val backgroundColor: Int = ResourceHelper.getColor(R.color.color_white)
) : DataBindingRenderer<HorizontalRvData>(HorizontalRvData::class.java) {

    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutId = R.layout.item_horizontal_rv_list
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val binding = HorizontalListBinding.bind(itemView)
        // One adapter per holder, so nested rows never share scroll or item state.
        // HorizontalRvHolder receives it for both of its adapter parameters.
        val rvAdapter = UniversalAdapter(delegates)
        val holder = HorizontalRvHolder(binding, rvAdapter, rvAdapter)
        // The bottom margin is applied only when the inflated params support margins.
        if(itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
        }
        itemView.layoutParams = itemView.layoutParams as? ViewGroup.MarginLayoutParams
        binding.holder = holder
        // Only horizontal padding is applied. With clipToPadding off, edge children scroll through
        // the padding instead of being clipped at it.
        binding.rv.setPadding(paddingStart, 0, paddingEnd, 0)
        binding.rv.clipToPadding = false
        binding.rv.layoutManager = LinearLayoutManager(
            parent.context, RecyclerView.HORIZONTAL,
            false
        )
        binding.rv.adapter = rvAdapter
        binding.rv.setBackgroundColor(backgroundColor)
        return BaseViewHolder<HorizontalRvData, HorizontalRvHolder>(binding, holder)
    }

}
