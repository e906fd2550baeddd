package com.application.zomato.user.expertDetail.model;

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.zdatakit.userModals.UserCompact;

/**
 * The user snippet row of a feed (the expert at the top of an expert's story), view type 600 of
 * ExpertFeedViewHolderFactory.
 */
public class FeedUserSnippetData extends UserSnippetData implements FeedRecyclerViewData {
    public static final int TYPE_USER_SNIPPET = 600;

    public FeedUserSnippetData(UserCompact user, boolean showTopSeparator) {
        super(user);
        setShowTopSeparator(showTopSeparator);
    }

    @Override
    public String getId() {
        return String.valueOf(getUid());
    }

    @Override
    public int getType() {
        return TYPE_USER_SNIPPET;
    }
}
