/*
 * On a confirm tap, returns the on-screen address text and the current position to the caller as
 * the activity result, then closes the activity. Nothing happens when the view model has no
 * callback.
 */
package location.search;

import android.content.Intent;
import android.view.View;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;

public class ConfirmClickListener implements View.OnClickListener {

	public final SearchPlaceViewModel viewModel;

	public ConfirmClickListener(SearchPlaceViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onClick(View v) {
		SearchPlaceViewModel.SearchPlaceCallback listener = viewModel.callback;
		if (listener != null) {
			SearchPlaceActivity activity = ((SearchPlaceActivity.SearchCallback) listener).activity;
			Intent intent = new Intent();
			intent.putExtra("address", activity.binding.addressText.getText());
			intent.putExtra("latlng", (android.os.Parcelable) activity.viewModel.model.currentLatLng);
			// -1 is Activity.RESULT_OK. The caller reads the "address" and "latlng" extras set
			// just above.
			activity.setResult(-1, intent);
			activity.finish();
		}
	}
}
