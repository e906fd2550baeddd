/*
 * Forwards MessageData from LiveData to the confirm callbacks of a ConfirmLocationFragment's host,
 * with kind choosing the channel: 0 calls showErrorMessage and 1 calls showMessage. Both paths
 * resolve the host through the fragment's weak hostRef on every change, and they drop the message
 * if the reference, the host or its listener is null.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.order.address.v2.models.MessageData;
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment;

import java.lang.ref.WeakReference;

public final class ConfirmLocationMessageObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public ConfirmLocationMessageObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmLocationFragment.ConfirmLocationCallbacks confirmListener;
        ConfirmLocationFragment.ConfirmLocationCallbacks confirmListener2;
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // A null message is not filtered out here and is passed to showMessage as it is.
                MessageData messageData = (MessageData) obj;
                WeakReference<ConfirmLocationFragment.FragmentHost> hostRef = ((ConfirmLocationFragment) this.target).hostRef;
                if (hostRef != null) {
                    ConfirmLocationFragment.FragmentHost fragmentHost = hostRef.get();
                    if (fragmentHost != null && (confirmListener2 = fragmentHost.getConfirmListener()) != null) {
                        confirmListener2.showMessage(messageData);
                    }
                }
            } else {
                // Any kind other than 0 or 1 raises a NullPointerException from throw null.
                throw null;
            }
        } else {
            MessageData messageData2 = (MessageData) obj;
            WeakReference<ConfirmLocationFragment.FragmentHost> hostRef2 = ((ConfirmLocationFragment) this.target).hostRef;
            if (hostRef2 != null) {
                ConfirmLocationFragment.FragmentHost fragmentHost2 = hostRef2.get();
                if (fragmentHost2 != null && (confirmListener = fragmentHost2.getConfirmListener()) != null) {
                    confirmListener.showErrorMessage(messageData2);
                }
            }
        }
    }
}
