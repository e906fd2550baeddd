/*
 * Click listener that sends any click to NotificationActivity.navigateBack with the activity it
 * was built with; the clicked view is ignored.
 */
package app.notification.ui;

import android.view.View;

import com.application.zomato.user.notifications.NotificationActivity;

public class ActivityOnClickListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public ActivityOnClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        NotificationActivity.navigateBack(activity);
    }
}
