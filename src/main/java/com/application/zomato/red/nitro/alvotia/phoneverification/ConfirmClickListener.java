/*
 * Handles the continue tap on the gold personal-details form. After hiding the keyboard it reads
 * the name and phone from the form views, and the country id and ISD code from the fragment's
 * details model. It then returns all four to the caller as the hosting activity's OK result and
 * finishes that activity. The country values are the ones GoldPersonalDetailsFragment writes when
 * the country picker returns.
 */
package com.application.zomato.red.nitro.alvotia.phoneverification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.utils.ViewUtils;

import personaldetails.PersonalDetailsModel;

public class ConfirmClickListener extends BasePersonalDetailsFragment.HideKeyboardClickListener {
    public final GoldPersonalDetailsFragment fragment;
    public final BasePersonalDetailsFragment.PersonalDetailsViews views;

    public ConfirmClickListener(GoldPersonalDetailsFragment goldPersonalDetailsFragment, BasePersonalDetailsFragment.PersonalDetailsViews personalDetailsViews) {
        // HideKeyboardClickListener is an inner class of the base fragment, so this qualified
        // super call supplies the fragment as its enclosing instance.
        goldPersonalDetailsFragment.super();
        this.fragment = goldPersonalDetailsFragment;
        this.views = personalDetailsViews;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(this.fragment.activity);
        GoldPersonalDetailsFragment goldPersonalDetailsFragment = this.fragment;
        Activity activity = goldPersonalDetailsFragment.activity;
        // Only the gold details activity receives a result; under any other host the tap just
        // hides the keyboard.
        if (activity instanceof GoldPersonalDetailsActivity) {
            GoldPersonalDetailsActivity goldPersonalDetailsActivity = (GoldPersonalDetailsActivity) activity;
            String phone = this.views.mobileEditText.getText();
            // The base fragment's details keep the country id in minLength and the ISD code in
            // inputType.
            PersonalDetailsModel personalDetailsModel = this.fragment.details;
            int countryId = personalDetailsModel.minLength;
            int isdCode = personalDetailsModel.inputType;
            String name = this.views.nameEditText.getText();
            // Hand the entered details back to the calling screen
            Bundle bundle = new Bundle();
            bundle.putString("user_name", name);
            // Both numbers are sent as strings, e.g. an ISD code of 91 goes out as "91" under
            // country_code.
            bundle.putString("country_id", String.valueOf(countryId));
            bundle.putString("country_code", String.valueOf(isdCode));
            bundle.putString("user_phone", phone);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            goldPersonalDetailsActivity.setResult(Activity.RESULT_OK, intent);
            goldPersonalDetailsActivity.finish();
        }
    }
}
