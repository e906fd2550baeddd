package app.restaurant.menu.viewholder;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewData;

import app.core.restaurant.page.viewmodels.RestaurantReviewViewModel;
import ui.rv.snap.BaseViewHolder;

public class RestaurantReviewViewHolder extends BaseViewHolder<RestaurantReviewData, RestaurantReviewViewModel> {
    /**
     * The caller must pass the view model already set on the binding.
     */
    public RestaurantReviewViewHolder(ViewDataBinding binding, RestaurantReviewViewModel restaurantReviewViewModel) {
        super(binding, restaurantReviewViewModel);
    }
}
