/*
 * Handles a tap on a notification row. It marks the notification read in the adapter and in the
 * state, opens its deep link through DeepLinkRouter, starts a background mark-read task for its
 * group, greys out the toolbar action once no unread group ids remain, and logs an analytics
 * event. It reaches the adapter by casting the holder's listener to AdapterCallbackImpl, and the
 * activity by casting that adapter's listener to AdapterListenerImpl.
 */
package app.notification.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.routers.DeepLinkRouter;
import com.application.zomato.user.notifications.NotificationActivity;
import com.application.zomato.user.notifications.NotificationCellViewData;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.eventbus.UploadActionHelper;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import com.application.zomato.R;

public class NotificationItemClickListener implements View.OnClickListener {
        public final NotificationViewHolder holder;
        public final NotificationCellViewData data;
        /**
         * Row index captured at bind time: for example, adapter position 3 with headerCount 1
         * gives 2. It indexes both the adapter's rows and the state's notification list.
         */
        public final int position;

        public NotificationItemClickListener(NotificationViewHolder holder, NotificationCellViewData data, int position) {
            this.holder = holder;
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View clickedView) {
            final NotificationsAdapter.ActionListener adapterActionListener = holder.adapterListener;
            if (adapterActionListener != null) {
                final String deepLinkUri = this.data.notification.getDeepLinkUri();
                final String notificationSubjectId = this.data.notification.getGroupId();
                int position = this.position;
                AdapterCallbackImpl callback = (AdapterCallbackImpl) adapterActionListener;
                NotificationsAdapter adapter = callback.adapter;
                // Without an item listener, only the background reset at the end runs.
                if (adapter.listener != null) {
                    NotificationCellViewData cellData = adapter.notifications.get(position);
                    // With expanded false, a later bind neither shows nor animates the unread dot.
                    cellData.expanded = false;
                    callback.adapter.notifications.get(position).notification.setUnread(false);
                    AdapterListenerImpl itemListener = (AdapterListenerImpl) callback.adapter.listener;
                    // The router is started with the notification's deep link as uri, plus the
                    // flags isSourceInApp and fromShowNotification.
                    Intent intent = new Intent(itemListener.activity.getApplicationContext(), DeepLinkRouter.class);
                    intent.putExtra("isSourceInApp", true);
                    intent.putExtra("fromShowNotification", true);
                    intent.putExtra("uri", deepLinkUri);
                    itemListener.activity.startActivity(intent);
                    itemListener.activity.viewModel.notifications.get(position).setUnread(false);
                    // Listeners are told code 1450 has started. The read task then runs with that
                    // same code and this group id on the shared thread pool, so the click does not
                    // wait for it.
                    UploadActionHelper.notifyListenersStarted(1450, 0, "", null);
                    new UploadActionHelper.MarkNotificationsReadTask()
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1450, notificationSubjectId);
                    NotificationActivity activity = itemListener.activity;
                    NotificationsState viewModel = activity.viewModel;
                    if (viewModel != null) {
                        // List.remove drops only the first occurrence, so a group id added twice
                        // still leaves one copy in readGroupIds.
                        if (!CollectionUtils.isNullOrEmpty(viewModel.readGroupIds)
                                && viewModel.readGroupIds.contains(notificationSubjectId)) {
                            viewModel.readGroupIds.remove(notificationSubjectId);
                        }
                        // Nothing left unread: the "mark all read" action is disabled
                        if (activity.viewModel.readGroupIds.size() == 0) {
                            ZToolBar toolbar = activity.getToolbar();
                            if (toolbar != null) {
                                toolbar.setActionStringColor(ResourceHelper.getColor(R.color.z_color_grey));
                                toolbar.disableActionButton();
                                activity.cancelAllNotifications();
                            }
                        }
                    }
                    // Clears unread in both adapter lists and rebinds the row, so later binds keep
                    // the tint off.
                    itemListener.activity.adapter.clearHighlight(position, true);
                    AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                    builder.eventName = "ConsumerNotificationScreenNotification";
                    builder.variable1 = notificationSubjectId;
                    // variable2 carries the user id from Prefs as a string.
                    builder.variable2 = String.valueOf(Prefs.getUid());
                    builder.variable3 = deepLinkUri;
                    AnalyticsTracker.trackEvent(builder.build(), "");
                }
                // This runs whenever the holder has a listener, even without an item listener, and
                // removes the unread tint at once instead of waiting for the rebind.
                View itemView = holder.itemView;
                itemView.setBackgroundColor(ViewUtilsKt.getColorFromAttr(itemView.getContext(), android.R.attr.windowBackground));
            }
        }
    }
