/*
 * A LiveData that hands each set value to an observer at most once: setValue raises the pending
 * flag, and the wrapping observer clears it with compareAndSet before delivering, so observing
 * again does not replay the last value.
 */
package app.analytics5;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "SingleLiveEvent";
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {

        // With several observers, whichever runs first clears the flag and the rest skip that
        // value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }


        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }



    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }


}
