/*
 * Applies item events to a restaurant page held by a RestaurantPagePresenter. Bookmark toggles
 * redraw the header count, rating changes update the rating section and the presenter's stored
 * rating, and unlock or booking events for this restaurant trigger a refetch. Both handlers first
 * require a live presenter: not detached, with a restaurant loaded. onItemEvent derives the new
 * bookmark count from the stored one, while onItemUpdated uses the count carried by the event data
 * and also requires the event's group id to match AppPreferences.getUid2(). The header is redrawn
 * only when the event's restaurant id equals the presenter's resId and a cancelBookingResult is
 * attached.
 */
package app.host.calls;

import com.application.zomato.data.User;
import com.application.zomato.newRestaurant.models.data.v14.RestaurantRatingResetData;
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData;
import com.library.zomato.ordering.data.NewRestaurant;
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData;
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel;
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.restaurantkit.newRestaurant.data.UnlockedPageData;
import com.zomato.zdatakit.restaurantModals.Rate;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.UserCompact;

import app.cache2.AppPreferences;
import app.restaurant.merchantpost.RestaurantPagePresenter;
import app.booking.request.BookingResponse;
import app.restaurant.photos.events.ReviewActionListener;

public class RestaurantActionHandler implements ReviewActionListener {

    /**
     * Shared with the presenter; both handlers return early when it is null, and they read
     * isDetached, restaurant, resId, metaDataHolder and cancelBookingResult from it.
     */
    public RestaurantPagePresenter state;
    /**
     * May be null; it is called only on the bookmark path of onItemUpdated, when the data is a
     * RestaurantCompact and isSet is true.
     */
    public ActionCallback callback;

    public RestaurantActionHandler(ActionCallback callback, RestaurantPagePresenter state) {
        this.state = state;
        this.callback = callback;
    }

    public interface ActionCallback {
        void onResult(String id);
    }

    @Override
    public void onItemEvent(int actionId, int resId, String id, Object data) {
        if (state != null && !state.isDetached && state.restaurant != null
                && actionId != 300 && actionId != 301 && (actionId == 600 || actionId == 601)) {
            boolean isBookmarked = actionId == 600;
            // Shows the bookmark count expected after the toggle
            int bookmarkCount = state.metaDataHolder.getBookmarkCount();
            // For example, a stored count of 12 gives 13 for action 600 and 11 for action 601.
            int newCount = isBookmarked ? bookmarkCount + 1 : bookmarkCount - 1;
            // For events about another restaurant, the count is computed but nothing is shown.
            if (resId == state.resId
                    && state.cancelBookingResult != null) {
                state.cancelBookingResult.showHeader(
                        resId,
                        newCount,
                        isBookmarked
                );
            }
        }
    }

