/*
 * Reacts to LiveData values for a suborder cart fragment, and the kind fixed at construction picks
 * one of three reactions. Kind 0 treats the String as a payment-progress message. Kind 1 treats it
 * as a closing message: it shows a toast, publishes a bus event and dismisses the sheet. Kind 2
 * treats it as a plain toast. Kinds 1 and 2 act only while the fragment is added and its activity
 * is neither finishing nor destroyed, so values that arrive after teardown are dropped without
 * effect.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.common.ActivityUtils;
import app.events.Event;
import app.events.EventBusImpl;
import app.location.CanonicalKeyBeta;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment;
import com.zomato.ui.lib.atom.ZTextView;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DineSuborderMessageObserver<T> implements Observer<T> {
    /**
     * Selects the branch in onChanged; any value other than 0, 1 or 2 makes onChanged throw
     * NullPointerException.
     */
    public final int kind;
    /**
     * Cast to DineSuborderCartFragment in every branch, so any other type fails with
     * ClassCastException on the first value.
     */
    public final Object target;

    public DineSuborderMessageObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        FragmentActivity fragmentActivity;
        int i = this.kind;
        if (i != 0) {
            FragmentActivity fragmentActivity2 = null;
            if (i == 1) {
                String str = (String) t;
                if (str != null) {
                    Fragment fragment = (DineSuborderCartFragment) this.target;
                    if (fragment != null) {
                        // A fragment that is no longer added is replaced with null, so the
                        // following check skips the toast and dismissal.
                        if (!(fragment.isAdded())) {
                            fragment = null;
                        }
                        if (!(fragment == null || (fragmentActivity = fragment.getActivity()) == null)) {
                            // The non-short-circuit & evaluates both checks, and the activity is
                            // used only when it is neither finishing nor destroyed.
                            boolean z = !fragmentActivity.isFinishing() & !fragmentActivity.isDestroyed();
                            if (z) {
                                fragmentActivity2 = fragmentActivity;
                            }
                            if (fragmentActivity2 != null) {
                                ActivityUtils.showToast(fragmentActivity, str, null);
                                HashMap<String, CopyOnWriteArrayList<Observer<Event>>> observerMap = EventBusImpl.INSTANCE.getObservers();
                                // The event, keyed by CanonicalKeyBeta with an empty payload, is
                                // published before dismiss is called on the fragment.
                                EventBusImpl.INSTANCE.publish(new Event(CanonicalKeyBeta.INSTANCE, ""));
                                ((DineSuborderCartFragment) this.target).dismiss();
                            }
                        }
                    }
                }
            } else if (i == 2) {
                String str2 = (String) t;
                Fragment fragment2 = (DineSuborderCartFragment) this.target;
                // The inline assignment turns a fragment that is not added into null, which ends
                // the branch the same way as a null target.
                if (!(fragment2 == null || (fragment2 = !fragment2.isAdded() ? null : fragment2) == null)) {
                    FragmentActivity activity = fragment2.getActivity();
                    if (activity != null) {
                        boolean z2 = false;
                        if (!activity.isFinishing() & !activity.isDestroyed()) {
                            z2 = true;
                        }
                        if (z2) {
                            Toast.makeText(activity, str2, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                // throw null raises NullPointerException for an unknown kind.
                throw null;
            }
        } else {
            String str3 = (String) t;
            // Only null hides the progress container; any non-null value, even an empty string,
            // shows it with that text.
            if (str3 == null) {
                // requireView throws IllegalStateException if the fragment currently has no view.
                LinearLayout linearLayout = (LinearLayout) ((DineSuborderCartFragment) this.target).requireView().findViewById(R.id.processingPaymentContainer);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "processingPaymentContainer");
                linearLayout.setVisibility(8);
                return;
            }
            LinearLayout linearLayout2 = (LinearLayout) ((DineSuborderCartFragment) this.target).requireView().findViewById(R.id.processingPaymentContainer);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "processingPaymentContainer");
            linearLayout2.setVisibility(0);
            ZTextView zTextView = (ZTextView) ((DineSuborderCartFragment) this.target).requireView().findViewById(R.id.processingPaymentText);
            Intrinsics.checkNotNullExpressionValue(zTextView, "processingPaymentText");
            zTextView.setText(str3);
        }
    }
}
