/*
 * Overlay placed as a feed row; getId always returns NITRO_OVERLAY_ID, so every instance reports
 * the same id.
 */
package com.application.zomato.user.profile.model;

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class FeedNitroOverlayData extends NitroOverlayData implements FeedRecyclerViewData {

    public static final String NITRO_OVERLAY_ID = "-123";

    @Override
    public String getId() {
        return NITRO_OVERLAY_ID;
    }

    public FeedNitroOverlayData() {
        super(1015);
        setSizeType(2);
    }
}
