/*
 * Handles the Retrofit result of SinglePostPresenter.fetchPost. A successful response with a body
 * is appended to the presenter's posts and supplies the restaurant. The fragment's overlay is then
 * set to type 0 and the post is rendered. A failure, an unsuccessful response or an empty body
 * sets the overlay to type 1, with a retry listener that calls reload.
 */
package app.restaurant.merchantpost;

import com.zomato.zdatakit.restaurantModals.ZMerchantPostHeavy;

import app.net.livedata.BaseApiCallback;
import app.restaurant.detail.PostDetailFragment;
import app.restaurant.detail.RetryClickListener;
import retrofit2.Call;
import retrofit2.Response;

public class MerchantPostHeavyCallback extends BaseApiCallback<ZMerchantPostHeavy> {

    public final SinglePostPresenter presenter;

    public MerchantPostHeavyCallback(SinglePostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailureImpl(Call<ZMerchantPostHeavy> call, Throwable t) {
        // A null view means the presenter was detached, so the failure changes no UI.
        PostDetailView view = presenter.view;
        if (view != null) {
            PostDetailFragment fragment = (PostDetailFragment) view;
            fragment.overlayData.setOverlayType(1);
            fragment.overlayData.setNcvRefreshClickListener(new RetryClickListener(fragment));
            fragment.setOverlayData(fragment.overlayData);
        }
    }

    @Override
    public void onResponseImpl(Call<ZMerchantPostHeavy> call, Response<ZMerchantPostHeavy> response) {
        if (response.isSuccessful() && response.body() != null) {
            ZMerchantPostHeavy merchantPost = response.body();

            // The post is appended, not swapped in, and renderPost reads only index 0. After one
            // successful fetch, a later one does not change what is shown.
            presenter.merchantPosts.add(merchantPost);
            presenter.restaurant = merchantPost.getRestaurantCompact();

            PostDetailView view = presenter.view;
            if (view != null) {
                PostDetailFragment fragment = (PostDetailFragment) view;
                fragment.overlayData.setOverlayType(0);
                fragment.setOverlayData(fragment.overlayData);
                // renderPost reads interactor, so rendering is skipped when the fragment has none.
                if (fragment.interactor == null) return;
                fragment.renderPost();
            }

        } else {
            // api error
            onFailure(call, new Throwable("Invalid API response"));
        }
    }
}
