package app.menu.griditem;

import android.view.View;

import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;

/**
 * Detaches the fade-out transition from the set, then toggles the image expansion.
 */
public final class ItemSectionClickListener implements View.OnClickListener {
    public final MenuPageMenuItemGridItemViewHolder holder;
    public final MenuPageMenuItemRvData itemData;

    public ItemSectionClickListener(MenuPageMenuItemGridItemViewHolder menuPageMenuItemGridItemViewHolder, MenuPageMenuItemRvData menuItemVHData) {
        this.holder = menuPageMenuItemGridItemViewHolder;
        this.itemData = menuItemVHData;
    }

    @Override
    public final void onClick(View view) {

        MenuPageMenuItemGridItemViewHolder menuPageMenuItemGridItemViewHolder = this.holder;
        MenuPageMenuItemRvData menuItemVHData = this.itemData;
        n7.c0.s transitionSet = menuPageMenuItemGridItemViewHolder.transitionSet;
        if (transitionSet != null) {
            // Called only when a transition set exists; the toggle runs either way.
            transitionSet.J(menuPageMenuItemGridItemViewHolder.fadeOutTransition);
        }
        menuPageMenuItemGridItemViewHolder.toggleImageExpansion(menuItemVHData);
    }
}
