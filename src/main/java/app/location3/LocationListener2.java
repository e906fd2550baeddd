/*
 * Single-method listener that receives each new Location through onLocationChanged.
 */
package app.location3;

import android.location.Location;

public interface LocationListener2 {
    void onLocationChanged(Location location);
}
