/*
 * Routes MessageData emissions to the results view of the LocationSearchFragment's host. Id 1
 * shows the data as a normal message and id 0 as an error message.
 */
package unnamed;

import com.library.zomato.ordering.location.search.ui.LocationSearchFragment;
import com.library.zomato.ordering.order.address.v2.models.MessageData;

import java.lang.ref.WeakReference;

public final class LocationSearchObserver<T> implements androidx.lifecycle.Observer {
    // Selects which of the handlers below runs
    public final int id;
    public final Object target;

    public LocationSearchObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object messageData) {
        LocationSearchFragment.ResultsView resultsView;
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            MessageData messageData2 = (MessageData) messageData;
            // The host is held through a WeakReference, so it may have been cleared. A missing
            // reference, a collected host or a host without a results view each turn the emission
            // into a silent no-op.
            WeakReference<LocationSearchFragment.Host> weakReference = ((LocationSearchFragment) this.target).host;
            if (weakReference != null) {
                LocationSearchFragment.Host host = weakReference.get();
                if (host != null && (resultsView = host.getResultsView()) != null) {
                    // The data is passed on without a null check, so a null emission still reaches
                    // showMessage.
                    resultsView.showMessage(messageData2);
                }
            }
            return;
        }
        MessageData messageData3 = (MessageData) messageData;
        WeakReference<LocationSearchFragment.Host> weakReference2 = ((LocationSearchFragment) this.target).host;
        if (weakReference2 != null) {
            LocationSearchFragment.Host host2 = weakReference2.get();
            if (host2 != null && (resultsView = host2.getResultsView()) != null) {
                // Uses the same lookup chain as id 1, but the data goes to showErrorMessage.
                resultsView.showErrorMessage(messageData3);
            }
        }
    }
}
