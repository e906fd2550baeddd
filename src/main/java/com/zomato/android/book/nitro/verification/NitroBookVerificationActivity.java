/*
 * Hosts the personal-details step of booking verification and stores its outcome. The fragment is
 * created as a NitroBookPersonalDetailsFragment. Both fragments and onPhoneVerified call
 * savePersonalName and then saveResult, which writes the name and phone data to Prefs, returns
 * them as RESULT_OK extras and finishes.
 */
package com.zomato.android.book.nitro.verification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;

import app.utils.Prefs;
import personaldetails.PersonalDetailsActivity2;
import personaldetails.PersonalDetailsModel;

public class NitroBookVerificationActivity extends PersonalDetailsActivity2 {
    @Override
    public void createFragment() {
        fragment = new NitroBookPersonalDetailsFragment();
    }

    @Override
    public void onPhoneVerified(String phoneNumber, String countryId) {
        savePersonalName();
        saveResult(phoneNumber, countryId);
    }

    public final void savePersonalName() {
        String name = "";
        // The cast relies on createFragment having set a NitroBookPersonalDetailsFragment.
        BasePersonalDetailsFragment.PersonalDetailsViews views = ((NitroBookPersonalDetailsFragment) fragment).views;
        if (views != null && views.nameEditText != null) {
            name = views.nameEditText.getText();
        }
        // An empty name leaves any stored name unchanged.
        if (!TextUtils.isEmpty(name)) {
            Prefs.putString2("book_user_name", name);
        }
    }

    public final void saveResult(String phoneNumber, String countryId) {
        Bundle bundle = new Bundle();
        Prefs.putBoolean2("book_user_phone_verified", true);
        Prefs.putString2("book_user_phone", phoneNumber);
        try {
            // A non-numeric countryId throws here, so neither the country id nor the ISD code is
            // stored; the exception is logged and the result is still returned.
            Prefs.putInt2("pk_book_country_id", Integer.parseInt(countryId));
            int isdCode = 0;
            NitroBookPersonalDetailsFragment bookPersonalDetailsFragment = (NitroBookPersonalDetailsFragment) fragment;
            PersonalDetailsModel details = bookPersonalDetailsFragment.details;
            if (details != null) {
                isdCode = details.inputType;
            }
            Prefs.putInt2("pk_book_country_isd_code", isdCode);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        // The verified flag, phone number and country id also go back to the caller as extras.
        bundle.putBoolean("phone_verification_complete", true);
        bundle.putString("book_user_phone", phoneNumber);
        bundle.putString("country_id", countryId);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
