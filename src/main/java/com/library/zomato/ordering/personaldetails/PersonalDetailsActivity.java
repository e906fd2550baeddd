/*
 * Finishes the phone verification step: it installs PersonalDetailsFragment and, once the phone is
 * verified or found already verified, stores the phone, its country id and a verified flag in
 * Prefs and builds a result bundle. When the activity's requestCode is 102, it then opens location
 * search with request code 111 and merges that screen's extras into the result; otherwise it
 * returns the result at once. Results for request codes 1037 and 22 are passed on to the fragment.
 */
package com.library.zomato.ordering.personaldetails;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics5.ZAnalyticEvent;
import app.utils.Prefs;
import app.location.core.LocationController;
import app.analytics4.AnalyticsHelper;
import personaldetails.PersonalDetailsActivity2;

import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.commons.logging.ZCrashLogger;

public class PersonalDetailsActivity extends PersonalDetailsActivity2 {

    /**
     * Extras returned with RESULT_OK; each verification callback creates a new bundle, and the
     * location search result can add to it.
     */
    public Bundle resultExtras;

    @Override
    public void createFragment() {
        fragment = new PersonalDetailsFragment();
    }

    @Override
    public void onPhoneVerified(String phone, String countryId) {
        resultExtras = new Bundle();
        Prefs.putBoolean("is_phone_verified", true);
        Prefs.putString("phone", phone);
        // A country id that is not an integer is logged and skipped, so the previously stored id
        // stays, while the rest of the flow still runs.
        try {
            Prefs.putInt("phone_country_id", Integer.parseInt(countryId));
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        resultExtras.putBoolean("phone_verification_complete", true);

        boolean isPickupFlow = MenuSingleton.INSTANCE.isPickupFlow();
        int resId = this.resId;
        String deliveryAlias = Prefs.getString("delivery_alias", "");
        // Only the event name differs between the two branches (pickup flow or not); both carry
        // resId, phone, country id and the stored delivery alias.
        if (isPickupFlow) {
            AnalyticsEvent.Builder event = AnalyticsEvent.builder();
            event.eventName = "JumboEnamePUPhoneVerficationEnd";
            event.variable1 = String.valueOf(resId);
            event.variable2 = phone;
            event.variable3 = countryId;
            event.variable4 = deliveryAlias;
            AnalyticsTracker.track(event.build(), "");
        } else {
            AnalyticsEvent.Builder event = AnalyticsEvent.builder();
            event.eventName = "JumboEnameO2PhoneVerficationEnd";
            event.variable1 = String.valueOf(resId);
            event.variable2 = phone;
            event.variable3 = countryId;
            event.variable4 = deliveryAlias;
            AnalyticsTracker.track(event.build(), "");
        }

        //firebase - fb_mobile_rate
        ZAnalyticEvent.Builder event = ZAnalyticEvent.builder();
        event.eventName = "fb_mobile_rate";
        event.firebaseEnabled = true;
        AnalyticsHelper.addDeviceInfo(event.build());
        // Request code 102 adds the location search step before finishing; any other code finishes
        // now.
        if (requestCode == 102) {
            openLocationSearch();
        } else {
            finishWithResult();
        }

    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        // With no extras, the caller still gets RESULT_OK with an empty intent.
        if (resultExtras != null) {
            intent.putExtras(resultExtras);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void openLocationSearch() {
        LocationController.LocationHelper companion = LocationController.companion;
        // With no current location nothing is started and the activity finishes with the extras
        // gathered so far.
        if (companion.getLocationOrNull() != null) {
            companion.getInstance().startForResult(this, new LocationSearchActivityStarterConfig(Integer.valueOf(resId), LocationSearchSource.ORDER_CART), 111);
        } else {
            finishWithResult();
        }
    }

    /**
     * Same storage and routing as onPhoneVerified, but with no analytics events.
     */
    public void onPhoneAlreadyVerified(String phone, String countryId) {
        resultExtras = new Bundle();
        Prefs.putBoolean("is_phone_verified", true);
        Prefs.putString("phone", phone);
        try {
            Prefs.putInt("phone_country_id", Integer.parseInt(countryId));
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        resultExtras.putBoolean("phone_verification_complete", true);
        if (requestCode == 102) {
            openLocationSearch();
        } else {
            finishWithResult();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the search started in openLocationSearch: extras are merged only on RESULT_OK
        // with data, but the activity finishes either way, so a cancelled search still returns the
        // verification extras.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                if (resultExtras == null) {
                    resultExtras = new Bundle();
                }
                resultExtras.putAll(data.getExtras());
            }
            finishWithResult();
        } else {
            // These results belong to the fragment and are forwarded only while it is attached.
            if (requestCode == 1037 || requestCode == 22) {
                Fragment f = fragment;
                if (f != null && f.isAdded()) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
