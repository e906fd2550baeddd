/*
 * Collects the name and phone number for booking verification inside
 * NitroBookVerificationActivity, using a VerificationBundleReader as presenter. The continue
 * button can finish at once: when the typed number equals the stored mobileNumber and
 * details.enabled is set, it calls the host's savePersonalName and saveResult. Otherwise it
 * requests an OTP and submits the fields through the presenter. Tapping the ISD field opens
 * TelveRiaActivity; its result writes the country id into details.minLength and the ISD code into
 * details.inputType, which the host later reads when saving.
 */
package com.zomato.android.book.nitro.verification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zomato.android.book.R;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.telveria.TelveRiaActivity;
import com.zomato.ui.android.utils.ViewUtils;

import booking.verification.PersonalDetailsObserver;
import booking.verification.VerificationBundleReader;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;
import personaldetails.PersonalDetailsModel;

public class NitroBookPersonalDetailsFragment extends BasePersonalDetailsFragment {

    public static final int DEFAULT_CODE = 0;

    @Override
    public boolean handleBackPressed() {
        if (isAdded() && activity != null) {
            KeyboardHelper.hideKeyboard(activity);
        }
        // Returns false after hiding the keyboard, so the press is not reported as handled here.
        return false;
    }

    @Override
    public void initPageData() {

    }

    @Override
    public void setupViews() {
        presenter = new VerificationBundleReader(this);
    }

    @Override
    public void populateFields(PersonalDetailsModel detailsModel) {
        views.header.bind(ResourceHelper.getString(R.string.book_personal_details), "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Verify-phone results are observed for the fragment's lifetime through a
        // PersonalDetailsObserver.
        viewModel.getVerifyPhoneResult().observe(this, new PersonalDetailsObserver(this));
    }

    public static void showToast(NitroBookPersonalDetailsFragment fragment, String toastText) {
        // Skips both the toast and hiding the keyboard when the fragment is detached or has no
        // activity.
        if (fragment.isAdded() && fragment.activity != null) {
            Toast.makeText(fragment.activity, toastText, Toast.LENGTH_SHORT).show();
            KeyboardHelper.hideKeyboard(fragment.activity);
        }
    }

    @Override
    public void bindViews(final PersonalDetailsViews views) {
        if (views != null) {
            views.continueButton.setOnClickListener(new HideKeyboardClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.hideKeyboard(activity);
                    // Both sides are trimmed, so a stored "9876" matches a typed " 9876 "; an
                    // empty stored number always takes the OTP path.
                    if (!TextUtils.isEmpty(mobileNumber) &&
                        mobileNumber.trim().equals(views.mobileEditText.getText().trim()) &&
                        details.enabled) {
                        android.app.Activity activity = getActivity();
                        try {
                            NitroBookVerificationActivity verificationActivity = (NitroBookVerificationActivity) activity;
                            // The phone number comes from details.message and the country id from
                            // details.minLength, as set by the country picker.
                            String phoneNumber = details.message;
                            String countryId = Integer.toString(details.minLength);
                            verificationActivity.savePersonalName();
                            verificationActivity.saveResult(phoneNumber, countryId);
                        } catch (ClassCastException e) {
                            ZCrashLogger.logException(e);
                        }
                    } else {
                        String resid = "";
                        BookingItemModelData bookingItemModelData = ((VerificationBundleReader) presenter).itemModel;
                        if (bookingItemModelData != null) {
                            resid = String.valueOf(bookingItemModelData.getId());
                        }
                        // An absent item model sends an empty restaurant id, and the OTP request
                        // goes out before the presenter submits the fields.
                        requestOtp(resid);
                        presenter.submit(details, views.nameEditText.getText(), views.mobileEditText.getText());
                    }
                }
            });
            views.isdEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent telveRiaIntent = new Intent(getActivity(), TelveRiaActivity.class);
                    startActivityForResult(telveRiaIntent, 1037);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Country picked in TelveRiaActivity
        if (requestCode == 1037) {
            if (data != null) {
                // Any result carrying data is applied, whatever its resultCode, and the ISD code
                // is shown with a leading plus.
                details.minLength = data.getExtras().getInt("country_id");
                details.inputType = data.getExtras().getInt("country_isd_code");
                views.isdEditText.setCountry(details.minLength, "+" + details.inputType, true);
            }
        }
    }
}
