/*
 * Observes location updates for a ConfirmLocationFragment and routes each non-null location by
 * kind: 0 pushes it into the fragment's view model through updateLocation, and 1 hands it to the
 * confirm listener of the fragment's host. A null location is ignored by both kinds, and any other
 * kind raises a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment;

import app.location.search.LocationSelectionListener;

import java.lang.ref.WeakReference;

public final class ConfirmLocationLocationObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public ConfirmLocationLocationObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        LocationSelectionListener confirmListener;
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ZomatoLocation zomatoLocation = (ZomatoLocation) obj;
                if (zomatoLocation != null) {
                    // The host is held weakly, so hostRef, its referent and the listener may each
                    // be null, for example once the host has been collected. A null at any step
                    // drops the location without an error.
                    WeakReference<ConfirmLocationFragment.FragmentHost> hostRef = ((ConfirmLocationFragment) this.target).hostRef;
                    if (hostRef != null) {
                        ConfirmLocationFragment.FragmentHost fragmentHost = hostRef.get();
                        if (!(fragmentHost == null || (confirmListener = fragmentHost.getConfirmListener()) == null)) {
                            confirmListener.onLocationSelected(zomatoLocation);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            throw null;
        }
        ZomatoLocation zomatoLocation2 = (ZomatoLocation) obj;
        if (zomatoLocation2 != null) {
            ((ConfirmLocationFragment) this.target).getViewmodel().updateLocation(zomatoLocation2);
        }
    }
}
