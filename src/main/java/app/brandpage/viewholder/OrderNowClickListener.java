/*
 * Handles the order button on a restaurant row. It opens the ordering menu, then logs a
 * BrandPageOrderNowClicked analytics event. The base DebouncedClickListener calls
 * onDebouncedClick, and the restaurant is read from the bound data at click time.
 */
package app.brandpage.viewholder;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.location.core.LocationController;
import app.snippet.types.DebouncedClickListener;

import com.application.zomato.activities.brandpage.data.list.BrandRestaurantsData;
import com.application.zomato.data.Restaurant;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.location.model.ZomatoLocation;

public class OrderNowClickListener extends DebouncedClickListener {
    public final RestaurantViewHolder holder;
    public final BrandRestaurantsData data;

    public OrderNowClickListener(RestaurantViewHolder restaurantViewHolder, BrandRestaurantsData data) {
        this.holder = restaurantViewHolder;
        this.data = data;
    }

    @Override
    public void onDebouncedClick(View v) {
        Restaurant restaurant = data.restaurant;
        // The bundle carries the restaurant, vendor and subzone ids with a fixed source tag, and
        // the menu is opened for getResId with the holder's context.
        Bundle bundle = new Bundle();
        bundle.putString("Source", "SearchResultSnippet");
        bundle.putInt("res_id", restaurant.getResId());
        bundle.putInt("vendor_id", restaurant.getVendorId());
        bundle.putInt("subzone_id", restaurant.getSubzoneId());
        OrderSDK.openMenu(restaurant.getResId(), holder.context, bundle, null, "Consumer_Brands");

        // The analytics event uses getId, a different getter from the getResId used to open the
        // menu.
        int restaurantId = data.restaurant.getId();
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        String placeId = "";
        String placeType = "";

        // The place id and type stay empty strings when there is no current location or the
        // location has no place, so the event is still built and sent.
        ZomatoLocation location = LocationController.Companion.getCurrentLocation();
        if (location != null && location.getPlace() != null) {
            placeId = location.getPlace().getPlaceId();
            placeType = location.getPlace().getPlaceType();
        }

        builder.eventName = "BrandPageOrderNowClicked";
        builder.variable1 = String.valueOf(restaurantId);
        builder.variable2 = placeId;
        builder.variable3 = placeType;
        AnalyticsEvent event = builder.build();

        AnalyticsTracker.trackEventWithTag(event, "");
    }
}
