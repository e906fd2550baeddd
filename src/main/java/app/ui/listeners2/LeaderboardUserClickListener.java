/*
 * Opens a leaderboard user's page on tap. The user whose leaderboard is shown goes to the stats
 * page, and anyone else goes to the profile page.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;

import com.application.zomato.activities.ShowLeaderboard;
import com.application.zomato.data.User;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.application.zomato.user.stats.UserStatsPage;

import app.analytics.AnalyticsTracker;

public class LeaderboardUserClickListener implements View.OnClickListener {

    public final ShowLeaderboard.LeaderboardAdapter parent;
    public final User u;
    public LeaderboardUserClickListener(ShowLeaderboard.LeaderboardAdapter parent, User u) {
        this.parent = parent;
        this.u = u;
    }

    @Override
    public void onClick(View v) {
        int userId = u.getId();

        // Ids of 0 or below are ignored, so tapping such a row does nothing.
        if (userId > 0) {
            // The stats page receives the user's name, thumbnail, verified flag, review count and
            // level colour as extras along with USERID.
            if (userId == parent.leaderboard.leaderboardUserId) {
                Intent intent = new Intent(parent.leaderboard, UserStatsPage.class);
                intent.putExtra("USERID", u.getId());
                intent.putExtra("stats_user_name", u.get_name());
                intent.putExtra("stats_user_thumb", u.get_thumb_image());
                intent.putExtra("stats_user_verified", u.isVerifiedUser());
                intent.putExtra("stats_num_reviews", u.getReviewsCount());
                intent.putExtra("color", u.getLevelColor());
                parent.leaderboard.startActivity(intent);
            } else {
                // Only this profile path records an analytics event; the stats path records none.
                Intent i = new Intent(parent.leaderboard, UserProfileActivity.class);
                i.putExtra("USERID", userId);
                i.putExtra("source", "leaderboard_page");
                parent.leaderboard.startActivity(i);
                AnalyticsTracker.trackEvent("visited_user_profile", "leaderboard_page", "", "", "button_tap");
            }
        }
    }
}
