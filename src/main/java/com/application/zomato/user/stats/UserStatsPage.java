/*
 * Hosts the stats screen as a full page: it sets the layout and toolbar, then places in the
 * container a UserStatFragment built from the intent extras, with stats shown and no bottom-sheet
 * mode.
 */
package com.application.zomato.user.stats;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.application.zomato.R;

import app.ui.base.TrackedActivity;

import androidx.fragment.app.FragmentTransaction;

public class UserStatsPage extends TrackedActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_user_stats_page);

        setupToolbarNoAction((Toolbar)findViewById(R.id.toolbar), "", true, 0);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        UserStatFragment statFragment = UserStatFragment.newInstance(getIntent().getExtras(), true, false);
        transaction.replace(R.id.container, statFragment, "UserStatFragment");

        // The commit goes through even if the activity's state was already saved.
        transaction.commitAllowingStateLoss();
    }
}
