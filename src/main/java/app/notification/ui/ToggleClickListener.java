/*
 * Handles the follow toggle on a notification row. It looks up the notification at the row index
 * in the state and sends a follow or unfollow request for its subject.
 */
package app.notification.ui;

import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.zdatakit.common.ZNotification;

import app.eventbus.UploadActionHelper;

public class ToggleClickListener implements ZUKToggleButton.ToggleClickListener {

        public final NotificationViewHolder holder;
        public final int position;

        /**
         * adapterPosition is the row index computed in onBindViewHolder, that is, adapter position
         * minus headerCount.
         */
        public ToggleClickListener(NotificationViewHolder holder, int adapterPosition) {
            this.holder = holder;
            position = adapterPosition;
        }

        @Override
        public void onToggle(ZUKToggleButton button) {
            final NotificationsAdapter.ActionListener adapterActionListener = holder.adapterListener;
            if (adapterActionListener != null) {
                int position = this.position;
                NotificationsAdapter.ItemActionListener itemListener =
                        ((AdapterCallbackImpl) adapterActionListener).adapter.listener;
                if (itemListener != null) {
                    NotificationsState viewModel = ((AdapterListenerImpl) itemListener).activity.viewModel;
                    if (viewModel != null) {
                        ZNotification notification = viewModel.notifications.get(position);
                        // The subject id goes through Integer.parseInt, so a non-numeric id throws
                        // NumberFormatException out of the click.
                        final String browserId = notification.getSubjectId();
                        // Sends 1 to follow when the notification is not followed and 0 otherwise;
                        // the stored following flag is not changed here.
                        if (!notification.isBrowserFollowing()) {
                            UploadActionHelper.followUser(Integer.parseInt(browserId), 1);
                        } else {
                            UploadActionHelper.followUser(Integer.parseInt(browserId), 0);
                        }
                    }
                }
            }
        }
    }
