/*
 * Buttons for a prompt about a list of items. Negative passes the items and the title to
 * handleUnavailableItems. Positive removes the listed items from the cart, syncs the menu order
 * and then dismisses.
 */
package app.cart.page;

import app.utils.CollectionUtils;

import dialog.listeners.ZCustomDialog;

import java.util.List;

public class ItemsConfirmDialogListener implements ZCustomDialog.ButtonListener {
  public final OrderCartPresenter.CartCallback parent;
  public final List items;
  public final String title;

  public ItemsConfirmDialogListener(OrderCartPresenter.CartCallback parent, List items, String title) {
    this.parent = parent;
    this.items = items;
    this.title = title;
  }

  @Override
  public void onNegativeClicked(ZCustomDialog dialog) {
    OrderCartPresenter.handleUnavailableItems(parent.presenter, dialog, items, title);
  }

  @Override
  public void onPositiveClicked(ZCustomDialog dialog) {
    // Removal is skipped for a null or empty list, but the sync and the dismissal still run.
    if (!CollectionUtils.isNullOrEmpty(items)) {
      parent.presenter.removeUnavailableItems(items, false);
    }
    OrderCartPresenter.syncMenuOrder(parent.presenter);
    dialog.dismiss();
  }
}
