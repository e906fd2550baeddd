package app.notification.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.notifications.NotificationActivity;

/**
 * Requests the next page once the list cannot scroll further down and the server reports more
 * pages.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final NotificationActivity activity;

    private int requestedAtCount = -1;

    public RecyclerScrollListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.viewModel.moreAvailable == 1) {
            // This can fire on every scroll event at the bottom, so only one page is requested
            // until the list's item count changes.
            int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
            if (!recyclerView.canScrollVertically(1) && itemCount != requestedAtCount) {
                requestedAtCount = itemCount;
                activity.start = activity.start + 1;
                activity.loadNotifications();
            }
        }
    }
}
