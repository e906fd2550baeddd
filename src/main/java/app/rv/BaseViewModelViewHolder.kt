package app.rv

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ui.rv.snap.ItemBinder

/**
 * Holder of a row shown through a data binding and its view model: [bindData] hands the row's data
 * to the view model and has the binding apply the change at once.
 */
open class BaseViewModelViewHolder<DATA, VM : ItemBinder<in DATA?>, B : ViewDataBinding>(
    view: View,
    val binding: B,
    val viewModel: VM
) : RecyclerView.ViewHolder(view) {

    open fun bindData(data: DATA?) {
        viewModel.setItem(data)
        binding.executePendingBindings()
    }
}
