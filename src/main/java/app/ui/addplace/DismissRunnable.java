/*
 * Closes the add-place success dialog and then finishes the activity, as one step that can be
 * scheduled to run later.
 */
package app.ui.addplace;

import com.application.zomato.activities.addplace.AddPlaceActivity;

public class DismissRunnable implements Runnable {

    public final AddPlaceActivity activity;

    public DismissRunnable(AddPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The dialog is dismissed before finish() so it is not left attached to a finishing
        // activity.
        activity.successDialog.dismiss();
        activity.finish();
    }
}
