package booking.summary.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * The map card of a booking's summary: the restaurant's address and map image; a tap opens the map
 * through the callbacks, and the call option shows only when callEnabled.
 */
public class MapViewData extends BaseObservable {

    public final String address;
    public final String mapImageUrl;
    public final MapViewCallbacks callbacks;
    public final boolean callEnabled;

    public MapViewData(String address, String mapImageUrl, MapViewCallbacks callbacks, boolean callEnabled) {
        this.address = address;
        this.mapImageUrl = mapImageUrl;
        this.callbacks = callbacks;
        this.callEnabled = callEnabled;
    }

    public void onMapClicked() {
        if (callbacks != null) {
            callbacks.openMap();
        }
    }

    public interface MapViewCallbacks {
        void openMap();
    }
}
