/*
 * Retry action for the error overlay. A click makes the handler's activity load notifications
 * again, using its current start value.
 */
package app.notification.ui;

import android.view.View;

import app.ui.listener.ClickListener;

public class RetryClickListener implements ClickListener {
    public final NotificationsResultHandler callback;

    public RetryClickListener(NotificationsResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View clickedView) {
        callback.activity.loadNotifications();
    }
}
