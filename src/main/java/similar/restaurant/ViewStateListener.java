/*
 * Turns model outcomes into fragment state. onComplete hides the empty state and shows loading,
 * and onError swaps loading for the empty state. onSuccess builds a header row, titled by the data
 * source, followed by one row per restaurant, and puts the rows in the adapter.
 */
package similar.restaurant;

import user.follow.beenthere.WishlistRecyclerAdapter;
import app.ui.action.ActionData;
import app.utils.CollectionUtils;
import com.application.zomato.newRestaurant.models.RestaurantItemRVData;
import com.application.zomato.user.beenThere.model.HeaderItemRVData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;

public class ViewStateListener implements ActionData.ActionCallback {

	public final SimilarRestaurantsFragment fragment;

	public ViewStateListener(SimilarRestaurantsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete() {
		SimilarRestaurantsFragment.setEmptyState(fragment, false);
		SimilarRestaurantsFragment.setLoadingOverlay(fragment, true);
	}

	@Override
	public void onError(String message) {
		SimilarRestaurantsFragment.setLoadingOverlay(fragment, false);
		SimilarRestaurantsFragment.setEmptyState(fragment, true);
	}

	@Override
	public void onSuccess() {
		SimilarRestaurantsFragment.setLoadingOverlay(fragment, false);

		SimilarRestaurantsModel m = fragment.model;
		ArrayList items = null;
		if (!CollectionUtils.isNullOrEmpty(m.restaurants)) {
			// Rows are one header followed by the restaurants, so 3 restaurants give 4 rows.
			items = new ArrayList<>(m.restaurants.size() + 2);
			// A missing data source gives an empty title.
			items.add(new HeaderItemRVData(m.dataSource == null ? "" : m.dataSource.getTitle()));
			for (RestaurantCompact restaurantCompact : m.restaurants) {
				// Each row carries the model's resId, which is -1 when none was passed.
				items.add(new RestaurantItemRVData(restaurantCompact, m.resId));
			}
		}

		// items stays null when the model has no restaurants, which shows the empty state instead
		// of updating the adapter.
		if (CollectionUtils.isNullOrEmpty(items)) {
			SimilarRestaurantsFragment.setEmptyState(fragment, true);
		} else {
			((WishlistRecyclerAdapter) fragment.createAdapter()).replaceItems(items);
		}
	}
}
