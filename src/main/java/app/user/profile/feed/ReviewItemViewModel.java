/*
 * Backs a review row and is generic over the row data type, which must extend
 * FeedReviewItemRvData. setItem stores the item, seeds likeCount from the review's likes and
 * refreshes the binding. The getters read the review inside it, with empty, 0, false or null
 * fallbacks. The base like handler flips the review's liked-by-browser flag through setLiked,
 * which moves likeCount by one and raises a change. A single listener given to the constructor
 * receives header, row, image and plain clicks.
 */
package app.user.profile.feed;

import android.view.View;

import app.ui.interaction.ClickListener;
import app.ui.interaction.ItemActionListener;
import app.ui.interaction.ItemClickListener;
import app.ui.interaction.ReviewInteractionListener;
import app.ui.listener2.FeedHeaderProvider;
import app.ui.listener2.RvDataListener;
import app.user.profile.feed.listener.FeedItemListener;
import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

public class ReviewItemViewModel<T extends FeedReviewItemRvData> extends FeedItemViewModel<T> implements FeedHeaderProvider {
    public ClickListener clickListener;
    public ItemActionListener dataListener;
    public ItemClickListener itemClickListener;
    public int likeCount;
    public ReviewItemListener listener;
    public T reviewItem;

    public interface ReviewItemListener extends FeedActionListener, FeedItemListener, ReviewInteractionListener, RvDataListener, FeedHeaderSnippet.SnippetClickListener {
        void onReviewIndexSelected(int i);

        void onTagSelected(int i, ReviewTag reviewTag);

        void onReviewSelected(Review review);
    }

    public ReviewItemViewModel(final ReviewItemListener reviewItemListener) {
        super(reviewItemListener);
        this.listener = reviewItemListener;
        // The listener is itself a ClickListener through one of the interfaces it extends, so
        // plain clicks go straight to it.
        this.clickListener = reviewItemListener;
        // A row click reports the bound review item and ignores obj. A removal passes its index
        // through unchanged.
        this.dataListener = new ItemActionListener() {
            @Override
            public void onItemClicked(Object obj) {
                FeedItemListener feedItemListener = reviewItemListener;
                if (feedItemListener != null) {
                    feedItemListener.onFeedItemClicked(ReviewItemViewModel.this.reviewItem);
                }
            }

            @Override
            public void onItemRemoved(int i) {
                FeedItemListener feedItemListener = reviewItemListener;
                if (feedItemListener != null) {
                    feedItemListener.onFeedItemRemoved(i);
                }
            }
        };
        // Reports the tapped image index together with the whole bound item.
        this.itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                RvDataListener rvDataListener = reviewItemListener;
                if (rvDataListener != null) {
                    rvDataListener.onItemAdded(i, ReviewItemViewModel.this.reviewItem);
                }
            }
        };
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderData() {
        return this.listener;
    }

    @Override
    public T getFeedItem() {
        return this.reviewItem;
    }

    @Override
    public String getSubtitle() {
        T t = this.reviewItem;
        return (t == null || t.review == null) ? "" : this.reviewItem.review.getImpression();
    }

    @Override
    public void setLiked(boolean z) {
        // Example: likeCount 10 and setLiked(true) gives 11 and marks the review liked;
        // setLiked(false) then returns it to 10. When no review is bound, neither the flag nor the
        // count changes.
        T t = this.reviewItem;
        if (t != null && t.review != null) {
            this.reviewItem.review.setLikedByBrowser(z);
            if (z) {
                this.likeCount++;
                notifyPropertyChanged(340);
                return;
            }
            this.likeCount--;
            notifyPropertyChanged(340);
        }
    }

    @Override
    public FeedHeaderSnippet.FeedHeaderData getHeaderActions() {
        T t = this.reviewItem;
        return t == null ? null : t.feedHeaderSnippetData;
    }

    @Override
    public int getUserId() {
        // Returns the local count, so it includes setLiked changes made since the last setItem.
        return this.likeCount;
    }

    @Override
    public int getTotalCount() {
        T t = this.reviewItem;
        // Uses the review's all-comments count, or 0 when no review is bound.
        return (t == null || t.review == null) ? 0 : this.reviewItem.review.getAllCommentsCount();
    }

    @Override
    public boolean isLoggedIn() {
        T t = this.reviewItem;
        if (t == null || t.review == null) {
            return false;
        }
        return this.reviewItem.review.isLikedByBrowser();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setItem(T obj) {
        this.reviewItem = (T) obj;
        // Binding resets likeCount to the review's stored likes, or 0 without a review, dropping
        // local changes.
        int likesCount = (this.reviewItem == null || this.reviewItem.review == null) ? 0 : this.reviewItem.review.getLikesCount();
        this.likeCount = likesCount;
        notifyChange();
    }
}
