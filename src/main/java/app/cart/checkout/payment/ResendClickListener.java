package app.cart.checkout.payment;

import android.view.View;

/**
 * The "add more items" row: closes the cart (back to the menu) through the cart screen's actions.
 */
public final class ResendClickListener implements View.OnClickListener {
    public final CartAdapter adapter;

    public ResendClickListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.cartActions.closeCart();
    }
}
