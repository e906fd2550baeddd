package com.application.zomato.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.order.referral.ReferralActivity;
import com.zomato.zdatakit.response.Place;

import java.util.Locale;

import app.location.PaymentDialogListener;
import app.location.core.LocationController;
import app.payments.common.PaymentConfig;

/**
 * The app's side of the payments kit's settings (PaymentConfig.provider): the country, city and
 * place of the location in use, the device's language and the payment key, and the screen behind
 * the wallet's "earn credits" entry (the referral page).
 */
public class AppPaymentProvider implements PaymentConfig.Provider {

    /** The kit's broadcasts and screens use the application's context. */
    @Override
    public void initialize(Context context) {
        PaymentConfig.getInstance().context = context.getApplicationContext();
    }

    @Override
    public int getCountryId() {
        return PaymentDialogListener.getCountryId();
    }

    @Override
    public String getCurrency() {
        City city = LocationController.Companion.getCity();
        return city != null && city.getCurrency() != null ? city.getCurrency() : "";
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getPaymentKey() {
        return PaymentConfig.getInstance().key;
    }

    /** No payment is under way outside a cart, which reports its own amount. */
    @Override
    public double getAmount() {
        return 0;
    }

    /** The wallet's balance is fetched by the wallet screens themselves; none is held here. */
    @Override
    public double getBalance() {
        return 0;
    }

    @Override
    public String getCityName() {
        City city = LocationController.Companion.getCity();
        return city != null ? city.getName() : "";
    }

    @Override
    public String getLocality() {
        Place place = LocationController.Companion.getPlace();
        return place != null && place.getPlaceName() != null ? place.getPlaceName() : "";
    }

    @Override
    public String getCountryName() {
        String name = PaymentDialogListener.getCountryName();
        return name != null ? name : "";
    }

    /** Credits are earned by referring friends: the referral page of the current city. */
    @Override
    public void start(Activity activity) {
        activity.startActivity(new Intent(activity, ReferralActivity.class)
                .putExtra("city_id", LocationController.Companion.getCityId()));
    }
}
