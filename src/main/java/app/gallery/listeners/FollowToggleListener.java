/*
 * Toggles the follow state of the user in a likes row when its selection changes, and ignores the
 * checked value. A logged-out app opens the login activity. A zero user id on the likes screen
 * starts login with request code 200. The viewer's own row does nothing.
 */
package app.gallery.listeners;

import android.content.Intent;

import com.application.zomato.gallery.ZPhotoCommentsLikes;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.zdatakit.userModals.Follow;

import app.bridge.AppUtils;
import app.eventbus.UploadActionHelper;
import app.ui.selection.SelectionListener;

public class FollowToggleListener implements SelectionListener {
    public final ZPhotoCommentsLikes.FollowerAdapter group;
    public final Follow follow;

    public FollowToggleListener(ZPhotoCommentsLikes.FollowerAdapter group, Follow follow) {
        this.group = group;
        this.follow = follow;
    }

    @Override
    public void onSelectionChanged(boolean checked) {
        if (AppUtils.isLoggedIn()) {
            if (group.likes.userId == 0) {
                Intent loginIntent = ZomatoActivity.createIntent(group.likes.activity, "FollowButton");
                loginIntent.putExtra("REQUEST_CODE", 200);
                group.likes.startActivityForResult(loginIntent, 200);
            } else if (follow.get_id() != group.likes.userId) {
                // An unfollowed user is followed by sending 1. The model is flagged as running and
                // as followed before any reply arrives.
                if (!follow.get_isFollowed()) {
                    follow.setFollowRunning(true);
                    UploadActionHelper.followUser(follow.get_id(), !follow.get_isFollowed() ? 1 : 0);
                    follow.setIsFollowed(true);
                    return;
                }
                follow.setFollowRunning(true);
                // The user is followed at this point, so 1 XOR 1 gives 0 and unfollows. The model
                // is then set to not followed.
                UploadActionHelper.followUser(follow.get_id(), 1 ^ (follow.get_isFollowed() ? 1 : 0));
                follow.setIsFollowed(false);
            }
        } else {
            AppUtils.openZomatoActivity(false, group.likes.activity, "FollowButton");
        }
    }

}
