/*
 * Click handler that sends every tap to the presenter's address search, without checking whether
 * the presenter is attached.
 */
package app.cart.page;

import android.view.View;

public final class ClearCartClickListener implements View.OnClickListener {

  public final OrderCartPresenter fragment;

  public ClearCartClickListener(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    fragment.openAddressSearch();
  }
}
