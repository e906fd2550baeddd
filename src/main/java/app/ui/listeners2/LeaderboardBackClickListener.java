/*
 * Click handler that makes any view it is attached to act like the back key, by forwarding each
 * tap to the leaderboard's onBackPressed.
 */
package app.ui.listeners2;

import android.view.View;

import com.application.zomato.activities.ShowLeaderboard;

public class LeaderboardBackClickListener implements View.OnClickListener {
    public final ShowLeaderboard leaderboard;
    public LeaderboardBackClickListener(ShowLeaderboard leaderboard) {
        this.leaderboard = leaderboard;
    }

    @Override
    public void onClick(View v) {
        leaderboard.onBackPressed();
    }
}
