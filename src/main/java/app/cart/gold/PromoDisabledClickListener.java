/*
 * When a disabled promo row is tapped, passes the bound data's apply popup object to the holder's
 * onApplyPromo listener. The listener is read at click time and must already be set when the row
 * is tapped.
 */
package app.cart.gold;

import android.view.View;

import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoDisabledRVData;

public final class PromoDisabledClickListener implements View.OnClickListener {
    public final PromoCodeViewHolder presenter;
    public final PromoDisabledRVData promoData;

    public PromoDisabledClickListener(PromoCodeViewHolder promoCodeViewHolder, PromoDisabledRVData promoDisabledRVData) {
        this.presenter = promoCodeViewHolder;
        this.promoData = promoDisabledRVData;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.listener.onApplyPromo(this.promoData.getApplyPopupObject());
    }
}
