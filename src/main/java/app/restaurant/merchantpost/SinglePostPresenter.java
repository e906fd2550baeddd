/*
 * Presenter for a single post screen. It is fed either a cached post in the Bundle or the ids
 * needed to fetch one. With "merchant_post", that post becomes the only list entry and
 * fetchOnStart is false. Otherwise res_id, post_id and post_type are kept for fetchPost, whose
 * MerchantPostHeavyCallback fills the posts and the restaurant and then renders. reload chooses
 * between fetching and rendering, while refreshView always renders directly. The view must be a
 * PostDetailFragment, because its overlay and renderPost are reached by casting.
 */
package app.restaurant.merchantpost;

import android.os.Bundle;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.restaurantkit.newRestaurant.models.SeperatorData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.ZMerchantPostHeavy;

import app.config.token.NetworkUtils;
import app.utils.ResourceHelper;
import app.restaurant.api.RestaurantApi;
import app.restaurant.detail.PostDetailFragment;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.application.zomato.R;

public class SinglePostPresenter extends RestaurantPostPresenter {

    /**
     * True unless a cached post is supplied; it decides whether reload goes to the network.
     */
    public boolean fetchOnStart;

    public boolean showResSnippet;

    public int resId;
    public String postId;
    public String postType;

    /**
     * Kept separately from the base target and cleared in onDetach. Callbacks that arrive after
     * detaching then leave the UI alone.
     */
    public PostDetailView view;

    public SinglePostPresenter(PostDetailView view, Bundle args) {
        super(view, args);

        this.view = view;
        this.fetchOnStart = true;

        ZMerchantPost cachedPost = null;
        if (args.containsKey("merchant_post")) {
            // Render
            this.fetchOnStart = false;
            cachedPost = (ZMerchantPost) args.getSerializable("merchant_post");

        } else if (args.containsKey("res_id")
                && args.containsKey("post_id")
                && args.containsKey("post_type")) {

            // The ids are read only when all three keys are present; otherwise they keep their
            // defaults of 0 and null.
            this.resId = args.getInt("res_id");
            this.postId = args.getString("post_id");
            this.postType = args.getString("post_type");
        }

        this.showResSnippet = args.getBoolean("show_res_snippet", true);

        if (cachedPost != null) {
            if (this.merchantPosts == null) {
                this.merchantPosts = new ArrayList<>();
            }
            // Clearing drops any posts copied from "merchant_posts", so the cached post becomes
            // the sole entry at index 0.
            this.merchantPosts.clear();
            this.merchantPosts.add(cachedPost);
        }
    }

    @Override
    public void refreshView(String mode, Map<String, String> params) {
        // Overrides the base onCancel route and renders through the fragment directly.
        if (view != null) ((PostDetailFragment) view).renderPost();
    }

    @Override
    public List<FeedRecyclerViewData> buildFeedData() {
        List<FeedRecyclerViewData> data = super.buildFeedData();
        // Without a restaurant, the base header list is null, and the result is just the
        // separator.
        if (data == null) data = new ArrayList<>();

        // add separator
        data.add(new SeperatorData(0, true));

        return data;
    }

    @Override
    public void onDetach() {
        // The view is cleared before the base unregisters from UploadActionHelper.
        this.view = null;
        super.onDetach();
    }

    @Override
    public void reload() {
        // With a cached post, reload re-renders it; with ids only, it fetches again, which is what
        // the retry overlay triggers.
        if (this.fetchOnStart) {
            this.fetchPost();
        } else {
            // Render
            if (view != null) ((PostDetailFragment) view).renderPost();
        }
    }

    public void fetchPost() {
        int resId = this.resId;
        String postId = this.postId;
        String postType = this.postType;

        if (view != null) {
            PostDetailFragment fragment = (PostDetailFragment) view;
            // Overlay type 2 is shown before the request starts; the callback replaces it with
            // type 0 or type 1.
            fragment.overlayData.setOverlayType(2);
            fragment.setOverlayData(fragment.overlayData);
        }

        RestaurantApi postDetailApi = RetrofitHelper.createService(RestaurantApi.class);

        Map<String, String> params = NetworkUtils.getDefaultParams();
        // Images are requested at the list's content width. For example, a 1080 px screen with 48
        // px side padding asks for 984 px wide images.
        int width = ViewUtils.getScreenWidth() - 2 * ResourceHelper.getDimensionPixelSize2(R.dimen.nitro_side_padding);
        int height = ResourceHelper.getDimensionPixelSize2(R.dimen.showcase_image_height);
        params.put("image_width", String.valueOf(width));
        params.put("image_height", String.valueOf(height));

        Call<ZMerchantPostHeavy> apiCall =
                postDetailApi.getRestaurantPost(resId, postId, postType, params);

        // The request runs asynchronously; the callback holds this presenter and reads its view
        // only when the response arrives.
        apiCall.enqueue(new MerchantPostHeavyCallback(this));
    }
}
