/*
 * Click listener that keeps only the activity it was built with; each tap calls that activity's
 * personal-details submit handler.
 */
package app.client.main.login;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

/**
 * Submits the personal details page of the login flow.
 */
public class PersonalDetailsSubmitListener implements View.OnClickListener {

    public final ZomatoActivity activity;

    public PersonalDetailsSubmitListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No input check runs here first.
        activity.onPersonalDetailsSubmit();
    }
}
