/*
 * Tap handler for a user stats fragment: every click calls openPointsPage on that fragment, the
 * same action the other two listeners take.
 */
package app.user.stats.listeners;

import android.view.View;

import com.application.zomato.user.stats.UserStatFragment;

public class UserStatFragmentRetryClick implements View.OnClickListener {
    public final UserStatFragment fragment;
    public UserStatFragmentRetryClick(UserStatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openPointsPage();
    }
}
