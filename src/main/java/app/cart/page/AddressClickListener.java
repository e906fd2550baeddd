/*
 * Click handler that sends every tap to the presenter's add-address flow, without first checking
 * that the presenter is attached.
 */
package app.cart.page;

import android.view.View;

public final class AddressClickListener implements View.OnClickListener {

  public final OrderCartPresenter fragment;

  public AddressClickListener(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    fragment.openAddAddress();
  }
}
