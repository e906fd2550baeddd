/*
 * Section header row in the feed, built on the caption header data with its own type code and base
 * side padding.
 */
package com.application.zomato.user.profile.model;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;

import app.caption.model.HeaderItemData;
import app.utils.ResourceHelper;

public class FeedSectionHeaderRvData extends HeaderItemData implements FeedRecyclerViewData {

    public static final int TYPE = 501;

    public FeedSectionHeaderRvData(String title, String subtitle, String actionTitle, boolean isDividerVisible) {
        super(title, subtitle, actionTitle, isDividerVisible);
        // Assigned after the parent constructor so TYPE replaces whatever type it set.
        type = TYPE;
        setSidePadding(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base));
    }

    @Override
    public String getId() {
        return "-1";
    }
}
