/*
 * Holds the posts and the restaurant for a post screen, and keeps the restaurant's wishlist flag
 * in step with finished wishlist actions. The constructor seeds both values from the Bundle and
 * registers with UploadActionHelper. onDetach unregisters, so each presenter should be detached
 * once it is no longer used. onItemUpdated takes action results for this restaurant and pushes the
 * flag to the target view. reload and refreshView ask the target to cancel, which the detail
 * fragment treats as a redraw.
 */
package app.restaurant.merchantpost;

import android.os.Bundle;

import com.zomato.restaurantkit.newRestaurant.models.FeedPageHeader;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

import app.restaurant.photos.events.ReviewActionListener;
import app.ui.action.ActionData2;
import app.eventbus.UploadActionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RestaurantPostPresenter extends ActionData2<WishlistView>
        implements ReviewActionListener {

    /**
     * The detail screen renders only the first entry of this list.
     */
    public List<ZMerchantPost> merchantPosts = new ArrayList<>();

    public RestaurantCompact restaurant;

    public RestaurantPostPresenter(WishlistView view, Bundle args) {
        super(args);

        target = view;

        // Both keys are optional; "merchant_posts" must hold a Collection of ZMerchantPost.
        if (args.containsKey("merchant_posts")) {
            this.merchantPosts.addAll((Collection) args.getSerializable("merchant_posts"));
        }
        if (args.containsKey("res_detail")) {
            this.restaurant = (RestaurantCompact) args.getSerializable("res_detail");
        }

        // Stays registered until onDetach calls removeListener.
        UploadActionHelper.addListener(this);
    }

    public void refreshView(String mode, Map<String, String> params) {
        if (target != null) {
            target.onCancel();
        }
    }

    public List<FeedRecyclerViewData> buildFeedData() {
        // Returns null when no restaurant is known, so callers must handle a null list.
        if (restaurant == null) return null;
        List<FeedRecyclerViewData> feedDataList = new ArrayList<>();

        feedDataList.add(new FeedPageHeader(restaurant.getName(), restaurant.getLocalityVerbose()));

        return feedDataList;
    }

    public void onDetach() {
        UploadActionHelper.removeListener(this);
        this.isProcessed = true;
    }

    public void reload() {
        refreshView(null, null);
    }

    @Override
    public void onItemUpdated(int actionCode,
                              int dataType,
                              int id,
                              Object returnObject,
                              int reqType,
                              boolean success,
                              String mode) {
        // 600 marks the restaurant as wishlisted, 601 removes it
        if (actionCode != 600
                && actionCode != 601)
            return;

        if (restaurant == null) {
            return;
        }

        // Ignores results for any other restaurant id.
        if (restaurant.getId() != id) {
            return;
        }

        if (success) {
            boolean wishlisted = (actionCode == 600);

            // For example, a successful 600 on an already wishlisted restaurant returns here
            // without touching the view.
            if (wishlisted == restaurant.isUserWishlist()) {
                // already same value
                return;
            }

            // update the cached flag
            restaurant.setWishlistFlag(wishlisted);

            // Refresh view
            if (target != null) {
                target.setWishlisted(wishlisted);
            }

        } else {
            // revert the earlier action
            boolean wishlisted = (actionCode == 600);
            // A failure sets the flag opposite to the requested state. For example, a failed 600
            // leaves the restaurant not wishlisted, and the view shows false.
            restaurant.setWishlistFlag(!wishlisted);

            // Refresh view
            if (target != null) {
                target.setWishlisted(restaurant.isUserWishlist());
            }
        }
    }

    @Override
    public void onItemEvent(int actionCode,
                                int dataType,
                                String uniqueId,
                                Object returnObject) {

    }
}
