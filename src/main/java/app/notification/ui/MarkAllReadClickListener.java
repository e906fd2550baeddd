/*
 * Toolbar mark-as-read action. A click starts the mark-all-read task on the shared thread pool
 * with code 1451, and does nothing unless the state's allowMarkAsRead is set.
 */
package app.notification.ui;

import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.user.notifications.NotificationActivity;

import app.eventbus.UploadActionHelper;

public class MarkAllReadClickListener implements View.OnClickListener {

    public final NotificationActivity activity;

    public MarkAllReadClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.viewModel.allowMarkAsRead) {
            new UploadActionHelper.MarkAllNotificationsReadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1451);
        }
    }
}
