package app.collection.callback;

import android.view.View;

import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.zdatakit.restaurantModals.BottomSheetType;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewTag;
import com.zomato.zdatakit.userModals.UserCompact;

import app.core.listeners.base.OfferSnackbarActionListener;
import app.core.listeners.base.availabilityResultZero;
import app.ui.callbacks.DeeplinkListener;
import app.ui.itemclick.ItemBindingModel.OnItemClickListener;

/**
 * Callback contract for a review screen, combining offer, availability, item click, collection and
 * deeplink listeners with review-specific operations.
 */
public interface ReviewView extends OfferSnackbarActionListener, availabilityResultZero, OnItemClickListener, CollectionCallback, DeeplinkListener {

    // RV data handling
    void clearReviews();
    void refreshReviews();
    /**
     * position is the index of the review in the shown list; an out-of-range index is the
     * implementer's concern.
     */
    void updateReview(Review review, int position);
    void updateRating(String restaurantId, double rating);
    void onReviewAdded(Review review);
    /**
     * Carries both the list position and the review id so the implementer can check the row still
     * holds that review.
     */
    void setLikeState(int position, boolean liked, String reviewId);
    void setFollowState(UserCompact follower, boolean followed);

    // UI Loading
    void showProgress();
    void hideProgress();

    void showEmptyState();
    void hideEmptyState();

    void showPopup(View anchorView);
    void scrollToTop();

    void showDialog(String title, String message);
    void dismissDialog();

    // Navigation
    void openPhoto(String photoId);
    void openProfile(String userId);

    // Actions
    void showSignIn();
    void onLoginRequired();
    void onRetry();

    /**
     * postbackParamString and actionItemData travel together from the tapped item; isClick
     * separates a tap from other triggers.
     */
    void handleAction(int position, boolean isClick, String postbackParamString, ActionItemData actionItemData);

    void showBottomSheet(String headerTitle, BottomSheetType sheetType);
    void addReviewTag(ReviewTag reviewTag);

    void copyToClipboard(String clipboardText);
    void showToast(String toastText);
    void openUrl(String url);

    /** A request about a review (a photo upload, a vote) reports its status code, with its message when there is one. */
    void setStatus(int statusCode, String message);

    /** The vote action under a review was tapped. */
    void onActionClick(Review review);

    // The restaurant page's section footers (reviews, menu, gallery, listing), by footer type
    void openReviews();
    void openAddReview(String source);
    void openListYourRestaurant();
    void openGallery(String source);
    void openMenu();
    void navigateReviewsToMenu();
    void navigateReviewsToBrowseAllItems();
    void navigateReviewsToPhotoReview();
    void navigateMenuToGallery();
    void navigateMenuToReservation();
    void navigateMenuToReviews();
}
