/*
 * Keeps the submit button enabled only while the typed text has non-blank content, and stores its
 * trimmed length on the activity.
 */
package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.login.ZomatoActivity;

public class PhoneInputWatcher implements TextWatcher {
    public final ZomatoActivity activity;

    public PhoneInputWatcher(ZomatoActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do Nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed, so "  " gives 0 and disables submit, while " 98 " gives 2.
        activity.signUpInputLength = (s.toString().trim().length());
        activity.personalDetailsViews.submitButton.setEnabled(activity.signUpInputLength > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Do Nothing
    }
}
