package app.login2;

import android.view.View;

import app.analytics2.AnalyticsEvent;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import dialog.listeners.ZCustomDialog;

/**
 * Logs the tap, then asks for confirmation before linking the account.
 */
public class LinkAccountClickListener implements View.OnClickListener {

    public final ZomatoActivity activity;

    public LinkAccountClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvent.Builder event = AnalyticsEvent.builder();
        event.eventName = "link_account_user_selection";
        event.var1 = "app_login";
        event.var2 = "";
        event.var3 = "create_account";
        event.var4 = "";
        event.var5 = "";
        event.var6 = "";
        event.send();

        final ZCustomDialog.Builder builder = new ZCustomDialog.Builder(activity);
        builder.titleText = ResourceHelper.getString(R.string.account_link_title);
        builder.messageText = ResourceHelper.getString(R.string.account_link_message);
        builder.positiveText = ResourceHelper.getString(R.string.action_yes);
        builder.negativeText = ResourceHelper.getString(R.string.no);
        // Both buttons log the same event name and differ only by the yes or no value.
        builder.listener = new ZCustomDialog.ButtonListener() {

            @Override
            public void onNegativeClicked(ZCustomDialog dialog) {
                AnalyticsEvent.Builder event = AnalyticsEvent.builder();
                event.eventName = "link_create_account_popup_tapped";
                event.var1 = "app_login";
                event.var2 = "";
                event.var3 = "no";
                event.var4 = "";
                event.var5 = "";
                event.var6 = "";
                event.send();

                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onPositiveClicked(ZCustomDialog dialog) {
                AnalyticsEvent.Builder event = AnalyticsEvent.builder();
                event.eventName = "link_create_account_popup_tapped";
                event.var1 = "app_login";
                event.var2 = "";
                event.var3 = "yes";
                event.var4 = "";
                event.var5 = "";
                event.var6 = "";
                event.send();

                // Links with the form currently held by the activity before the dialog closes and
                // the details page opens.
                activity.linkAccount(activity.linkAccountViews.accountForm);

                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.showPersonalDetailsPage();
            }
        };
        builder.show();
    }
}
