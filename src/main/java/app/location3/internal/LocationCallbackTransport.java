package app.location3.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import app.location3.LocationCallback;
import app.location3.LocationCallbackStub;

/**
 * The serving side of a location callback: the results and availability changes that the location
 * service sends are handed to the app's callback through its listener holder.
 */
public class LocationCallbackTransport extends LocationCallbackStub {
    public final ListenerHolder<LocationCallback> listenerHolder;

    public LocationCallbackTransport(ListenerHolder<LocationCallback> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }
}
