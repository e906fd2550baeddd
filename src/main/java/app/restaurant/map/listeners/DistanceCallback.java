/*
 * GoogleDistanceTask subclass that delivers a computed distance to the map fragment: a response is
 * stored on the fragment and shown through updateDistanceInfo, and a null response shows a long
 * toast instead.
 */
package app.restaurant.map.listeners;

import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.data.DistanceResponse;
import com.application.zomato.restaurant.map.MapFragment;
import com.zomato.commons.ZLatLng;

import app.restaurant.call.GoogleDistanceTask;

public class DistanceCallback extends GoogleDistanceTask {

    private final MapFragment mapFragment;

    public DistanceCallback(MapFragment mapFragment, ZLatLng destination, ZLatLng userLocation, Boolean isMetric) {
        super(destination, userLocation, isMetric);
        this.mapFragment = mapFragment;
    }

    @Override
    public void showProgress() {
        // No progress required
    }

    @Override
    public void onDistancesLoaded(DistanceResponse distanceResponse) {

        // The result can arrive after the fragment is detached, where getResources() would throw,
        // so it is dropped.
        if (!mapFragment.isAdded()) {
            return;
        }

        if (distanceResponse != null) {
            mapFragment.distanceResponse = distanceResponse;
            mapFragment.updateDistanceInfo();
        } else {
            Toast.makeText(mapFragment.getContext(), mapFragment.getResources().getString(R.string.could_not_calc_distance), Toast.LENGTH_LONG).show();
        }
    }
}
