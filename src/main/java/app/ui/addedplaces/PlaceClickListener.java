/*
 * Opens the restaurant page for an added place when its row is tapped, and does nothing if no
 * callbacks were given. The hosting activity comes from the callbacks object. A stored preference
 * picks the target screen: the menu cart screen in the dining flow, or the tabbed restaurant
 * screen. Either intent then gets the same restaurant id and tracking extras before it starts.
 */
package app.ui.addedplaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.activities.addedplaces.AddedPlace;
import com.application.zomato.activities.addedplaces.AddedPlacesActivity;
import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;

import app.tour2.GuidedTourState;
import app.utils.Prefs;

public class PlaceClickListener implements View.OnClickListener {

    public final AddedPlacesActivity.Callbacks callbacks;
    public final AddedPlace place;

    public PlaceClickListener(AddedPlacesActivity.PlaceViewHolder holder,
            AddedPlacesActivity.Callbacks callbacks,
            AddedPlace place) {
        this.callbacks = callbacks;
        this.place = place;
    }

    @Override
    public void onClick(View view) {
        AddedPlacesActivity.Callbacks callbacks = this.callbacks;
        if (callbacks != null) {
            AddedPlace place = this.place;
            // The callbacks are implemented by an inner class of the hosting activity
            Activity activity = ((AddedPlacesActivity.ActivityCallbacks) callbacks).this$0;
            Bundle bundle = new Bundle();
            // The restaurant id is read here for the menu cart builder, and read again below so
            // the tabbed screen also receives it.
            int resId = Integer.valueOf(place.getRestaurant().getId());
            Intent intent;
            // This reads the preference (false when it is absent), stores it in the shared
            // GuidedTourState flag and then branches on it, so every tap refreshes that flag.
            if (GuidedTourState.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false)) {
                intent = ResMenuCartActivity.Companion.buildIntent(activity, bundle, resId,
                        ResMenuInitModel.Flow.DINING, null);
            } else {
                intent = new Intent(activity, TabbedRestaurantActivity.class);
            }
            // Both branches get these extras, so the tracking source and trigger stay the same
            // whichever screen opens.
            intent.putExtra("res_id", Integer.valueOf(place.getRestaurant().getId()));
            intent.putExtra("Source", "UAL");
            intent.putExtra("trigger_page", "added_places_screen");
            intent.putExtra("trigger_identifier", "added_restaurant_tapped");
            intent.putExtra("event_type", "button_tap");
            activity.startActivity(intent);
        }
    }
}
