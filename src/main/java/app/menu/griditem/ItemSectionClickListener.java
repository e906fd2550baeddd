/*
 * On a click, adds the holder's fade-out transition to its transition set and then toggles the
 * item image's expansion. This is the reverse of ClearFilterClickListener, which removes the
 * fade-out.
 */
package app.menu.griditem;

import android.view.View;

import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;

public final class ItemSectionClickListener implements View.OnClickListener {
    public final MenuPageGridItemViewHolder holder;
    public final MenuPageMenuItemRvData itemData;

    public ItemSectionClickListener(MenuPageGridItemViewHolder menuPageMenuItemGridItemViewHolder, MenuPageMenuItemRvData menuItemVHData) {
        this.holder = menuPageMenuItemGridItemViewHolder;
        this.itemData = menuItemVHData;
    }

    @Override
    public final void onClick(View view) {

        MenuPageGridItemViewHolder menuPageMenuItemGridItemViewHolder = this.holder;
        MenuPageMenuItemRvData menuItemVHData = this.itemData;
        androidx.transition.TransitionSet transitionSet = menuPageMenuItemGridItemViewHolder.transitionSet;
        if (transitionSet != null) {
            // Added before the toggle so the fade-out is already in the set when the toggle runs.
            // Without a set, the toggle runs alone.
            transitionSet.addTransition(menuPageMenuItemGridItemViewHolder.fadeOutTransition);
        }
        menuPageMenuItemGridItemViewHolder.toggleImageExpansion(menuItemVHData);
    }
}
