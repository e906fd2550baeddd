package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

/**
 * OnClickListener for click on already have an account option; opens the login page.
 */
public class AlreadyHaveAccountClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public AlreadyHaveAccountClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The login page is opened before the tap is logged under the source
        // "already_has_an_account".
        activity.openLoginPage(v);
        LoginAnalytics.INSTANCE.logLoginThroughMailCtaTapped("already_has_an_account");
    }
}
