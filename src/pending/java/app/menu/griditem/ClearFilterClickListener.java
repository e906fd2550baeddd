package app.menu.griditem;

import android.view.View;

import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;

/**
 * Toggles image expansion after detaching the fade-out transition so it cannot play on this
 * toggle.
 */
public final class ClearFilterClickListener implements View.OnClickListener {
    public final MenuPageMenuItemGridItemViewHolder holder;
    public final MenuPageMenuItemRvData itemData;

    public ClearFilterClickListener(MenuPageMenuItemGridItemViewHolder menuPageMenuItemGridItemViewHolder, MenuPageMenuItemRvData menuItemVHData) {
        this.holder = menuPageMenuItemGridItemViewHolder;
        this.itemData = menuItemVHData;
    }

    @Override
    public final void onClick(View view) {

        MenuPageMenuItemGridItemViewHolder menuPageMenuItemGridItemViewHolder = this.holder;
        MenuPageMenuItemRvData menuItemVHData = this.itemData;
        n7.c0.s transitionSet = menuPageMenuItemGridItemViewHolder.transitionSet;
        if (transitionSet != null) {
            n7.c0.m fadeOutTransition = menuPageMenuItemGridItemViewHolder.fadeOutTransition;
            // Removes the fade-out from the set's transition list and clears its field s before
            // the toggle runs.
            transitionSet.I.remove(fadeOutTransition);
            fadeOutTransition.s = null;
        }
        // Runs even when there is no transition set.
        menuPageMenuItemGridItemViewHolder.toggleImageExpansion(menuItemVHData);

    }
}
