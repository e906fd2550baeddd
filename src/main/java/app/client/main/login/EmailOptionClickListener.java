package app.client.main.login;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

/**
 * The "email" login option: opens the email login page.
 */
public class EmailOptionClickListener implements View.OnClickListener {

    public final ZomatoActivity activity;

    public EmailOptionClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openLoginPage(v);
    }
}
