/*
 * Backs a feed rating row, which has no like or share handlers. setItem casts and stores the
 * rating data and refreshes the binding. The getters read the header snippet data and the bottom
 * separator settings from that data, falling back to null, visible and 0 while nothing is bound.
 * The constructor keeps the given listener, which also serves as the header's click listener, and
 * makes a photo view listener with no overrides.
 */
package app.user.profile.feed;

import android.view.View;

import app.identifier.ItemLayoutConfig;
import app.identifier.SeparatorData;
import app.ui.listener2.FeedHeaderProvider;
import com.application.zomato.user.profile.model.FeedRatingItemRvData;
import com.application.zomato.user.profile.views.customViews.AddReviewPhotoView;
import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import ui.rv.snap.BaseViewModel;

public class RatingItemViewModel extends BaseViewModel<Object> implements FeedHeaderProvider, ItemLayoutConfig, SeparatorData {
    public RatingItemListener listener;
    public AddReviewPhotoView.PhotoViewListener photoViewListener;
    public FeedRatingItemRvData ratingItem;

    public interface RatingItemListener extends FeedHeaderSnippet.SnippetClickListener {
        void onRatingPicked(FeedRatingItemRvData feedRatingItemRvData);

        void onRatingRemoved(FeedRatingItemRvData feedRatingItemRvData);
    }

    /**
     * The photo view's callback for this row: the add and remove photo taps read the row's
     * listener and its bound rating item from it.
     */
    public static class PhotoClickCallback implements AddReviewPhotoView.ClickCallback {
        /**
         * Copied from the view model once, when the callback is made. A later change to the view
         * model's listener field does not reach this callback, while the rating item is still read
         * through the view model.
         */
        public final RatingItemListener listener;
        public final RatingItemViewModel ratingItemViewModel;

        public PhotoClickCallback(RatingItemViewModel ratingItemViewModel) {
            this.ratingItemViewModel = ratingItemViewModel;
            this.listener = ratingItemViewModel.listener;
        }
    }

    public RatingItemViewModel(RatingItemListener ratingItemListener) {
        this.listener = ratingItemListener;
        this.photoViewListener = new AddReviewPhotoView.PhotoViewListener() {
        };
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderData() {
        return this.listener;
    }

    @Override
    public int getSpanCount() {
        // Fixed layout values, the same as the feed row base class returns.
        return 5;
    }

    @Override
    public int getLayoutType() {
        return 0;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public FeedHeaderSnippet.FeedHeaderData getHeaderActions() {
        FeedHeaderItemRvData feedRatingItemRvData = this.ratingItem;
        return feedRatingItemRvData == null ? null : feedRatingItemRvData.feedHeaderSnippetData;
    }

    @Override
    public void setItem(Object obj) {
        // Throws ClassCastException for any type other than FeedRatingItemRvData. A null is
        // stored, and the getters then fall back.
        this.ratingItem = (FeedRatingItemRvData) obj;
        notifyChange();
    }

    /** The row's bottom separator (its feed bottom binding): shown unless the bound item asks for none. */
    @Override
    public int getVisibility() {
        return ratingItem == null || ratingItem.showBottomSeparator ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getZSeparatorType() {
        // 0 while no rating item is bound.
        return ratingItem == null ? 0 : ratingItem.bottomSeperatorType;
    }

    @Override
    public boolean isBothSideIntented() {
        return false;
    }
}
