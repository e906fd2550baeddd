/*
 * Pages in more likers as the list scrolls. A load-more task starts only when all of these hold:
 * at least one liker is loaded, no load is running, the last row is visible, the footer retry
 * snippet is gone, and fewer likers than the total are loaded.
 */
package app.gallery.listeners;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;

import com.application.zomato.R;
import com.application.zomato.gallery.ZPhotoCommentsLikes;

public class CommentsScrollListener implements AbsListView.OnScrollListener {
    public final ZPhotoCommentsLikes.PhotoLikesTask holder;

    public CommentsScrollListener(ZPhotoCommentsLikes.PhotoLikesTask holder) {
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The list is at its bottom when first visible equals total minus visible, e.g. 20 rows
        // with 8 visible means first visible 12.
        if (!holder.likes.likers.isEmpty() && holder.likes.isLoading == 0 && firstVisibleItem == totalItemCount - visibleItemCount
                && holder.likes.footerView.findViewById(R.id.rl_snippet_retry).getVisibility() == View.GONE
                && holder.likes.likers.size() < holder.likes.totalLikesCount) {
            // The flag is set before starting the task, so further scroll callbacks during the
            // load fail the isLoading == 0 check.
            holder.likes.isLoading = 1;
            holder.likes.new LoadMoreLikesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{holder.photoId});
        }
    }
}
