/*
 * Handles the choice to link an account through Facebook: it logs the selection, then starts a
 * Facebook login whose callback carries the identifier hash from the OTP verification response.
 * The login helper is created lazily on the activity and reused on later clicks.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;
import com.zomato.loginkit.model.LoginOTPVerificationResponse;

import app.login.FacebookLoginHelper;
import login.callbacks.OtpLoginCallback;
import app.analytics2.AnalyticsEvent;
import app.utils.Prefs;

public class FacebookLinkClickListener implements View.OnClickListener {

  public final LoginOTPVerificationResponse response;

  public final ZomatoActivity activity;

  public FacebookLinkClickListener(ZomatoActivity activity, LoginOTPVerificationResponse response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public void onClick(View v) {
    AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
    builder.eventName = "link_account_user_selection";
    builder.variable1 = "app_login";
    builder.variable2 = "";
    builder.variable3 = "facebook";
    builder.variable4 = "";
    builder.variable5 = "";
    builder.variable6 = "";
    builder.send();
    String identifierHash = response.getIdentifierHash();
    // Read on each click, so a change to the stored flag applies to the next tap; it defaults to
    // off.
    boolean oauthEnabled = Prefs.getBoolean("oauth_enabled", false);
    if (activity.callbackManager == null) {
      activity.callbackManager = new FacebookLoginHelper(activity);
    }
    // Pass the callback that matches the OAuth setting.
    if (oauthEnabled) {
      FacebookLoginHelper loginHelper = activity.callbackManager;
      if (loginHelper != null) {
        // With OAuth on, the callback gets the activity's login handler and no presenter; the
        // other branch passes the presenter and no handler.
        loginHelper.login(new OtpLoginCallback<>(activity, identifierHash, null, activity.getLoginHandler()));
      }
    } else {
      FacebookLoginHelper loginHelper = activity.callbackManager;
      if (loginHelper != null) {
        loginHelper.login(new OtpLoginCallback<>(activity, identifierHash, activity.getPresenter(), null));
      }
    }
  }
}
