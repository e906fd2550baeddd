/*
 * Keyboard-action handler for the promo code field: on the done action, with applying enabled and
 * text present, it applies the code through the view model and logs the same event as the apply
 * button, but without hiding the keyboard.
 */
package app.promo.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.library.zomato.ordering.newpromos.view.PromoActivity;

import java.util.Objects;

import app.analytics.cart.CartDialogTracker;

public final class PromoEditorActionListener implements TextView.OnEditorActionListener {
    public final PromoActivity activity;

    public PromoEditorActionListener(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PromoActivity promoActivity = this.activity;
        Objects.requireNonNull(promoActivity);
        // Stays false unless the code is applied, so other actions and a disabled or empty field
        // fall back to the TextView's default handling.
        boolean z = false;
        // 6 is the IME "done" action
        if (i == 6 && promoActivity.viewModel.isApplyEnabled() && !TextUtils.isEmpty(promoActivity.promoEditText.getText())) {
            promoActivity.viewModel.applyPromo(promoActivity.promoEditText.getText());
            z = true;
            CartDialogTracker cartDialogTracker = CartDialogTracker.instance;
            String num = Integer.toString(promoActivity.resId);
            String text = promoActivity.promoEditText.getText();
            String str = promoActivity.paymentMethodType;
            String str2 = promoActivity.serviceMode;
            cartDialogTracker.trackEvent("PromoPagePromoApplyClicked", num, text, "", str, "", str2,
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", promoActivity.isPickupMode());
        }
        return z;
    }
}
