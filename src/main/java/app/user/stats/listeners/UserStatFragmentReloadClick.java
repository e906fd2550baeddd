/*
 * Forwards each tap on its view to openPointsPage of the user stats fragment given at
 * construction, with no checks.
 */
package app.user.stats.listeners;

import android.view.View;

import com.application.zomato.user.stats.UserStatFragment;

public class UserStatFragmentReloadClick implements View.OnClickListener {
    public final UserStatFragment fragment;

    public UserStatFragmentReloadClick(UserStatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openPointsPage();
    }
}
