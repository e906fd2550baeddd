/*
 * Reacts to two string streams on a dine checkout cart fragment. Id 0 drives the
 * processing-payment banner: null hides it, and any other text shows it with that text. Id 1
 * treats a non-null message as a finished payment. While the fragment is added and its activity is
 * alive, it shows the message as a toast, publishes an event on the shared event bus, and reports
 * success through the fragment's MessageCallback if one is found. Other ids throw a
 * NullPointerException.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment;
import com.zomato.ui.lib.atom.ZTextView;

import app.common.ActivityUtils;
import app.events.Event;
import app.events.EventBusImpl;
import app.location.CanonicalKeyBeta;
import app.location.MessageCallback;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DineCheckoutPaymentCallback<T> implements Observer {
    /** Selects which observed value this instance handles. */
    public final int id;
    public final Object target;

    public DineCheckoutPaymentCallback(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                String message = (String) obj;
                if (message != null) {
                    Fragment fragment = (DineCheckoutCartFragment) this.target;
                    if (fragment != null) {
                        if (!fragment.isAdded()) {
                            // A fragment that is not added is treated like a missing one, so
                            // nothing is shown or published.
                            fragment = null;
                        }
                        if (fragment != null) {
                            FragmentActivity activity = fragment.getActivity();
                            // only act while the hosting activity is still alive
                            if (activity != null && (!activity.isFinishing() & !activity.isDestroyed())) {
                                ActivityUtils.showToast(activity, message, null);
                                HashMap<String, CopyOnWriteArrayList<Observer<Event>>> observers = EventBusImpl.INSTANCE.getObservers();
                                // Publishing happens after the toast and only inside the same
                                // check that the activity is alive.
                                EventBusImpl.INSTANCE.publish(new Event(CanonicalKeyBeta.INSTANCE, ""));
                                MessageCallback messageCallback = ((DineCheckoutCartFragment) this.target).get(MessageCallback.class);
                                if (messageCallback != null) {
                                    messageCallback.onMessage("Payment is successful");
                                }
                            }
                        }
                    }
                }
                // Null messages and detached fragments reach this point having done nothing.
                return;
            }
            throw null;
        }
        String text = (String) obj;
        if (text == null) {
            // requireView throws when the fragment has no view, so id 0 updates must arrive only
            // while the view exists.
            LinearLayout container = (LinearLayout) ((DineCheckoutCartFragment) this.target)
                    .requireView().findViewById(R.id.processingPaymentContainer);
            Intrinsics.checkNotNullExpressionValue(container, "processingPaymentContainer");
            // 8 is View.GONE, which hides the banner and frees its space.
            container.setVisibility(8);
        } else {
            LinearLayout container = (LinearLayout) ((DineCheckoutCartFragment) this.target)
                    .requireView().findViewById(R.id.processingPaymentContainer);
            Intrinsics.checkNotNullExpressionValue(container, "processingPaymentContainer");
            // 0 is View.VISIBLE. Each non-null value shows the banner again and replaces its text.
            container.setVisibility(0);
            TextView textView = (ZTextView) ((DineCheckoutCartFragment) this.target)
                    .requireView().findViewById(R.id.processingPaymentText);
            Intrinsics.checkNotNullExpressionValue(textView, "processingPaymentText");
            textView.setText(text);
        }
    }
}
