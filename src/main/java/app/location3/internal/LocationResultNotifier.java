/*
 * Wraps one location result so that a listener holder can deliver it to a LocationCallback. The
 * result is fixed at construction and is passed unchanged each time the holder notifies.
 */
package app.location3.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

import app.location3.LocationCallback;

/** Hands a location result to the callback. */
public final class LocationResultNotifier implements ListenerHolder.Notifier<LocationCallback> {
    private final LocationResult result;

    public LocationResultNotifier(LocationResult result) {
        this.result = result;
    }

    @Override
    public void notifyListener(LocationCallback callback) {
        callback.onLocationResult(result);
    }

    /**
     * When delivery fails, nothing is retried or reported, and the result is dropped.
     */
    @Override
    public void onNotifyListenerFailed() {
    }
}
