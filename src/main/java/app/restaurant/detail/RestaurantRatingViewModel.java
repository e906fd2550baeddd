/*
 * Holds the rating data for one restaurant-detail row and exposes it to bindings with defaults for
 * missing values. setItem replaces the data and notifies observers so that bound views refresh.
 */
package app.restaurant.detail;

import app.host.calls.RestaurantDetailView;
import ui.rv.snap.BaseViewModel;
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData;

public class RestaurantRatingViewModel extends BaseViewModel {

    public RestaurantDetailView ratingListener;
    public RestaurantRatingRendererData ratingData;

    public RestaurantRatingViewModel(RestaurantDetailView ratingListener) {
        this.ratingListener = ratingListener;
    }

    public final boolean isReviewed() {
        // A null flag or missing data counts as not reviewed.
        return ratingData != null && ratingData.getRestaurantRatingResetData() != null && ratingData.getRestaurantRatingResetData().isReviewed() == Boolean.TRUE;
    }

    public int getRatingValue() {
        if (ratingData != null && ratingData.getRestaurantRatingResetData() != null && ratingData.getRestaurantRatingResetData().getRating() != null) {
            return ratingData.getRestaurantRatingResetData().getRating();
        }
        // Returns 0 for no rating when any link in the chain is null.
        return 0;
    }

    public String getResetText(){
        if (ratingData != null && ratingData.getRestaurantRatingResetData() != null && ratingData.getRestaurantRatingResetData().getResetStr() != null) {
            return ratingData.getRestaurantRatingResetData().getResetStr().getText();
        }
        return null;
    }

    @Override
    public void setItem(Object item) {
        // The item must be rating renderer data, or the cast throws ClassCastException; null is
        // accepted and makes each getter fall back to its default.
        ratingData = (RestaurantRatingRendererData) item;
        notifyChange();
    }
}
