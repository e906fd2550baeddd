/*
 * Handles two clicks for a MenuFragment. Mode 0 acts as a back button by passing the press to the
 * host activity's onBackPressed. Mode 1 opens the cart, and how it does so depends on how the menu
 * was reached. If the fragment's arguments show it came from the cart, the host activity is
 * finished instead of a new cart sheet being opened. Each path does nothing when the activity it
 * needs is null.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.library.tonguestun.faworderingsdk.baseclasses.FwPageName;
import com.library.tonguestun.faworderingsdk.baseclasses.PageSourceTag;
import com.library.tonguestun.faworderingsdk.cart.FWCartFragment;
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment;

import f.b.analytics.FwAnalytics;

public final class MenuFragmentClickListener implements View.OnClickListener {
    /**
     * 0 means back and 1 means cart. Other values make onClick throw a NullPointerException.
     */
    public final int mode;
    public final Object fragment;

    public MenuFragmentClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object owner = this.fragment;
        switch (mode) {
            case 0:
                ComponentActivity activity = ((MenuFragment) owner).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                Bundle arguments = ((MenuFragment) owner).getArguments();
                // Missing arguments count the same as the flag being false, so the cart sheet is
                // shown.
                if (arguments == null || !arguments.getBoolean("IS_FROM_CART_BUNDLE_KEY")) {
                    FragmentManager fragmentManager = ((MenuFragment) owner).getFragmentManager();
                    String sourceTag = PageSourceTag.MENU_CART_SOURCE_TAG.getValue();
                    if (fragmentManager != null) {
                        FWCartFragment fwCartFragment = new FWCartFragment();
                        // IS_FROM_MENU_BUNDLE_KEY marks the cart as opened from the menu, the
                        // counterpart of the flag checked above. fw_source carries the menu cart
                        // source tag.
                        Bundle args = new Bundle();
                        args.putBoolean("IS_FROM_MENU_BUNDLE_KEY", true);
                        args.putString("fw_source", sourceTag);
                        fwCartFragment.setArguments(args);
                        // When the fragment has no fragment manager, the sheet is not shown, but
                        // the view-cart analytics event below is still sent.
                        fwCartFragment.show(fragmentManager, "FWCartFragment");
                    }
                    FwAnalytics.INSTANCE.trackViewCart(FwPageName.COUNTER_MENU.getPageName());
                    return;
                }
                // Ends the menu screen instead of stacking a second cart. With no host activity,
                // nothing happens.
                Activity hostActivity = ((MenuFragment) owner).getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
