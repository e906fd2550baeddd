/*
 * On click, refreshes the cart through the callback's owner. The callback must be a
 * ProxyListenerR, or the cast throws ClassCastException.
 */
package app.menu.griditem;

import android.view.View;

import app.cart.checkout.payment.ProxyListenerR;

public final class ComboItemClickListener implements View.OnClickListener {
    public final TitleSubtitleViewHolder.ItemClickCallback callback;

    public ComboItemClickListener(TitleSubtitleViewHolder.ItemClickCallback itemClickCallback) {
        this.callback = itemClickCallback;
    }

    @Override
    public final void onClick(View view) {

        ((ProxyListenerR) callback).owner.cartActions.refreshCart();
    }
}
