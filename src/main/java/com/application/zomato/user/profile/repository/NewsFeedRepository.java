/*
 * Keeps a repository's loaded feed items and patches them in place when update notifications
 * arrive. Items come in through addItems, which appends them to feedItems and hands the listener
 * rows built by the subclass's buildViewData. Every constructor registers the repository with
 * UploadActionHelper; onItemUpdated then turns a status code into an item category and either asks
 * shouldRefresh whether to clear and reload, or finds items, photos or restaurants whose id
 * matches, mutates their like or wishlist state, and pushes a rebuilt row per match. refresh
 * reloads through loadFeed and requestFeed, which merge common network parameters into the query
 * map.
 */
package com.application.zomato.user.profile.repository;

import android.os.Bundle;

import com.application.zomato.data.FeedObject;
import com.application.zomato.data.NewsFeed;
import com.application.zomato.data.Restaurant;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.BaseReview;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.ExpertSubzone;

import app.config.token.NetworkUtils;
import app.eventbus.UploadActionHelper;
import app.restaurant.photos.events.ReviewActionListener;
import app.ui.snippet.listener.Identifiable;
import app.client.main.user.profile.listener.FeedItemListener;
import app.ui.action.ActionData2;
import app.utils.CollectionUtils;
import app.util2.CommonHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base repository for feed items; keeps the loaded items in sync with
 * like, wishlist and subzone updates.
 */
public abstract class NewsFeedRepository extends ActionData2<FeedItemListener> implements ReviewActionListener {

    /**
     * Every loaded item in arrival order; addItems appends and clearItems empties it, and
     * onItemUpdated records positions in it as MatchedItem.feedIndex to rebuild the row at that
     * position.
     */
    public CopyOnWriteArrayList<Identifiable> feedItems = new CopyOnWriteArrayList<>();

    /**
     * Each constructor, including the no-argument one, registers this repository with
     * UploadActionHelper right after the parent is set up, so a subclass adding a constructor must
     * keep that registration.
     */
    public NewsFeedRepository(String url, Map<String, String> queryParams) {
        super(url, queryParams);
        UploadActionHelper.addListener(this);
    }

    public NewsFeedRepository(Bundle bundle) {
        super(bundle);
        UploadActionHelper.addListener(this);
    }

    public NewsFeedRepository(String url, FeedItemListener listener) {
        super(url, listener);
        UploadActionHelper.addListener(this);
    }

    public NewsFeedRepository(String url, FeedItemListener listener, Bundle bundle) {
        super(url, listener, bundle);
        UploadActionHelper.addListener(this);
    }

    public NewsFeedRepository(String url, Bundle bundle) {
        super(url, bundle);
        UploadActionHelper.addListener(this);
    }

    public NewsFeedRepository(String url) {
        super(url);
        UploadActionHelper.addListener(this);
    }

    public NewsFeedRepository() {
        UploadActionHelper.addListener(this);
    }

    /**
     * Passes action 203 when shouldLike is true and 204 otherwise, together with the photo's id;
     * zPhotoDetails must be non-null since its id is read directly.
     */
    public static void sendPhotoLike(final ZPhotoDetails zPhotoDetails, String mediaSectionId, boolean shouldLike) {
        int action = shouldLike ? 203 : 204;
        UploadActionHelper.likePhoto(zPhotoDetails.getId(), action, mediaSectionId);
    }

    public abstract boolean hasMoreItems();

    /**
     * Delegates to requestFeed with an empty URL; refresh calls this with a fresh empty map.
     */
    public void loadFeed(Map<String, String> queryParams) {
        requestFeed("", queryParams);
    }

    /**
     * A null map reports an empty error message to the listener and stops before any parameters
     * are merged; otherwise the common network parameters are written into the caller's own map,
     * overwriting keys it shares with them, and the listener is told the request completed.
     */
    public void requestFeed(String url, Map<String, String> queryParams) {
        if (queryParams == null) {
            if (target != null) {
                target.onError("");
            }
            return;
        }
        queryParams.putAll(NetworkUtils.getCommonParams());

        if (target != null) {
            target.onComplete();
        }
    }

    /**
     * Used by the reload path in onItemUpdated before the listener is told the feed was refreshed.
     */
    public void clearItems() {
        feedItems.clear();
    }

    @Override
    public void onItemEvent(int payloadType, int status, String error, Object payload) {

    }

    public abstract void refreshView();

    /**
     * Asked only for event-type updates whose status maps to a category from 1 to 5; returning
     * true makes onItemUpdated clear the list and reload instead of patching items.
     */
    public abstract boolean shouldRefresh(int status, int dataType, Object extraInfo);

