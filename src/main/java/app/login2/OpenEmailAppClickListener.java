/*
 * Tries to open the user's mail app from a button. It first launches the main activity of the
 * email app category. If none is found, it logs the failure, then opens a mailto: handler if one
 * exists and otherwise shows a "no email app" toast. The tap is tracked after these attempts, with
 * the activity's phoneNumberContent as a detail.
 */
package app.login2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.commons.logging.ZCrashLogger;

public class OpenEmailAppClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public OpenEmailAppClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Activity currentActivity = activity;

        try {
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
            // FLAG_ACTIVITY_NEW_TASK starts the mail app in its own task rather than on top of the
            // login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ZCrashLogger.logException(e);
            if (!isMailAppAvailable(currentActivity)) {
                android.widget.Toast.makeText(currentActivity, ResourceHelper.getString(R.string.auth_email_no_app), android.widget.Toast.LENGTH_SHORT).show();
            }
            else{
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));
                    currentActivity.startActivity(emailIntent);
                }catch (ActivityNotFoundException ex){
                    ZCrashLogger.logException(ex);
                    // After the mailto: launch also fails, the toast appears only if no handler
                    // resolves; otherwise nothing is shown.
                    if (!isMailAppAvailable(currentActivity)) {
                        android.widget.Toast.makeText(currentActivity, ResourceHelper.getString(R.string.auth_email_no_app), android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        activity.getEventTracker().trackEventWithDetails("OpenEmailAppTapped", "email", activity.phoneNumberContent, "");
    }

    /** Whether some app on the device can take a mail (opens a mailto: link). */
    private static boolean isMailAppAvailable(Activity activity) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:")).resolveActivity(activity.getPackageManager()) != null;
    }
}
