/*
 * Opens the tapped search result's profile page and records the tap along with the row's position.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;

import com.application.zomato.activities.SearchUser;
import com.application.zomato.data.User;
import com.application.zomato.user.profile.views.UserProfileActivity;

import app.ui.common.listeners.ClickListener;

public class SearchUserProfileClickListener implements ClickListener {

    public final SearchUser.UserAdapter parent;
    public final User u;
    /**
     * Zero-based group position of the row, used here only for tracking.
     */
    public final int grp_pos;

    public SearchUserProfileClickListener(SearchUser.UserAdapter parent, User u, int grp_pos) {
        this.parent = parent;
        this.u = u;
        this.grp_pos = grp_pos;
    }
    @Override
    public void onClick(View v) {
        int userId = u.getId();

        // Ids of 0 or below do nothing and are not tracked.
        if (userId > 0) {
            Intent intent = new Intent(((SearchUser) parent.getContext()), UserProfileActivity.class);
            intent.putExtra("USERID", userId);
            // The tracked position is one-based, so grp_pos 0 is sent as "1".
            intent.putExtra("source", "Search user");
            ((SearchUser) parent.getContext()).startActivity(intent);
            //tracking for opening the user profile
            SearchUser.trackSearchTap(((SearchUser) parent.getContext()), "visited_user_profile", "", "" + (grp_pos + 1));
        }

    }
}
