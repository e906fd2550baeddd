/*
 * On tap, resubmits the activity's pending login, then logs an api_resend_email event for the
 * login verify page.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class ResendEmailClickListener implements View.OnClickListener {

    public final ZomatoActivity activity;

    public ResendEmailClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ZomatoActivity.submitPendingLogin(activity);
        activity.getEventTracker().trackEventWithDetails("api_resend_email", "login_verify_page", "", "");
    }
}
