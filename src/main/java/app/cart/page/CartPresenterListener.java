/*
 * Registry listener that holds the cart presenter and defines no callbacks of its own.
 */
package app.cart.page;

import app.cart.checkout.task.CallbackRegistry;

public final class CartPresenterListener implements CallbackRegistry.Listener {

  public final OrderCartPresenter fragment;

  public CartPresenterListener(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }
}
