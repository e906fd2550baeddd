/*
 * Button handler for a custom dialog: the negative button cancels the dialog, and the positive
 * button only dismisses it without any further action.
 */
package app.cart.checkout2;

import dialog.listeners.ZCustomDialog;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;

public class CartDialogListener implements ZCustomDialog.ButtonListener {
  public CartDialogListener(OrderCartActivity activity) {}

  @Override
  public void onNegativeClicked(ZCustomDialog dialog) {
    dialog.cancel();
  }

  @Override
  public void onPositiveClicked(ZCustomDialog dialog) {
    dialog.dismiss();
  }
}
