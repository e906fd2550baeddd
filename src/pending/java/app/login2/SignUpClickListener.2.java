package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

/**
 * Click handler for continuing with email sign-up.
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public SignUpClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openSignUp(v);
        // Logged under "continue_with_email" with the source key.
        LoginAnalytics.INSTANCE.logLoginPageFeatureTapped("continue_with_email", activity.sourceKey );
    }
}
