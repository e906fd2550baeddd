/*
 * Holds the notification activity, so adapter code can cast the adapter's item listener to it and
 * reach the activity's state.
 */
package app.notification.ui;

import com.application.zomato.user.notifications.NotificationActivity;

public class AdapterListenerImpl implements NotificationsAdapter.ItemActionListener {
    public final NotificationActivity activity;

    public AdapterListenerImpl(NotificationActivity activity) {
        this.activity = activity;
    }
}
