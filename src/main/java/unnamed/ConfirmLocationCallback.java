/*
 * Routes location-footer updates from a confirm-location fragment. Id 0 forwards the footer to the
 * fragment's host, id 1 stores it in the fragment's view model, and any other id throws a
 * NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment;

import app.address.model.LocationMapFooter;
import app.address.tag.viewmodel.LocationSearchContract;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmLocationCallback<T> implements Observer {
    /** Selects which observed value this instance handles. */
    public final int id;
    public final Object target;

    public ConfirmLocationCallback(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                LocationMapFooter locationMapFooter = (LocationMapFooter) obj;
                LocationSearchContract viewModel = ((ConfirmLocationFragment) this.target).getViewmodel();
                // A null footer throws here, before it reaches the view model.
                Intrinsics.checkNotNullExpressionValue(locationMapFooter, "");
                viewModel.setFooter(locationMapFooter);
                return;
            }
            throw null;
        }
        LocationMapFooter locationMapFooter = (LocationMapFooter) obj;
        // The host is held weakly, so a missing reference or a collected host turns the update
        // into a no-op.
        WeakReference<ConfirmLocationFragment.FragmentHost> weakReference = ((ConfirmLocationFragment) this.target).hostRef;
        ConfirmLocationFragment.FragmentHost fragmentHost;
        if (!(weakReference == null || (fragmentHost = weakReference.get()) == null)) {
            fragmentHost.onLocationSelected(locationMapFooter);
        }
    }
}
