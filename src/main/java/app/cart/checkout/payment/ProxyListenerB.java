package app.cart.checkout.payment;

import app.cart.payment.CartGoldTncListener;
import app.cyratix.payment.CartPaymentItemsBuilder;

/**
 * The gold purchase terms row's listener: hands the row the cart adapter it reports to. The row
 * reads it as a CartGoldTncListener, so this listener is also the host and the receiver of the
 * checkbox state, which it keeps on the adapter's terms row so a rebind shows it.
 */
public final class ProxyListenerB implements CartGoldTncListener, CartGoldTncListener.Host, CartGoldTncListener.GoldTncReceiver {
    public final CartAdapter adapter;

    public ProxyListenerB(CartAdapter cartAdapter) {
        this.adapter = cartAdapter;
    }

    @Override
    public CartGoldTncListener.Host getHost() {
        return this;
    }

    @Override
    public CartGoldTncListener.GoldTncReceiver getViewModel() {
        return this;
    }

    @Override
    public void setGoldTncChecked(boolean checked) {
        if (adapter instanceof CartPaymentItemsBuilder) {
            CartPaymentItemsBuilder builder = (CartPaymentItemsBuilder) adapter;
            if (builder.goldTncData != null) {
                builder.goldTncData.setSelected(checked);
            }
        }
    }
}
