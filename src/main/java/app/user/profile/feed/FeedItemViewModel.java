/*
 * Base for feed rows that can be liked, shared, opened or given more actions. The constructor
 * builds four click handlers that report to the given action listener, and each reads the bound
 * item through getFeedItem at tap time. Subclasses supply that item, its liked state through
 * isLoggedIn, and setLiked. The like handler reads the state, flips it, then reports, so the
 * listener learns the same new state the row already holds. The remaining overrides hand out fixed
 * layout values and the four handlers.
 */
package app.user.profile.feed;

import android.view.View;

import app.identifier.ItemLayoutConfig;
import app.ui.interaction.ClickListener;
import app.user.profile.feed.listener.FeedListView;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import ui.rv.snap.BaseViewModel;

public abstract class FeedItemViewModel<T extends FeedRecyclerViewData> extends BaseViewModel<T> implements FeedListView, ItemLayoutConfig {
    public ClickListener detailsHandler;
    public ClickListener likeHandler;
    public ClickListener moreHandler;
    public ClickListener shareHandler;

    /** The screen that holds feed rows; the feed list's view is one. */
    public interface Host {
    }

    public interface FeedActionListener {
        void onDetailsClicked(FeedRecyclerViewData feedRecyclerViewData);

        void onLikeToggled(FeedRecyclerViewData feedRecyclerViewData, boolean z);

        void onMoreClicked(FeedRecyclerViewData feedRecyclerViewData);

        void onShareClicked(FeedRecyclerViewData feedRecyclerViewData);
    }

    public abstract T getFeedItem();

    /**
     * Receives the new liked state. The like handler passes the inverse of isLoggedIn().
     */
    public abstract void setLiked(boolean z);

    public FeedItemViewModel(final FeedActionListener feedActionListener) {
        // Example: isLoggedIn() true gives setLiked(false), then onLikeToggled(item, false). With
        // a null listener, the like handler still flips the row's state, and the other three
        // handlers do nothing.
        this.likeHandler = new ClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLoggedIn = FeedItemViewModel.this.isLoggedIn();
                FeedItemViewModel.this.setLiked(!isLoggedIn);
                FeedActionListener actionListener = feedActionListener;
                if (actionListener != null) {
                    actionListener.onLikeToggled(FeedItemViewModel.this.getFeedItem(), !isLoggedIn);
                }
            }
        };
        this.shareHandler = new ClickListener() {
            @Override
            public void onClick(View view) {
                FeedActionListener actionListener = feedActionListener;
                if (actionListener != null) {
                    actionListener.onShareClicked(FeedItemViewModel.this.getFeedItem());
                }
            }
        };
        this.detailsHandler = new ClickListener() {
            @Override
            public void onClick(View view) {
                FeedActionListener actionListener = feedActionListener;
                if (actionListener != null) {
                    actionListener.onDetailsClicked(FeedItemViewModel.this.getFeedItem());
                }
            }
        };
        this.moreHandler = new ClickListener() {
            @Override
            public void onClick(View view) {
                FeedActionListener actionListener = feedActionListener;
                if (actionListener != null) {
                    actionListener.onMoreClicked(FeedItemViewModel.this.getFeedItem());
                }
            }
        };
    }

    @Override
    public int getSpanCount() {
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

    /**
     * The four overrides hand out the handlers built in the constructor. Header gets like, empty
     * gets more, footer gets share and loading gets details.
     */
    @Override
    public ClickListener getHeaderViewData() {
        return this.likeHandler;
    }

    @Override
    public ClickListener getEmptyViewData() {
        return this.moreHandler;
    }

    @Override
    public ClickListener getFooterViewData() {
        return this.shareHandler;
    }

    @Override
    public ClickListener getLoadingViewData() {
        return this.detailsHandler;
    }
}
