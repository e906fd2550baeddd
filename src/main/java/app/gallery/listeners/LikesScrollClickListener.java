/*
 * Animates the likes scroll view out toward a point near the tag button. For example, width 1080
 * and height 2340 give x equal to tagButtonX plus 27, and y equal to 2232.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gallery.ZPhotoCommentsLikes;

public class LikesScrollClickListener implements View.OnClickListener {
    public final ZPhotoCommentsLikes likes;

    public LikesScrollClickListener(ZPhotoCommentsLikes likes) {
        this.likes = likes;
    }

    @Override
    public void onClick(View v) {
        likes.animateViewOut(likes.findViewById(R.id.likes_scroll_view), likes.tagButtonX + likes.screenWidth / 40, likes.screenHeight - likes.screenWidth / 10);
    }
}
