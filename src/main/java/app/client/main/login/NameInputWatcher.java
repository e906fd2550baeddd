package app.client.main.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.login.ZomatoActivity;

/**
 * Keeps the length of the name typed on the personal details page; the submit button is enabled
 * once the name is longer than minLength.
 */
public class NameInputWatcher implements TextWatcher {

    public final ZomatoActivity activity;
    public final int minLength;

    public NameInputWatcher(ZomatoActivity activity, int minLength) {
        this.activity = activity;
        this.minLength = minLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.signUpInputLength = s.length();
        activity.personalDetailsViews.submitButton.setEnabled(activity.signUpInputLength > minLength);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
