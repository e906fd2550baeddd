package app.location3.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

import app.location3.LocationCallback;

/**
 * Tells the callback that the location's availability changed (the app's callback takes no
 * availability, so only the change is passed on).
 */
public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier<LocationCallback> {

    public LocationAvailabilityNotifier(LocationAvailability availability) {
    }

    @Override
    public void notifyListener(LocationCallback callback) {
        callback.onLocationAvailability();
    }

    @Override
    public void onNotifyListenerFailed() {
    }
}
