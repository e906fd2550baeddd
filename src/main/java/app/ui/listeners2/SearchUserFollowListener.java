/*
 * Handles follow toggles on a user-search row. Signed-out viewers are sent to login. Otherwise the
 * follow state is flipped and uploaded, the follower count is adjusted, and a tap event is
 * tracked.
 */
package app.ui.listeners2;

import android.content.Intent;

import com.application.zomato.activities.SearchUser;
import com.application.zomato.data.User;
import com.application.zomato.login.ZomatoActivity;

import app.ui.selection.SelectionListener;
import app.eventbus.UploadActionHelper;

public class SearchUserFollowListener implements SelectionListener {
    public final User u;
    public final SearchUser.UserAdapter parent;

    public SearchUserFollowListener(SearchUser.UserAdapter parent, User u) {
        this.parent = parent;
        this.u = u;
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        // The final tracking call runs in every branch, so it sends follow_foodie when the viewer
        // is signed out or taps their own row.
        String event = "follow_foodie";
        // A currentUserId of 0 means no one is signed in, so login opens for a result with request
        // code 200.
        if (((SearchUser) parent.getContext()).currentUserId == 0) {
            //User not logged in
            Intent intent = ZomatoActivity.createIntent(((SearchUser) parent.getContext()), "SearchUserFollow");
            intent.putExtra("REQUEST_CODE", 200);
            ((SearchUser) parent.getContext()).startActivityForResult(intent, 200);
        } else if (u.getId() != ((SearchUser) parent.getContext()).currentUserId) {
            //Also make sure user is not trying to follow himself
            event = selected ? "follow_foodie" : "unfollow_foodie";
            // The uploaded value comes from the current followedByBrowser, not from selected. For
            // example, false uploads 1, then the flag becomes true and the count rises by one.
            if (selected) {
                //Follow the user
                UploadActionHelper.followUser(u.getId(), u.getFollowedByBrowser() ? 0 : 1);
                //Change followedByBrowser and increase followers count
                u.setFollowedByBrowser(!u.getFollowedByBrowser());
                u.setFollowersCount(u.getFollowersCount() + 1);
            } else {
                //Unfollow the user
                UploadActionHelper.followUser(u.getId(), u.getFollowedByBrowser() ? 0 : 1);
                //Change followedByBrowser and decrease followers count
                u.setFollowedByBrowser(!u.getFollowedByBrowser());
                // The unfollow branch also sends unfollow_foodie_dialog_confirm, so each unfollow
                // records two tracking events.
                u.setFollowersCount(u.getFollowersCount() - 1);
                //Fire a tracking event on unfollow
                SearchUser.trackSearchTap(((SearchUser) parent.getContext()), "unfollow_foodie_dialog_confirm", "", "");
            }
        }
        //track follow/unfollow actions
        SearchUser.trackSearchTap(((SearchUser) parent.getContext()), event, "", "");
    }
}
