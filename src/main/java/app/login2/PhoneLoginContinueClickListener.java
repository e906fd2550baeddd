/*
 * Continue handler for the deeplink OTP screen. Once the field is complete and yields a code, it
 * disables the button, clears the deeplink flag and submits the code through the activity's email
 * OTP request, then tracks the tap.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class PhoneLoginContinueClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public PhoneLoginContinueClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.deeplinkViews.otpEditText.shakeIfIncomplete()) {
            String otp = activity.deeplinkViews.otpEditText.getOtp();

            if (otp != null) {
                activity.deeplinkViews.continueButton.setEnabled(false);
                activity.isDeeplinkLogin = false;
                activity.submitEmailOtpRequest(otp, false);
                activity.getEventTracker().trackEvent("tapped_login_continue");
            }
        }
    }
}
