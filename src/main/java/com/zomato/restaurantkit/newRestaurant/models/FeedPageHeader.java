package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;

/** The page header row at the top of a feed (title and subtitle), view type TYPE_PAGE_HEADER. */
public class FeedPageHeader extends PageHeaderItem implements FeedRecyclerViewData {

    public FeedPageHeader(String pageTitle, String pageSubtitle) {
        super(pageTitle, pageSubtitle);
        this.type = TYPE_PAGE_HEADER;
    }

    @Override
    public String getId() {
        return pageTitle;
    }

    @Override
    public int getType() {
        return TYPE_PAGE_HEADER;
    }
}
