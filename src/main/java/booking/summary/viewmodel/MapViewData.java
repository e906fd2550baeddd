package booking.summary.viewmodel;

import app.identifier.ActionViewModel;

/**
 * The map card of a booking's summary: the restaurant's address and map image; a tap opens the map
 * through the callbacks, and the call option shows only when callEnabled.
 */
public class MapViewData extends ActionViewModel {

    public final String address;
    public final String mapImageUrl;
    public final MapViewCallbacks callbacks;
    public final boolean callEnabled;

    public MapViewData(String address, String mapImageUrl, MapViewCallbacks callbacks, boolean callEnabled) {
        super(null);
        this.address = address;
        this.mapImageUrl = mapImageUrl;
        this.callbacks = callbacks;
        this.callEnabled = callEnabled;
        // The address panel shows the address as its location text and the map as its image; a
        // tap on it opens the map.
        setCopyLocationText(address);
        setCopyLocationVisible(true);
        setImageUrl(mapImageUrl);
        listener = new MapClickListener(this);
    }

    /** Sends the panel's content taps to the map and its info (call) taps to the call; its other actions do nothing on this card. */
    public static class MapClickListener implements ActionListener {
        public final MapViewData data;

        public MapClickListener(MapViewData data) {
            this.data = data;
        }

        @Override
        public void onContentClicked() {
            data.onMapClicked();
        }

        @Override
        public void onInfoClicked() {
            data.onCallClicked();
        }

        @Override
        public void onChainClicked() {
        }

        @Override
        public void onGroupClicked() {
        }

        @Override
        public void onRemoveClicked() {
        }

        @Override
        public void onDismissClicked() {
        }
    }

    public void onMapClicked() {
        if (callbacks != null) {
            callbacks.openMap();
        }
    }

    /** Calls the restaurant, when the booking has a number to call. */
    public void onCallClicked() {
        if (callEnabled && callbacks != null) {
            callbacks.callRestaurant();
        }
    }

    public interface MapViewCallbacks {
        void openMap();

        void callRestaurant();
    }
}
