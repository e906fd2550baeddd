/*
 * View model for the similar-restaurants list. It drives the overlay (a loading state, or an empty
 * state whose no-content type depends on connectivity) and provides the restaurant adapter. The
 * constructor sets the retry listener on the overlay, makes a ViewStateListener the model's
 * target, and starts the first load at once. onDestroy detaches the target and drops the model, so
 * later results stop at RestaurantListPresenter instead of reaching this object.
 */
package similar.restaurant;

import app.config.token.NetworkUtils;
import user.follow.beenthere.WishlistRecyclerAdapter;
import app.list.item.GenericItemAdapter;
import app.core.click.listener.ClickListener;
import f.b.b.b.recycler.NitroRecyclerViewModel;

public class SimilarRestaurantsFragment extends NitroRecyclerViewModel {

	public interface Host {

		BaseSimilarActivity getActivity();
	}

	public Host host;
	public SimilarRestaurantsModel model;
	public ClickListener ncvClickListener;

	public SimilarRestaurantsFragment(SimilarRestaurantsModel model, Host host) {
		super();
		this.host = host;
		ncvClickListener = new RetryClickListener(this);
		overlayData.setNcvRefreshClickListener(ncvClickListener);

		this.model = model;
		this.model.target = new ViewStateListener(this);
		this.model.load();
	}

	public static void setLoadingOverlay(SimilarRestaurantsFragment fragment, boolean show) {
		if (show) {
			// Overlay types used in this class: 2 for loading, 1 for the empty state, 0 for none.
			fragment.overlayData.setOverlayType(2);
		} else {
			fragment.overlayData.setOverlayType(0);
		}
		fragment.setOverlayData(fragment.overlayData);
	}

	public static void setEmptyState(SimilarRestaurantsFragment fragment, boolean show) {
		if (show) {
			// Without a host, the page counts as offline and gets no-content type 0. Type 1 is
			// used only when connected.
			boolean connected = fragment.host != null && NetworkUtils.isConnected(fragment.host.getActivity());
			if (connected) {
				fragment.overlayData.setNcvType(1);
			} else {
				fragment.overlayData.setNcvType(0);
			}
			fragment.overlayData.setOverlayType(1);
		} else {
			fragment.overlayData.setOverlayType(0);
		}
		fragment.setOverlayData(fragment.overlayData);
	}

	@Override
	public GenericItemAdapter buildAdapter() {
		return new WishlistRecyclerAdapter(new ResItemClickListener(this));
	}

	@Override
	public void onDestroy() {
		model.target = null;
		model.isProcessed = true;
		model = null;
		super.onDestroy();
	}
}
