/*
 * On a click, takes the fade-out transition out of the holder's transition set and then toggles
 * the item image's expansion. ItemSectionClickListener runs the same toggle with the fade-out
 * added instead.
 */
package app.menu.griditem;

import android.view.View;

import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;

public final class ClearFilterClickListener implements View.OnClickListener {
    public final MenuPageGridItemViewHolder holder;
    public final MenuPageMenuItemRvData itemData;

    public ClearFilterClickListener(MenuPageGridItemViewHolder menuPageMenuItemGridItemViewHolder, MenuPageMenuItemRvData menuItemVHData) {
        this.holder = menuPageMenuItemGridItemViewHolder;
        this.itemData = menuItemVHData;
    }

    @Override
    public final void onClick(View view) {

        MenuPageGridItemViewHolder menuPageMenuItemGridItemViewHolder = this.holder;
        MenuPageMenuItemRvData menuItemVHData = this.itemData;
        androidx.transition.TransitionSet transitionSet = menuPageMenuItemGridItemViewHolder.transitionSet;
        // When the holder has no transition set, the toggle still runs with nothing removed.
        if (transitionSet != null) {
            androidx.transition.Transition fadeOutTransition = menuPageMenuItemGridItemViewHolder.fadeOutTransition;
            // Removes the fade-out from the set before the toggle runs.
            transitionSet.removeTransition(fadeOutTransition);
        }
        // Uses the item data captured at construction, so the listener has to be recreated
        // whenever the holder binds another item.
        menuPageMenuItemGridItemViewHolder.toggleImageExpansion(menuItemVHData);

    }
}
