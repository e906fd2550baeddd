package app.cart.gold;

import android.view.View;

import app.cart.checkout.payment.ProxyListenerU;

/**
 * Retries by refreshing the cart through the adapter's cart actions when tapped.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final LeftIconViewHolder host;

    public ReloadClickListener(LeftIconViewHolder leftIconViewHolder) {
        this.host = leftIconViewHolder;
    }

    /**
     * The holder's action listener must be a ProxyListenerU, otherwise the cast throws.
     */
    @Override
    public final void onClick(View view) {
        ((ProxyListenerU) this.host.listener).adapter.cartActions.refreshCart();
    }
}
