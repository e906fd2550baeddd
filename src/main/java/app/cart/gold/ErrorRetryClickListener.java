package app.cart.gold;

import android.view.View;

import app.cart.checkout.payment.ProxyListenerW;

/**
 * Asks the cart adapter's actions to fetch the cart again when tapped.
 */
public final class ErrorRetryClickListener implements View.OnClickListener {
    public final SushiButtonViewHolder host;

    public ErrorRetryClickListener(SushiButtonViewHolder sushiButtonViewHolder) {
        this.host = sushiButtonViewHolder;
    }

    /**
     * The holder's action listener must be a ProxyListenerW, otherwise the cast throws.
     */
    @Override
    public final void onClick(View view) {
        ((ProxyListenerW) this.host.listener).adapter.cartActions.refreshCart();
    }
}
