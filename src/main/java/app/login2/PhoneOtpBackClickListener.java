/*
 * Back handler for the deeplink OTP screen: it closes the OTP field's popup before navigating back
 * through the activity.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class PhoneOtpBackClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public PhoneOtpBackClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deeplinkViews.otpEditText.dismissPopup();
        activity.goBack(v);
    }
}
