/*
 * Turns the page stored in the activity's NotificationsState into adapter rows;
 * NotificationsCallback casts the state's listener to this class. populateAdapter either shows the
 * end-of-list overlay, or swaps the trailing overlay for the new rows. It adds a fresh overlay
 * when more pages exist, sets up the toolbar mark-as-read action on an auto refresh, and records
 * unread group ids so the item click listener can tell when none remain.
 */
package app.notification.ui;

import android.text.TextUtils;
import android.view.View;

import com.application.zomato.user.notifications.NotificationActivity;
import com.application.zomato.user.notifications.NotificationCellViewData;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.zdatakit.common.ZNotification;

import java.util.ArrayList;
import java.util.List;

import app.config.token.NetworkUtils;
import app.utils.ResourceHelper;
import com.application.zomato.R;

public class NotificationsResultHandler implements NotificationsState.NotificationsListener {
    public final NotificationActivity activity;

    public NotificationsResultHandler(NotificationActivity activity) {
        this.activity = activity;
    }

    public void populateAdapter() {
        if (activity.viewModel.endReached) {
            activity.adapter.showErrorState(NetworkUtils.isNetworkAvailable(activity) ? 2 : 0, null);
        } else {
            NotificationsAdapter adapter = activity.adapter;
            ArrayList<ZNotification> fetchedNotifications = activity.viewModel.fetchedNotifications;
            // start is the page counter; 0 means a first load, so the row list is replaced instead
            // of appended to.
            boolean append = activity.start != 0;
            int size = fetchedNotifications.size();
            ArrayList newItems = new ArrayList<>(size);
            if (!append) {
                adapter.notifications = new ArrayList<>(size);
            }
            // Notifications with an empty summary get no row, but each cell still receives the
            // original index i and the page size. For example, a page of 3 where the second has no
            // summary yields 2 rows, built with indexes 0 and 2.
            for (int i = 0; i < size; i++) {
                ZNotification notification = fetchedNotifications.get(i);
                if (!TextUtils.isEmpty(notification.getSummary())) {
                    NotificationCellViewData cellData = new NotificationCellViewData(notification, i, size);
                    cellData.highlighted = false;
                    // expanded, which makes onBindViewHolder animate the unread dot, is set only
                    // for notifications that are both unread and unseen.
                    if (notification.isUnread() && notification.isUnseen() && !cellData.highlighted) {
                        cellData.expanded = true;
                    } else {
                        cellData.expanded = false;
                    }
                    cellData.setType(3);
                    newItems.add(cellData);
                }
            }
            // The last item is the loader overlay; it is replaced by the new page
            adapter.removeItem(adapter.items.size() - 1);
            adapter.addItems(newItems);
            adapter.notifications.addAll(newItems);
            SexyAdapter sexyAdapter = activity.adapter;
            // moreAvailable 1 leaves an overlay at the end for the next populateAdapter call to
            // remove. The overlay is added to items directly.
            boolean showLoader = activity.viewModel.moreAvailable == 1;
            if (showLoader) {
                List<CustomRecyclerViewData> items = sexyAdapter.items;
                NitroOverlayData loaderData = new NitroOverlayData(5);
                loaderData.setOverlayType(2);
                items.add(loaderData);
            }
            if (activity.autoRefresh) {
                View.OnClickListener mClickListener = null;
                if (activity.viewModel.allowMarkAsRead) {
                    mClickListener = new MarkAllReadClickListener(activity);
                }
                // The action gets MarkAllReadClickListener only when the server allows marking;
                // otherwise the listener is null and the action is greyed out and disabled below.
                activity.setupToolbarWithIconAndAction(
                        "",
                        ResourceHelper.getString(R.string.mark_as_read),
                        mClickListener,
                        true,
                        0,
                        new ActivityOnClickSecondaryListener(activity)
                );

                if (activity.getToolbar() != null) {
                    if (!activity.viewModel.allowMarkAsRead) {
                        activity.getToolbar().setActionStringColor(ResourceHelper.getColor(R.color.z_color_grey));
                        activity.getToolbar().disableActionButton();
                    } else {
                        activity.getToolbar().setActionStringColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                        activity.getToolbar().setActionStringClickListener(mClickListener);
                    }
                }
            }

            activity.autoRefresh = false;

            // A first-page load also cancels notifications through the activity; later pages do
            // not.
            if (activity.start == 0) {
                activity.cancelAllNotifications();
            }

            NotificationsState viewModel = activity.viewModel;

            // This walks only the page just fetched, so ids from earlier pages are not added again.
            for (ZNotification zNotification: fetchedNotifications) {
                if (zNotification.isUnread()) {
                    viewModel.readGroupIds.add(zNotification.getGroupId());
                }
            }
        }
    }
}
