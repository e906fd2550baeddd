/*
 * Holds the review-highlights section state: setItem copies the highlight list, user rating and
 * show-rating flag from the data and refreshes every binding, while the ReviewView given at
 * construction stays in a public field.
 */
package restaurant.reviews;

import app.collection.callback.ReviewView;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewHighlightsData;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.List;

import ui.rv.snap.BaseViewModel;

public class ReviewHighlightsViewModel extends BaseViewModel {

    public UserRating rating;
    public List<ReviewHighlightItem> highlights;
    public boolean showUserRating;
    public ReviewView listener;

    public ReviewHighlightsViewModel(ReviewView listener) {
        this.listener = listener;
    }

    @Override
    public void setItem(final Object item) {
        // The item must be a RestaurantReviewHighlightsData; any other type fails the cast with
        // ClassCastException.
        RestaurantReviewHighlightsData data = (RestaurantReviewHighlightsData) item;
        this.highlights = data.getReviewHighlightViewModels();
        this.rating = data.getRating();
        this.showUserRating = data.isShowUserRating();
        notifyChange();
    }

}
