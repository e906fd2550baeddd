package app.common.feedback.helpers;

import android.app.Activity;
import android.widget.Toast;

import com.application.zomato.R;

/**
 * Feedback shown on an activity once an action it started has ended.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Tells the user that the action failed and can be tried again; a finishing activity shows
     * nothing.
     */
    public static void showFailureMessage(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show();
    }
}
