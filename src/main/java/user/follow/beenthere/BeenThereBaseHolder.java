/*
 * View model for restaurant card rows. Its setItem ignores the item and only calls the empty
 * onItemBound hook, which subclasses can override.
 */
package user.follow.beenthere;

import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantItemRVData;

import ui.rv.snap.BaseViewModel;

public class BeenThereBaseHolder extends BaseViewModel<BaseRestaurantItemRVData> {

    public BeenThereBaseHolder(WishlistRecyclerAdapter wishlistRecyclerAdapterNew) {
    }

    @Override
    public void setItem(BaseRestaurantItemRVData item) {
        onItemBound();
    }

    public void onItemBound() {
    }

}
