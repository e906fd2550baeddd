/*
 * Opens the profile screen of the user in a likes row. It passes the user id and the source tag
 * photo_likes_comments_page.
 */
package app.gallery.listeners;

import android.content.Intent;
import android.view.View;

import com.application.zomato.gallery.ZPhotoCommentsLikes;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.zomato.zdatakit.userModals.Follow;

import app.ui.common.listeners.ClickListener;

public class UserProfileClickListener implements ClickListener {
    public final ZPhotoCommentsLikes.FollowerAdapter group;
    public final Follow follow;

    public UserProfileClickListener(ZPhotoCommentsLikes.FollowerAdapter group, Follow follow) {
        this.group = group;
        this.follow = follow;
    }

    @Override
    public void onClick(View view) {
        int userId = follow.get_id();
        // Rows whose id is zero or negative open nothing, so clicks on them are ignored.
        if (userId > 0) {
            Intent commentActivity = new Intent(group.likes.activity, UserProfileActivity.class);
            commentActivity.putExtra("USERID", userId);
            commentActivity.putExtra("source", "photo_likes_comments_page");
            group.likes.startActivity(commentActivity);
        }
    }


}
