/*
 * Loads one user's profile feed page by page over the network and turns the returned items into
 * list rows. The constructor fixes the journey kind, the viewed user and the viewing user from
 * fragment arguments. refreshView builds paging parameters from startCursor, loadFeed adds the
 * kind, and requestFeed adds both ids and enqueues the call. The asynchronous callback appends
 * items to the inherited feedItems and advances startCursor and hasMore, which the next
 * refreshView and hasMoreItems read, so pages have to be requested one after another.
 * buildViewData then maps each stored item to a row.
 */
package com.application.zomato.user.profile.repository;

import android.os.Bundle;

import app.net.livedata.BaseApiCallback;
import app.utils.Prefs;
import app.ui.snippet.listener.Identifiable;
import app.client.main.profile.feed.api.UserProfileService;
import app.client.main.user.profile.listener.FeedItemListener;

import retrofit2.Call;
import retrofit2.Response;

import com.application.zomato.data.NewsFeed;
import com.application.zomato.data.User;
import com.application.zomato.user.profile.model.journey.UserJourneyBeenHereRvData;
import com.application.zomato.user.profile.model.journey.UserJourneyBlogItemRvData;
import com.application.zomato.user.profile.model.journey.UserJourneyPhotoItemRvData;
import com.application.zomato.user.profile.model.journey.UserJourneyRatingRvData;
import com.application.zomato.user.profile.model.journey.UserJourneyReviewItemRvData;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.HashMap;
import java.util.Map;

public class UserJourneyRepository extends NewsFeedRepository {
    /**
     * Null when the "type" argument has no matching constant.
     */
    public JourneyType journeyType;
    public int userId;
    /**
     * Id of the signed-in viewer from Prefs, compared with userId to tell whether the profile is
     * the viewer's own.
     */
    public int browserId;

    /**
     * Paging cursor sent with the next request: a score for DINELINE and an item count for the
     * other kinds; "0" starts from the first page.
     */
    public String startCursor = "0";
    /**
     * Starts true so hasMoreItems reports more items before any response arrives, and is replaced
     * after each successful response.
     */
    public boolean hasMore = true;

    public enum JourneyType {
        DINELINE(0),
        REVIEWS(1),
        PHOTOS(2),
        BLOGS(3),
        BEENTHERE(4);

        public int type;

        JourneyType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        // Maps an int type to its JourneyType, or null if there is none
        public static JourneyType get(int integer) {
            switch(integer) {
                case 0:
                    return DINELINE;
                case 1:
                    return REVIEWS;
                case 2:
                    return PHOTOS;
                case 3:
                    return BLOGS;
                case 4:
                    return BEENTHERE;
                default:
                    return null;
            }
        }
    }

    public UserJourneyRepository(Bundle args) {
        // A missing "type" defaults to 0, which is DINELINE; a number outside 0 to 4 leaves
        // journeyType null.
        journeyType = JourneyType.get(args.getInt("type", 0));
        browserId = Prefs.getUid();
        // Without a USERID argument the feed shows the viewer's own profile.
        userId = args.getInt("USERID", browserId);
    }

    @Override
    public void loadFeed(Map<String, String> params) {
        // Tells the server which list to return; BEENTHERE adds no type value.
        switch (journeyType) {
            case DINELINE:
                params.put("type", "journey");
                break;
            case REVIEWS:
                params.put("type", "reviews");
                break;
            case PHOTOS:
                params.put("type", "photos");
                break;
            case BLOGS:
                params.put("type", "blog_posts");
                break;
        }

        // The url is empty; the request below is built from userId and params only.
        requestFeed("", params);
    }

