/*
 * Reacts to edits of the search field. Clearing the field resets the list to the single "use my
 * current location" row and leaves locating mode. Non-empty text starts a place search when
 * locating mode is off, and the results go to LocationSuggestionsCallback.
 */
package location.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.ui.texttype.TextItemData2;
import app.utils.ResourceHelper;
import com.library.zomato.ordering.location.search.SearchType;

import location.search.items.SearchResultsAdapter;
import com.application.zomato.R;

public class SearchTextWatcher implements TextWatcher {

	public final SearchPlaceViewModel viewModel;

	public SearchTextWatcher(SearchPlaceViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String newText = s.toString();
		// After the reset, the new row is the only item, at position 0, which is the position
		// reported as inserted.
		if (TextUtils.isEmpty(newText)) {
			SearchResultsAdapter adapter = viewModel.adapter;
			adapter.resetItems();
			adapter.items.add(new TextItemData2(ResourceHelper.getString(R.string.app_use_my_current_location)));
			adapter.notifyItemInserted(0);
			// Clearing the field is the only place here that turns locating mode off, which allows
			// searches again once text is typed.
			viewModel.isLocating = false;
			viewModel.notifyPropertyChanged(366);
			viewModel.setProgressVisible(false);
		} else if (!viewModel.isLocating) {
			CurrentLocationModel m = viewModel.model;
			if (m.listener != null) {
				CurrentLocationModel.CurrentLocationListener listener = m.listener;
				((SearchPlaceViewModel.ViewModelListener) listener).viewModel.setSearchLoading(true);
			}

			// Each change with non-empty text starts a separate search with the full current text.
			m.locationProvider.searchLocations(newText, null, null,
					SearchType.GOOGLE_PLACE, false, new LocationSuggestionsCallback(m));
		}
	}
}
