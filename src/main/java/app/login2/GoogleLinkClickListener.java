/*
 * Handles the choice to link an account through Google: it records the selection event, then
 * starts Google sign-in with a callback carrying the identifier hash from the OTP verification
 * response. The sign-in helper is created on the activity the first time it is needed and reused
 * afterwards.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;
import com.zomato.loginkit.model.LoginOTPVerificationResponse;

import app.login.GoogleLoginHelper;
import login.callbacks.OtpLoginCallback;
import app.analytics2.AnalyticsEvent;
import app.utils.Prefs;

public class GoogleLinkClickListener implements View.OnClickListener {

  public final LoginOTPVerificationResponse response;

  public final ZomatoActivity activity;

  public GoogleLinkClickListener(ZomatoActivity activity, LoginOTPVerificationResponse response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public void onClick(View v) {
    AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
    builder.eventName = "link_account_user_selection";
    builder.variable1 = "app_login";
    builder.variable2 = "";
    builder.variable3 = "google";
    builder.variable4 = "";
    builder.variable5 = "";
    builder.variable6 = "";
    builder.send();
    String identifierHash = response.getIdentifierHash();
    // The flag is looked up on every click and is treated as off when it was never stored.
    boolean oauthEnabled = Prefs.getBoolean("oauth_enabled", false);
    if (activity.googleSignInHelper == null) {
      activity.googleSignInHelper = new GoogleLoginHelper(activity);
    }
    // Pass the callback that matches the OAuth setting.
    if (oauthEnabled) {
      GoogleLoginHelper loginHelper = activity.googleSignInHelper;
      if (loginHelper != null) {
        // OAuth on hands the callback the activity's login handler with a null presenter; OAuth
        // off hands it the presenter with a null handler.
        loginHelper.signIn(new OtpLoginCallback<>(activity, identifierHash, null, activity.getLoginHandler()));
      }
    } else {
      GoogleLoginHelper loginHelper = activity.googleSignInHelper;
      if (loginHelper != null) {
        loginHelper.signIn(new OtpLoginCallback<>(activity, identifierHash, activity.getPresenter(), null));
      }
    }
  }
}
