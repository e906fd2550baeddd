/*
 * Buttons for a confirmation dialog that carries a message. Cancel just dismisses it. Confirm
 * passes the presenter, the dialog and the message to handleUnavailableItems, with a null item
 * list.
 */
package app.cart.page;

import dialog.listeners.ZCustomDialog;

public class ConfirmDialogListener implements ZCustomDialog.ButtonListener {

  public final OrderCartPresenter.CartCallback parent;
  public final String message;

  public ConfirmDialogListener(OrderCartPresenter.CartCallback parent, String message) {
    this.parent = parent;
    this.message = message;
  }

  @Override
  public void onNegativeClicked(ZCustomDialog dialog) {
    dialog.dismiss();
  }

  @Override
  public void onPositiveClicked(ZCustomDialog dialog) {
    OrderCartPresenter.handleUnavailableItems(parent.presenter, dialog, null, message);
  }
}
