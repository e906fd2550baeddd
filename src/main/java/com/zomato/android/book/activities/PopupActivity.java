/*
 * Dialog-style activity that hosts one bottom-sheet fragment, chosen by the integer "flow" extra.
 * Flow 0 shows CancelBookFragment and flow 1 shows SeatedBookFragment. onCreate copies the extras
 * into fields, checks that the chosen flow has its required data, and either shows the fragment
 * through showFragment or finishes straight away. onStart and onPause set the slide transitions,
 * and onBackPressed removes the hosted fragment before closing the activity.
 */
package com.zomato.android.book.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zomato.android.book.R;
import com.zomato.android.book.fragments.CancelBookFragment;
import com.zomato.android.book.fragments.SeatedBookFragment;
import com.zomato.android.book.models.CancelReasons;
import com.zomato.android.book.models.UserSeated;
import com.zomato.commons.logging.ZCrashLogger;

import app.booking.listeners.BaseBookingActivity;

import androidx.fragment.app.FragmentTransaction;

public class PopupActivity extends BaseBookingActivity {
    /**
     * -1 stays when the "flow" extra is absent, which falls into the finish branch in onCreate.
     */
    public int flow = -1;
    public CancelReasons cancelReasons;
    public boolean isMedioSupport;
    public String orderId;
    public UserSeated userSeated;

    /**
     * The tag lookup stops a second copy of the same fragment being added. Adding it to the back
     * stack is what lets onBackPressed see a non-zero entry count.
     */
    public final void showFragment(Fragment fragment, String str) {
        if (getSupportFragmentManager().findFragmentByTag(str) == null) {
            FragmentTransaction d0Var = getSupportFragmentManager().beginTransaction();
            d0Var.add(R.id.container, fragment, str);
            d0Var.setCustomAnimations(com.zomato.ui.android.R.anim.slide_in_bottom, com.zomato.ui.android.R.anim.slide_out_bottom);
            d0Var.addToBackStack(str);
            d0Var.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Enter animation for this screen, with none for the screen being covered.
        overridePendingTransition(R.anim.slide_up_dialog, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so the finish in onBackPressed leaves with slide_out_dialog.
        overridePendingTransition(0, R.anim.slide_out_dialog);
    }

    @Override
    public void onBackPressed() {
        try {
            // The container fragment is removed only when the back stack has entries. An
            // IllegalStateException, such as a commit after the state is saved, is logged, and the
            // activity still finishes below.
            if (!(getSupportFragmentManager() == null || getSupportFragmentManager().getBackStackEntryCount() <= 0)) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                FragmentTransaction d0Var = getSupportFragmentManager().beginTransaction();
                d0Var.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                d0Var.remove(fragment);
                d0Var.commit();
            }
        } catch (IllegalStateException e) {
            ZCrashLogger.logException(e);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.book_activity_popup);
        Intent intent = getIntent();
        // Each key is read only when present. Absent keys keep the field defaults: flow -1,
        // isMedioSupport false, and null orderId, cancelReasons and userSeated.
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            if (extras.containsKey("flow")) {
                this.flow = extras.getInt("flow");
            }
            if (extras.containsKey("cancel_reasons")) {
                this.cancelReasons = (CancelReasons) extras.getSerializable("cancel_reasons");
            }
            if (extras.containsKey("is_medio_support")) {
                this.isMedioSupport = extras.getBoolean("is_medio_support", true);
            }
            if (extras.containsKey("order_id")) {
                this.orderId = extras.getString("order_id", "");
            }
            if (extras.containsKey("user_seated")) {
                this.userSeated = (UserSeated) extras.getSerializable("user_seated");
            }
        }
        int i = this.flow;
        // Flow 0 needs cancel reasons and a non-empty order id. Flow 1 needs userSeated, an order
        // id, and at least one of the seated prompt or the reason popup. For example, flow 1 whose
        // UserSeated has both of these null finishes, and so does any flow other than 0 or 1.
        if (i != 0) {
            if (i != 1) {
                finish();
            } else if (this.userSeated == null || TextUtils.isEmpty(this.orderId) || (this.userSeated.getSeatedPrompt() == null && this.userSeated.getReasonPopUp() == null)) {
                finish();
            } else {
                String str = this.orderId;
                boolean z = this.isMedioSupport;
                UserSeated userSeated2 = this.userSeated;
                Fragment seatedBookFragment = new SeatedBookFragment();
                // The three values are passed to the fragment as arguments under the same keys
                // they arrived with.
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("user_seated", userSeated2);
                bundle2.putBoolean("is_medio_support", z);
                bundle2.putString("order_id", str);
                seatedBookFragment.setArguments(bundle2);
                // Tagging with the simple class name lets showFragment's lookup reject a
                // duplicate.
                showFragment(seatedBookFragment, SeatedBookFragment.class.getSimpleName());
            }
        } else if (this.cancelReasons == null || TextUtils.isEmpty(this.orderId)) {
            finish();
        } else {
            String str2 = this.orderId;
            boolean z2 = this.isMedioSupport;
            CancelReasons cancelReasons2 = this.cancelReasons;
            Fragment cancelBookFragment = new CancelBookFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putSerializable("cancel_reasons", cancelReasons2);
            bundle3.putBoolean("is_medio_support", z2);
            bundle3.putString("order_id", str2);
            cancelBookFragment.setArguments(bundle3);
            showFragment(cancelBookFragment, CancelBookFragment.class.getSimpleName());
        }
    }
}
