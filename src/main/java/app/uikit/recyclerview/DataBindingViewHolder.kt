package app.uikit.recyclerview

import androidx.databinding.ViewDataBinding
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder

/**
 * A list row shown through its data binding: binding an item hands it to the row's view model.
 */
open class DataBindingViewHolder<ITEM_T, VM : ItemBinder<*>>(binding: ViewDataBinding, viewModel: VM?) :
    BaseViewHolder<ITEM_T, VM>(binding, viewModel)
