/*
 * Lifecycle observer that reacts to ConsumableEvent emissions using the map container of a
 * CrystalTopFragmentV2. Mode 0 resets the embedded map fragment, and mode 1 plays a zoom-out
 * animation on the map view. The event payload is cast but never read, so only the arrival of an
 * emission matters. The fragment must have a view when an event arrives, because requireView
 * throws otherwise.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView;
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2;

import app.analytics5.ConsumableEvent;
import app.crystal.map.CrystalMapFragment;

public final class CrystalMapObserver<T> implements androidx.lifecycle.Observer {
    public final int classId;
    public final Object fragment;

    public CrystalMapObserver(int i, Object obj) {
        this.classId = i;
        this.fragment = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.classId != 0) {
            if (this.classId != 1) {
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            ConsumableEvent consumableEvent = (ConsumableEvent) obj;
            View mapView = (CrystalMapView) ((CrystalTopFragmentV2) this.fragment).requireView().findViewById(R.id.map_fragment_container);
            if (mapView != null) {
                mapView.setScaleX(2.0f);
                mapView.setScaleY(2.0f);
                // The view starts at double size and eases back to 1.0 over 1000 ms with a
                // decelerate factor of 2, so the map appears to zoom out quickly and then settle.
                mapView.animate().setDuration(1000L).scaleX(1.0f).scaleY(1.0f)
                        .setInterpolator(new DecelerateInterpolator(2.0f)).start();
            }
            return;
        }
        ConsumableEvent consumableEvent2 = (ConsumableEvent) obj;
        CrystalTopFragmentV2 crystalTopFragmentV2 = (CrystalTopFragmentV2) this.fragment;
        int i = CrystalTopFragmentV2.index;
        // Unlike mode 1, this path does not null-check the view lookup, so a missing map container
        // throws a NullPointerException; only a null mapFragment is tolerated.
        CrystalMapFragment crystalMapFragment = ((CrystalMapView) crystalTopFragmentV2.requireView().findViewById(R.id.map_fragment_container)).mapFragment;
        if (crystalMapFragment != null) {
            crystalMapFragment.resetMap();
        }
    }
}
