/*
 * Expands a clamped description: it shows the item's full text, marks the item as expanded so that
 * later binds skip clamping, and reports the change to the dish callback.
 */
package app.combo.customisation.ui;

import android.view.View;

import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;

public final class ExpandDescriptionListener implements View.OnClickListener {
    public final MenuItemViewHolder holder;
    public final MenuPageMenuItemRvData item;

    @Override
    public final void onClick(View view) {

        holder.description.setText(item.getDescription());
        item.setShouldBeExpanded(true);
        // Uses the holder's current adapter position, which can differ from the position at bind
        // time.
        holder.dishCallback.onViewAction(holder.getAdapterPosition(), item);
    }

    public ExpandDescriptionListener(MenuItemViewHolder holder, MenuPageMenuItemRvData item) {
        super();
        this.holder = holder;
        this.item = item;
    }
}
