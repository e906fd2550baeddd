/*
 * Click handler on the photo comments screen. It clears commentLikesEnabled, resets the like icon,
 * and sets two labels to the comments string: the one inside the view given at construction and
 * the toggle label. If the likers list is non-empty and the likes adapter exists, it hands the
 * likers to that adapter, then calls toggleCommentPanel(true).
 */
package app.gallery.listeners;

import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.gallery.ZPhotoCommentsLikes;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.utils.ResourceHelper;

public class FollowClickListener implements View.OnClickListener {

    public final ZPhotoCommentsLikes likes;
    public final View view;

    public FollowClickListener(ZPhotoCommentsLikes zPhotoCommentsLikes, View view2) {
        likes = zPhotoCommentsLikes;
        view = view2;
    }

    @Override
    public void onClick(View view2) {
        likes.commentLikesEnabled = false;
        ((ImageView) likes.findViewById(R.id.like_image)).setImageDrawable(ResourceHelper.getDrawable(R.drawable.photo_like));
        ((NitroTextView) view.findViewById(R.id.view)).setText(ResourceHelper.getString2(R.string.comments));
        ((NitroTextView) likes.findViewById(R.id.toggle)).setText(ResourceHelper.getString2(R.string.comments));
        if (likes.likers != null && !likes.likers.isEmpty() && likes.likesAdapter != null) {
            likes.likesAdapter.followers = likes.likers;
            likes.likesAdapter.notifyDataSetChanged();
        }
        likes.toggleCommentPanel(true);
    }
}
