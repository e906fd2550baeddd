package app.cart.checkout.payment;

import app.cart.gold.GoldPurchaseTncViewHolder;

/**
 * The gold purchase terms row's listener: hands the row the cart adapter it reports to.
 */
public final class ProxyListenerB implements GoldPurchaseTncViewHolder.TncListener {
    public final CartAdapter adapter;

    public ProxyListenerB(CartAdapter cartAdapter) {
        this.adapter = cartAdapter;
    }
}
