package ui.rv.snap

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView holder of a row shown through a data binding and the view model bound to it.
 * [bind] hands the row's item to the view model and has the binding apply its changes at once.
 */
open class BaseViewHolder<ITEM_T, VM : ItemBinder<*>>(
    itemView: View,
    @JvmField val binding: ViewDataBinding?,
    @JvmField val viewModel: VM?
) : RecyclerView.ViewHolder(itemView) {

    constructor(binding: ViewDataBinding, viewModel: VM?) : this(binding.root, binding, viewModel)

    constructor(itemView: View, viewModel: VM?) : this(itemView, null, viewModel)

    /** A row that binds its views itself, with no data binding or view model. */
    constructor(itemView: View) : this(itemView, null, null)

    open fun bind(item: ITEM_T?) = bindItem(item)

    /**
     * Shows the item; a row that binds its views itself, with no view model, overrides this.
     */
    open fun bindItem(item: ITEM_T?) {
        @Suppress("UNCHECKED_CAST")
        (viewModel as ItemBinder<ITEM_T?>?)?.setItem(item)
        binding?.executePendingBindings()
    }

    /**
     * Partial update: the payloads name what changed, so the item is handed on again and the
     * binding refreshes only what the view model notifies.
     */
    open fun bindWithPayloads(item: ITEM_T?, payloads: List<Any?>?) {
        if (payloads.isNullOrEmpty()) return
        bind(item)
    }
}
