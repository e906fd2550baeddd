/*
 * Opens the place search screen from the add-place screen and passes it the location picked so
 * far, both as text and as coordinates.
 */
package app.ui.addplace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.activities.addplace.AddPlaceActivity;
import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.zomato.commons.ZLatLng;

public class LocationPickClickListener implements View.OnClickListener {

    public final AddPlaceActivity activity;

    public LocationPickClickListener(AddPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ZLatLng center = activity.selectedLatLng;
        String address = activity.locationSection.locationEditText.getText();
        Intent i = new Intent(activity, SearchPlaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putParcelable("latlng", center);
        i.putExtras(bundle);
        // Request code 1 marks this search, so the activity can tell its result apart in
        // onActivityResult.
        activity.startActivityForResult(i, 1);
    }
}
