/*
 * Applies the entered promo code through PromoViewHolder.applyPromo when the view is tapped.
 */
package app.cart.gold;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final PromoViewHolder host;

    public SubmitClickListener(PromoViewHolder promoViewHolder) {
        this.host = promoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.host.applyPromo();
    }
}
