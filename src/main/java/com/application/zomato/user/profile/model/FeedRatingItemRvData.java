/*
 * Builds a rating feed row from a news feed entry, taking the restaurant from the first subject
 * and the user from the first actor for the header. It also decides whether to prompt the viewer
 * to add a review or photo, and keeps the rating only for rate actions.
 */
package com.application.zomato.user.profile.model;

import com.application.zomato.data.NewsFeed;
import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.userModals.UserRating;

import app.utils.CollectionUtils;

import java.util.List;

public class FeedRatingItemRvData extends FeedHeaderItemRvData {
    public String friendlyTime;
    public String groupId;
    public List<RatingSnippetItemData> ratingSnippetItemDataList;
    public UserRating userRating;
    public boolean showAddReviewPhotoSnippet = false;

    @Override
    public FeedType getFeedType() {
        return FeedType.REVIEW;
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type showSnippet) {
        return 2;
    }

    @Override
    public String getId() {
        // Identity is the feed's group id rather than any rating id.
        return groupId;
    }

    public FeedRatingItemRvData(NewsFeed newsFeed, int browserId) {
        this(newsFeed, browserId, FeedHeaderSnippet.Type.RESTAURANT_USER);
    }

    public FeedRatingItemRvData(NewsFeed newsFeed, int browserId, FeedHeaderSnippet.Type type) {
        super(
            newsFeed == null || CollectionUtils.isNullOrEmpty(newsFeed.getSubjects()) ? null : newsFeed.getSubjects().get(0).getRestaurant(),
            newsFeed == null || CollectionUtils.isNullOrEmpty(newsFeed.getActors()) || newsFeed.getActors().get(0) == null ? null : newsFeed.getActors().get(0).getUser(),
            type
        );
        groupId = newsFeed.getGroupId();
        friendlyTime = newsFeed.getFriendlyTime();
        // ratingSnippetItemDataList stays null when the feed has no restaurant.
        if (newsFeed.getRestaurant() != null) {
            ratingSnippetItemDataList = newsFeed.getRestaurant().getRatingSnippetItemDataList();
        }
        showAddReviewPhotoSnippet = false;
        // The prompt shows only when the header user is the viewer (uid equals browserId) and
        // there is either no header restaurant or it has no review yet; for example uid 7,
        // browserId 7 and a restaurant without a review gives true.
        if (getUserSnippetData() != null && getUserSnippetData().getUid() == browserId && (getRestaurantSnippetData() == null || !getRestaurantSnippetData().isHasRestaurantReview())) {
            showAddReviewPhotoSnippet = true;
        }
        // Null unless the action is exactly "RATE" and the first object exists.
        userRating = !newsFeed.getAction().equals("RATE") ? null :
            CollectionUtils.isNullOrEmpty(newsFeed.getObjects()) || newsFeed.getObjects().get(0) == null ?
            null :
            newsFeed.getObjects().get(0).getRating();
    }
}
