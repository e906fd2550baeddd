/*
 * Hides the soft keyboard on any touch of its view, using the activity reached from the view
 * model's callback. Returning false leaves the event unconsumed, so the view still handles the
 * touch normally.
 */
package location.search;

import android.view.MotionEvent;
import android.view.View;

import app.utils.KeyboardHelper;
import com.application.zomato.activities.searchplace.SearchPlaceActivity;

public class HideKeyboardTouchListener implements View.OnTouchListener {

	public final SearchPlaceViewModel viewModel;

	public HideKeyboardTouchListener(SearchPlaceViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		SearchPlaceViewModel.SearchPlaceCallback listener = viewModel.callback;
		if (listener != null) {
			KeyboardHelper.hideKeyboard(((SearchPlaceActivity.SearchCallback) listener).activity);
		}
		return false;
	}
}
