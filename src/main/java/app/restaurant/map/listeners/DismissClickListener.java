/*
 * Click handler that dismisses the dialog it was built with; the map fragment passed in is not
 * kept.
 */
package app.restaurant.map.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.application.zomato.restaurant.map.MapFragment;

public class DismissClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public DismissClickListener(MapFragment mapFragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
