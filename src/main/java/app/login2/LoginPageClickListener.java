package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

/**
 * Click listener on the login page that submits the email login.
 */
public class LoginPageClickListener implements View.OnClickListener {

    public final ZomatoActivity activity;

    public LoginPageClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity handles the submit before the analytics event is logged, so the tap is
        // recorded even if the submit does nothing.
        activity.onEmailLoginSubmit();
        LoginAnalytics.INSTANCE.logLoginThroughMailCtaTapped("login_page");
    }
}
