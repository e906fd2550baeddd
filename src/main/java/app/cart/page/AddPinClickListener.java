package app.cart.page;

import android.view.View;

/**
 * The checkout button while the selected address still needs its map pin: it opens address
 * search, where the address is picked again with its location.
 */
public final class AddPinClickListener implements View.OnClickListener {

  public final OrderCartPresenter fragment;

  public AddPinClickListener(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    fragment.openAddressSearch();
  }
}
