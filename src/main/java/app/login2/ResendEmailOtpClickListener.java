package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

/**
 * Click handler for resending the email OTP.
 */
public class ResendEmailOtpClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ResendEmailOtpClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the code again (its progress shows) before the resend is tracked.
        ZomatoActivity.submitPendingLogin(activity);

        activity.getEventTracker().trackEventWithDetails("api_resend_email", "login_otp_page", "", "");
    }
}
