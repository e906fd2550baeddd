/*
 * Handles the result of a place search. It merges the suggestions of every country in the response
 * into one list and, if that list is not empty, replaces the adapter rows with a "use my current
 * location" row followed by one row per suggestion. A null or empty location list goes to
 * onFailure, which only turns off the search-loading flag. Neither path touches the view model
 * when the model has no listener.
 */
package location.search;

import app.locationsearch.LocationSearchViewModel2.SearchResponse;
import app.network.Callback;
import app.ui.texttype.TextItemData2;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import com.library.zomato.ordering.location.model.CountryModel;
import com.library.zomato.ordering.location.model.ZomatoLocation;

import java.util.ArrayList;

import app.searchplace.location.LocationRvData;
import location.search.items.SearchResultsAdapter;
import com.application.zomato.R;

public class LocationSuggestionsCallback implements Callback {

	public final CurrentLocationModel viewModel;

	public LocationSuggestionsCallback(CurrentLocationModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onSuccess(Object o) {
		SearchResponse response = (SearchResponse) o;
		if (!CollectionUtils.isNullOrEmpty(response.getLocations())) {
			ArrayList<ZomatoLocation> feedSuggestions = new ArrayList<>();

			// Countries with a null suggestion list are skipped. For example, countries with 3
			// suggestions and with null give 3 suggestion rows.
			for (int i = 0; i < response.getLocations().size(); i++) {
				CountryModel curCountryModel = response.getLocations().get(i);

				ArrayList<ZomatoLocation> locationSuggestions =
						curCountryModel.getLocationSuggestions();
				if (locationSuggestions != null) {
					feedSuggestions.addAll(locationSuggestions);
				}
			}

			CurrentLocationModel.CurrentLocationListener listener = viewModel.listener;
			if (listener != null) {
				SearchPlaceViewModel.ViewModelListener l = (SearchPlaceViewModel.ViewModelListener) listener;
				l.viewModel.setSearchLoading(false);
				SearchPlaceViewModel v = l.viewModel;
				v.setProgressVisible(false);
				v.setLocating(false);
				SearchResultsAdapter adapter = v.adapter;
				// If every country had an empty or null list, the previous rows stay on screen,
				// even though the loading and locating flags are already cleared.
				if (!CollectionUtils.isNullOrEmpty(feedSuggestions)) {
					adapter.resetItems();
					// The "use my current location" row comes first, so suggestion rows start at
					// index 1.
					adapter.items.add(new TextItemData2(ResourceHelper.getString(R.string.app_use_my_current_location)));
					for (ZomatoLocation location : feedSuggestions) {
						adapter.items.add(new LocationRvData(location));
					}
					// A full refresh is needed because the whole row list was replaced.
					adapter.notifyDataSetChanged();
				}
			}
		} else {
			onFailure(new Throwable("Empty response"));
		}
	}

	@Override
	public void onFailure(Throwable error) {
		CurrentLocationModel.CurrentLocationListener listener = viewModel.listener;
		if (listener != null) {
			((SearchPlaceViewModel.ViewModelListener) listener).viewModel.setSearchLoading(false);
		}
	}
}
