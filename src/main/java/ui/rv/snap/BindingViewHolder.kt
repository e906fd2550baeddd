package ui.rv.snap

import androidx.databinding.ViewDataBinding

/**
 * [BaseViewHolder] of a binding whose view model takes items of any type.
 */
open class BindingViewHolder(binding: ViewDataBinding, viewModel: ItemBinder<*>?) :
    BaseViewHolder<Any?, ItemBinder<*>>(binding, viewModel)
