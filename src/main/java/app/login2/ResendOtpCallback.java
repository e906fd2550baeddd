package app.login2;

import android.text.TextUtils;
import android.widget.TextView;

import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.lib.atom.ZButton;

import app.config.token.NetworkUtils;
import app.login.LoginRepository.LoginCallback;
import app.login.model.ApiResponse;
import app.spans.RichTextFormatter;
import app.utils.ResourceHelper;
import com.application.zomato.R;

/**
 * ResendOtpCallback defines callbacks for the Resend OTP calls in Email login.
 */
public class ResendOtpCallback implements LoginCallback {

    public final ZomatoActivity activity;
    public final ZButton resendButton;

    public ResendOtpCallback(ZomatoActivity activity, ZButton resendButton) {
        this.activity = activity;
        this.resendButton = resendButton;
    }

    @Override
    public void onError(String errorTitle, String error) {
        String errorMessage;

        // With no title, the fallback message depends on whether the network is connected; the raw
        // error text is never shown.
        if (TextUtils.isEmpty(errorTitle)) {
            errorMessage = ResourceHelper.getString(NetworkUtils.isNetworkConnected(activity) ? R.string.something_went_wrong_generic : R.string.app_no_internet_message);
        } else {
            errorMessage = errorTitle;
        }

        activity.showToast(errorMessage);
        // The progress is dismissed after the error is shown, on both branches.
        activity.dismissProgress();
    }

    @Override
    public void onDetailsFetched(ApiResponse response) {
        // Update the pending login with the response metadata.
        activity.pendingLogin.copyFrom(response.getMetaData());

        activity.dismissProgress();
        ZomatoActivity.showToastIfActive(activity, ResourceHelper.getString(R.string.otp_sent_toast));

        // Disable the resend button.
        resendButton.setEnabled(false);

        // The description lives in the deeplink views, unlike the variant with explicit views,
        // which uses the email OTP views.
        final TextView description = activity.deeplinkViews.headingText;

        // Update the description text, if there is one in the server response.
        if (activity.pendingLogin.getOtpMessage() != null) {
            // The text is only replaced when the server sent a message, so otherwise the previous
            // text stays.
            description.setText(RichTextFormatter.format(activity.pendingLogin.getOtpMessage(), true));
        }

        // Restart the countdown if there is a timer and a resend delay.
        if (activity.countDownTimer != null && activity.pendingLogin.getRetryInterval() > 0) {
            int resendSeconds = activity.pendingLogin.getRetryInterval();

            // now make the format '00:03'
            String timeString = "00:" + (resendSeconds < 10 ? "0" + resendSeconds : resendSeconds);

            resendButton.setText(ResourceHelper.getStringWithArgs(
                    R.string.resend_verification_email_cdown, timeString
            ));

            // The timer runs with the duration it was built with, not the new resend seconds,
            // which only affect this first label.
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
