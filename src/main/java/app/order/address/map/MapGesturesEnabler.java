/*
 * Runnable that, when run, turns on every gesture of the Google map held by the given map view;
 * that view's googleMap must already be set by then.
 */
package app.order.address.map;

import com.library.zomato.ordering.order.address.map.CustomMapView;

public final class MapGesturesEnabler implements Runnable {
    public final CustomMapView mapView;

    public MapGesturesEnabler(CustomMapView customMapView) {
        mapView = customMapView;
    }

    @Override
    public final void run() {
        mapView.googleMap.getUiSettings().setAllGesturesEnabled(true);
    }
}
