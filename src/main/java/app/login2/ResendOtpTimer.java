/*
 * Counts down the delay before an email resend is allowed, showing the remaining time on the
 * resend button and re-enabling the button once the countdown ends.
 */
package app.login2;

import android.os.CountDownTimer;

import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.lib.atom.ZButton;

import app.utils.ResourceHelper;
import com.application.zomato.R;

public class ResendOtpTimer extends CountDownTimer {

    public final ZomatoActivity activity;
    public final ZButton button;

    public ResendOtpTimer(ZomatoActivity activity, long millisInFuture, long countDownInterval, ZButton button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setText(ResourceHelper.getString(R.string.resend_verification_email));
        button.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining milliseconds become whole seconds, e.g. 29500 gives 29, which the activity's
        // formatCountdown turns into text for the label.
        button.setText(
                ResourceHelper.getStringWithArgs(R.string.resend_verification_email_cdown, activity.formatCountdown((int) millisUntilFinished / 1000))
        );
    }
}
