/*
 * Handles a tap on a searched location row. It hides the keyboard, clears the view model's result
 * list and shows progress. It then either reports the location's coordinates and subtitle straight
 * to the activity callback, or asks the location provider to resolve the location, with
 * ReverseGeocodeCallback taking the result. Both the adapter's listener and the model's listener
 * are reached by casting, so they must be a SearchPlaceListener and a ViewModelListener.
 */
package app.searchplace.location;

import android.view.View;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.ZLatLng;

import f.j.b.f.h.a.um;

import app.utils.KeyboardHelper;
import location.search.CurrentLocationModel;
import location.search.ReverseGeocodeCallback;
import location.search.SearchPlaceViewModel;

public class LocationItemClickListener implements View.OnClickListener {

    public final LocationSearchAdapter adapter;
    /**
     * The row's view model is read at click time, so the tap uses whatever item was last set on
     * it; a click before setItem would dereference a null locationItem.
     */
    public final LocationViewModel locationItem;

    public LocationItemClickListener(LocationSearchAdapter adapter, LocationViewModel item) {
        this.adapter = adapter;
        this.locationItem = item;
    }

    @Override
    public void onClick(View view) {
        LocationSearchAdapter.Listener clickListener = adapter.listener;
        if (clickListener != null) {
            ZomatoLocation location = locationItem.locationItem.location;
            SearchPlaceViewModel.SearchPlaceListener placeListener =
                    (SearchPlaceViewModel.SearchPlaceListener) clickListener;
            SearchPlaceViewModel.SearchPlaceCallback callback = placeListener.this$0.callback;
            if (callback != null) {
                KeyboardHelper.hideKeyboard(((SearchPlaceActivity.SearchCallback) callback).activity);
            }
            CurrentLocationModel model = placeListener.this$0.model;
            CurrentLocationModel.CurrentLocationListener modelListener = model.listener;
            if (modelListener != null) {
                SearchPlaceViewModel viewModel =
                        ((SearchPlaceViewModel.ViewModelListener) modelListener).viewModel;
                viewModel.adapter.clearItems();
                // Locating is turned off and progress is shown before the result arrives.
                viewModel.setLocating(false);
                viewModel.setProgressVisible(true);
            }
            // With usable coordinates the location is reported directly, otherwise it is fetched first.
            if (um.v2(location.getEntityLatitude())
                    && um.v2(location.getEntityLongitude())) {
                // In this branch model.listener must be a ViewModelListener, and its callback, if
                // set, must be a SearchPlaceActivity.SearchCallback.
                CurrentLocationModel.CurrentLocationListener selectionListener = model.listener;
                ZLatLng latLng = new ZLatLng(location.getEntityLatitude(), location.getEntityLongitude());
                String displaySubtitle = location.getDisplaySubtitle();
                SearchPlaceViewModel.SearchPlaceCallback selectionCallback =
                        ((SearchPlaceViewModel.ViewModelListener) selectionListener).callback;
                if (selectionCallback != null) {
                    ((SearchPlaceActivity.SearchCallback) selectionCallback).onLocationSelected(latLng, displaySubtitle);
                }
            } else {
                // ReverseGeocodeCallback is built with the model and the tapped location.
                model.locationProvider.fetchLocationFromLatLng(null, location, Boolean.FALSE, null,
                        new ReverseGeocodeCallback(model, location));
            }
        }
    }
}
