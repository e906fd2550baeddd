/*
 * Pages in more brand restaurants as the list reaches its end, and brings the list back to the top
 * on the first scroll after the activity sets wasAtRockBottom.
 */
package app.ui.brandpage;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.activities.brandpage.BrandPageActivity;

public class BrandPageScrollListener extends RecyclerView.OnScrollListener {

    public final BrandPageActivity activity;

    public BrandPageScrollListener(BrandPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // No adapter means no data is bound yet, so there is nothing to page.
        if (activity.adapter == null) return;
        if (!activity.wasAtRockBottom) {
            // canScrollVertically(1) is false at the bottom. The isLoading check stops a second
            // request while one is running.
            if (!activity.viewHolder.recyclerView.canScrollVertically(1) && !activity.isLoading) {
                // For example, with 20 of 45 shown, the fetch starts at offset 20. Once all 45 are
                // shown, no further fetch is made.
                if (activity.adapter.getDisplayCount() < activity.adapter.totalCount) {
                    // Integer.parseInt throws NumberFormatException if brandId is not a decimal
                    // integer.
                    activity.fetchRestaurants(Integer.parseInt(activity.brandId),
                            activity.adapter.getDisplayCount());
                }
            }
        } else {
            // The scroll goes back to the first item and the flag is cleared, so this jump happens
            // only once for each time the flag is set.
            activity.viewHolder.recyclerView.scrollToPosition(0);
            activity.wasAtRockBottom = false;
        }
    }
}
