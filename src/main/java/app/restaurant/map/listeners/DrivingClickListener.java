/*
 * Click handler that starts navigation on the map fragment by calling startNavigation with mode
 * DRIVING.
 */
package app.restaurant.map.listeners;

import android.view.View;

import com.application.zomato.restaurant.map.MapFragment;

public class DrivingClickListener implements View.OnClickListener {

    private final MapFragment mapFragment;

    public DrivingClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onClick(View v) {
        mapFragment.startNavigation("DRIVING");
    }

}
