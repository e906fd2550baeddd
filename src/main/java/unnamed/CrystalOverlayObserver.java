/*
 * Pushes each new NitroOverlayData into an overlay view of a CrystalFragment, then shows or hides
 * that view. Type 1 drives the view with id parent_overlay, and type 0 drives the view with id
 * overlay. Both show the view only when the overlay type is 1. The views are looked up through
 * requireView, so the fragment must have a view when a change arrives.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public final class CrystalOverlayObserver<T> implements Observer {
    public final int type;
    public final Object target;

    public CrystalOverlayObserver(int n, Object object) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                NitroOverlayData nitroOverlayData = (NitroOverlayData) object;
                CrystalFragment crystalFragment = (CrystalFragment) this.target;
                NitroOverlay overlay = (NitroOverlay) crystalFragment.requireView().findViewById(R.id.parent_overlay);
                if (overlay != null) {
                    // The data is set even when the view is hidden next.
                    overlay.setItem(nitroOverlayData);
                }
                // Null data or a null overlay type counts as "not 1", so the overlay is hidden.
                Integer overlayType = nitroOverlayData != null ? nitroOverlayData.getOverlayType() : null;
                if (overlayType == null || overlayType.intValue() != 1) {
                    FrameLayout frameLayout = (NitroOverlay) crystalFragment.requireView().findViewById(R.id.parent_overlay);
                    if (frameLayout != null) {
                        // 8 is View.GONE, so the hidden view also takes no space.
                        frameLayout.setVisibility(8);
                    }
                } else {
                    FrameLayout frameLayout = (NitroOverlay) crystalFragment.requireView().findViewById(R.id.parent_overlay);
                    if (frameLayout != null) {
                        // 0 is View.VISIBLE.
                        frameLayout.setVisibility(0);
                    }
                }
                return;
            }
            case 0: {
                NitroOverlayData nitroOverlayData = (NitroOverlayData) object;
                CrystalFragment crystalFragment = (CrystalFragment) this.target;
                NitroOverlay overlay = (NitroOverlay) crystalFragment.requireView().findViewById(R.id.overlay);
                if (overlay != null) {
                    overlay.setItem(nitroOverlayData);
                }
                // Only overlay type 1 shows the view; for example, type 2 hides it.
                if (nitroOverlayData.getOverlayType() != 1) {
                    FrameLayout frameLayout = (NitroOverlay) crystalFragment.requireView().findViewById(R.id.overlay);
                    if (frameLayout != null) {
                        frameLayout.setVisibility(8);
                    }
                } else {
                    FrameLayout frameLayout = (NitroOverlay) crystalFragment.requireView().findViewById(R.id.overlay);
                    if (frameLayout != null) {
                        frameLayout.setVisibility(0);
                    }
                }
                return;
            }
        }
    }
}
