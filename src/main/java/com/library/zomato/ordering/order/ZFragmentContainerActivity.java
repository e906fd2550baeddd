/*
 * Routes by intent extras to one of two screens and manages back navigation for the hosted
 * fragment. With a "ReferralFragment" key it starts ReferralActivity with the city id and finishes
 * itself; with "BlockerFragment" it adds a BlockerFragment into R.id.fragment, using the extras as
 * its arguments. Back presses go to the hosted fragment first. onActivityResult finishes the
 * activity for two request and result pairs and reports killParent back for request 121.
 */
package com.library.zomato.ordering.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.referral.ReferralActivity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.fragments.ZomatoFragment;

import app.ui.base.ToolbarActivity;
import app.location.core.LocationController;
import app.util2.CommonHelpers;

public class ZFragmentContainerActivity extends ToolbarActivity implements KeyEvent.Callback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_fragment_container);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                if (extras.containsKey("ReferralFragment")) {
                    // Only on a fresh start: after re-creation the fragment manager restores the
                    // fragment it already added, and the referral redirect has already run once.
                    if (savedInstanceState == null) {
                        Intent i = new Intent(this, ReferralActivity.class);
                        String type = (String) extras.get("type");
                        // share_type is added only when type equals "gold"; any other type starts
                        // ReferralActivity without it.
                        if ((type != null) && "gold".contentEquals(type))
                            i.putExtra("share_type", type);
                        i.putExtra("city_id", LocationController.Companion.getCityId());
                        startActivity(i);
                        finish();
                    }
                } else if (extras.containsKey("BlockerFragment")) {
                    if (savedInstanceState == null) {
                        ZomatoFragment fragment = new BlockerFragment();
                        // The whole extras bundle becomes the fragment's arguments, which is how
                        // the blocker_message and support_email keys reach BlockerFragment.
                        fragment.setArguments(extras);
                        FragmentManager sfm = getSupportFragmentManager();
                        FragmentTransaction builder = sfm.beginTransaction();
                        builder.add(R.id.fragment, fragment, "BlockerFragment");
                        builder.commit();
                    }
                }
            } catch (Exception e) {
                // Any failure while building the screen is logged, and the toolbar below is still
                // set up.
                ZCrashLogger.logException(e);
            }
        }
        setupToolbar("", true, 0, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("n", 1);
    }

    @Override
    public void onBackPressed() {
        try {
            // When no fragment is present, or it returns true from handleBackPressed, the press is
            // consumed and nothing else happens; because BlockerFragment always returns true, back
            // never leaves the blocker screen.
            ZomatoFragment fragment = (ZomatoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (fragment != null && !fragment.handleBackPressed()) {
                // With an empty back stack the default behavior runs and the activity finishes;
                // otherwise the top entry is popped and run at once, so the next press sees the
                // updated stack.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    super.onBackPressed();
                } else {
                    getSupportFragmentManager().popBackStack();
                    FragmentManager sfm = getSupportFragmentManager();
                    sfm.executePendingTransactions();
                }
            }
        } catch (IllegalStateException ise) {
            // IllegalStateException, which fragment transactions raise after state has been saved,
            // is logged instead of crashing the app.
            ZCrashLogger.logException(ise);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Request 2301 finishes only on result code 101; request 121 with RESULT_OK finishes and
        // hands killParent set to true back to the caller.
        if (requestCode == 2301) {
            if (resultCode == 101) {
                finish();
            }
        } else if (requestCode == 121) {
            if (resultCode == RESULT_OK) {
                Bundle intentBundle = CommonHelpers.bundleBoolean("killParent", true);
                setResult(RESULT_OK, new Intent().putExtras(intentBundle));
                finish();
            }
        }
    }

}
