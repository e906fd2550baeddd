/*
 * On click, replaces the send bar with a progress indicator and starts a background likes load on
 * the thread pool executor.
 */
package app.gallery.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gallery.ZPhotoCommentsLikes;

import app.click.ClickListener;

public class LikeCommentClickListener implements ClickListener {
    public final ZPhotoCommentsLikes likes;

    public LikeCommentClickListener(ZPhotoCommentsLikes likes) {
        this.likes = likes;
    }

    @Override
    public void onClick(View view) {
        this.likes.findViewById(R.id.layout_send).setVisibility(View.GONE);
        this.likes.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        // When comment likes are enabled, this loads likes for the selected comment position,
        // passing 1402 and the type PHOTO_COMMENT. Otherwise it loads likes for the whole photo by
        // its id.
        if (likes.commentLikesEnabled) {
            likes.new CommentLikesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, likes.selectedPosition, 1402, "PHOTO_COMMENT");
        } else {
            likes.new PhotoLikesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{likes.photoDetails.getId()});
        }
    }
}
