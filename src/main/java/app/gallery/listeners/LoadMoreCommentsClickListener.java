/*
 * Retry click for the likes footer. It hides the retry snippet, shows the progress container and
 * starts a new load-more task for the holder's photo id.
 */
package app.gallery.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gallery.ZPhotoCommentsLikes;

public class LoadMoreCommentsClickListener implements View.OnClickListener {
    public final ZPhotoCommentsLikes.PhotoLikesTask holder;

    public LoadMoreCommentsClickListener(ZPhotoCommentsLikes.PhotoLikesTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With the retry snippet gone, the scroll listener's paging check, which requires it
        // hidden, can pass again.
        holder.likes.footerView.findViewById(R.id.rl_snippet_retry).setVisibility(View.GONE);
        holder.likes.footerView.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        holder.likes.new LoadMoreLikesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{holder.photoId});
    }
}