    @Override
    public synchronized void requestFeed(String url, Map<String, String> params) {
        // The parent runs first with the caller's params, before a null map is replaced and the
        // ids are added.
        super.requestFeed(url, params);

        if (params == null) {
            params = new HashMap<>();
        }

        // Both ids go into every request, on top of the paging and type parameters.
        params.put("user_id", "" + userId);
        params.put("browser_id", "" + browserId);

        UserProfileService service = RetrofitHelper.createService(UserProfileService.class);
        // The call is asynchronous, so feedItems, startCursor and hasMore change later in the
        // callback, not before this method returns.
        service.getUserFeed(userId, params).enqueue(new BaseApiCallback<User>() {

            @Override
            public void onFailureImpl(Call<User> call, Throwable thrown) {
                // Errors go to the inherited target, cast to FeedItemListener, with an empty
                // message; with no target the failure is dropped.
                if (target != null)
                    ((FeedItemListener) target).onError("");
            }

            @Override
            public void onResponseImpl(Call<User> call, Response<User> response) {
                // A successful status with an empty body is treated as an error, the same as a
                // failed status.
                if (response.isSuccessful() && response.body() != null) {
                    new StringBuilder("url = ").append(response.raw().request().url()).toString();

                    switch (journeyType) {
                        case DINELINE:
                            addItems(response.body().getActivity().getNewsFeed());
                            // DINELINE pages by score: the next request asks for entries before
                            // this minimum score, and more entries exist only when the server's
                            // more flag is 1.
                            startCursor = response.body().getActivity().getMinScore();
                            hasMore = response.body().getActivity().getMore() == 1;
                            break;
                        case PHOTOS:
                            addItems(response.body().getPhotos());
                            // The other kinds page by offset. With 5 photos stored and a photos
                            // count of 12, startCursor becomes "5" and hasMore is true; once 12
                            // are stored, hasMore becomes false.
                            startCursor = String.valueOf(feedItems.size());
                            hasMore = feedItems.size() < response.body().getPhotosCount();
                            break;
                        case REVIEWS:
                            addItems(response.body().get_reviews());
                            startCursor = String.valueOf(feedItems.size());
                            hasMore = feedItems.size() < response.body().getReviewsCount();
                            break;
                        case BLOGS:
                            addItems(response.body().get_Blogs());
                            startCursor = String.valueOf(feedItems.size());
                            hasMore = feedItems.size() < response.body().getBlogsCount();
                            break;
                    }
                } else {
                    if (target != null) {
                        ((FeedItemListener) target).onError("");
                    }
                }
            }
        });
    }

    @Override
    public FeedRecyclerViewData buildViewData(Identifiable baseItem) {

        // Journey entries are classified by the inherited classifyFeed; a PRIVATE entry, a null
        // type or any unlisted type yields null, so no row is built.
        if (baseItem instanceof NewsFeed) {
            NewsFeed item = (NewsFeed) baseItem;
            NewsFeedRepository.DataType type = classifyFeed(item);

            if (type != null) {
                switch (type) {
                    case REVIEW:
                        return new UserJourneyReviewItemRvData(item);
                    case PHOTO:
                        return new UserJourneyPhotoItemRvData(item);
                    case RATING:
                        return new UserJourneyRatingRvData(item, browserId);
                    case BEEN_HERE:
                        return new UserJourneyBeenHereRvData(item, browserId);
                    case PRIVATE:
                        return null;
                    case BLOG:
                        return new UserJourneyBlogItemRvData(item);
                }
            }

        }  else if (baseItem instanceof Review) {
            Review item = (Review) baseItem;
            // Reviews typed "BLOG_POST" are shown as blog rows and all others as review rows.
            if ("BLOG_POST".equals(item.getReviewType()))
                return new UserJourneyBlogItemRvData(item);
            else
                return new UserJourneyReviewItemRvData(item);
        }  else if (baseItem instanceof ZPhotoDetails) {
            return new UserJourneyPhotoItemRvData((ZPhotoDetails) baseItem);

        }

        // Items of any other class produce no row.
        return null;
    }

    @Override
    public void clearItems() {
        feedItems.clear();
        // Resetting the cursor makes the next refreshView ask for the first page again.
        startCursor = "0";
    }

    @Override
    public boolean hasMoreItems() {
        return hasMore;
    }

    @Override
    public void refreshView() {
        // Paging parameters come from the cursor left by the previous response; loadFeed then adds
        // the type and requestFeed adds the ids.
        HashMap<String, String> params = new HashMap<>();

        switch (journeyType) {
            case DINELINE:
                // DINELINE asks for entries before the stored score instead of from a start
                // offset.
                params.put("before", "1");
                params.put("score", startCursor);
                break;
            case REVIEWS:
                // The offset kinds ask for 5 items, starting at the count already loaded.
                params.put("count", "5");
                params.put("start", startCursor);
                break;
            case PHOTOS:
                params.put("count", "5");
                params.put("start", startCursor);
                break;
            case BLOGS:
            case BEENTHERE:
                params.put("count", "5");
                params.put("start", startCursor);
                break;
        }

        loadFeed(params);
    }

    @Override
    public boolean shouldRefresh(int notificationType, int actionType, Object data) {
        // Decides from a notification whether this feed is stale; any type not listed returns
        // false.
        switch (notificationType) {

            case 32:
            case 100:
            case 101:
            case 102:
            case 800:
            case 801:
            case 802:
                // For these types, only an action of 1 carrying a Review written by the profile's
                // user triggers a refresh; a Review with no user does not.
                if (actionType == 1 && data instanceof Review) {
                    Review review = (Review) data;
                    return review.getUser() != null && review.getUser().getId() == userId;
                }
                return false;

            case 401:
                // Refreshes only when the viewer is looking at their own profile.
                return browserId == userId;

            case 700:
            case 701:
                return browserId == userId;

            case 202:
                // This type refreshes the feed regardless of whose profile it shows.
                return true;
        }

        return false;
    }
}
