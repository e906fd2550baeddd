/*
 * Forwards a click on the header's clear-cart control to the menu page listener's onClearCart. It
 * does nothing when the header has no listener holder or when the holder returns no page listener.
 */
package app.menu.griditem;

import android.view.View;

import ordering.menu.combo.listener.MenuPageAdapter.MenuItemListenerHolder;
import ordering.menu.combo.listener.MenuPageAdapter.MenuPageListener;

public final class ClearCartClickListener implements View.OnClickListener {

  public final MenuHeaderViewHolder holder;

  public ClearCartClickListener(MenuHeaderViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (holder.listener != null) {
      MenuPageListener listener = ((MenuItemListenerHolder) holder.listener).getListener();
      if (listener != null) {
        listener.onClearCart();
      }
    }
  }
}
