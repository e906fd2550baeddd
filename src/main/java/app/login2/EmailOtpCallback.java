/*
 * Callback for the request that emails a login code, and it ties each outcome to the activity's
 * email login screen. onStart shows a "sending" progress dialog. An error shows a toast, clears
 * progress, logs OtpFail and re-enables the primary button. Fetched details are copied into the
 * pending login with the email before the OTP page is shown. A token is handed to the callback
 * that finishes the login.
 */
package app.login2;

import android.text.TextUtils;

import app.config.token.NetworkUtils;
import app.login.LoginRepository.LoginCallback;
import app.login.model.ApiResponse;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;

public class EmailOtpCallback implements LoginCallback {
    public final ZomatoActivity activity;
    public final String email;

    public EmailOtpCallback(ZomatoActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onError(String errorMessage, String errorCode) {
        String displayMessage = errorMessage;
        // An empty server message is replaced by generic failure text when the device is online,
        // or by a connection error when it is offline.
        if (TextUtils.isEmpty(errorMessage)) {
            displayMessage = NetworkUtils.isNetworkConnected(activity) ?
                    ResourceHelper.getString(R.string.request_fail_generic)
                    : ResourceHelper.getString(R.string.connection_error);
        }
        activity.showToast(displayMessage);
        activity.dismissProgress();
        // The raw errorMessage is tracked here, not the substituted display text.
        activity.getEventTracker().trackEventWithDetails("OtpFail", "Email", errorMessage, errorCode);
        activity.emailLoginViews.primaryButton.setEnabled(true);
    }

    @Override
    public void onDetailsFetched(ApiResponse parsedMetaData) {
        activity.getEventTracker().trackEventWithDetails("OtpSuccess", "Email", "", "");
        activity.emailLoginViews.primaryButton.setEnabled(true);
        activity.pendingLogin.copyFrom(parsedMetaData.getMetaData());
        // The email is set after copyFrom, so the copied metadata cannot overwrite it.
        activity.pendingLogin.email = email;
        activity.dismissProgress();
        activity.showEmailOtpPage();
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
        activity.showProgress(activity.getResources().getString(R.string.auth_sending_email));
    }
}
