/*
 * LiveData observer bound to a ConfirmLocationFragment, where kind picks one of three reactions to
 * a String value. Kind 0 shows the value as a toast, kind 1 loads it as the selected location, and
 * kind 2 reports an empty or non-empty status to the fragment's host. The host is reached through
 * a WeakReference, so a missing or collected host turns the update into a no-op.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment;

import java.lang.ref.WeakReference;

import app.utils.KeyboardHelper;
import androidx.lifecycle.Observer;

public final class ConfirmLocationObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public ConfirmLocationObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object t) {
        // Becomes true only for a non-empty string, which maps to status 2. Null or "" gives
        // status 1.
        boolean z = false;
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                } else {
                    WeakReference<ConfirmLocationFragment.FragmentHost> hostRef = ((ConfirmLocationFragment) this.target).hostRef;
                    if (hostRef != null) {
                        ConfirmLocationFragment.FragmentHost fragmentHost = hostRef.get();
                        if (fragmentHost != null) {
                            if (!TextUtils.isEmpty((String) t)) {
                                z = true;
                            }
                            fragmentHost.showStatus(z ? 2 : 1);
                        }
                    }
                }
            } else {
                // Kind 1 ignores null. A non-null string goes to the view model's
                // loadSelectedLocation.
                String str = (String) t;
                if (str != null) {
                    ((ConfirmLocationFragment) this.target).getViewmodel().loadSelectedLocation(str);
                }
            }
        } else if (((String) t) != null && ((ConfirmLocationFragment) this.target).isAdded()) {
            KeyboardHelper.hideKeyboard(((ConfirmLocationFragment) this.target).getActivity());
            Toast.makeText(((ConfirmLocationFragment) this.target).getContext(), (String) t, Toast.LENGTH_SHORT).show();
        }
    }
}
