/*
 * View holder for separator rows, built from a data-binding layout and its own view model, both
 * passed on to the base holder. The imported binding and view model classes are used under local
 * alias names.
 */
package app.menu.separator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.orderrating.ui.ItemBaseBinding as SeparatorBinding
import app.cart.viewmodel.SeparatorViewModel as RvItemData
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.menu.rv.separator.SeparatorRvData
import ui.rv.snap.BaseViewHolder

class SeparatorViewHolder(binding: SeparatorBinding, viewModel: RvItemData) :
    BaseViewHolder<SeparatorRvData, RvItemData>(binding, viewModel) {

    companion object {
        /** Inflates a separator row unattached and binds a fresh view model to it. */
        fun from(parent: ViewGroup): SeparatorViewHolder {
            // Inflated with attachToRoot false because the recycler view attaches the row itself.
            val binding: SeparatorBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.rv_separator_item, parent, false)
            val viewModel = RvItemData()
            binding.setItemViewModel(viewModel)
            return SeparatorViewHolder(binding, viewModel)
        }
    }
}
