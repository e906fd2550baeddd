package app.cart.gold;

import android.view.View;

import app.cart.checkout.payment.CartAdapter;

/**
 * A hidden promo field's tap: the cart's apply-promo action (the promo list) through the cart
 * adapter the row's marker names.
 */
public final class HiddenPromoFieldClickListener implements View.OnClickListener {
    public final PromoViewHolder host;

    public HiddenPromoFieldClickListener(PromoViewHolder promoViewHolder) {
        this.host = promoViewHolder;
    }

    @Override
    public void onClick(View view) {
        ((CartAdapter.CartAdapterPaymentMarker) host.promoCallbacks).adapter.cartActions.onApplyPromoClicked();
    }
}
