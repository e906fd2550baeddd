/*
 * Holds the data source, the current restaurant id and the last loaded list for the
 * similar-restaurants page. load asks the source to fetch and routes the result through a new
 * RestaurantListPresenter. Without a source, load does nothing.
 */
package similar.restaurant;

import app.ui.action.ActionData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;
import java.util.List;

public class SimilarRestaurantsModel extends ActionData {

	public interface DataSource {

		String getTitle();
		void fetch(Listener listener);

		interface Listener {
			void onRestaurantsLoaded(ArrayList<? extends RestaurantCompact> restaurantCompactList);
		}
	}

	/**
	 * -1 means no current restaurant id was passed in.
	 */
	public int resId = -1;
	public List<? extends RestaurantCompact> restaurants;
	public DataSource dataSource;

	public SimilarRestaurantsModel(DataSource dataSource, int resId) {
		this.dataSource = dataSource;
		this.resId = resId;
	}

	public void load() {
		if (dataSource == null) {
			return;
		}
		dataSource.fetch(new RestaurantListPresenter(this));
	}
}
