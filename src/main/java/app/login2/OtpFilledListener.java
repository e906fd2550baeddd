/*
 * OTP listener for the email code field: once the full code is entered it hides the keyboard and
 * does nothing else with the code.
 */
package app.login2;

import app.utils.KeyboardHelper;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.views.customViews.CustomOtpEditText;

public class OtpFilledListener implements CustomOtpEditText.OtpListener {
    public final ZomatoActivity activity;

    public OtpFilledListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOtpEntered(String otp) {
        KeyboardHelper.hideKeyboard(activity);
    }
}
