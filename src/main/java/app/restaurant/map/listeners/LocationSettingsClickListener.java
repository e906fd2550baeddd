/*
 * Click handler that opens the system location settings screen through the map fragment and then
 * dismisses the dialog it was built with.
 */
package app.restaurant.map.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.application.zomato.restaurant.map.MapFragment;

public class LocationSettingsClickListener implements View.OnClickListener {

    private final MapFragment mapFragment;
    private final AlertDialog dialog;

    public LocationSettingsClickListener(MapFragment mapFragment, AlertDialog dialog) {
        this.mapFragment = mapFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen is launched from the fragment first; the dialog closes after the
        // launch.
        mapFragment.startActivity(intent);
        dialog.dismiss();
    }

}
