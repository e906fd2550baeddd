/*
 * Starts a search through the page listener on click. holder.listener must be a non-null
 * MenuPageAdapter.MenuItemListenerHolder, because it is cast and dereferenced without a check. A
 * null page listener just ignores the click.
 */
package app.menu.griditem;

import android.view.View;

import ordering.menu.combo.listener.MenuPageAdapter;

public final class HeaderActionClickListener implements View.OnClickListener {
    public final MenuHeaderViewHolder holder;

    public HeaderActionClickListener(MenuHeaderViewHolder menuHeaderViewHolder) {
        this.holder = menuHeaderViewHolder;
    }

    @Override
    public final void onClick(View view) {

        MenuPageAdapter.MenuPageListener listener = ((MenuPageAdapter.MenuItemListenerHolder) this.holder.listener).pageAdapter.listener;
        if (listener != null) {
            listener.onSearchStart();
        }
    }
}
