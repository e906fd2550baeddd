/*
 * Handles the tap that asks to create an account instead of linking one. It logs the choice, then
 * shows a yes/no dialog whose buttons each log their own tap before acting. Yes hides the
 * link-account page, closes the dialog and opens the personal-details page; no only closes the
 * dialog.
 */
package app.login2;

import android.view.View;

import app.analytics2.AnalyticsEvent;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import dialog.listeners.ZCustomDialog;

public class LinkAccountClickListener implements View.OnClickListener {

    public final ZomatoActivity activity;

    public LinkAccountClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Fields are set one by one on a fresh builder; unused slots are sent as empty strings,
        // and variable3 carries the option picked.
        AnalyticsEvent.AnalyticsEventBuilder event = AnalyticsEvent.builder();
        event.eventName = "link_account_user_selection";
        event.variable1 = "app_login";
        event.variable2 = "";
        event.variable3 = "create_account";
        event.variable4 = "";
        event.variable5 = "";
        event.variable6 = "";
        event.send();

        final ZCustomDialog.Builder builder = new ZCustomDialog.Builder(activity);
        builder.titleText = ResourceHelper.getString(R.string.account_link_title);
        builder.messageText = ResourceHelper.getString(R.string.account_link_message);
        builder.positiveText = ResourceHelper.getString(R.string.action_yes);
        builder.negativeText = ResourceHelper.getString(R.string.no);
        // Both buttons send the same event name and differ only in variable3, yes or no, so
        // reports can split them on that value.
        builder.listener = new ZCustomDialog.ButtonListener() {

            @Override
            public void onNegativeClicked(ZCustomDialog dialog) {
                AnalyticsEvent.AnalyticsEventBuilder event = AnalyticsEvent.builder();
                event.eventName = "link_create_account_popup_tapped";
                event.variable1 = "app_login";
                event.variable2 = "";
                event.variable3 = "no";
                event.variable4 = "";
                event.variable5 = "";
                event.variable6 = "";
                event.send();

                // The dialog argument is null-checked before dismissing; the rest of each handler
                // still runs without it.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onPositiveClicked(ZCustomDialog dialog) {
                AnalyticsEvent.AnalyticsEventBuilder event = AnalyticsEvent.builder();
                event.eventName = "link_create_account_popup_tapped";
                event.variable1 = "app_login";
                event.variable2 = "";
                event.variable3 = "yes";
                event.variable4 = "";
                event.variable5 = "";
                event.variable6 = "";
                event.send();

                // Slides the link-account page away before the dialog closes and the details page
                // opens.
                activity.hideWithAnimation(activity.linkAccountViews.container);

                if (dialog != null) {
                    dialog.dismiss();
                }
                // Runs after the dismiss, so the details page opens with no dialog above it.
                activity.showPersonalDetailsPage();
            }
        };
        builder.show();
    }
}
