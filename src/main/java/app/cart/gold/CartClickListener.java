package app.cart.gold;

import android.view.View;

import app.cart.checkout.payment.ProxyListenerT;

/**
 * Refreshes the cart through the adapter's cart actions when the button is tapped.
 */
public final class CartClickListener implements View.OnClickListener {
    public final ButtonViewHolder host;

    public CartClickListener(ButtonViewHolder buttonViewHolder) {
        this.host = buttonViewHolder;
    }

    /**
     * The holder's action listener must be a ProxyListenerT, otherwise the cast throws.
     */
    @Override
    public final void onClick(View view) {
        ((ProxyListenerT) this.host.listener).adapter.cartActions.refreshCart();
    }
}
