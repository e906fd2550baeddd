/*
 * Opens the bound restaurant's location through RestaurantMapLauncher, using the context held by
 * the row holder.
 */
package app.brandpage.viewholder;

import android.view.View;

import app.restaurant.call.RestaurantMapLauncher;

import com.application.zomato.data.Restaurant;

public class MapClickListener implements View.OnClickListener {
    public final RestaurantViewHolder holder;
    public final Restaurant restaurant;

    public MapClickListener(RestaurantViewHolder restaurantViewHolder, Restaurant restaurant) {
        this.holder = restaurantViewHolder;
        this.restaurant = restaurant;
    }

    @Override
    public void onClick(View v) {
        if (restaurant != null) {
            // The context is read from the holder at click time, and the restaurant is the one
            // captured when the row was bound.
            new RestaurantMapLauncher(holder.context, restaurant).openMaps();
        } else {
            new RestaurantMapLauncher(holder.context, restaurant).openMaps();
        }
    }
}
