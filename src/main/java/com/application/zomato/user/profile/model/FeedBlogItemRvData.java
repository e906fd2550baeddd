/*
 * Feed row for a blog entry that reuses the review parsing of its parent unchanged; only the feed
 * type and the view type differ.
 */
package com.application.zomato.user.profile.model;

import com.application.zomato.data.NewsFeed;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurantModals.Review;

public class FeedBlogItemRvData extends FeedReviewItemRvData {
    public FeedBlogItemRvData(Review review) {
        super(review);
    }

    public FeedBlogItemRvData(NewsFeed feed) {
        super(feed);
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.BLOG;
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type headerType) {
        return 4;
    }
}
