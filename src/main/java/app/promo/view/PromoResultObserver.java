/*
 * Observer that ends the promo screen with a result: it hides the keyboard, packs the chosen promo
 * and payment data into an Intent's extras and finishes.
 */
package app.promo.view;

import android.content.Intent;
import android.os.Bundle;

import com.library.zomato.ordering.newpromos.view.PromoActivity;

import java.util.Objects;

import androidx.lifecycle.Observer;

import app.promo.model.PromoData2;
import app.utils.KeyboardHelper;

public final class PromoResultObserver implements Observer {
    public final PromoActivity activity;

    public PromoResultObserver(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PromoActivity promoActivity = this.activity;
        PromoData2 promoData2 = (PromoData2) obj;
        Objects.requireNonNull(promoActivity);
        KeyboardHelper.hideKeyboard(promoActivity);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Promo keys are written only when a promo code is present; "promocodeid" takes the int
        // value of getMaxAmount, for example 150 for an amount of 150, or 0 when that amount is
        // null.
        if (!(promoData2 == null || promoData2.getPromoCode() == null)) {
            bundle.putSerializable("voucher", promoData2.getVoucher());
            bundle.putString("promocode", promoData2.getPromoCode());
            bundle.putBoolean("promotyped", promoData2.isSelected());
            bundle.putInt("promocodeid", promoData2.getMaxAmount() != null ? promoData2.getMaxAmount().intValue() : 0);
        }
        // Payment keys are written on their own, only when a payment instrument is present, so
        // either group, both or neither may appear.
        if (!(promoData2 == null || promoData2.getPaymentInstrument() == null)) {
            bundle.putSerializable("payment_method", promoData2.getPaymentInstrument());
            bundle.putString("payment_change_source", promoData2.getPostbackParams());
            bundle.putString("payment_change_sub_source", promoData2.getPaymentMethodId());
        }
        intent.putExtras(bundle);
        // -1 is RESULT_OK; even a null value reaches here and returns an empty bundle.
        promoActivity.setResult(-1, intent);
        promoActivity.finish();
    }
}
