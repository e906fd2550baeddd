package app.cart.checkout.payment;

import app.cart.gold.SushiButtonViewHolder;

/**
 * The promo-error row's listener: hands the row's retry button the cart adapter it acts on.
 */
public final class ProxyListenerW implements SushiButtonViewHolder.SushiButtonClickListener {
    public final CartAdapter adapter;

    public ProxyListenerW(CartAdapter cartAdapter) {
        this.adapter = cartAdapter;
    }
}
