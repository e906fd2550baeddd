package app.client.main.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.login.ZomatoActivity;

/**
 * Keeps the phone number typed on the login page, which sending the OTP reads.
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
        activity.phoneNumberValue = s.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
