/*
 * Drives a resend countdown across three views. Each tick writes the remaining time to a countdown
 * label and into the resend button's text. On finish, the button and hint are enabled, the hint
 * turns red and the label is hidden.
 */
package app.login2;

import android.os.CountDownTimer;
import android.view.View;

import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import app.utils.ResourceHelper;
import com.application.zomato.R;

/**
 * OtpCountdownTimer is the countdown timer for the OTP resend option.
 */
public class OtpCountdownTimer extends CountDownTimer {

    public final ZTextView countdownText;
    public final ZButton resendButton;
    public final ZTextView resendHint;

    public OtpCountdownTimer(ZomatoActivity activity, long millisInFuture, long countDownInterval,
                             ZTextView countdownText, ZButton resendButton, ZTextView resendHint) {
        super(millisInFuture, countDownInterval);
        this.countdownText = countdownText;
        this.resendButton = resendButton;
        this.resendHint = resendHint;
    }

    @Override
    public void onFinish() {
        resendButton.setText(ResourceHelper.getString(R.string.resend_verification_email));
        resendButton.setEnabled(true);
        resendHint.setEnabled(true);
        resendHint.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500));
        countdownText.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The long is cast to int and then divided with truncation, so 7999 ms gives 7 seconds.
        int numSeconds = (int) millisUntilFinished / 1000;

        // now make the format '00:03'
        String timeString = "00:" + (numSeconds < 10 ? "0" + numSeconds : numSeconds);

        // Values under ten get a leading zero, e.g. 7 becomes 00:07 and 12 becomes 00:12; the same
        // string is also placed into the button label.
        countdownText.setText(timeString);
        resendButton.setText(ResourceHelper.getStringWithArgs(
                R.string.resend_verification_email_cdown, timeString
        ));
    }
}
