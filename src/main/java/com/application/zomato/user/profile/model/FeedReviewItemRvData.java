/*
 * Feed row for one review, built from a Review directly or from a news feed entry; every
 * constructor funnels into the four-argument one that stores the header data and the review.
 * Single-argument constructors default the header to RESTAURANT_USER.
 */
package com.application.zomato.user.profile.model;

import com.application.zomato.data.NewsFeed;
import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.userModals.UserCompact;

import app.utils.CollectionUtils;

public class FeedReviewItemRvData extends FeedHeaderItemRvData {
    public Review review;

    public FeedReviewItemRvData(RestaurantCompact resSnippetData, UserCompact userSnippetData, Review review, FeedHeaderSnippet.Type showSnippet) {
        super(resSnippetData, userSnippetData, showSnippet);
        this.review = review;
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.REVIEW;
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type headerType) {
        return 0;
    }

    @Override
    public String getId() {
        // Identity comes from the review, not from groupId; a missing review yields an empty
        // string.
        return review == null ? "" : review.getId();
    }

    /**
     * Its initializer runs inside the four-argument constructor, so the news feed constructor's
     * later assignment is the value that stays.
     */
    public String groupId = "";

    public FeedReviewItemRvData(NewsFeed newsFeed, FeedHeaderSnippet.Type showSnippet) {
        // Restaurant, user and review are taken from the first subject, actor and object, falling
        // back to null when the list is empty.
        this(
                newsFeed == null || CollectionUtils.isNullOrEmpty(newsFeed.getSubjects()) ? null : newsFeed.getSubjects().get(0).getRestaurant(),
                newsFeed == null || CollectionUtils.isNullOrEmpty(newsFeed.getActors()) || newsFeed.getActors().get(0) == null ? null : newsFeed.getActors().get(0).getUser(),
                newsFeed == null || CollectionUtils.isNullOrEmpty(newsFeed.getObjects()) || newsFeed.getObjects().get(0) == null ? null : newsFeed.getObjects().get(0).getReview(),
                showSnippet
        );
        groupId = newsFeed.getGroupId();
    }

    public FeedReviewItemRvData(Review review, FeedHeaderSnippet.Type showSnippet) {
        // Header restaurant and user are read from the review itself.
        this(review.getRestaurant(), review.getUser(), review, showSnippet);
    }

    public FeedReviewItemRvData(Review review) {
        this(review, FeedHeaderSnippet.Type.RESTAURANT_USER);
    }

    public FeedReviewItemRvData(NewsFeed newsFeed) {
        this(newsFeed, FeedHeaderSnippet.Type.RESTAURANT_USER);
    }
}
