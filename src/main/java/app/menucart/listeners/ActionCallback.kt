/*
 * Forwards taps from an image menu item row to the dessert add-on fragment's view model, and each
 * call does nothing while that view model is null. Add and remove go straight to the view model.
 * An image tap posts a selection toggle, and a max-quantity tap asks for the limit message. The
 * description, view and click callbacks are left empty.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import app.analytics5.ConsumableEvent
import app.menu.herorail.MenuItemWithImageViewHolder

class ActionCallback(private val fragment: DessertSuperAddOnFragment) : MenuItemWithImageViewHolder.MenuItemWithImageListener {
    override fun removeItem(item: MenuItemData, position: Int) {
        fragment.viewModel?.removeItem(item)
    }

    override fun addItem(item: MenuItemData, position: Int) {
        fragment.viewModel?.addItem(item)
    }

    override fun onMenuItemDescClicked(data: MenuItemData) {}

    override fun onMenuItemDescriptionExpanded(item: MenuItemData) {}

    override fun onMenuItemImageClicked(item: MenuItemData, position: Int, isSelected: Boolean) {
        fragment.viewModel?.apply{
            // The pair carries the position and the opposite of the current state. An item shown
            // as selected posts (position, false), and an unselected one posts (position, true).
            quantityStatusLiveData.value = ConsumableEvent(Pair(position, !isSelected))
        }
    }

    override fun onMaxQuantityReached(itemId: String) {
        fragment.viewModel?.apply{
            showMaxQuantityMessage(itemId)
        }
    }

    override fun onItemViewed(item: MenuItemData){}
    override fun onMenuItemClicked(item: MenuItemData){}
}
