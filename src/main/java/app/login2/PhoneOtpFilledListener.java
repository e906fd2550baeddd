/*
 * When the deeplink OTP field is fully filled, this hides the keyboard and enables the continue
 * button, which PhoneLoginContinueClickListener disables again on submit.
 */
package app.login2;

import app.utils.KeyboardHelper;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.views.customViews.CustomOtpEditText;

public class PhoneOtpFilledListener implements CustomOtpEditText.OtpListener {
    public final ZomatoActivity activity;

    public PhoneOtpFilledListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOtpEntered(String otp) {
        KeyboardHelper.hideKeyboard(activity);
        activity.deeplinkViews.continueButton.setEnabled(true);
    }
}
