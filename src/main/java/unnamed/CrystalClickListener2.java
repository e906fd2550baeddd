/*
 * Handles clicks for a crystal order fragment, running one of six actions chosen by the mode fixed
 * at construction. The stored object must be a CrystalFragment. Each action first fetches the
 * fragment's view model, activity or callbacks, and does nothing when that is null, so a click
 * that arrives after it is gone has no effect.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.crystal.listeners.CrystalFragmentCallbacks;
import app.crystal.CrystalOrderView;

import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment;

public final class CrystalClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0, 1 and 2 all dismiss the dialog through the CrystalOrderView.
        switch (this.mode) {
            case 0:
                CrystalOrderView crystalOrderView = ((CrystalFragment) this.fragment).getCrystalViewModel();
                if (crystalOrderView != null) {
                    crystalOrderView.dismissDialog();
                    return;
                }
                return;
            case 1:
                CrystalOrderView crystalOrderView2 = ((CrystalFragment) this.fragment).getCrystalViewModel();
                if (crystalOrderView2 != null) {
                    crystalOrderView2.dismissDialog();
                    return;
                }
                return;
            case 2:
                CrystalOrderView crystalOrderView3 = ((CrystalFragment) this.fragment).getCrystalViewModel();
                if (crystalOrderView3 != null) {
                    crystalOrderView3.dismissDialog();
                    return;
                }
                return;
            // Mode 3 hides the progress indicator instead of dismissing the dialog.
            case 3:
                CrystalOrderView crystalOrderView4 = ((CrystalFragment) this.fragment).getCrystalViewModel();
                if (crystalOrderView4 != null) {
                    crystalOrderView4.hideProgress();
                    return;
                }
                return;
            case 4:
                FragmentActivity activity = ((CrystalFragment) this.fragment).getActivity();
                if (activity != null) {
                    ComponentActivity backActivity = null;
                    // A finishing activity is skipped, so back is never dispatched to an activity
                    // that is already closing.
                    if (!activity.isFinishing()) {
                        backActivity = activity;
                    }
                    if (backActivity != null) {
                        backActivity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            // Mode 5 reports the dismissal to the fragment's callbacks rather than to the view
            // model.
            case 5:
                CrystalFragmentCallbacks crystalFragmentCallbacks = ((CrystalFragment) this.fragment).getCallbacks();
                if (crystalFragmentCallbacks != null) {
                    crystalFragmentCallbacks.onDismiss();
                    return;
                }
                return;
            // Modes outside 0 to 5 throw a NullPointerException.
            default:
                throw null;
        }
    }

    public CrystalClickListener2(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