    @Override
    public void onItemUpdated(
            int actionId, int groupId, int siblingId, Object data, int newActionId, boolean isSet,
            String id
    ) {
        // Events that arrive after the page detaches, or before its restaurant has loaded, are
        // dropped.
        if (state == null || state.isDetached || state.restaurant == null) {
            return;
        }

        // Only events whose group id equals the id from AppPreferences.getUid2() are applied.
        if (groupId != AppPreferences.getUid2()) {
            return;
        }

        switch (actionId) {
            case 300:
            case 301:
                if (data instanceof User) {
                    UserCompact user = (User) data;
                    user.getFollowedByBrowser();
                    user.getFollowersCount();
                    user.getId();
                }
                break;

            case 103:
            case 104:
                if (isSet) {
                    if (data instanceof Review) {
                        ((Review) data).getLikesCount();
                    }
                }
                break;

            case 203:
            case 204:
                if (isSet) {
                    if (data instanceof ZPhotoDetails) {
                        ZPhotoDetails photo = (ZPhotoDetails) data;
                        id = photo.getId();
                        photo.getLikesCount();
                    }
                }
                break;

            case 600:
            case 601:
                // isSet flips the meaning of the action: 600 with isSet true, or 601 with isSet
                // false, means bookmarked, while 600 unset or 601 set means not bookmarked.
                boolean isBookmarked = (actionId == 600) == isSet;

                if (data instanceof RestaurantCompact) {
                    // The count is shown as the event carries it, not adjusted by one as in
                    // onItemEvent.
                    int bookmarkCount = ((RestaurantCompact) data).getBookmarkCount();
                    if (siblingId == state.resId
                            && state.cancelBookingResult != null) {
                        state.cancelBookingResult.showHeader(
                                siblingId,
                                bookmarkCount,
                                isBookmarked
                        );
                    }

                    // The callback gets the id passed to this method, even when the event's
                    // restaurant differs from the presenter's.
                    if (isSet && callback != null) {
                        callback.onResult(id);
                    }
                } else {
                    // Without restaurant data, the stored count is shown unchanged and only the
                    // bookmarked flag follows the event.
                    int defCount = state.metaDataHolder.getBookmarkCount();
                    if (siblingId == state.resId
                            && state.cancelBookingResult != null) {
                        state.cancelBookingResult.showHeader(
                                siblingId,
                                defCount,
                                isBookmarked
                        );
                    }
                }
                break;

            case 400:
            case 401:
                if (isSet) {
                    // A set rating event without Rate data ends the whole method.
                    if (!(data instanceof Rate)) {
                        return;
                    }
                    Rate rate = (Rate) data;
                    NewRestaurant restaurant = state.restaurant;
                    RestaurantRatingResetData resetData = null;
                    RestaurantSectionModel ratingSection;
                    if (restaurant != null) {
                        ratingSection = restaurant.findSection("RES_RATING");
                    } else {
                        ratingSection = null;
                    }
                    if (ratingSection != null) {
                        Iterable sectionItems = ratingSection.getSectionItems();
                        if (sectionItems != null) {
                            // Every TYPE_RATING_RESET item in the RES_RATING section is visited,
                            // and each match overwrites resetData. The last match therefore
                            // decides which object is reused, and a matching item that is not a
                            // RestaurantSectionSingleItemData sets it back to null.
                            for (BaseRestaurantSectionItemData item : (Iterable<BaseRestaurantSectionItemData>) sectionItems) {
                                String type = item.getType();
                                if (type != null
                                        && type.contentEquals(BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RATING_RESET.getType())) {
                                    RestaurantSectionSingleItemData singleItem =
                                            item instanceof RestaurantSectionSingleItemData
                                                    ? (RestaurantSectionSingleItemData) item
                                                    : null;
                                    if (singleItem != null) {
                                        // The item's data must be a RestaurantRatingResetData, or
                                        // this cast throws.
                                        resetData = (RestaurantRatingResetData) singleItem.getData();
                                    } else {
                                        resetData = null;
                                    }
                                    if (resetData != null) {
                                        Double ratingNumber = rate.getRatingNumber();
                                        // The rating number is halved and truncated: 7.0 gives 3,
                                        // 9.0 gives 4 and 10.0 gives 5. getRatingNumber must not
                                        // return null, because it is unboxed for the division.
                                        resetData.setRating((int) (ratingNumber / 2));
                                    }
                                }
                            }
                        }
                    }
                    // When the section holds no usable reset item, a new one carries the rating,
                    // so the renderer always gets data.
                    if (resetData == null) {
                        resetData = new RestaurantRatingResetData();
                        Double ratingNumber = rate.getRatingNumber();
                        resetData.setRating((int) (ratingNumber / 2));
                    }
                    RestaurantRatingRendererData rendererData = new RestaurantRatingRendererData(resetData);
                    Double ratingNumber = rate.getRatingNumber();
                    // The same halving keeps the presenter's stored rating in step with the
                    // renderer data.
                    state.metaDataHolder.setRating((int) (ratingNumber / 2));
                    if (state.cancelBookingResult != null) {
                        state.cancelBookingResult.updateRating(rendererData);
                    }
                }
                break;

            case 9999:
                if (data instanceof UnlockedPageData) {
                    RestaurantCompact unlockedPageData =
                            ((UnlockedPageData) data).getRestaurantCompact();
                    if (unlockedPageData != null) {
                        int resId = unlockedPageData.getId();
                        // A refetch happens only when the unlocked restaurant is this page's
                        // restaurant and the event is set.
                        if (resId == state.resId && isSet) {
                            state.fetchRestaurant();
                            break;
                        }
                    }
                }
                break;

            case 9004:
                if (data instanceof BookingResponse) {
                    BookingResponse bookingResponse = (BookingResponse) data;
                    if (bookingResponse.getBookingDetails() == null) {
                        // Returning here has the same effect as break, since nothing follows the
                        // switch.
                        return;
                    }

                    // A booking response for this restaurant refetches the whole page, whatever
                    // isSet is.
                    int resId = bookingResponse.getBookingDetails().getResId();
                    if (resId == state.resId) {
                        state.fetchRestaurant();
                        break;
                    }
                }
                break;

            case 9001:
            case 9002:
                if ((data instanceof AddBookingResponse)) {
                    AddBookingResponse bookingResponse = (AddBookingResponse) data;
                    if (bookingResponse.getBookingDetails() == null) {
                        return;
                    }

                    int resId = bookingResponse.getBookingDetails().getResId();
                    if (resId == state.resId) {
                        state.fetchRestaurant();
                        break;
                    }
                }
                break;

            case 9003:
                if (isSet) {
                    state.fetchRestaurant();
                }
                state.fetchRestaurant();
                break;

            case 9008:
                // This action refetches with no check of the data or the restaurant id.
                state.fetchRestaurant();
                break;

        }
    }

}
