/*
 * Holds the picked position and address for the search-place screen and receives device location
 * updates. The constructor adds the instance to the app-wide location registry, which is how
 * updates reach onLocationUpdate. confirmLocation starts a fetch through the activity, reached via
 * the listener and its callback. Each update stores the new position and, when a listener is set,
 * clears the result list, switches the view model to locating mode and passes the point to the
 * activity with an empty address. The permission and dialog callbacks do nothing.
 */
package location.search;

import android.location.Location;
import android.os.Bundle;

import app.location.core.LocationController;
import app.location2.LocationUpdateListener;
import app.location.search.api.LocationRepository;
import app.ui.action.ActionData;
import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.application.zomato.app.ZomatoApp;
import com.zomato.commons.ZLatLng;

public class CurrentLocationModel extends ActionData implements LocationUpdateListener {

	public interface CurrentLocationListener extends ActionData.ActionCallback {

	}

	public ZLatLng currentLatLng;
	public String currentAddress;
	public CurrentLocationListener listener;
	public LocationRepository locationProvider;

	public CurrentLocationModel(Bundle extras, CurrentLocationListener listener, LocationRepository service) {
		this.extras = extras;
		this.listener = listener;
		this.locationProvider = service;
		// Adding this instance to the shared listener list is what routes location updates here.
		ZomatoApp.instance.locationRegistry.listeners.add(this);
	}

	/**
	 * Marks a location request as pending and starts location services; the result comes back
	 * through onLocationUpdate.
	 */
	public void confirmLocation() {
		CurrentLocationListener listener = this.listener;
		if (listener != null) {
			// The listener and callback are cast to the concrete SearchPlaceViewModel and
			// SearchPlaceActivity types to reach the activity. If either one is null, no fetch
			// starts.
			SearchPlaceViewModel.SearchPlaceCallback callback = ((SearchPlaceViewModel.ViewModelListener) listener).callback;
			if (callback != null) {
				SearchPlaceActivity activity = ((SearchPlaceActivity.SearchCallback) callback).activity;
				// The fetch marks the location as requested before it starts, so updates arriving
				// from it count as requested.
				LocationController.getInstance().startLocationFetch(activity);
			}
		}
	}

	@Override
	public void onMessageReceived(String s) {

	}

	@Override
	public void onRetryRequested() {

	}

	@Override
	public void onPermissionRationale() {

	}

	@Override
	public void onDialogDismissed() {

	}

	@Override
	public void onLocationUpdate(Location location) {
		// The position is stored before the listener check, so it is kept even when no listener is
		// attached.
		currentLatLng = new ZLatLng(location.getLatitude(), location.getLongitude());
		CurrentLocationListener listener = this.listener;
		if (listener != null) {
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			SearchPlaceViewModel.ViewModelListener l = (SearchPlaceViewModel.ViewModelListener) listener;
			l.viewModel.setProgressVisible(false);
			SearchPlaceViewModel v = l.viewModel;
			v.adapter.resetItems();
			v.setProgressVisible(false);
			// Locating mode makes SearchTextWatcher skip remote searches for non-empty text until
			// the field is cleared.
			v.setLocating(true);
			ZLatLng latLng = new ZLatLng(latitude, longitude);
			SearchPlaceViewModel.SearchPlaceCallback callback = l.callback;
			// Only the coordinates reach the activity here, because the address is passed as an
			// empty string.
			if (callback != null) {
				((SearchPlaceActivity.SearchCallback) callback).onLocationSelected(latLng, "");
			}
		}
	}

	@Override
	public void onPermissionDenied() {

	}

	@Override
	public void showPermissionDialog() {

	}
}
