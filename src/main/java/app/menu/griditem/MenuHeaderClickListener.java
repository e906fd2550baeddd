/*
 * Asks the page to reload when the section it is attached to is clicked; the header attaches it to
 * the pickup details.
 */
package app.menu.griditem;

import android.view.View;

import ordering.menu.combo.listener.MenuPageAdapter;

public final class MenuHeaderClickListener implements View.OnClickListener {
    public final MenuHeaderViewHolder holder;

    public MenuHeaderClickListener(MenuHeaderViewHolder menuHeaderViewHolder) {
        this.holder = menuHeaderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MenuHeaderViewHolder menuHeaderViewHolder = this.holder;
        MenuHeaderViewHolder.MenuHeaderListener listener = menuHeaderViewHolder.listener;
        // A null header listener or a null page listener ends the click quietly. A non-null header
        // listener is cast to MenuPageAdapter.MenuItemListenerHolder.
        if (listener != null) {
            MenuPageAdapter.MenuPageListener listener2 = ((MenuPageAdapter.MenuItemListenerHolder) listener).pageAdapter.listener;
            if (listener2 != null) {
                listener2.onPageReload();
            }
        }
    }
}
