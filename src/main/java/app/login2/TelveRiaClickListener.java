/*
 * Logs a country_selector_tapped event for the login screen, then opens the selector activity and
 * waits for its result.
 */
package app.login2;

import android.content.Intent;
import android.view.View;

import app.analytics2.AnalyticsEvent;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.android.telveria.TelveRiaActivity;

public class TelveRiaClickListener implements View.OnClickListener {

    public final ZomatoActivity activity;

    public TelveRiaClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvent.AnalyticsEventBuilder event = AnalyticsEvent.builder();
        event.eventName = "country_selector_tapped";
        event.variable1 = "app_login";
        event.variable2 = "";
        event.variable3 = "";
        event.variable4 = "";
        event.variable5 = "";
        event.variable6 = "";
        event.send();

        // Started from the application context with request code 1037, so the choice returns to
        // the activity's result handling under that code.
        activity.startActivityForResult(new Intent(activity.getApplicationContext(),
                        TelveRiaActivity.class),
                1037);
    }
}
