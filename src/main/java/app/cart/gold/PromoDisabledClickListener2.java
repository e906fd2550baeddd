/*
 * On click, builds a promo pop-up with the cannot-be-applied title, the COD-disabled detail
 * message and change and cancel labels, and hands it to the promo holder's listener.
 */
package app.cart.gold;

import android.view.View;

import com.library.zomato.ordering.R;
import com.zomato.library.payments.promos.VoucherPopUp;

import app.utils.ResourceHelper;

import java.util.Objects;

public final class PromoDisabledClickListener2 implements View.OnClickListener {
    public final PromoViewHolder promoView;

    @Override
    public final void onClick(View view) {
        PromoViewHolder promoViewHolder = this.promoView;
        // Throws NullPointerException right away if the listener was built without a holder.
        Objects.requireNonNull(promoViewHolder);
        VoucherPopUp popup = new VoucherPopUp();
        popup.setTitle(ResourceHelper.getString2(R.string.promo_cannot_be_applied));
        popup.setBtnLabel(ResourceHelper.getString2(R.string.change));
        popup.setCancelBtnLabel(ResourceHelper.getString2(R.string.cancel));
        popup.setMsg(ResourceHelper.getString2(R.string.promo_cod_disabled_detail));
        popup.setPromo(true);
        // The holder's listener is called without a null check, so a holder created with a null
        // VoucherPopUpCallback throws here.
        promoViewHolder.listener.onVoucherPopUp(popup);
    }

    public PromoDisabledClickListener2(PromoViewHolder promoViewHolder) {
        this.promoView = promoViewHolder;
    }
}
