/*
 * Behaves like ActivityOnClickListener: any click calls NotificationActivity.navigateBack.
 * NotificationsResultHandler passes it as the toolbar's last setup argument.
 */
package app.notification.ui;

import android.view.View;

import com.application.zomato.user.notifications.NotificationActivity;

public class ActivityOnClickSecondaryListener implements View.OnClickListener {

    public final NotificationActivity activity;

    public ActivityOnClickSecondaryListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        NotificationActivity.navigateBack(activity);
    }
}
