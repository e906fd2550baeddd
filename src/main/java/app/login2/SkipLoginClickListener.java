/*
 * Skip button handler: it asks the activity to skip login, passing true, then logs the skip_login
 * feature tap with the source key.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class SkipLoginClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public SkipLoginClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.skipLogin(true);
        LoginAnalytics.INSTANCE.logLoginPageFeatureTapped("skip_login", activity.sourceKey);
    }
}
