package app.cart.checkout.payment;

import app.cart.gold.LeftIconViewHolder;

/**
 * The apply-promo row's listener: hands the row's taps the cart adapter they act on.
 */
public final class ProxyListenerU implements LeftIconViewHolder.LeftIconClickListener {
    public final CartAdapter adapter;

    public ProxyListenerU(CartAdapter cartAdapter) {
        this.adapter = cartAdapter;
    }
}
