/*
 * Backs the search-place screen. It owns the results adapter, the model with the current position,
 * and the header, title, text watcher, touch and click listeners, and announces each change
 * through notifyPropertyChanged with an integer id. The constructor builds the adapter and the
 * model, giving the model a ViewModelListener so it can reach back to this view model and the
 * activity callback. setup runs after construction: it reads the "latlng" and "address" extras
 * into the model and creates the listeners. When a starting position was passed in, setup also
 * switches to locating mode and hands that position to the activity. The three setters keep each
 * flag together with its change notification.
 */
package location.search;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;

import app.location.search.api.LocationRepositoryImpl;
import ui.pageheader.PageHeaderViewModel;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.zomato.commons.ZLatLng;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.lib.utils.rv.ViewModel;

import location.search.items.SearchResultsAdapter;

public class SearchPlaceViewModel extends ViewModel {

	/**
	 * An empty marker type. The code casts it to SearchPlaceActivity.SearchCallback wherever it
	 * needs the activity.
	 */
	public interface SearchPlaceCallback {

	}

	/** Listener handed to the results adapter; its rows reach this view model through it. */
	public class SearchPlaceListener implements SearchResultsAdapter.Listener {
		public final SearchPlaceViewModel this$0 = SearchPlaceViewModel.this;
	}

	/** Listener handed to the model; keeps this view model and the callback given at creation. */
	public class ViewModelListener implements CurrentLocationModel.CurrentLocationListener {

		public final SearchPlaceViewModel viewModel = SearchPlaceViewModel.this;
		public final SearchPlaceCallback callback;

		ViewModelListener(SearchPlaceCallback callback) {
			this.callback = callback;
		}

		/**
		 * The model's success, error and complete callbacks change nothing on this screen.
		 */
		@Override
		public void onSuccess() {

		}

		@Override
		public void onError(String s) {

		}

		@Override
		public void onComplete() {

		}
	}

	public CurrentLocationModel model;
	public SearchPlaceCallback callback;
	public SearchResultsAdapter adapter;
	public TextWatcher textWatcher;
	public View.OnTouchListener touchListener;
	public View.OnClickListener clickListener;
	public String title;
	public boolean isSearchLoading;
	public PageHeaderViewModel header;
	public boolean isProgressVisible;
	public boolean isLocating;
	

	public SearchPlaceViewModel(Bundle extras, SearchPlaceCallback listener) {
		callback = listener;
		// The adapter listener carries this view model to the click handlers of the rows.
		adapter = new SearchResultsAdapter(new SearchPlaceListener());
		notifyPropertyChanged(576);

		CurrentLocationModel.CurrentLocationListener currentLocationListener = new ViewModelListener(listener);
		// A new LocationRepositoryImpl is created per view model, and SearchTextWatcher runs its
		// searches through it.
		model = new CurrentLocationModel(extras, currentLocationListener, new LocationRepositoryImpl());
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void setup() {
		CurrentLocationModel m = model;
		// Without extras, setup does nothing: no header or title is built, and the text watcher,
		// touch and click listeners stay null.
		if (m.extras != null) {
			// Bundle.getParcelable returns null when the key is absent, which skips the initial
			// selection below.
			m.currentLatLng = m.extras.getParcelable("latlng");
			m.currentAddress = m.extras.getString("address");
			CurrentLocationModel.CurrentLocationListener listener = m.listener;
			if (listener != null) {
				// v is this same view model, reached through the listener made in the constructor.
				SearchPlaceViewModel v = ((ViewModelListener) listener).viewModel;
				PageHeaderItem item = new PageHeaderItem();
				item.setPageTitle(ResourceHelper.getString(R.string.select_area));
				v.header = new PageHeaderViewModel(item);
				v.notifyPropertyChanged(447);
				v.title = ResourceHelper.getString(R.string.no_areas_in_database);
				v.notifyPropertyChanged(581);
				v.textWatcher = new SearchTextWatcher(v);
				v.notifyPropertyChanged(585);
				v.touchListener = new HideKeyboardTouchListener(v);
				v.notifyPropertyChanged(577);
				v.clickListener = new ConfirmClickListener(v);
				v.notifyPropertyChanged(82);
				// The starting position is handed over only when both a position and a callback
				// exist. Locating mode is set first, so typed text does not trigger a search until
				// the field is cleared.
				if (v.model.currentLatLng != null && v.callback != null) {
					v.adapter.resetItems();
					v.setProgressVisible(false);
					v.setLocating(true);
					SearchPlaceViewModel.SearchPlaceCallback callback = v.callback;
					CurrentLocationModel model1 = v.model;
					ZLatLng latLng = model1.currentLatLng;
					String address = model1.currentAddress;
					((SearchPlaceActivity.SearchCallback) callback).onLocationSelected(latLng, address);
				}
			}
		}
	}

	/**
	 * Each setter writes the field before notifying, so observers read the new value.
	 */
	public void setProgressVisible(boolean visible) {
		isProgressVisible = visible;
		notifyPropertyChanged(217);
	}

	public final void setLocating(boolean locating) {
		isLocating = locating;
		notifyPropertyChanged(366);
	}

	public void setSearchLoading(boolean visible) {
		isSearchLoading = visible;
		notifyPropertyChanged(663);
	}
}
