/*
 * Handles follow toggles on a leaderboard row. A signed-out viewer is sent to login. A signed-in
 * viewer's choice is uploaded, copied onto the User and tracked.
 */
package app.ui.listeners2;

import android.content.Intent;

import com.application.zomato.activities.ShowLeaderboard;
import com.application.zomato.data.User;
import com.application.zomato.login.ZomatoActivity;

import app.utils.Prefs;
import app.ui.selection.SelectionListener;
import app.analytics.AnalyticsTracker;
import app.eventbus.UploadActionHelper;

public class LeaderboardFollowListener implements SelectionListener {

    public final ShowLeaderboard.LeaderboardAdapter parent;
    public final User u;
    public LeaderboardFollowListener(ShowLeaderboard.LeaderboardAdapter parent, User u) {
        this.parent = parent;
        this.u = u;
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        // A stored uid of 0 means no one is signed in, so the login screen opens for a result with
        // request code 200, which is also passed as an extra.
        if (Prefs.getInt("uid", 0) == 0) {
            Intent intent = ZomatoActivity.createIntent(parent.leaderboard, "LeaderboardFollow");
            intent.putExtra("REQUEST_CODE", 200);
            parent.leaderboard.startActivityForResult(intent, 200);
        } else if (u.getId() != Prefs.getInt("uid", 0))//Make sure user is not trying to follow himself
        {
            // Reached only when the row is someone else. For example, selected true uploads
            // followInt 1, sets followedByBrowser true and tracks follow_foodie.
            final String _event = selected ? "follow_foodie" : "unfollow_foodie";

            int followInt = selected ? 1 : 0;
            UploadActionHelper.followUser(u.getId(), followInt);
            u.setFollowedByBrowser(selected);
            AnalyticsTracker.trackEvent(_event, "leaderboard_page", "", "", "button_tap");
        }
    }
}
