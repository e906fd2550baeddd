/*
 * Receives loaded restaurants from a data source and stores them on the model even when no target
 * is attached. It then reports a null or empty list to the model's target as an error and any
 * other list as a success.
 */
package similar.restaurant;

import app.utils.CollectionUtils;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;

public class RestaurantListPresenter implements SimilarRestaurantsModel.DataSource.Listener {

	public final SimilarRestaurantsModel model;

	public RestaurantListPresenter(SimilarRestaurantsModel model) {
		this.model = model;
	}

	@Override
	public void onRestaurantsLoaded(ArrayList<? extends RestaurantCompact> restaurants) {
		model.restaurants = restaurants;
		if (model.target == null) {
			return;
		}

		if (CollectionUtils.isNullOrEmpty(restaurants)) {
			model.target.onError("");
		} else {
			model.target.onSuccess();
		}
	}
}
