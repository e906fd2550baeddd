/*
 * Reacts to the owner choice on the add-place screen. It sets the activity's owner flag, shows or
 * hides the owner section to match, and then updates the submit button state.
 */
package app.ui.addplace;

import com.application.zomato.activities.addplace.AddPlaceActivity;

import app.checklabel.CheckSelectionListener;
import app.identifier.ListItemData;

public class OwnerSelectionListener implements CheckSelectionListener {

    public final AddPlaceActivity activity;

    public OwnerSelectionListener(AddPlaceActivity activity) {this.activity = activity;}

    @Override
    public void onItemChecked(ListItemData existing) {
        // Every item given to this listener must be a PlaceOption, or the cast throws
        // ClassCastException.
        PlaceOption item = (PlaceOption) existing;
        // Type 0 means not the owner and type 1 means the owner. Any other type changes nothing.
        if (item.type == 0) {
            activity.isOwner = false;
            AddPlaceActivity.setOwnerSectionVisible(activity, false);
            // The submit state is updated after the flag and the visibility have changed.
            activity.updateSubmitEnabled();
        }
        else if (item.type == 1) {
            activity.isOwner = true;
            AddPlaceActivity.setOwnerSectionVisible(activity, true);
            activity.updateSubmitEnabled();
        }
    }

    @Override
    public void onItemUnchecked(ListItemData existing) {
        PlaceOption item = (PlaceOption) existing;
    }

}
