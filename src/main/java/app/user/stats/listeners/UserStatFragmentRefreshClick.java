/*
 * Click listener bound to one user stats fragment; every tap simply asks that fragment to open its
 * points page through openPointsPage.
 */
package app.user.stats.listeners;

import android.view.View;

import com.application.zomato.user.stats.UserStatFragment;

public class UserStatFragmentRefreshClick implements View.OnClickListener {

    public final UserStatFragment fragment;

    public UserStatFragmentRefreshClick(UserStatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openPointsPage();
    }
}
