/*
 * Handles a tap on the current-location row by hiding the keyboard when a callback is present,
 * marking the view model as locating and asking its model to confirm the location.
 */
package app.searchplace.location;

import android.view.View;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;

import app.utils.KeyboardHelper;
import location.search.SearchPlaceViewModel;

public class CurrentLocationClickListener implements View.OnClickListener {

    public final LocationSearchAdapter adapter;

    public CurrentLocationClickListener(LocationSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        LocationSearchAdapter.Listener clickListener = adapter.listener;
        // A null listener ignores the tap; otherwise it must be a SearchPlaceListener, and any
        // callback must be a SearchPlaceActivity.SearchCallback for the casts to succeed.
        if (clickListener != null) {
            SearchPlaceViewModel.SearchPlaceListener placeListener =
                    (SearchPlaceViewModel.SearchPlaceListener) clickListener;
            // The listener's outer view model holds the activity callback.
            SearchPlaceViewModel.SearchPlaceCallback callback = placeListener.this$0.callback;
            if (callback != null) {
                KeyboardHelper.hideKeyboard(((SearchPlaceActivity.SearchCallback) callback).activity);
            }
            placeListener.this$0.setLocating(true);
            placeListener.this$0.model.confirmLocation();
        }
    }
}
