/*
 * When a promo row marked not applicable is tapped, sends the CartPromoNotApplicableData's apply
 * popup object to the holder's onApplyPromo listener. The listener is read at click time and must
 * already be set when the row is tapped.
 */
package app.cart.gold;

import android.view.View;

import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoNotApplicableData;

public final class PromoNotApplicableClickListener implements View.OnClickListener {
    public final PromoCodeViewHolder presenter;
    public final CartPromoNotApplicableData promoData;

    public PromoNotApplicableClickListener(PromoCodeViewHolder promoCodeViewHolder, CartPromoNotApplicableData cartPromoNotApplicableData) {
        this.presenter = promoCodeViewHolder;
        this.promoData = cartPromoNotApplicableData;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.listener.onApplyPromo(this.promoData.getApplyPopupObject());
    }
}
