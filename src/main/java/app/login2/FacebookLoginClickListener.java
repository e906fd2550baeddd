/*
 * Starts Facebook login from its button, but ignores the tap while the phone number hint is
 * showing. It logs a LoginStart event and creates the activity's FacebookLoginHelper if there is
 * none yet. It then picks the login callback from the oauth_enabled preference and records the tap
 * in two more analytics calls.
 */
package app.login2;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.login.FacebookLoginHelper;
import app.utils.Prefs;
import com.application.zomato.login.ZomatoActivity;
import login.callbacks.FacebookLoginCallback;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public FacebookLoginClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.phoneHintShown) {
            AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
            eventBuilder.eventName = "LoginStart";
            eventBuilder.variable1 = "Facebook";
            AnalyticsTracker.track(eventBuilder.build(), "");
            // The preference is read on every tap and defaults to false, so a change takes effect
            // on the next tap.
            boolean isOAuthEnabled = Prefs.getBoolean("oauth_enabled", false);
            if (null == activity.callbackManager) {
                activity.callbackManager = new FacebookLoginHelper(activity);
            }

            // With OAuth on, the callback gets the activity's login handler and no presenter;
            // otherwise it gets the presenter and no handler.
            if (isOAuthEnabled) {
                if (activity.callbackManager != null) {
                    activity.callbackManager.login(new FacebookLoginCallback<>(activity, null, activity.getLoginHandler()));
                }
            } else {
                if (activity.callbackManager != null) {
                    activity.callbackManager.login(new FacebookLoginCallback<>(activity, activity.getPresenter(), null));
                }
            }
            activity.getEventTracker().trackEvent("tapped_facebook");
            LoginAnalytics.INSTANCE.logLoginPageFeatureTapped( "continue_with_facebook", activity.sourceKey );
        }
    }
}
