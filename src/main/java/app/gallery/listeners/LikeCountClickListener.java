/*
 * Click handler on the photo comments screen. It clears commentLikesEnabled, resets the like icon,
 * and writes the likes string with the photo's like count into two labels: the one in the view
 * given at construction and the toggle label. If the likers and the likes adapter are present, it
 * gives the likers to the adapter, then calls toggleCommentPanel(true).
 */
package app.gallery.listeners;

import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.gallery.ZPhotoCommentsLikes;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.utils.ResourceHelper;

public class LikeCountClickListener implements View.OnClickListener {

    public final ZPhotoCommentsLikes likes;
    public final View view;

    public LikeCountClickListener(ZPhotoCommentsLikes zPhotoCommentsLikes, View view2) {
        likes = zPhotoCommentsLikes;
        view = view2;
    }

    @Override
    public void onClick(View view2) {
        likes.commentLikesEnabled = false;
        ((ImageView) likes.findViewById(R.id.like_image)).setImageDrawable(ResourceHelper.getDrawable(R.drawable.photo_like));
        ((NitroTextView) view.findViewById(R.id.view)).setText(ResourceHelper.getStringWithArg(R.string.likes, likes.photoDetails.getLikesCount()));
        ((NitroTextView) likes.findViewById(R.id.toggle)).setText(ResourceHelper.getStringWithArg(R.string.likes, likes.photoDetails.getLikesCount()));
        if (likes.likers != null && !likes.likers.isEmpty() && likes.likesAdapter != null) {
            likes.likesAdapter.followers = likes.likers;
            likes.likesAdapter.notifyDataSetChanged();
        }
        likes.toggleCommentPanel(true);
    }
}
