/*
 * On tap, starts the activity's sign-up submit, then logs a tap on the email login button for the
 * signup page.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class SignupClickListener implements View.OnClickListener {

    public final ZomatoActivity activity;

    public SignupClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSignUpSubmit();
        LoginAnalytics.INSTANCE.logLoginThroughMailCtaTapped("signup_page");
    }
}
