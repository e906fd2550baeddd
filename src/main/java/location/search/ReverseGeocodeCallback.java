/*
 * On success, passes the coordinates and display subtitle of the location given at construction to
 * the activity's onLocationSelected. The position and address come from that stored location, not
 * from the response. Failures are ignored.
 */
package location.search;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse;
import com.zomato.commons.ZLatLng;

import app.network.Callback;

public class ReverseGeocodeCallback implements Callback {

	public final CurrentLocationModel viewModel;
	public final ZomatoLocation location;

	public ReverseGeocodeCallback(CurrentLocationModel viewModel, ZomatoLocation location) {
		this.viewModel = viewModel;
		this.location = location;
	}

	@Override
	public void onSuccess(Object o) {
		LocationFromLatLngResponse formatted = (LocationFromLatLngResponse) o;
		CurrentLocationModel.CurrentLocationListener listener = viewModel.listener;
		if (listener != null) {
			// If the model has no listener, or the listener has no callback, nothing is passed on.
			ZLatLng latLng = new ZLatLng(location.getEntityLatitude(), location.getEntityLongitude());
			String formattedAddress = location.getDisplaySubtitle();
			SearchPlaceViewModel.SearchPlaceCallback callback = ((SearchPlaceViewModel.ViewModelListener) listener).callback;
			if (callback != null) {
				((SearchPlaceActivity.SearchCallback) callback).onLocationSelected(latLng, formattedAddress);
			}
		}
	}

	@Override
	public void onFailure(Throwable error) {
	}
}
