/*
 * Sends a tap on its view straight to the activity's personal-details submit handler, with no
 * checks or tracking of its own.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class LoginButtonClickListener implements View.OnClickListener {

    public final ZomatoActivity activity;

    public LoginButtonClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPersonalDetailsSubmit();
    }
}
