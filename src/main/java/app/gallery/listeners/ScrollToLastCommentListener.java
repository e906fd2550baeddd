/*
 * Click handler that jumps the comments list to its last row. The null and empty checks keep
 * setSelection from receiving -1; with 8 comments it selects index 7.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZPhotoCommentsLikes;

public class ScrollToLastCommentListener implements View.OnClickListener {

    public final ZPhotoCommentsLikes likes;

    public ScrollToLastCommentListener(ZPhotoCommentsLikes zPhotoCommentsLikes) {
        likes = zPhotoCommentsLikes;
    }

    @Override
    public void onClick(View view) {
        ZPhotoCommentsLikes.CommentAdapter adapter = likes.commentAdapter;
        if (adapter != null && adapter.getCount() != 0) {
            likes.commentsList.setSelection(likes.commentAdapter.getCount() - 1);
        }
    }
}
