/*
 * Watches the verification code input and acts only after a change, once the trimmed length equals
 * the fragment's otpLength. When the fragment holds a non-blank expected code, the input must
 * match it, ignoring case. A match stores the code in enteredOtp, calls showErrorState, reports
 * the phone number and country id to the hosting activity and hides the keyboard. A mismatch shows
 * a long toast. Without an expected code, the trimmed input is stored and the same steps run
 * except the report to the activity.
 */
package f.b.b.b.a.storage;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment;

import app.utils.KeyboardHelper;

import personaldetails.PersonalDetailsActivity2;

public class VerificationCodeWatcher implements TextWatcher {

    public final BasePhoneVerificationFragment fragment;

    public VerificationCodeWatcher(BasePhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int enteredDigits = s.toString().trim().length();
        if (enteredDigits == fragment.otpLength) {
            // With a known code the input must match it; otherwise the input is taken as entered
            if (fragment.verificationCode != null && fragment.verificationCode.trim().length() > 0) {
                // The comparison uses the untrimmed text, so with otpLength 4 the input "1234 "
                // passes the length check but does not equal "1234".
                if (s.toString().equalsIgnoreCase(fragment.verificationCode)) {
                    // This branch requires fragment.activity to be a PersonalDetailsActivity2,
                    // because the report casts to it.
                    fragment.enteredOtp = fragment.verificationCode;
                    fragment.showErrorState();
                    ((PersonalDetailsActivity2) fragment.activity).onPhoneVerified(fragment.phoneNumber, fragment.countryId);

                    // A failure to hide the keyboard is only logged, and the verification has
                    // already been reported by then.
                    try {
                        KeyboardHelper.hideKeyboard(fragment.activity);
                    }catch (Exception e) {
                        ZCrashLogger.logException(e);
                    }
                } else {
                    Toast.makeText(fragment.activity
                            , fragment.activity.getResources().getString(R.string.ui_kit_incorrect_verification_code)
                            , Toast.LENGTH_LONG).show();
                }
            } else {
                fragment.enteredOtp = s.toString().trim();
                fragment.showErrorState();
                try {
                    KeyboardHelper.hideKeyboard(fragment.activity);
                }catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
