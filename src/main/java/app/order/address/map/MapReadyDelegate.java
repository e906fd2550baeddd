/*
 * Wraps another map-ready callback. When the Google map is ready, it first attaches the map to the
 * fragment's custom map view, then initializes the Maps SDK with the fragment's activity, and only
 * then forwards the map to the wrapped callback, so that callback gets a map view that is already
 * set up.
 */
package app.order.address.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.library.zomato.ordering.order.address.map.CustomMapFragment;

public final class MapReadyDelegate implements OnMapReadyCallback {
    public final CustomMapFragment fragment;
    public final OnMapReadyCallback callback;

    public MapReadyDelegate(CustomMapFragment customMapFragment, OnMapReadyCallback onMapReadyCallback) {
        fragment = customMapFragment;
        callback = onMapReadyCallback;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        fragment.mapView.setUpWithMap(googleMap);
        MapsInitializer.initialize(fragment.getActivity());
        callback.onMapReady(googleMap);
    }
}
