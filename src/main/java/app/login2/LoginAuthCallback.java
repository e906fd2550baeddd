/*
 * Receives the outcome of a login-token request for the activity. It shows a progress message
 * while the request runs. On success it saves the token and finishes login; on error it closes the
 * progress and shows a toast.
 */
package app.login2;

import android.text.TextUtils;

import app.config.token.NetworkUtils;
import app.location.CurrencyFormatter;
import app.login.LoginRepository;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;

public class LoginAuthCallback implements LoginRepository.LoginTokenCallback {

    public final ZomatoActivity activity;

    public LoginAuthCallback(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgress(ResourceHelper.getString(R.string.account_verified));
    }

    @Override
    public void onSuccess(String token) {
        // Callbacks can arrive after the activity is closing; both result paths return early then
        // and touch no views.
        if (ZomatoActivity.isActivityFinishingOrDestroyed(activity)) {
            return;
        }

        CurrencyFormatter.saveToken(token);

        activity.dismissProgress();
        activity.getEventTracker().finishLogin(activity.fromSplash, activity.fromZomatoActivity, activity.triggerIdentifier);
    }

    @Override
    public void onError(String message, String errorCode) {
        if (ZomatoActivity.isActivityFinishingOrDestroyed(activity)) {
            return;
        }

        activity.dismissProgress();

        // The toast text depends only on connectivity: the internal processing error when online,
        // the linking error when offline.
        String errorMessage = TextUtils.isEmpty(null) ? ResourceHelper.getString(NetworkUtils.isNetworkConnected(activity) ? R.string.error_message_error_processing_request_internal : R.string.linking_error_title) : null;
        activity.showToast(errorMessage);
    }
}
