/*
 * Forwards a debounced click on the cart button's primary section to the cart listener's address
 * callback.
 */
package app.cart.checkout2;

import android.view.View;

import app.snippet.types.DebouncedClickListener;

import com.library.zomato.ordering.nitro.cart.CartButton;

public class CartButtonPrimaryClickListener extends DebouncedClickListener {
  private final CartButton.CartButtonListener listener;

  public CartButtonPrimaryClickListener(CartButton.AddressSection addressSection, CartButton.CartButtonListener listener) {
    this.listener = listener;
  }

  @Override
  public void onDebouncedClick(View v) {
    // A null listener turns the click into a no-op instead of a NullPointerException.
    if (listener != null) {
      listener.onAddressClick();
    }
  }
}
