/*
 * Opens the email OTP verification page. It pushes the screen onto the activity's stack, resets
 * and tints the page, and fills the heading and email from the pending login. It then shows the
 * keyboard, slides the page up from the screen height and logs analytics.
 */
package app.login2;

import android.view.View;

import app.spans.RichTextFormatter;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.views.customViews.CustomOtpEditText;

public class ShowOtpPageClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ShowOtpPageClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 91 identifies the email OTP verification screen
        activity.screenStack.push(91);
        final CustomOtpEditText otpEditText = activity.otpVerifyViews.otpEditText;
        otpEditText.reset();
        activity.loginLayout.container.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_green_100));
        // Each opening installs a new focus listener, so tapping the field refocuses it and
        // toggles the keyboard.
        otpEditText.setOnClickListener(new OtpFocusClickListener(activity));

        // pendingLogin is used here without a null check, so it must be set before this runs; with
        // no OTP message the heading is left as it is.
        if (activity.pendingLogin.getOtpMessage() != null) {
            activity.otpVerifyViews.headingText.setText(RichTextFormatter.format(activity.pendingLogin.getOtpMessage(), true));
        }

        activity.otpVerifyViews.emailText.setText(activity.pendingLogin.email);
        KeyboardHelper.toggleKeyboard(activity);
        activity.getEventTracker().slideIn(activity.otpVerifyViews.root, activity.screenHeight);
        activity.getEventTracker().trackEventWithDetails("EmailOTPPageLoaded", "Email", activity.phoneNumberContent, "");
        activity.getEventTracker().trackEvent("api_manual_otp_login_intent");
    }

}
