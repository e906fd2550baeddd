/*
 * Apply-button handler for the promo screen: only when the view model allows applying and the code
 * field is non-empty does it hide the keyboard, apply the typed code and log an apply event.
 */
package app.promo.view;

import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.newpromos.view.PromoActivity;

import app.analytics.cart.CartDialogTracker;
import app.utils.KeyboardHelper;

public final class PromoApplyClickListener implements View.OnClickListener {
    public final PromoActivity activity;

    public PromoApplyClickListener(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public final void onClick(View view) {
        PromoActivity promoActivity = this.activity;
        if (promoActivity.viewModel.isApplyEnabled() && !TextUtils.isEmpty(promoActivity.promoEditText.getText())) {
            KeyboardHelper.hideKeyboard(promoActivity);
            promoActivity.viewModel.applyPromo(promoActivity.promoEditText.getText());
            CartDialogTracker cartDialogTracker = CartDialogTracker.instance;
            String num = Integer.toString(promoActivity.resId);
            String text = promoActivity.promoEditText.getText();
            String str = promoActivity.paymentMethodType;
            String str2 = promoActivity.serviceMode;
            // Positional arguments: resId as text, the typed code, payment method type and service
            // mode fill their slots, the other slots are empty strings, and the pickup flag comes
            // last.
            cartDialogTracker.trackEvent("PromoPagePromoApplyClicked", num, text, "", str, "", str2,
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", promoActivity.isPickupMode());
        }
    }
}
