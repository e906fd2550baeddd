package app.cart.checkout.payment;

import app.menu.griditem.TitleSubtitleViewHolder;

/**
 * The personal-details row's callback: hands the row's taps the cart adapter they act on.
 */
public final class ProxyListenerR implements TitleSubtitleViewHolder.ItemClickCallback {
    public final CartAdapter owner;

    public ProxyListenerR(CartAdapter cartAdapter) {
        this.owner = cartAdapter;
    }
}
