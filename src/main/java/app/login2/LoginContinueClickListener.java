/*
 * Submits the entered email OTP when the continue button is tapped. The OTP field must be complete
 * (it shakes otherwise), and both a pending login and an OTP must exist. The button is then
 * disabled and an email login is sent with the oauth_enabled preference.
 */
package app.login2;

import android.view.View;

import app.utils.Prefs;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.loginkit.model.LoginData;

public class LoginContinueClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public LoginContinueClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.otpVerifyViews.otpEditText.shakeIfIncomplete()) {
            String otp = activity.otpVerifyViews.otpEditText.getOtp();

            if (activity.pendingLogin != null && otp != null) {
                activity.otpVerifyViews.continueButton.setEnabled(false);

                // Without a pending email no login is sent, yet the button is still disabled and
                // the tap is still tracked.
                if (activity.pendingLogin.email != null) {
                    activity.isDeeplinkLogin = false;
                    LoginData loginData = new LoginData(activity.pendingLogin.email, otp);
                    boolean isOAuthEnabled = Prefs.getBoolean("oauth_enabled", false);
                    activity.loginWithEmail(loginData, isOAuthEnabled, false);
                }
                activity.getEventTracker().trackEvent("tapped_login_continue");
            }
        }
    }
}
