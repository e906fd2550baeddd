/*
 * Backs a photo post row. setItem stores the row data, seeds likeCount from the first photo's
 * likes and refreshes the binding. The photo getters read that first photo through
 * getPhotoDetails(0) and fall back to empty, 0 or false when the photo list is missing or empty.
 * The base like handler flips the first photo's liked flag through setLiked, which also moves
 * likeCount by one. Row clicks, removals, photo taps and header taps go to the listener given to
 * the constructor. The bottom separator reads its settings from the bound item.
 */
package app.user.profile.feed;

import android.view.View;

import app.ui.interaction.ItemActionListener;
import app.ui.interaction.ItemClickListener;
import app.ui.interaction.ItemEventListener;
import app.identifier.SeparatorData;
import app.feedback.api.ReviewImageClickListener;
import app.ui.listener2.FeedHeaderProvider;
import app.ui.listener2.RvDataListener;
import app.user.profile.feed.listener.FeedItemListener;
import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public class PhotoItemViewModel extends FeedItemViewModel<FeedPhotoItemRvData> implements FeedHeaderProvider, SeparatorData {
    /**
     * A row click reports the bound photo item and ignores the obj argument. A removal passes the
     * index through unchanged.
     */
    public ItemActionListener dataListener;
    public ItemEventListener emptyListener;
    public ItemClickListener itemClickListener;
    /**
     * Local like count, seeded in setItem, moved by setLiked and returned by getUserId. setLiked
     * writes only the liked flag to the photo details, not this count.
     */
    public int likeCount;
    public PhotoItemListener listener;
    public FeedPhotoItemRvData photoItem;
    /** The listener as the row's binding reads it: the one given to the constructor. */
    public PhotoItemListener photoItemListener;
    /** Taps on the post's photos in its text snippet; the same handler as a tap on the photo item. */
    public ReviewImageClickListener reviewImageClickListener;

    public interface PhotoItemListener extends FeedActionListener, FeedItemListener, RvDataListener, FeedHeaderSnippet.SnippetClickListener {
    }

    public PhotoItemViewModel(PhotoItemListener photoItemListener) {
        super(photoItemListener);
        this.listener = photoItemListener;
        this.dataListener = new ItemActionListener() {
            @Override
            public void onItemClicked(Object obj) {
                FeedItemListener feedItemListener = photoItemListener;
                if (feedItemListener != null) {
                    feedItemListener.onFeedItemClicked(PhotoItemViewModel.this.photoItem);
                }
            }

            @Override
            public void onItemRemoved(int i) {
                FeedItemListener feedItemListener = photoItemListener;
                if (feedItemListener != null) {
                    feedItemListener.onFeedItemRemoved(i);
                }
            }
        };
        this.emptyListener = new ItemEventListener() {
        };
        this.itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                RvDataListener rvDataListener = photoItemListener;
                if (rvDataListener != null) {
                    // Reports the clicked photo's index unchanged, as the review row does.
                    rvDataListener.onItemAdded(i, PhotoItemViewModel.this.photoItem);
                }
            }
        };
        this.photoItemListener = photoItemListener;
        this.reviewImageClickListener = this.itemClickListener;
    }

    /** The row's bottom separator (its feed bottom binding): shown unless the bound item asks for none. */
    @Override
    public int getVisibility() {
        return photoItem == null || photoItem.showBottomSeparator ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getZSeparatorType() {
        // Until an item is bound, the separator shows and its type is 0.
        return photoItem == null ? 0 : photoItem.bottomSeperatorType;
    }

    @Override
    public boolean isBothSideIntented() {
        return false;
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderData() {
        // Header taps go to the same listener given to the constructor.
        return this.listener;
    }

    @Override
    public FeedPhotoItemRvData getFeedItem() {
        return this.photoItem;
    }

    @Override
    public String getSubtitle() {
        ZPhotoDetails photoDetails = getPhotoDetails(0);
        return photoDetails == null ? "" : photoDetails.getImpression();
    }

    @Override
    public void setLiked(boolean z) {
        // Example: likeCount 4 and setLiked(true) gives 5; from 4, setLiked(false) gives 3.
        // Nothing changes when there is no first photo. Two calls with the same value move the
        // count twice, so callers pass the inverse of the current flag, as the like handler does.
        ZPhotoDetails photoDetails = getPhotoDetails(0);
        if (photoDetails != null) {
            photoDetails.setLikedByUser(z);
            this.likeCount = z ? this.likeCount + 1 : this.likeCount - 1;
            notifyPropertyChanged(340);
        }
    }

    /**
     * Returns the photo at index i, or null when no item, no list or too short a list is bound.
     * Every caller in this class passes 0.
     */
    public final ZPhotoDetails getPhotoDetails(int i) {
        FeedPhotoItemRvData feedPhotoItemRvData = this.photoItem;
        if (feedPhotoItemRvData != null && feedPhotoItemRvData.zPhotoDetails != null && this.photoItem.zPhotoDetails.size() > i) {
            return this.photoItem.zPhotoDetails.get(i);
        }
        return null;
    }

    @Override
    public FeedHeaderSnippet.FeedHeaderData getHeaderActions() {
        FeedHeaderItemRvData feedHeaderItemRvData = this.photoItem;
        return feedHeaderItemRvData == null ? null : feedHeaderItemRvData.feedHeaderSnippetData;
    }

    @Override
    public int getUserId() {
        return this.likeCount;
    }

    @Override
    public int getTotalCount() {
        ZPhotoDetails photoDetails = getPhotoDetails(0);
        // Comment count of the first photo, or 0 without one.
        return photoDetails == null ? 0 : photoDetails.getCommentsCount();
    }

    @Override
    public boolean isLoggedIn() {
        ZPhotoDetails photoDetails = getPhotoDetails(0);
        // Liked flag of the first photo, or false without one. The base like handler reads it
        // before flipping it.
        return photoDetails == null ? false : photoDetails.isLikedByUser();
    }

    @Override
    public void setItem(FeedPhotoItemRvData obj) {
        // Binding new data reseeds likeCount from the first photo's stored likes. This drops any
        // change setLiked made to the earlier item.
        this.photoItem = (FeedPhotoItemRvData) obj;
        ZPhotoDetails photoDetails = getPhotoDetails(0);
        this.likeCount = photoDetails != null ? photoDetails.getLikesCount() : 0;
        notifyChange();
    }
}
