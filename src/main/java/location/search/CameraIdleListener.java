/*
 * When the map camera stops moving, stores the camera's target as the view model's current
 * position. If a callback is set, it then asks the activity to show the address for that point.
 */
package location.search;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.google.android.gms.maps.GoogleMap;
import com.zomato.commons.ZLatLng;

public class CameraIdleListener implements GoogleMap.OnCameraIdleListener {

	public final SearchPlaceActivity activity;

	public CameraIdleListener(SearchPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCameraIdle() {
		SearchPlaceViewModel v = activity.viewModel;
		v.model.currentLatLng = new ZLatLng(activity.map.getCameraPosition().target);
		SearchPlaceViewModel.SearchPlaceCallback listener = v.callback;
		// The callback is cast to SearchPlaceActivity.SearchCallback, because only that type gives
		// access to the activity. With no callback, only the position is stored.
		if (listener != null) {
			SearchPlaceActivity.showAddressForLocation(((SearchPlaceActivity.SearchCallback) listener).activity, v.model.currentLatLng);
		}
	}
}
