/*
 * Handles a tap on a restaurant row. It opens that restaurant through the holder, then reports a
 * BrandPageResClicked event with the position captured when the row was bound.
 */
package app.brandpage.viewholder;

import android.view.View;

import app.ui.brandpage.BrandPageTracker;

import com.application.zomato.data.Restaurant;

public class RestaurantClickListener implements View.OnClickListener {
    public final RestaurantViewHolder holder;
    public final Restaurant restaurant;
    public final int position;

    public RestaurantClickListener(RestaurantViewHolder restaurantViewHolder, Restaurant restaurant, int position) {
        this.holder = restaurantViewHolder;
        this.restaurant = restaurant;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.openRestaurantMenu(restaurant);

        // Tracking is skipped when the holder has no callback. A present callback is cast to
        // BrandPageTracker, so it must implement that type.
        if (holder.listener != null) {
            ((BrandPageTracker) holder.listener).trackRestaurantEvent(restaurant, position, "BrandPageResClicked");
        }
    }
}
