/*
 * Click handler for the plain apply text shown when a voucher has no button data. An enabled
 * voucher is sent to the shared listener and an "apply_click" event is logged. A disabled voucher
 * instead shakes the visible bottom-container lines, which draws the eye to them.
 */
package app.promos.viewholder;

import android.view.View;

import com.library.zomato.ordering.newpromos.view.PromoActivity.PromoActionHandler;
import com.library.zomato.ordering.newpromos.view.model.PromoVHData;

import java.util.Objects;

public final class PromoApplyClickListener implements View.OnClickListener {

    /**
     * Both fields are fixed at bind time, so a click uses the data the row showed when the
     * listener was set.
     */
    public final PromoViewHolder viewHolder;
    public final PromoVHData data;

    public PromoApplyClickListener(PromoViewHolder promoViewHolder, PromoVHData promoVHData) {
        this.viewHolder = promoViewHolder;
        this.data = promoVHData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PromoViewHolder promoViewHolder = this.viewHolder;
        PromoVHData promoVHData = this.data;
        // Throws NullPointerException at once if no holder was given. The data is expected to
        // carry a voucher.
        Objects.requireNonNull(promoViewHolder);
        // Apply is sent only for enabled vouchers. The listener is cast to
        // PromoActivity.PromoActionHandler, so any other listener type fails here.
        if (promoVHData.getVoucher().isEnabled()) {
            ((PromoActionHandler) promoViewHolder.listener).applyPromo(promoVHData);
            promoViewHolder.trackEvent(promoVHData, "apply_click");
            // Returning here keeps an applied promo from also shaking the bottom lines.
            return;
        }
        // A visibility of 0 is View.VISIBLE. Each line is shaken only if it is shown.
        if (promoViewHolder.bottomContainerTitle.getVisibility() == 0) {
            promoViewHolder.shakeView(promoViewHolder.bottomContainerTitle);
        }
        if (promoViewHolder.bottomContainerSubtitle.getVisibility() == 0) {
            promoViewHolder.shakeView(promoViewHolder.bottomContainerSubtitle);
        }
    }
}
