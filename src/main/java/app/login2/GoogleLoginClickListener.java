/*
 * Starts Google sign-in from its button unless the phone number hint is showing. It tracks the tap
 * and creates the activity's GoogleLoginHelper if there is none yet. The sign-in callback depends
 * on the oauth_enabled preference (default false): it gets the login handler when the preference
 * is on and the presenter when it is off.
 */
package app.login2;

import android.view.View;

import app.login.GoogleLoginHelper;
import app.utils.Prefs;
import com.application.zomato.login.ZomatoActivity;
import login.callbacks.GoogleLoginCallback;

public final class GoogleLoginClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public GoogleLoginClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.phoneHintShown) {
            activity.getEventTracker().trackEvent("tapped_google");
            boolean isOAuthEnabled = Prefs.getBoolean("oauth_enabled", false);
            if (null == activity.googleSignInHelper) {
                activity.googleSignInHelper = new GoogleLoginHelper(activity);
            }

            if (isOAuthEnabled) {
                if (activity.googleSignInHelper != null) {
                    activity.googleSignInHelper.signIn(new GoogleLoginCallback<>(activity, null, activity.getLoginHandler()));
                }
            } else {
                if (activity.googleSignInHelper != null) {
                    activity.googleSignInHelper.signIn(new GoogleLoginCallback<>(activity, activity.getPresenter(), null));
                }
            }
            // Unlike the Facebook listener, this one logs the feature tap after sign-in starts and
            // sends no LoginStart event.
            LoginAnalytics.INSTANCE.logLoginPageFeatureTapped("continue_with_google", activity.sourceKey );
        }
    }
}
