/*
 * Button listener for the dialog that asks whether to continue without an email. Both buttons send
 * the same analytics event with variable3 set to "no" or "yes", then close the dialog. Only the
 * negative button goes further: it creates the user from the activity's stored identifier hash,
 * using the source and target given at construction.
 */
package app.login2;

import app.analytics2.AnalyticsEvent;
import com.application.zomato.login.ZomatoActivity;
import dialog.listeners.ZCustomDialog;

public class ContinueWithoutEmailListener implements ZCustomDialog.ButtonListener {
    public final ZomatoActivity activity;
    public final String source;
    public final String target;

    public ContinueWithoutEmailListener(ZomatoActivity activity, String source, String target) {
        this.activity = activity;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "continue_without_email_popup_impression";
        eventBuilder.variable1 = "app_login";
        eventBuilder.variable2 = "";
        eventBuilder.variable3 = "no";
        eventBuilder.variable4 = "";
        eventBuilder.variable5 = "";
        eventBuilder.variable6 = "";
        eventBuilder.send();

        // The dialog argument may be null, so dismissal is guarded; user creation runs either way.
        if (dialog != null) {
            dialog.dismiss();
        }

        activity.createUserAndSubmit(activity.identifierHash, source, target);
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "continue_without_email_popup_impression";
        eventBuilder.variable1 = "app_login";
        eventBuilder.variable2 = "";
        eventBuilder.variable3 = "yes";
        eventBuilder.variable4 = "";
        eventBuilder.variable5 = "";
        eventBuilder.variable6 = "";
        eventBuilder.send();

        // The positive button ends here, and nothing else happens after the dialog closes.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
