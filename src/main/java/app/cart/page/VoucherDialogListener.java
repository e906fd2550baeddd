/*
 * Buttons for a voucher pop-up dialog. Confirm opens the payment method page only when the pop-up
 * is about credits or a promo. Either button then dismisses the dialog.
 */
package app.cart.page;

import com.zomato.library.payments.promos.VoucherPopUp;

import dialog.listeners.ZCustomDialog;

public class VoucherDialogListener implements ZCustomDialog.ButtonListener {

  public final OrderCartPresenter fragment;
  public final VoucherPopUp popUp;

  public VoucherDialogListener(OrderCartPresenter fragment, VoucherPopUp popUp) {
    this.fragment = fragment;
    this.popUp = popUp;
  }

  @Override
  public void onNegativeClicked(ZCustomDialog dialog) {
    dialog.dismiss();
  }

  @Override
  public void onPositiveClicked(ZCustomDialog dialog) {
    if (popUp.isZomatoCredits() || popUp.isPromo()) {
      fragment.openPaymentMethodPage();
    }
    // Confirm always dismisses, even when no page was opened.
    dialog.dismiss();
  }
}
