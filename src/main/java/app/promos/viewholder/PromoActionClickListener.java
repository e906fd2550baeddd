/*
 * Click handler for a promo's apply button when the voucher carries button data. It reads the
 * button's click action type and picks one path: "apply_promo_code" asks the shared listener to
 * apply the promo and logs an "apply_click" event, while "nudge_bottom_container" shakes whichever
 * bottom-container lines are visible. A missing voucher, button, action or action type, or any
 * other type, does nothing.
 */
package app.promos.viewholder;

import android.view.View;

import com.library.zomato.ordering.newpromos.view.PromoActivity.PromoActionHandler;
import com.library.zomato.ordering.newpromos.view.model.PromoVHData;

import java.util.Objects;

public final class PromoActionClickListener implements View.OnClickListener {

    /**
     * The holder and data are captured when the row is bound. A click acts on the data from that
     * bind, even if the holder has been bound again since.
     */
    public final PromoViewHolder viewHolder;
    public final PromoVHData data;

    public PromoActionClickListener(PromoViewHolder promoViewHolder, PromoVHData promoVHData) {
        this.viewHolder = promoViewHolder;
        this.data = promoVHData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PromoViewHolder promoViewHolder = this.viewHolder;
        PromoVHData valueOf = this.data;
        // Throws NullPointerException at once if no holder was given.
        Objects.requireNonNull(promoViewHolder);
        // Each step of the voucher, button and action chain is checked, so a partly filled voucher
        // ignores the click.
        if (valueOf.getVoucher() != null
                && valueOf.getVoucher().getApplyButton() != null
                && valueOf.getVoucher().getApplyButton().getClickAction() != null) {
            String actionType = valueOf.getVoucher().getApplyButton().getClickAction().getActionType();

            if(actionType != null) {
                if (  actionType.equals("apply_promo_code"  )  ) {
                    ((PromoActionHandler) promoViewHolder.listener).applyPromo(valueOf);
                    promoViewHolder.trackEvent(valueOf, "apply_click");
                }  else if (actionType.equals("nudge_bottom_container"  )  ) {
                    // A visibility of 0 is View.VISIBLE. Hidden lines are not animated.
                    if (promoViewHolder.bottomContainerTitle.getVisibility() == 0) {
                        promoViewHolder.shakeView(promoViewHolder.bottomContainerTitle);
                    }
                    if (promoViewHolder.bottomContainerSubtitle.getVisibility() == 0) {
                        promoViewHolder.shakeView(promoViewHolder.bottomContainerSubtitle);
                    }
                }
            }

        }
    }
}
