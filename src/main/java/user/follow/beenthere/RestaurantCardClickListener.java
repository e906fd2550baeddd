/*
 * Forwards a restaurant card tap to the adapter's CompactClickCallback, along with the restaurant
 * captured at bind time.
 */
package user.follow.beenthere;

import android.view.View;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

public class RestaurantCardClickListener implements View.OnClickListener {

    public final RestaurantCompact restaurant;
    public final WishlistRecyclerAdapter.RestaurantCardViewHolder holder;

    public RestaurantCardClickListener(WishlistRecyclerAdapter.RestaurantCardViewHolder holder, RestaurantCompact restaurant) {
        this.holder = holder;
        this.restaurant = restaurant;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.clickListener != null) {
            // getAdapterPosition is read at tap time, so it reflects any move since binding; if no
            // callback is set, the tap is dropped.
            holder.adapter.clickListener.onRestaurantClick(restaurant, holder.getAdapterPosition());
        }
    }
}
