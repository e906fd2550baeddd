package app.client.main.login;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

/**
 * Sends (or sends again) the login OTP to the phone number entered.
 */
public class SendOtpClickListener implements View.OnClickListener {

    public final ZomatoActivity activity;

    public SendOtpClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendOtp();
    }
}
