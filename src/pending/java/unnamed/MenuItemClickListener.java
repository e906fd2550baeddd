/*
 * Handles clicks for a MenuItemViewHolder. It reads the menu item from the holder's view model and
 * reports to the holder's listener. Mode 0 expands a description, mode 1 reports a click on an
 * already expanded description, and mode 2 reports a click on the item itself. Each report is
 * skipped when the view model holds no menu item.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.menucart.rv.data.MenuItemData;

import app.ordering.menucart.ui.rv.views.holders.MenuItemViewHolder;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MenuItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // The item is marked expanded only when its description is not yet expanded and it
                // has no detail page. Items with a detail page stay collapsed. A null item passes
                // the check, but the null check below makes nothing happen.
                if (!((MenuItemViewHolder) target).viewModel.isDescriptionExpanded()) {
                    MenuItemData currentItem = ((MenuItemViewHolder) target).viewModel.menuItem;
                    if (currentItem == null || !currentItem.getHasDetailPage()) {
                        MenuItemData expandableItem = ((MenuItemViewHolder) target).viewModel.menuItem;
                        if (expandableItem != null) {
                            expandableItem.setDescriptionExpanded(true);
                        }
                    }
                }
                // The listener hears of the expansion whenever an item exists, even if the
                // description was already expanded or the item has a detail page.
                MenuItemViewHolder expandedHolder = (MenuItemViewHolder) target;
                MenuItemData expandedItem = expandedHolder.viewModel.menuItem;
                if (expandedItem != null) {
                    expandedHolder.getListener().onMenuItemDescriptionExpanded(expandedItem);
                }
                return;
            case 1:
                // While the description is collapsed, this click does nothing.
                if (((MenuItemViewHolder) target).viewModel.isDescriptionExpanded()) {
                    MenuItemViewHolder descHolder = (MenuItemViewHolder) target;
                    MenuItemData descItem = descHolder.viewModel.menuItem;
                    if (descItem != null) {
                        descHolder.getListener().onMenuItemDescClicked(descItem);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // A plain item click is forwarded as onMenuItemClicked, with no change to the
                // item's state.
                MenuItemViewHolder clickedHolder = (MenuItemViewHolder) target;
                MenuItemData clickedItem = clickedHolder.viewModel.menuItem;
                if (clickedItem != null) {
                    clickedHolder.getListener().onMenuItemClicked(clickedItem);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
