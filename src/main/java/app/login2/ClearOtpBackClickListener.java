/*
 * Back handler for the email OTP screen: it closes the OTP field's popup first, then navigates
 * back through the activity's goBack.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class ClearOtpBackClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ClearOtpBackClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.otpVerifyViews.otpEditText.dismissPopup();
        activity.goBack(v);
    }
}
