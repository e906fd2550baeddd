/*
 * Holds the adapter so view holders can cast their listener back to reach it.
 */
package app.notification.ui;

public class AdapterCallbackImpl implements NotificationsAdapter.ActionListener {
    public final NotificationsAdapter adapter;

    public AdapterCallbackImpl(NotificationsAdapter adapter) {
        this.adapter = adapter;
    }
}
