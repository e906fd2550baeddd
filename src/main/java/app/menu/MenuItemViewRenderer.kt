/*
 * Builds view holders for menu item rows. For view type 43706 it inflates the binding, creates a
 * fresh MenuItemViewModel and binds it to the layout. It then wraps binding, view model and the
 * optional listener in a MenuItemViewHolder. Any other view type returns null.
 */
package app.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import app.list.item.GenericItemAdapter
import app.menu.delegate.menuitem.MenuItemViewHolder
import app.menu.delegate.menuitem.MenuItemViewModel
import app.orderrating.ui.MenuItemBinding
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder

class MenuItemViewRenderer(
    private val listener: MenuItemListener? = null
) : GenericItemAdapter<RecyclerViewItemTypes>() {

    /**
     * The listener adds nothing to QuantityListener and is passed unchanged to each holder.
     */
    interface MenuItemListener : MenuItemViewHolder.QuantityListener

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*, out ItemBinder<*>>? {

        // 43706 is the view type of a menu item row
        return if (viewType == 43706) {
            val binding = MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = MenuItemViewModel()
            // The view model is set on the binding before the holder exists, so the layout binds
            // to this row's own instance.
            binding.setItem(viewModel)
            MenuItemViewHolder(binding, viewModel, listener)
        } else {
            null
        }
    }
}
