/*
 * Observer that opens promo details through the view model, passing the activity and the emitted
 * PromoVoucherData, whenever that data carries a non-empty coupon text.
 */
package app.promo.view;

import android.text.TextUtils;

import com.library.zomato.ordering.newpromos.view.PromoActivity;

import java.util.Objects;

import androidx.lifecycle.Observer;

import app.promo.model.PromoVoucherData;

public final class PromoDetailsObserver implements Observer {
    public final PromoActivity activity;

    public PromoDetailsObserver(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PromoActivity promoActivity = this.activity;
        PromoVoucherData promoVoucherData = (PromoVoucherData) obj;
        Objects.requireNonNull(promoActivity);
        // Null or empty coupon text skips the call; the emitted value itself must be non-null or
        // getCouponText throws.
        if (!TextUtils.isEmpty(promoVoucherData.getCouponText())) {
            promoActivity.viewModel.showPromoDetails(promoActivity, promoVoucherData);
        }
    }
}
