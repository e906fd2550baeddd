package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.login.ZomatoActivity;

/**
 * Keeps the phone number that the user types on the activity, where sending the OTP reads it.
 */
public class MobileInputWatcher implements TextWatcher {
    public final ZomatoActivity activity;

    public MobileInputWatcher(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Spaces around the number are not part of it.
        activity.phoneNumberValue = s.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
