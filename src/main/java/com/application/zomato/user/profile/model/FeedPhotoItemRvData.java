/*
 * Holds a group of photos shown as one feed row, built either from a photo list or from a news
 * feed entry. Both routes end in the five-argument constructor, which copies the photos into a
 * fresh list; the news feed route then overwrites groupId. getId prefers groupId and falls back to
 * the first photo's id, so the row's identity depends on what was set after construction.
 */
package com.application.zomato.user.profile.model;

import android.text.TextUtils;

import com.application.zomato.data.NewsFeed;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.User;
import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.UserCompact;

import app.utils.CollectionUtils;

import java.util.ArrayList;

public class FeedPhotoItemRvData extends FeedHeaderItemRvData {

    /**
     * Never null after construction; it is empty when no photos were given.
     */
    public ArrayList<ZPhotoDetails> zPhotoDetails;
    public long timestamp;
    public String groupId = "";

    public FeedPhotoItemRvData(RestaurantCompact resSnippetData, UserCompact userSnippetData, ArrayList<ZPhotoDetails> zPhotoDetails, long timestamp, FeedHeaderSnippet.Type showSnippet) {
        super(resSnippetData, userSnippetData, showSnippet);
        this.timestamp = timestamp;

        // Copying the elements into a new list means later changes to the caller's list do not
        // reach this row.
        this.zPhotoDetails = new ArrayList<>();
        if (zPhotoDetails == null) {
            return;
        }
        for (int i = 0; i < zPhotoDetails.size(); i++) {
            this.zPhotoDetails.add(zPhotoDetails.get(i));
        }
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.PHOTO;
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type showSnippet) {
        return 1;
    }

    @Override
    public String getId() {
        if (!TextUtils.isEmpty(groupId)) {
            return groupId;
        }
        if (!CollectionUtils.isNullOrEmpty(zPhotoDetails)) {
            return zPhotoDetails.get(0).getId();
        }
        return "";
    }

    /**
     * Restaurant, user and timestamp all come from the first photo of the list.
     */
    public FeedPhotoItemRvData(ArrayList<ZPhotoDetails> zPhotoDetails, FeedHeaderSnippet.Type showSnippet) {
        this(
                CollectionUtils.isNullOrEmpty(zPhotoDetails) ? null : zPhotoDetails.get(0).getRestaurant(),
                CollectionUtils.isNullOrEmpty(zPhotoDetails) ? null : zPhotoDetails.get(0).getUser(),
                zPhotoDetails,
                CollectionUtils.isNullOrEmpty(zPhotoDetails) ? null : zPhotoDetails.get(0).getTimestamp(),
                showSnippet
        );
    }

    private static Restaurant restaurantOf(NewsFeed newsFeed) {
        return newsFeed == null || CollectionUtils.isNullOrEmpty(newsFeed.getSubjects())
                ? null
                : newsFeed.getSubjects().get(0).getRestaurant();
    }

    private static User userOf(NewsFeed newsFeed) {
        return newsFeed == null || CollectionUtils.isNullOrEmpty(newsFeed.getActors()) || newsFeed.getActors().get(0) == null
                ? null
                : newsFeed.getActors().get(0).getUser();
    }

    /**
     * Objects whose photo is null are skipped, so the result can be shorter than the object list,
     * and it is an empty list rather than null when the feed has no objects.
     */
    private static ArrayList<ZPhotoDetails> photosOf(NewsFeed newsFeed) {
        ArrayList<ZPhotoDetails> details = new ArrayList<>();
        if (newsFeed != null && !CollectionUtils.isNullOrEmpty(newsFeed.getObjects())) {
            for (int i = 0; i < newsFeed.getObjects().size(); i++) {
                ZPhotoDetails photo = newsFeed.getObjects().get(i).getPhoto();
                if (photo != null) {
                    details.add(photo);
                }
            }
        }
        return details;
    }

    public FeedPhotoItemRvData(NewsFeed newsFeed, FeedHeaderSnippet.Type showSnippet) {
        this(
                restaurantOf(newsFeed),
                userOf(newsFeed),
                photosOf(newsFeed),
                newsFeed.getTimestamp(),
                showSnippet
        );
        // Runs after the delegated constructor gave groupId its initial value, so the feed's group
        // id replaces it.
        groupId = newsFeed.getGroupId();
    }

    public FeedPhotoItemRvData(NewsFeed newsFeed) {
        // Defaults the header to the restaurant-and-user layout.
        this(newsFeed, FeedHeaderSnippet.Type.RESTAURANT_USER);
    }
}
