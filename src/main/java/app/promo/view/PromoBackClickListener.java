/*
 * Back-arrow handler: it hides the soft keyboard first and then calls onBackPressed, so the arrow
 * behaves like the system back key.
 */
package app.promo.view;

import android.view.View;

import com.library.zomato.ordering.newpromos.view.PromoActivity;

import java.util.Objects;

import app.utils.KeyboardHelper;

public final class PromoBackClickListener implements View.OnClickListener {
    public final PromoActivity activity;

    public PromoBackClickListener(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public final void onClick(View view) {
        PromoActivity promoActivity = this.activity;
        Objects.requireNonNull(promoActivity);
        KeyboardHelper.hideKeyboard(promoActivity);
        promoActivity.onBackPressed();
    }
}
