/*
 * Menu callbacks for the cart presenter. A successful menu load triggers cart data loading. An
 * error records that the loader was hidden and, if the presenter is still attached, hides the cart
 * view and re-enables its button.
 */
package app.cart.page;

import app.location.LocationAnalytics;
import app.utils.Prefs;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

public class CartMenuCallbacks implements MenuSingleton.MenuView {

  public final OrderCartPresenter fragment;

  public CartMenuCallbacks(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoaded() {
    fragment.loadCartData();
  }

  @Override
  public void onError(int errorCode) {
    LocationAnalytics.trackO2CartLoaderHidden(Prefs.getUid());
    // The cast below requires cartView to be an OrderCartActivity.
    if (fragment.isAttached) {
      fragment.cartView.setVisible(false);
      ((OrderCartActivity) fragment.cartView).setButtonEnabled(true);
    }
  }

  @Override
  public void onFailed() {
    // no op
  }

  @Override
  public void showToast(String toastMsg) {
    // no op
  }
}
