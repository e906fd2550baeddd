/*
 * Opens the restaurant page for a tapped list row. On the similar restaurants page, it first logs
 * a tap event with the current and tapped restaurant ids and the row position. It then builds the
 * init bundle, reads the ORP flag from preferences, and starts either the menu-cart screen or the
 * tabbed restaurant screen, attaching the bundle as the "Init" extra in both cases. Nothing
 * happens once the fragment has no host.
 */
package similar.restaurant;

import android.content.Intent;
import android.os.Bundle;

import app.analytics6.RestaurantEvents;
import app.config.FeatureFlags;
import user.follow.beenthere.WishlistRecyclerAdapter.CompactClickCallback;
import app.utils.Prefs;
import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

public class ResItemClickListener implements CompactClickCallback {

	public final SimilarRestaurantsFragment fragment;

	public ResItemClickListener(SimilarRestaurantsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRestaurantClick(RestaurantCompact resData, int position) {
		SimilarRestaurantsFragment.Host host = fragment.host;
		if (host != null) {
			BaseSimilarActivity activity = host.getActivity();

			Intent intent = activity.getIntent();
			if (intent != null && intent.getExtras() != null && activity.getSourcePage().equals("similar_restaurant_page")) {
				RestaurantEvents.Companion companion = RestaurantEvents.Companion;
				// Here a missing id defaults to 0, while BaseSimilarActivity defaults the same key
				// to -1.
				int currentResId = intent.getExtras().getInt("current_res_id_bundle_key", 0);
				int similarResId = resData.getId();
				companion.logSimilarRestaurantTapAnalytics(currentResId, similarResId, position, "similar_restaurant_page");
			}

			Bundle bundle = new Bundle();
			bundle.putInt("res_id", resData.getId());
			bundle.putSerializable("Restaurant", resData.getStrippedDownRestaurantObject());
			// This is the simple class name of the host object, not of the activity.
			bundle.putString("Source", host.getClass().getSimpleName());
			bundle.putString("trigger_identifier", activity.getTriggerIdentifier());
			bundle.putString("event_type", "button_tap");
			bundle.putString("trigger_page", activity.getSourcePage());

			int resId = resData.getId();
			Intent resIntent;
			// The flag is read from preferences on every tap, defaulting to false, and stored in
			// the shared FeatureFlags field before it is checked.
			FeatureFlags.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false);
			if (FeatureFlags.isOrpEnabled) {
				resIntent = ResMenuCartActivity.Companion.buildIntent(activity, bundle, resId, ResMenuInitModel.Flow.DINING, null);
			} else {
				resIntent = new Intent(activity, TabbedRestaurantActivity.class);
			}
			// The bundle is attached as "Init" on both paths, including the intent from
			// buildIntent, which also received it.
			resIntent.putExtra("Init", bundle);
			activity.startActivity(resIntent);
		}
	}
}
