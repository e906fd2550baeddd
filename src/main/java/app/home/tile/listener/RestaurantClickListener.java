/*
 * Handles a tap on a restaurant tile by passing the tile's data to the RestaurantTileListener held
 * by the view holder it was built with. A boosted ad first sends a click tracking event. The
 * listener then gets onConfigure with the restaurant's navigation details, and only after that
 * onSelect with the tile position and data. When the holder has no callback, the tap does nothing.
 */
package app.home.tile.listener;

import android.view.View;

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;

import app.analytics.AnalyticsTracker;
import app.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Map;

public final class RestaurantClickListener implements View.OnClickListener {
    public final RestaurantHomeViewHolder holder;
    public final RestaurantHomeVHData restaurantData;

    public RestaurantClickListener(RestaurantHomeViewHolder restaurantHomeViewHolder, RestaurantHomeVHData restaurantHomeVHData) {
        this.holder = restaurantHomeViewHolder;
        this.restaurantData = restaurantHomeVHData;
    }

    @Override
    public final void onClick(View view) {
        RestaurantHomeViewHolder restaurantHomeViewHolder = this.holder;
        RestaurantHomeVHData restaurantHomeVHData = this.restaurantData;
        RestaurantTileListener restaurantTileListener = restaurantHomeViewHolder.callback;
        if (restaurantTileListener != null) {
            if (restaurantHomeVHData.isBoostedAd()) {
                Map<String, String> adsMetaData = restaurantHomeVHData.getAdsMetaData();
                // Writes into the map returned by getAdsMetaData before sending it, so the event
                // carries action=click alongside the ad's existing metadata.
                adsMetaData.put("action", "click");
                AnalyticsTracker.sendMapEventWithExtra("jadtracking", adsMetaData, "");
            }
            ArrayList<RestaurantHomeVHData> chainOutlets = restaurantHomeVHData.getChainOutlets();
            RestaurantHomeVHData chainData = null;
            // The chain summary, holding the title, image, cuisines and outlets, is built only
            // when chain outlets exist; otherwise onConfigure receives null for it.
            if (!CollectionUtils.isNullOrEmpty(chainOutlets)) {
                chainData = new RestaurantHomeVHData();
                chainData.setTitle(restaurantHomeVHData.getTitle());
                chainData.setImageUrl(restaurantHomeVHData.getImageUrl());
                chainData.setCuisines(restaurantHomeVHData.getCuisines());
                chainData.setOutlets(restaurantHomeVHData.getOutlets());
            }
            // The query parameter is preferred, with the search title as fallback when it is null;
            // ImageProperties pairs the image URL with the tile's image view.
            restaurantTileListener.onConfigure(restaurantHomeViewHolder.getAdapterPosition(), restaurantHomeVHData.getResId(), restaurantHomeVHData.getQueryParam() == null ? restaurantHomeVHData.getSearchTitle() : restaurantHomeVHData.getQueryParam(), restaurantHomeVHData.getPreAddress(), restaurantHomeVHData.getVendorID(), chainOutlets, chainData, restaurantHomeVHData.getTrackingData(), restaurantHomeVHData.getSearchTitle(), new ImageProperties(restaurantHomeVHData.getImageUrl(), restaurantHomeViewHolder.restaurantImage), restaurantHomeVHData.isPickUp(), "");
            restaurantHomeViewHolder.callback.onSelect(restaurantHomeViewHolder.getAdapterPosition(), restaurantHomeVHData);
        }
    }
}
