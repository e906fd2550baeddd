/*
 * Pairs a review item binding with its view model for restaurant review data; the caller creates
 * and binds both.
 */
package app.restaurant.menu.viewholder;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewData;

import restaurant.reviews.ReviewItemViewModel;
import ui.rv.snap.BaseViewHolder;

public class RestaurantReviewViewHolder extends BaseViewHolder<RestaurantReviewData, ReviewItemViewModel> {
    public RestaurantReviewViewHolder(ViewDataBinding binding, ReviewItemViewModel restaurantReviewViewModel) {
        super(binding, restaurantReviewViewModel);
    }
}