    /**
     * Declared final, so subclasses influence it only through shouldRefresh and buildViewData;
     * isEventType selects between copying state from dataUpdated and setting flags from the status
     * alone.
     */
    @Override
    public final void onItemUpdated(int status, int failureStatus, int resourceId, Object dataUpdated, int requestId, boolean isEventType, String mediaCommentID) {
        // 1: review, 2: photo, 3: subzone expert, 4: restaurant, 5: other
        int updatedItemsType;
        switch (status) {
            case 32:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 800:
            case 801:
            case 802:
                updatedItemsType = 1;
                break;
            case 202:
            case 203:
            case 204:
                updatedItemsType = 2;
                break;
            case 150:
            case 151:
                updatedItemsType = 3;
                break;
            case 600:
            case 601:
                updatedItemsType = 4;
                break;
            case 400:
            case 401:
            case 700:
            case 701:
                updatedItemsType = 5;
                break;
            default:
                updatedItemsType = 0;
                break;
        }
        // Statuses not listed above get category 0 and change nothing.
        if (updatedItemsType == 0)
            return;

        // The reload runs only with a listener attached; without one nothing is cleared, yet the
        // method still returns, so no in-place patch happens either.
        if (isEventType && shouldRefresh(status, updatedItemsType, dataUpdated)) {
            if (target != null) {
                clearItems();
                target.onFeedRefreshed();
                refresh();
            }
            return;
        }

        // The id to match against: mediaCommentID for 150, 151, 203 and 204, the concatIntPrefix
        // form of resourceId for 802 and 101 to 104, and plain String.valueOf otherwise, e.g.
        // resourceId 42 with status 600 gives "42".
        String mediaSectionId;
        if (status == 150 || status == 151 || status == 203 || status == 204) {
            mediaSectionId = mediaCommentID;
        } else if (status == 802 || (status >= 101 && status <= 104)) {
            mediaSectionId = CommonHelpers.concatIntPrefix(resourceId, "");
        } else {
            mediaSectionId = String.valueOf(resourceId);
        }

        List<MatchedItem> matchedItems = null;
        // matchedItems stays null when the list is empty, which ends the method below with no
        // listener call.
        if (!CollectionUtils.isNullOrEmpty(feedItems)) {

            boolean hasReviewItem = false;
            boolean hasPhotoItem = false;
            boolean hasBeenHereItem = false;
            boolean hasExpertSubzoneHere = false;
            // The kind of the whole list is read from its first element only: a NewsFeed first
            // means every item is handled as a NewsFeed, a Review first enables matching only for
            // categories 1 and 2, and a ZPhotoDetails first only for category 2; for any other
            // combination no flag is set and nothing matches.
            if (feedItems.get(0) instanceof NewsFeed) {
                hasBeenHereItem = true;
            } else if ((updatedItemsType == 1 || updatedItemsType == 2) && feedItems.get(0) instanceof Review)
                hasReviewItem = true;
            else if (updatedItemsType == 2 && feedItems.get(0) instanceof ZPhotoDetails) {
                hasPhotoItem = true;
            }
            matchedItems = new ArrayList<>();
            feedLoop:
            for (int i = 0; i < feedItems.size(); i++) {
                Identifiable feedItem = feedItems.get(i);
                if (feedItem == null)
                    continue;
                else if (hasBeenHereItem) {
                    // This cast relies on the list holding only NewsFeed items once the first one
                    // is.
                    NewsFeed newsFeed = (NewsFeed) feedItem;
                    // classifyFeed is evaluated per item, so hasExpertSubzoneHere describes the
                    // current feed, not the list; a BLOG feed is neither review nor subzone and
                    // goes to the single-photo branch in category 2.
                    boolean isReviewFeed = classifyFeed(newsFeed) == DataType.REVIEW;

                    hasExpertSubzoneHere = !isReviewFeed && classifyFeed(newsFeed) == DataType.SUBZONE_EXPERT;
                    final FeedObject feedContent = CollectionUtils.isNullOrEmpty(newsFeed.getObjects()) ? null : newsFeed.getObjects().get(0);
                    switch (updatedItemsType) {
                        case 1:
                            // Only the first FeedObject of a feed is inspected here and in
                            // categories 2 and 3.
                            if (feedContent != null && feedContent.getReview() != null) {
                                if (mediaSectionId.equals(feedContent.getReview().getId()))
                                    matchedItems.add(new MatchedItem(feedContent, feedContent.getReview(), i));
                            }
                            break;
                        case 2:
                            if (isReviewFeed) {
                                BaseReview r = feedContent == null ? null : feedContent.getReview();
                                // continue inside the switch skips to the next feed item, not just
                                // out of the switch.
                                if (r == null || r.getPhotos() == null)
                                    continue;
                                // Every photo with the matching id is recorded with its position
                                // j, so a review listing the same photo twice yields two matches.
                                for (int j = 0; j < r.getPhotos().size(); j++) {
                                    final ZPhotoDetails photoDetails = r.getPhotos().get(j);
                                    if (photoDetails == null)
                                        continue;
                                    if (mediaSectionId.equals(photoDetails.getId()))
                                        matchedItems.add(new MatchedItem(feedContent, r, i, j));
                                }
                            } else if (hasExpertSubzoneHere) {
                                ExpertSubzone e = feedContent == null ? null : feedContent.getExpertSubzone();
                                if (e == null || e.getPhotos() == null)
                                    continue;

                                for (int j = 0; j < e.getPhotos().size(); j++) {
                                    final ZPhotoDetails photoDetails = e.getPhotos().get(j);
                                    if (photoDetails == null)
                                        continue;
                                    if (mediaSectionId.equals(photoDetails.getId()))
                                        matchedItems.add(new MatchedItem(feedContent, e, i, j));
                                }
                            } else {
                                // Plain photo feeds, and blog feeds, match on the first object's
                                // single photo, with photoIndex -1.
                                if (feedContent == null || feedContent.getPhoto() == null)
                                    continue;
                                if (mediaSectionId.equals(feedContent.getPhoto().getId()))
                                    matchedItems.add(new MatchedItem(feedContent, feedContent.getPhoto(), i));
                            }
                            break;
                        case 4:
                            // Both the first actor's and the first subject's restaurant are
                            // checked, so a feed naming the same restaurant on both sides yields
                            // two matches; source is the actor or subject entry, and photoIndex 0
                            // is not read by the restaurant update.
                            RestaurantCompact mainRes = null, otherRes = null;
                            mainRes = CollectionUtils.isNullOrEmpty(newsFeed.getActors()) || newsFeed.getActors().get(0) == null ? null : newsFeed.getActors().get(0).getRestaurant();
                            if (mainRes != null && String.valueOf(mainRes.getId()).equals(mediaSectionId))
                                matchedItems.add(new MatchedItem(newsFeed.getActors().get(0), mainRes, i, 0));
                            otherRes = CollectionUtils.isNullOrEmpty(newsFeed.getSubjects()) ? null : newsFeed.getSubjects().get(0).getRestaurant();
                            if (otherRes != null && String.valueOf(otherRes.getId()).equals(mediaSectionId))
                                matchedItems.add(new MatchedItem(newsFeed.getSubjects().get(0), otherRes, i, 0));
                            break;
                        case 3:
                            if (feedContent == null || feedContent.getExpertSubzone() == null)
                                continue;
                            // The subzone match stores the NewsFeed itself as the item with
                            // photoIndex 0, which the 150/151 update later uses as the index into
                            // its objects list.
                            if (mediaSectionId.equals(feedContent.getExpertSubzone().getUniqueId())) {
                                matchedItems.add(new MatchedItem(null, newsFeed, i, 0));
                                // only the first matching subzone feed is updated
                                break feedLoop;
                            }
                    }
                } else if (hasReviewItem || hasPhotoItem) {
                    // For Review or ZPhotoDetails lists an item matches on its own id; only if
                    // that fails does a Review in category 2 have its photos scanned, so one item
                    // never yields both kinds of match.
                    if (feedItem.getId() != null && feedItem.getId().equals(mediaSectionId))
                        matchedItems.add(new MatchedItem(null, feedItem, i));
                    else if (feedItem instanceof Review && updatedItemsType == 2) {
                        Review r = (Review) feedItem;
                        if (r.getPhotos() == null)
                            continue;
                        for (int j = 0; j < r.getPhotos().size(); j++) {
                            final ZPhotoDetails photoDetails = r.getPhotos().get(j);
                            if (photoDetails == null)
                                continue;
                            if (mediaSectionId.equals(photoDetails.getId()))
                                matchedItems.add(new MatchedItem(null, feedItem, i, j));
                        }
                    }
                }
            }
        }

        if (matchedItems == null)
            return;

        // Each match is patched and then its whole feed item is rebuilt through buildViewData and
        // sent to the listener, even for statuses with no case below, such as 100; matches sharing
        // a feed index trigger one update each.
        for (MatchedItem mi : matchedItems) {
            if (mi == null)
                continue;
            switch (status) {
                // An event copies the liked flag and like count from dataUpdated when both are
                // Reviews; otherwise only the flag changes, 103 setting it false and 104 true.
                case 103:
                case 104:
                    if (isEventType) {
                        if (dataUpdated instanceof Review && mi.item instanceof Review) {
                            Review latest = (Review) dataUpdated;
                            Review rDelegate = (Review) mi.item;
                            rDelegate.setLikedByBrowser(latest.isLikedByBrowser());
                            rDelegate.setLikesCount(latest.getLikesCount());
                        }
                    } else {
                        if (mi.item instanceof Review)
                            ((Review) mi.item).setLikedByBrowser(status != 103);
                    }
                    break;
                // Works on the NewsFeed matched in category 3; photoIndex, 0 there, indexes its
                // objects list and is bounds-checked first.
                case 150:
                case 151:
                    if (mi.item instanceof NewsFeed) {
                        NewsFeed newsFeedItem = (NewsFeed) mi.item;
                        final ArrayList<FeedObject> feedObjects = newsFeedItem.getObjects();
                        if (feedObjects != null && feedObjects.size() > mi.photoIndex) {
                            if (isEventType) {
                                if (dataUpdated instanceof ExpertSubzone) {
                                    ExpertSubzone subzone = (ExpertSubzone) dataUpdated;
                                    feedObjects.get(mi.photoIndex).setExpertSubzone(subzone);
                                    newsFeedItem.setObjects(feedObjects);
                                }
                            } else {
                                final FeedObject feedObj = feedObjects.get(mi.photoIndex);
                                if (feedObj != null && feedObj.getExpertSubzone() != null)
                                    feedObj.getExpertSubzone().setLikedByBrowser(status != 150);
                                newsFeedItem.setObjects(feedObjects);
                            }
                        }
                    }
                    break;
                // The photo is found by the item's type: the photo itself, or the review's or
                // subzone's photo at photoIndex. An event copies liked state and count from
                // dataUpdated; otherwise 203 sets liked false and 204 true.
                case 203:
                case 204:
                    if (isEventType) {
                        if (dataUpdated instanceof ZPhotoDetails) {
                            ZPhotoDetails latest = (ZPhotoDetails) dataUpdated;
                            ZPhotoDetails zPhotoDetails = null;
                            if (mi.item instanceof ZPhotoDetails)
                                zPhotoDetails = (ZPhotoDetails) mi.item;
                            else if (mi.item instanceof Review) {
                                Review rDelegate = (Review) mi.item;
                                final List<ZPhotoDetails> photos = rDelegate.getPhotos();
                                if (photos != null && photos.size() > mi.photoIndex)
                                    zPhotoDetails = photos.get(mi.photoIndex);
                            } else if (mi.item instanceof ExpertSubzone) {
                                ExpertSubzone expertSubzone = (ExpertSubzone) mi.item;
                                final List<ZPhotoDetails> photos = expertSubzone.getPhotos();
                                if (photos != null && photos.size() > mi.photoIndex)
                                    zPhotoDetails = photos.get(mi.photoIndex);
                            }
                            if (zPhotoDetails != null) {
                                zPhotoDetails.setLikedByUser(latest.isLikedByUser());
                                zPhotoDetails.setLikesCount(latest.getLikesCount());
                            }
                        }
                    } else {
                        ZPhotoDetails localPhotoDetails = null;
                        if (mi.item instanceof ZPhotoDetails)
                            localPhotoDetails = (ZPhotoDetails) mi.item;
                        else if (mi.item instanceof Review) {
                            Review rDelegate = (Review) mi.item;

                            // Outside events a review's photo is located through its photo
                            // containers at photoIndex rather than through getPhotos.
                            final List<ZPhotoDetails.Container> photoContainers = rDelegate.getPhotoContainers();
                            if (photoContainers != null && photoContainers.size() > mi.photoIndex)
                                localPhotoDetails = photoContainers.get(mi.photoIndex).getPhotoDetails();
                        } else if (mi.item instanceof ExpertSubzone) {
                            ExpertSubzone expertSubzone = (ExpertSubzone) mi.item;
                            final List<ZPhotoDetails> photos = expertSubzone.getPhotos();
                            if (photos != null && photos.size() > mi.photoIndex)
                                localPhotoDetails = photos.get(mi.photoIndex);
                        }
                        if (localPhotoDetails != null)
                            localPhotoDetails.setLikedByUser(status != 203);
                    }
                    break;
                // Only matches whose runtime class is Restaurant change; an event sets the
                // wishlist flag true for 600 and false for 601, while the non-event branch sets
                // the opposite.
                case 600:
                case 601:
                    if (mi.item instanceof Restaurant) {
                        RestaurantCompact r = (Restaurant) mi.item;
                        if (isEventType) {
                            r.setWishlistFlag(status == 600);
                        } else {
                            r.setWishlistFlag(status != 600);
                        }
                    }
                    break;
            }

            // The instanceof test also skips the update when target is null.
            if (target instanceof FeedItemListener)
                ((FeedItemListener) target).updateItem(buildViewData(feedItems.get(mi.feedIndex)));
        }
    }

