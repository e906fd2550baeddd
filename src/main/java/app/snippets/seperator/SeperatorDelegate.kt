/*
 * Creates holders for ViewSeperatorData rows and gives each holder a fresh SeperatorViewModel
 * bound into its layout.
 */
package app.snippets.seperator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.ItemViewSeperatorBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData

class SeperatorDelegate : DataBindingRenderer<ViewSeperatorData>(ViewSeperatorData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates item_view_seperator with a plain inflater and wraps the resulting view through
        // the generated binding constructor with the default binding component, rather than using
        // DataBindingUtil.inflate.
        val binding: ItemViewSeperatorBinding = ItemViewSeperatorBinding(DataBindingUtil.getDefaultComponent(), LayoutInflater.from(parent.context).inflate(R.layout.item_view_seperator, parent, false))
        val viewModel = SeperatorViewModel()
        binding.setViewModel(viewModel)
        return BaseViewHolder<ViewSeperatorData, SeperatorViewModel>(binding, viewModel)
    }
}
