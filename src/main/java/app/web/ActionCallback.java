/*
 * Scroll listener for endless paging: on each scroll it compares the item count with the furthest
 * visible position and calls onLoadMore once the user is within threshold items of the end. The
 * loading flag blocks further requests until the count grows by more than one past previousTotal,
 * and onLoadFailed reopens requests and steps the page back.
 */
package app.web;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * This class is responsible for loading more and more data as you scroll down.
 */
public abstract class ActionCallback extends RecyclerView.OnScrollListener {

    public RecyclerView.LayoutManager layoutManager;
    /**
     * Grid layouts use span count times 5 instead, so the trigger distance covers about five rows.
     */
    public int threshold = 5;
    public int currentPage = 0;
    public int previousTotal = 0;
    public boolean loading = true;


    public ActionCallback(LinearLayoutManager layoutManager, int optimizedThreshold) {
        this(layoutManager);
        if (optimizedThreshold > 0) {
            threshold = optimizedThreshold;
        }
    }

    public ActionCallback(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public ActionCallback(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        threshold = layoutManager.getSpanCount() * 5;
    }

    public ActionCallback(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        threshold = layoutManager.getSpanCount() * 5;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Holds the layout's total item count, the same value passed to onLoadMore.
        int visibleItems = layoutManager.getItemCount();
        int lastVisibleItem = 0;

        if (layoutManager instanceof StaggeredGridLayoutManager) {

            int[] lastVisibleItems = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            for (int i = 0; i < lastVisibleItems.length; i++) {

                if (0 == i) {
                    lastVisibleItem = lastVisibleItems[i];
                } else if (lastVisibleItems[i] > lastVisibleItem) {
                    lastVisibleItem = lastVisibleItems[i];
                }
            }

        } else if (layoutManager instanceof GridLayoutManager) {

            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();

        } else if (layoutManager instanceof LinearLayoutManager) {

            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }


        // A shrunk list restarts paging from page 0, and an emptied list also waits for the first
        // load to arrive.
        if (visibleItems < previousTotal) {
            this.currentPage = 0;
            this.previousTotal = visibleItems;
            if (visibleItems == 0) {
                this.loading = true;
            }
        }

        // Example: with previousTotal 20, loading ends only at 22 or more items.
        if (loading && (visibleItems > previousTotal + 1)) {
            loading = false;
            previousTotal = visibleItems;
        }

        // Example: threshold 5, 30 items and last visible 26 give 31 > 30, so the next page is
        // requested.
        if (!loading && (lastVisibleItem + threshold) > visibleItems) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, visibleItems, recyclerView);
        }
    }


    public abstract void onLoadMore(int currentPage, int visibleItems, RecyclerView recyclerView);

    /**
     * Rolls back the page counter after a failed load.
     */
    public void onLoadFailed() {
        this.loading = false;
        this.currentPage--;
    }
}
