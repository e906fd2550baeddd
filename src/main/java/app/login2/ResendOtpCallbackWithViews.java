package app.login2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.config.token.NetworkUtils;
import app.login.LoginRepository.LoginCallback;
import app.login.model.ApiResponse;
import app.spans.RichTextFormatter;
import app.utils.ResourceHelper;
import com.application.zomato.R;

/**
 * ResendOtpCallbackWithViews defines callbacks for the Resend OTP calls in Email login.
 */
public class ResendOtpCallbackWithViews implements LoginCallback {

    public final ZomatoActivity activity;
    public final ZButton resendButton;
    public final ZTextView emailText;
    public final ZTextView hintText;

    public ResendOtpCallbackWithViews(ZomatoActivity activity, ZButton resendButton, ZTextView emailText, ZTextView hintText) {
        this.activity = activity;
        this.resendButton = resendButton;
        this.emailText = emailText;
        this.hintText = hintText;
    }

    @Override
    public void onError(String errorTitle, String error) {
        String errorMessage;

        // With no title, the message falls back to a connectivity-dependent string, but the
        // tracking event below still records the raw title and error.
        if (TextUtils.isEmpty(errorTitle)) {
            errorMessage = ResourceHelper.getString(NetworkUtils.isNetworkConnected(activity) ? R.string.something_went_wrong_generic : R.string.app_no_internet_message);
        } else {
            errorMessage = errorTitle;
        }

        activity.showToast(errorMessage);
        activity.dismissProgress();

        activity.getEventTracker().trackEventWithDetails(
                "ResendOtpFail",
                "Email",
                errorTitle,
                error
        );
    }

    @Override
    public void onDetailsFetched(ApiResponse response) {
        // Unlike ResendOtpCallback, the progress is dismissed before the pending login is updated.
        activity.dismissProgress();

        // Update the pending login with the response metadata.
        activity.pendingLogin.copyFrom(response.getMetaData());

        ZomatoActivity.showToastIfActive(activity, ResourceHelper.getString(R.string.otp_sent_toast));

        // Disable the resend button.
        resendButton.setEnabled(false);

        // Disable and 'dull' the email text.
        emailText.setEnabled(false);
        // The email is dimmed with the theme's secondary text color.
        emailText.setTextColor(ViewUtilsKt.getColorFromAttr(activity, android.R.attr.textColorSecondary));

        final TextView description = activity.emailOtpViews.headingText;

        // Update the description text, if there is one in the server response.
        if (activity.pendingLogin.getOtpMessage() != null) {
            description.setText(RichTextFormatter.format(activity.pendingLogin.getOtpMessage(), true));
        }

        // Restart the countdown if there is a timer and a resend delay.
        if (activity.countDownTimer != null && activity.pendingLogin.getRetryInterval() > 0) {
            int resendSeconds = activity.pendingLogin.getRetryInterval();

            // now make the format '00:03'
            String timeString = "00:" + (resendSeconds < 10 ? "0" + resendSeconds : resendSeconds);

            // The hint becomes visible only when a countdown is actually restarted.
            hintText.setVisibility(View.VISIBLE);
            resendButton.setText(ResourceHelper.getStringWithArgs(
                    R.string.resend_verification_email_cdown, timeString
            ));

            // Restarting uses the timer's original duration; the new resend seconds only change
            // this initial label.
            activity.countDownTimer.start();
        }

        activity.getEventTracker().trackEventWithDetails(
                "ResendOtpSuccess",
                "Email",
                "",
                ""
        );
    }

    /**
     * A token here means the login itself went through (the OAuth flow answers the code with
     * it): it is saved and the login finishes, as for any login token.
     */
    @Override
    public void onSuccess(String token) {
        new LoginAuthCallback(activity).onSuccess(token);
    }

    @Override
    public void onStart() {
        activity.showProgress(ResourceHelper.getString(R.string.resending_otp_string));
    }
}
