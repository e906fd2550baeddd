/*
 * Click handler that moves on to personal details through the presenter, and ignores taps once the
 * presenter has detached.
 */
package app.cart.page;

import android.view.View;

public final class ProceedClickListener implements View.OnClickListener {

  public final OrderCartPresenter fragment;

  public ProceedClickListener(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    if (fragment.isAttached) {
      fragment.openPersonalDetails();
    }
  }
}
