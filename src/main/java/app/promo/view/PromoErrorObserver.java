/*
 * Observer that shows each non-empty error string under the promo code field by making the field's
 * error text visible and setting it.
 */
package app.promo.view;

import android.text.TextUtils;

import com.library.zomato.ordering.newpromos.view.PromoActivity;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class PromoErrorObserver implements Observer {
    public final PromoActivity activity;

    public PromoErrorObserver(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PromoActivity promoActivity = this.activity;
        String str = (String) obj;
        Objects.requireNonNull(promoActivity);
        // A null or empty value returns early and does not hide an error already shown; 0 below is
        // View.VISIBLE.
        if (!TextUtils.isEmpty(str)) {
            ZEditTextFinal zEditTextFinal = promoActivity.promoEditText;
            zEditTextFinal.viewHolder.errorText.setVisibility(0);
            zEditTextFinal.viewHolder.errorText.setText(str);
        }
    }
}
