package app.cart.checkout.payment;

import app.cart.gold.ButtonViewHolder;

/**
 * The promo-applied row's listener: hands the row's button taps the cart adapter they act on.
 */
public final class ProxyListenerT implements ButtonViewHolder.ButtonClickListener {
    public final CartAdapter adapter;

    public ProxyListenerT(CartAdapter cartAdapter) {
        this.adapter = cartAdapter;
    }
}
