package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

/**
 * Click handler for the "continue with email" login option: opens email sign-up.
 */
public final class EmailOptionClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public EmailOptionClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openSignUp(v);
        // Logged under "continue_with_email" with the source key.
        LoginAnalytics.INSTANCE.logLoginPageFeatureTapped("continue_with_email", activity.sourceKey );
    }
}
