/*
 * Hosts ExpertStoryFragment in a generic container layout, handing it the launching intent's
 * extras as its arguments so its repositories can read them.
 */
package com.application.zomato.user.expertDetail.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.base.TrackedActivity;
import com.application.zomato.R;
import androidx.fragment.app.FragmentTransaction;

public class ExpertStoryListActivity extends TrackedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic_container_fragment);

        Fragment fragment;
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;

        setupToolbar("", true, 0, null);

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate in the container.
        if (savedInstanceState != null) return;
        fragment = new ExpertStoryFragment();
        fragment.setArguments(getIntent().getExtras());
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(R.id.container, fragment, ExpertStoryFragment.TAG);
        // This commits even if the activity state has already been saved, accepting that the
        // change may not survive a later restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
