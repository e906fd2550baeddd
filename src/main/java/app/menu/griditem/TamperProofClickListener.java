package app.menu.griditem;

import android.view.View;

import ordering.menu.combo.listener.MenuPageAdapter.MenuItemListenerHolder;
import ordering.menu.combo.listener.MenuPageAdapter.MenuPageListener;

/**
 * The header's tamper-proof badge: like the hygiene row, it asks the page listener to open its
 * sheet; a header not attached to a page does nothing.
 */
public final class TamperProofClickListener implements View.OnClickListener {

    public final MenuHeaderViewHolder holder;

    public TamperProofClickListener(MenuHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.listener instanceof MenuItemListenerHolder) {
            MenuPageListener listener = ((MenuItemListenerHolder) holder.listener).getListener();
            if (listener != null) {
                listener.onShowSheet();
            }
        }
    }
}
