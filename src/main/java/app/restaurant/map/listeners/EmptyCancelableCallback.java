/*
 * Camera-animation callback whose cancel and finish handlers do nothing, for animateCamera calls
 * that take a callback.
 */
package app.restaurant.map.listeners;

import com.application.zomato.restaurant.map.MapFragment;
import com.google.android.gms.maps.GoogleMap;

public class EmptyCancelableCallback implements GoogleMap.CancelableCallback {

    public EmptyCancelableCallback(MapFragment mapFragment) {
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }

}
