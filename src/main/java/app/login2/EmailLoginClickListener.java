/*
 * Starts email OTP login: a click logs the email choice, shows progress and asks the activity to
 * mail a code for the stored identifier hash. The callback then decides the outcome: a returned
 * token finishes login at once, fetched details move the user to the OTP screen with its
 * listeners, text and resend countdown, and an error drops the progress and may show a toast. The
 * OAuth flag is read from preferences at click time and passed along with the request.
 */
package app.login2;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.views.customViews.CustomOtpEditText;
import com.zomato.ui.lib.atom.ZButton;

import app.login.LoginRepository.LoginCallback;
import app.login.model.ApiResponse;
import app.spans.RichTextFormatter;
import app.analytics2.AnalyticsEvent;
import app.utils.KeyboardHelper;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import com.application.zomato.R;

/**
 * EmailLoginClickListener sends the login OTP via email and shows the OTP screen.
 */
public class EmailLoginClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public EmailLoginClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.eventName = "link_account_user_selection";
        builder.variable1 = "app_login";
        builder.variable2 = "";
        builder.variable3 = "email";
        builder.variable4 = "";
        builder.variable5 = "";
        builder.variable6 = "";
        // Sends the link_account_user_selection event with email as the chosen method before any
        // network work starts.
        builder.send();
        // Show the progress.
        activity.showProgress(ResourceHelper.getString(R.string.sending_email_for_verification));

        // Send OTP call via EMAIL
        activity.sendLoginMail(activity.identifierHash, new LoginCallback() {
            @Override
            public void onStart() {
                // Replaces the earlier progress text once the request actually begins.
                activity.showProgress(ResourceHelper.getString(R.string.sending_email));
            }

            /** A token means the login went through: it is saved and the login finishes. */
            @Override
            public void onSuccess(String token) {
                new LoginAuthCallback(activity).onSuccess(token);
            }

            @Override
            public void onDetailsFetched(ApiResponse response) {
                // Update the pending login with the response metadata.
                activity.pendingLogin.copyFrom(response.getMetaData());

                // The metadata is copied first because every later step reads pendingLogin: its
                // message, email and retry interval.
                activity.dismissProgress();

                // Click listeners
                activity.screenStack.push(94);
                // Rebinds the OTP screen's controls to this flow's handlers on each successful
                // send.
                activity.deeplinkViews.resendButton.setOnClickListener(new SendOtpClickListener(activity));
                activity.deeplinkViews.iconFont.setOnClickListener(new PhoneOtpBackClickListener(activity));
                activity.deeplinkViews.otpEditText.setOtpListener(new PhoneOtpFilledListener(activity));
                activity.deeplinkViews.continueButton.setOnClickListener(new PhoneLoginContinueClickListener(activity));
                activity.deeplinkViews.headingText.setMovementMethod(LinkMovementMethod.getInstance());

                // Reset and listen to OTP input.
                CustomOtpEditText otpBox = activity.deeplinkViews.otpEditText;
                // Clears any code left from an earlier attempt before the user types a new one.
                otpBox.reset();
                otpBox.setOnClickListener(new EmailFocusClickListener(activity));

                // Update the description text, if there is one in the server response.
                if (activity.pendingLogin.getOtpMessage() != null) {
                    // Without a server message, the heading keeps whatever text it already had.
                    activity.deeplinkViews.headingText.setText(RichTextFormatter.format(activity.pendingLogin.getOtpMessage(), true));
                }

                activity.deeplinkViews.emailText.setText(activity.pendingLogin.email);

                activity.loginLayout.container.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white));

                // Set up the resend button.
                final ZButton resendButton = activity.deeplinkViews.resendButton;
                resendButton.setText(ResourceHelper.getStringWithArgs(
                                R.string.resend_verification_email_cdown,
                                activity.formatCountdown(activity.pendingLogin.getRetryInterval())
                        ));
                // Stays disabled until the countdown timer's onFinish enables it again.
                resendButton.setEnabled(false);

                // Set up the countdown timer.
                long resendMillis = activity.pendingLogin.getRetryInterval() * 1000;

                CountDownTimer timer = activity.countDownTimer;
                if (timer != null) {
                    // Cancelling stops an earlier countdown before the shared timer is started
                    // again below.
                    timer.cancel();
                } else {
                    // A new timer is built only when none exists yet; e.g. a retry interval of 30
                    // gives 30000 ms, ticking once per second.
                    activity.countDownTimer =
                            new ResendOtpTimer(activity, resendMillis, 1000L, resendButton);
                }

                activity.countDownTimer.start();

                // Toggles the soft keyboard as the OTP screen appears.
                KeyboardHelper.toggleKeyboard(activity);

                // Animates the OTP screen in from the screen height, then logs its impression.
                activity.getEventTracker().slideIn(activity.deeplinkViews.root, activity.screenHeight);
                AnalyticsEvent.AnalyticsEventBuilder impression = AnalyticsEvent.builder();
                impression.eventName = "email_otp_verification_impression";
                impression.variable1 = "app_login";
                impression.variable2 = "";
                impression.variable3 = "";
                impression.variable4 = "";
                impression.variable5 = "";
                impression.variable6 = "";
                impression.send();
            }

            @Override
            public void onError(String title, String error) {
                activity.dismissProgress();

                // Only the error text is shown; the title is ignored, and an empty message leaves
                // the user with no toast.
                if (!TextUtils.isEmpty(error)) {
                    activity.showToast(error);
                }
            }
        }, Prefs.getBoolean("oauth_enabled", false));

    }
}
