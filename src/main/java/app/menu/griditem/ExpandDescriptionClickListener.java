/*
 * Expands an item's description on click: it shows the full text, marks the data as expanded and
 * reports the row to the callback.
 */
package app.menu.griditem;

import android.view.View;

import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;

public final class ExpandDescriptionClickListener implements View.OnClickListener {
    public final MenuItemViewHolder2 holder;
    public final MenuPageMenuItemRvData itemData;

    public ExpandDescriptionClickListener(MenuItemViewHolder2 menuItemViewHolder2, MenuPageMenuItemRvData menuItemVHData) {
        this.holder = menuItemViewHolder2;
        this.itemData = menuItemVHData;
    }

    @Override
    public final void onClick(View view) {
        MenuItemViewHolder2 menuItemViewHolder2 = this.holder;
        MenuPageMenuItemRvData menuItemVHData = this.itemData;
        menuItemViewHolder2.descriptionText.setText(menuItemVHData.getDescription());
        // Stored on the data rather than the view, so the expanded state is not tied to this
        // holder.
        menuItemVHData.setShouldBeExpanded(true);
        // getAdapterPosition gives -1 (NO_POSITION) once the holder is no longer bound, and that
        // value is passed on unchanged.
        menuItemViewHolder2.callback.onViewAction(menuItemViewHolder2.getAdapterPosition(), menuItemVHData);
    }
}
