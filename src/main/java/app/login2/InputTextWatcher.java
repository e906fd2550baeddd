/*
 * Keeps the email form's primary button in step with the input. On each text change it stores the
 * new length on the activity and enables the button only when that length is above zero.
 */
package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.login.ZomatoActivity;

public class InputTextWatcher implements TextWatcher {
    public final ZomatoActivity activity;

    public InputTextWatcher(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field stores 0 and disables the button.
        activity.loginInputLength = s.length();
        if (activity.loginInputLength > 0) {
            activity.emailLoginViews.primaryButton.setEnabled(true);
        } else {
            activity.emailLoginViews.primaryButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //not needed
    }

    @Override
    public void afterTextChanged(Editable s) {
        //not needed
    }
}
