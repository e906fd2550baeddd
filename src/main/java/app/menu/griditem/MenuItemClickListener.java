/*
 * On click, reports a quantity change for the bound item to the holder's dish callback.
 */
package app.menu.griditem;

import android.view.View;

import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;

import ordering.menu.combo.listener.callback.MenuItemListener;

public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuItemViewHolder holder;
    public final MenuPageMenuItemRvData itemData;

    public MenuItemClickListener(MenuItemViewHolder menuItemViewHolder, MenuPageMenuItemRvData menuItemVHData) {
        this.holder = menuItemViewHolder;
        this.itemData = menuItemVHData;
    }

    @Override
    public final void onClick(View view) {

        MenuItemViewHolder itemViewHolder = this.holder;
        MenuPageMenuItemRvData menuItemVHData = this.itemData;
        MenuItemListener menuItemListener = itemViewHolder.dishCallback;
        // When no dish callback is set, the click does nothing.
        if (menuItemListener != null) {
            // Sends the item id with the current adapter position. Data without an item sends an
            // empty id, for example ("", 3) for row 3.
            menuItemListener.onQuantityChanged(menuItemVHData.getData() != null ? menuItemVHData.getData().getId() : "", itemViewHolder.getAdapterPosition());
        }

    }
}
