/*
 * Creates holders for SnippetFwAdItemData rows. It inflates FwAdItemBinding, binds a new
 * FwAdItemViewModel carrying the listener as itemData, styles the root view, and wraps the binding
 * and view model in a BaseViewHolder.
 */
package app.ui.fwad

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.FwAdItemBinding
import app.rv.holders.DataBindingRenderer
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.snippetfwadItem.SnippetFwAdItemData
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import ui.rv.snap.BaseViewHolder

class FwAdItemDelegate(
    val listener: FwAdItemListener
) : DataBindingRenderer<UniversalRvData>(SnippetFwAdItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = FwAdItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )

        val viewModel = FwAdItemViewModel(listener)
        binding.setItemData(viewModel)

        // The background is set once per holder, not per bind, so every ad row looks the same.
        // Fill and stroke both use sushi_white, the corner radius is the corner_radius_base pixel
        // offset as a float, and the stroke width is the sushi_spacing_pico pixel offset.
        binding.root.setStrokedBackgroundDefault(
            color = ContextCompat.getColor(
                binding.root.context, R.color.sushi_white
            ),
            radius = ResourceHelper.getDimensionPixelOffset2(R.dimen.corner_radius_base)
                .toFloat(),
            strokeColor = ContextCompat.getColor(
                binding.root.context,
                R.color.sushi_white
            ),
            strokeWidth = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_pico)
        )

        return BaseViewHolder<SnippetFwAdItemData, FwAdItemViewModel>(binding, viewModel)
    }
}
