/*
 * Click handler that opens the payment method page through the presenter, and does nothing once
 * the presenter is no longer attached.
 */
package app.cart.page;

import android.view.View;

public final class CheckoutClickListener implements View.OnClickListener {

  public final OrderCartPresenter fragment;

  public CheckoutClickListener(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    if (fragment.isAttached) {
      fragment.openPaymentMethodPage();
    }
  }
}
