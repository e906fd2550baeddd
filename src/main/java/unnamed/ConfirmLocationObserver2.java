/*
 * Observes location-search start configs from a confirm-location fragment and forwards each to the
 * fragment's host, which is held through a weak reference. Kind 0 asks the host to open the search
 * for a result, and kind 1 opens it plainly. Nothing happens when the reference is unset or its
 * host has been collected, so emissions after the host is gone are dropped.
 */
package unnamed;

import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment;

import java.lang.ref.WeakReference;

public final class ConfirmLocationObserver2<T> implements androidx.lifecycle.Observer {
    // Selects whether the location search is opened for a result or plainly.
    public final int kind;
    public final Object owner;

    public ConfirmLocationObserver2(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        if (i == 0) {
            LocationSearchActivityStarterConfig locationSearchActivityStarterConfig2 = (LocationSearchActivityStarterConfig) t;
            // Reading the host through the weak reference keeps this observer from holding the
            // host alive.
            WeakReference<ConfirmLocationFragment.FragmentHost> weakReference = ((ConfirmLocationFragment) this.owner).hostRef;
            if (weakReference != null) {
                ConfirmLocationFragment.FragmentHost fragmentHost = weakReference.get();
                if (fragmentHost != null) {
                    // Kind 0 does not skip a null config and fails at this check instead, whereas
                    // kind 1 silently ignores null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locationSearchActivityStarterConfig2, "it");
                    fragmentHost.openLocationSearchForResult(locationSearchActivityStarterConfig2);
                }
            }
        } else if (i == 1) {
            LocationSearchActivityStarterConfig locationSearchActivityStarterConfig3 = (LocationSearchActivityStarterConfig) t;
            if (locationSearchActivityStarterConfig3 != null) {
                WeakReference<ConfirmLocationFragment.FragmentHost> weakReference2 = ((ConfirmLocationFragment) this.owner).hostRef;
                if (weakReference2 != null) {
                    ConfirmLocationFragment.FragmentHost fragmentHost2 = weakReference2.get();
                    if (fragmentHost2 != null) {
                        fragmentHost2.openLocationSearch(locationSearchActivityStarterConfig3);
                    }
                }
            }
        } else {
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }
}
