/*
 * Sends a toolbar click straight to the activity's goBack, passing the clicked view; all back
 * navigation logic lives in the activity.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

/**
 * OnClickListener that navigates back in the login flow.
 */
public class ToolbarBackClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ToolbarBackClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack(v);
    }
}
