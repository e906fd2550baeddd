/*
 * Forwards a click to the activity's goBack with the clicked view; the activity alone decides
 * which login step comes back.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

/**
 * OnClickListener that navigates back in the login flow.
 */
public class BackClickListener2 implements View.OnClickListener {
    public final ZomatoActivity activity;

    public BackClickListener2(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack(v);
    }
}
