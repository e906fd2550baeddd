/*
 * Callback base with two no-op hooks; subclasses override only the ones they need.
 */
package app.location3;

import com.google.android.gms.location.LocationResult;

public class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability() {
    }
}
