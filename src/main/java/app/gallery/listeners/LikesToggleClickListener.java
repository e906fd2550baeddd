/*
 * Switches the likes screen's panel depending on whether the like view is visible. It sets the
 * toggle button drawable and calls toggleCommentPanel with true or false.
 */
package app.gallery.listeners;

import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.gallery.ZPhotoCommentsLikes;

import app.utils.ResourceHelper;

public class LikesToggleClickListener implements View.OnClickListener {
    public final ZPhotoCommentsLikes likes;

    public LikesToggleClickListener(ZPhotoCommentsLikes likes) {
        this.likes = likes;
    }

    @Override
    public void onClick(View v) {
        if (likes.findViewById(R.id.zlike_view).getVisibility() == View.VISIBLE) {
            // With the like view shown, comment likes are turned off so later loads fetch photo
            // likes, and the panel is toggled with true.
            likes.commentLikesEnabled = false;
            ((ImageView) likes.findViewById(R.id.comments_toggle_button)).setImageDrawable(ResourceHelper.getDrawable(R.drawable.ct_vector_comment_toggle_selection));
            // The adapter is pointed at the cached likers only when that list has entries. A null
            // or empty cache leaves the current rows in place.
            if (likes.likers != null && !likes.likers.isEmpty()) {
                likes.likesAdapter.followers = likes.likers;
                likes.likesAdapter.notifyDataSetChanged();
            }
            likes.toggleCommentPanel(true);
            return;
        }
        ((ImageView) likes.findViewById(R.id.comments_toggle_button)).setImageDrawable(ResourceHelper.getDrawable(R.drawable.ct_vector_comment_toggle_selection));
        likes.toggleCommentPanel(false);
    }
}
