/*
 * Click handler that passes every back tap straight to the activity's goBack, along with the
 * tapped view.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class BackClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public BackClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack(v);
    }
}