    /**
     * classifyFeed produces six of these values (REVIEW, BLOG, PHOTO, BEEN_HERE, RATING,
     * SUBZONE_EXPERT), and onItemUpdated compares against REVIEW and SUBZONE_EXPERT.
     */
    public enum DataType {
        REVIEW,
        PHOTO,
        RATING,
        BEEN_HERE,
        SUBZONE_EXPERT,
        BLOG,
        MERCHANT_PROMO,
        SPECIAL_MENU,
        MERCHANT_EVENT,
        PRIVATE
    }

    /**
     * One location touched by an update: item is the object patched, feedIndex its position in
     * feedItems, and photoIndex the photo or object position inside it, or -1 when the item itself
     * matched.
     */
    public class MatchedItem {
        public Object source; //source/owner of item
        public Object item;
        public int feedIndex;
        public int photoIndex;

        public MatchedItem(final Object source, final Object item, int index) {
            this(source, item, index, -1);
        }

        public MatchedItem(final Object source, final Object item, int index, int photoIndex) {
            this.source = source;
            this.item = item;
            this.feedIndex = index;
            this.photoIndex = photoIndex;
        }
    }

    /**
     * Synchronized against concurrent appends; a null list counts as empty, yet the listener
     * callbacks still fire, and the loaded callback receives rows for the new items only, in their
     * order, not for the whole list.
     */
    public synchronized void addItems(List<? extends Identifiable> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        feedItems.addAll(items);
        if (target != null) {
            target.onClick2();
        }
        target.onFeedItemsLoaded(createDataForFeedItems(items));
    }

