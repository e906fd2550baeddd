/*
 * Opens the voucher popup through the holder's listener, passing the voucher's disable promo field
 * value. The bound data's voucher and the holder's listener must both be set when the row is
 * tapped.
 */
package app.cart.gold;

import android.view.View;

import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoRvData;

public final class PromoVoucherClickListener implements View.OnClickListener {
    public final PromoViewHolder host;
    public final PromoRvData promoData;

    public PromoVoucherClickListener(PromoViewHolder promoViewHolder, PromoRvData promoRvData) {
        this.host = promoViewHolder;
        this.promoData = promoRvData;
    }

    @Override
    public final void onClick(View view) {
        this.host.listener.onVoucherPopUp(this.promoData.getzVoucher().getDisablePromoField());
    }
}
