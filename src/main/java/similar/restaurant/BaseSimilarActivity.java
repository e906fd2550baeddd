/*
 * Base activity for a similar-restaurants list. Subclasses supply the data source, source page and
 * trigger identifier. createViewModel builds the model and a SimilarRestaurantsFragment whose host
 * returns this activity.
 */
package similar.restaurant;

import android.content.Intent;
import android.os.Bundle;

import com.zomato.ui.lib.utils.rv.ViewModel;

import f.b.b.b.recycler.NitroRecyclerViewActivity;

public abstract class BaseSimilarActivity extends NitroRecyclerViewActivity {

	@Override
	public ViewModel createViewModel(Bundle savedInstanceState) {
		// The id stays -1 unless the intent has extras and the page is "similar_restaurant_page".
		// A missing key also gives -1.
		int currentResId = -1;

		// the current restaurant id is only read when opened as the similar restaurants page
		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null && getSourcePage().equals("similar_restaurant_page")) {
			currentResId = intent.getExtras().getInt("current_res_id_bundle_key", -1);
		}


		return new SimilarRestaurantsFragment(
				new SimilarRestaurantsModel(getDataSource(), currentResId),
				new SimilarRestaurantsFragment.Host() {
					@Override
					public BaseSimilarActivity getActivity() {
						return BaseSimilarActivity.this;
					}
				}
		);
	}

	public abstract SimilarRestaurantsModel.DataSource getDataSource();

	public abstract String getSourcePage();

	public abstract String getTriggerIdentifier();
}