    /**
     * Builds one row from a stored item; used both for newly loaded items and to rebuild a row
     * after onItemUpdated patches it, and createDataForFeedItems drops null results.
     */
    public abstract FeedRecyclerViewData buildViewData(Identifiable feedItem);

    /**
     * Uses a fresh empty map each time, so the common parameters that requestFeed merges never
     * accumulate in a shared map.
     */
    public void refresh() {
        loadFeed(new HashMap<String, String>());
    }

    /** The next page of the feed: what the list's paging asks refreshView for. */
    public void loadNextPage() {
        refreshView();
    }

    /**
     * Null items and items whose row comes back null are skipped, so three items with one null
     * yield two rows; empty or null input gives an empty list.
     */
    private ArrayList<FeedRecyclerViewData> createDataForFeedItems(List<? extends Identifiable> items) {
        final ArrayList<FeedRecyclerViewData> data = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(items)) {
            for (Identifiable f : items) {
                if (f == null)
                    continue;
                final FeedRecyclerViewData feedItemRvData = buildViewData(f);
                if (feedItemRvData == null)
                    continue;
                data.add(feedItemRvData);
            }
        }
        return data;
    }

    /**
     * Action strings are compared case-sensitively and a null feed or action gives null; for
     * REVIEW and USER_TAGGED the first object's review is read when objects exist, so it must be
     * non-null, and a review type of BLOG_POST turns the result into BLOG.
     */
    public DataType classifyFeed(NewsFeed newsFeed) {
        if (newsFeed == null || newsFeed.getAction() == null)
            return null;
        if (newsFeed.getAction().equals("REVIEW") || newsFeed.getAction().equals("USER_TAGGED")) {
            if (!CollectionUtils.isNullOrEmpty(newsFeed.getObjects()) && "BLOG_POST".equals(newsFeed.getObjects().get(0).getReview().getReviewType()))
                return DataType.BLOG;
            return DataType.REVIEW;
        } else if (newsFeed.getAction().equals("PHOTO_ADDED") || newsFeed.getAction().equals("USER_TAGGED_PHOTO"))
            return DataType.PHOTO;
        else if (newsFeed.getAction().equals("VISITED"))
            return DataType.BEEN_HERE;
        else if (newsFeed.getAction().equals("RATE"))
            return DataType.RATING;
        else if (newsFeed.getAction().equals("SUBZONEEXPERT"))
            return DataType.SUBZONE_EXPERT;
        // Any other action, including one differing only in case, yields null, which onItemUpdated
        // treats as neither review nor subzone.
        return null;
    }

}
