/*
 * Routes the dessert add-on list's item events to the fragment's view model. Add, remove and
 * max-quantity events are forwarded, while click, view and description events are ignored.
 * Positions are not passed on, and nothing happens when the view model is null.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import app.menu.herorail.MenuItemViewHolder2

class DessertItemListener(private val fragment: DessertSuperAddOnFragment) : MenuItemViewHolder2.MenuItemListener {

    override fun onMenuItemClicked(data: MenuItemData) {
    }

    override fun addItem(data: MenuItemData, position: Int) {
        fragment.viewModel?.addItem(data)
    }

    override fun removeItem(data: MenuItemData, position: Int) {
        fragment.viewModel?.removeItem(data)
    }

    override fun onMaxQuantityReached(itemId: String) {
        fragment.viewModel?.showMaxQuantityMessage(itemId)
    }

    override fun onItemViewed(data: MenuItemData) {
    }

    override fun onMenuItemDescriptionExpanded(data: MenuItemData) {
    }

    override fun onMenuItemDescClicked(data: MenuItemData) {
    }
}
