/*
 * Drives a feed list: it owns the recycler adapter whose rows come from a NewsFeedRepository,
 * pages more rows in as the user nears the end of the list, and turns row callbacks into
 * navigation, share sheets, likes, follows and bookmarks. The constructor sets this object as the
 * repository's target before asking it to refresh, and load results come back through
 * onFeedItemsLoaded, onError, onComplete, onCancel and onFeedRefreshed. The loadingMore and
 * refreshing flags control when the scroll listener may ask for another page, and clearPending
 * delays clearing the rows after a pull-to-refresh until onClick2 runs. Overlay state lives in two
 * objects: overlayData for the full-screen overlay, published through property notifications, and
 * ncvOverlayData, which is added to or removed from the adapter as a row. Most callbacks return at
 * once after onDestroy has set destroyed and dropped the fragment.
 */
package com.application.zomato.user.profile.viewModel;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity;
import com.application.zomato.user.profile.model.FeedNitroOverlayData;
import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.application.zomato.user.profile.model.FeedRatingItemRvData;
import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.application.zomato.user.profile.model.FeedSubzoneExpertItemRvData;
import com.application.zomato.user.profile.model.UserHeaderData;
import com.application.zomato.user.profile.model.journey.UserJourneyBlogItemRvData;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.views.FeedListFragment;
import com.application.zomato.user.profile.views.FeedListFragmentClosure;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity;
import com.zomato.library.garsario.reviews.display.view.ReviewOptionBottomSheet;
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity;
import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.lib.utils.rv.ViewModel;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.BaseReview;
import com.zomato.zdatakit.restaurantModals.MerchantPost;
import com.zomato.zdatakit.restaurantModals.Review;
import app.feedback.api.ReviewClickListener;
import com.zomato.zdatakit.restaurantModals.ReviewTag;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.UserCompact;

import app.bridge.AppUtils;
import app.config.OrpConfig;
import app.analytics6.ReviewEvents;
import app.eventbus.UploadActionHelper;
import f.c.a.e.o0.feed.adapter.FeedRecyclerAdapter;
import app.user.profile.feed.ExpertSubzoneItemViewModel;
import app.user.profile.feed.FeedItemViewModel;
import app.user.profile.feed.JourneyBlogItemViewModel;
import app.user.profile.feed.PhotoItemViewModel;
import app.user.profile.feed.RatingItemViewModel;
import app.user.profile.feed.ReviewItemViewModel;
import app.user.profile.feed.ViewModelClickListener;
import app.client.main.user.profile.listener.FeedItemListener;
import app.user.profile.listeners.ReviewActionHandler;
import restaurant.reviews.EventFeedItem;
import restaurant.reviews.PromoFeedItem;
import restaurant.reviews.SpecialMenuFeedItem;
import app.ui.listener2.IndexCallback;
import app.restaurant.share.Shareable;
import app.common.ui.utils.web.UrlOpener;
import app.list.item.LegacyItem;
import app.scroll.ImageLoadingScrollListener;
import app.ui.snippets.restaurant.RestaurantSnippetData;
import app.utils.Prefs;
import app.utils.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import app.cache.OrderRequestHub;
import core.tracking.base.events.builders.ActionEventTracker;
import core.tracking.base.events.builders.ClickEventTracker;

import java.util.ArrayList;
import java.util.List;
import com.application.zomato.R;

/**
 * One instance is handed to the adapter as its listener and receives every row callback. Most
 * navigation paths cast the FeedListView to FeedListFragment, so the view given to the constructor
 * must be that fragment.
 */
public class FeedListFragmentViewModel extends RecyclerViewViewModel<FeedRecyclerAdapter> implements SwipeRefreshLayout.OnRefreshListener, FeedItemListener, LegacyItem, ReviewItemViewModel.ReviewItemListener, PhotoItemViewModel.PhotoItemListener, RatingItemViewModel.RatingItemListener, ExpertSubzoneItemViewModel.ExpertSubzoneListener, NitroOverlay.OverlayClickInterface, JourneyBlogItemViewModel.BlogItemListener, PromoFeedItem.PromoCallback, EventFeedItem.EventCallback, SpecialMenuFeedItem.SpecialMenuCallback, ReviewClickListener {
    /**
     * Host view. onDestroy sets it to null, and that, together with destroyed, makes
     * isViewAttached false.
     */
    public FeedListView fragment;
    /**
     * Set to this instance in the constructor. It is the listener that createAdapter passes to the
     * adapter.
     */
    public LegacyItem listener;
    public NewsFeedRepository repository;
    /**
     * Set by onRefresh. While it is true, the next onClick2 empties the adapter and notifies
     * property 521, then resets it.
     */
    public boolean clearPending;
    /**
     * Passed unchanged to the adapter constructor in createAdapter.
     */
    public final int sourceType;
    /**
     * Created lazily by createAdapter. onFeedItemsLoaded reads this field directly, so
     * createAdapter must have run before any items arrive.
     */
    public FeedRecyclerAdapter adapter;
    /**
     * Full-screen overlay state. The constructor sets its size type, progress bar type and refresh
     * click listener, and setOverlayData republishes it.
     */
    public NitroOverlayData overlayData = new NitroOverlayData(555);
    /**
     * In-list overlay row. The same instance is added to the adapter again with overlay type 1
     * together with an ncv type, or with type 2 to show progress.
     */
    public FeedNitroOverlayData ncvOverlayData = new FeedNitroOverlayData();
    /**
     * True while a page request is pending. It is set by the scroll listener and by onComplete,
     * and cleared by onFeedItemsLoaded, onError and onCancel.
     */
    public boolean loadingMore;
    /**
     * Set by onError and cleared only by onClick2. While it is true, scrolling never requests
     * another page.
     */
    public boolean refreshing;
    /**
     * Set once by onDestroy and never reset. Every isViewAttached check fails from then on.
     */
    public boolean destroyed = false;

    /**
     * Returns true here, so the constructor starts a refresh immediately. An override that returns
     * false skips that first call.
     */
    public boolean isAutoLoadEnabled() {
        return true;
    }

    /**
     * Empty by default. It is sent as the trigger identifier on click events, profile and gallery
     * openings, and restaurant intents.
     */
    public String getTriggerIdentifier() {
        return "";
    }

    /**
     * The trigger page sent with the same events and intents as getTriggerIdentifier. Subclasses
     * can override it.
     */
    public String getTriggerPage() {
        return "feed";
    }

    /**
     * Extras for each photo gallery opening. The default is an empty bundle, so overrides supply
     * any context a gallery needs.
     */
    public Bundle buildExtrasBundle(UniversalRvData item) {
        return new Bundle();
    }

    @Override
    public void onTagSelected(int reviewId, ReviewTag tag) {
        // Checks only for a null fragment, not destroyed, so it still forwards during the window
        // before onDestroy clears the fragment.
        if (fragment != null) {
            fragment.onTagSelected(reviewId, tag);
        }
    }

    /**
     * FULL_SCREEN selects overlayData, which is shown over the whole page; RV selects
     * ncvOverlayData, which is kept as a row inside the list.
     */
    public enum OverlayType {
        FULL_SCREEN, RV
    }

    /** A row's click (PhotoItemViewModel, ReviewItemViewModel) selects it. */
    @Override
    public void onFeedItemClicked(FeedRecyclerViewData data) {
        onFeedItemSelected(data);
    }

    @Override
    public void onFeedItemSelected(FeedRecyclerViewData data) {
        if (!isViewAttached()) {
            return;
        }

        if (data instanceof FeedReviewItemRvData) {
            ((FeedListFragment) fragment).isAdded();
        }
        if (data instanceof FeedPhotoItemRvData) {
            ((FeedListFragment) fragment).isAdded();
        }
    }

    @Override
    public void onReviewIndexSelected(int index) {
        // Forwards the chosen index to the view's onIndexSelected2, checking only that the
        // fragment is non-null.
        if (fragment != null) {
            fragment.onIndexSelected2(index);
        }
    }

    @Override
    public void onFollowToggled(UserSnippetData data, boolean isFollowed) {
        if(!isViewAttached()) {
            return;
        }

        if (data == null) {
            return;
        }

        // Sends the user's id with 1 when followed and 0 when unfollowed.
        UploadActionHelper.followUser(data.getUid(), isFollowed ? 1 : 0);
    }

    @Override
    public void onRestaurantStateChanged(RestaurantSnippetData restaurantSnippetData, boolean isBookmarked) {
        if (!isViewAttached()) {
            return;
        }

        if (restaurantSnippetData == null) {
            return;
        }
        // Sends the new bookmark state with the restaurant id and two empty string arguments.
        OrderRequestHub.toggleBookmark(isBookmarked, restaurantSnippetData.getResId(), "", "");
    }

    /**
     * Contract the host view provides. The view model also casts it to FeedListFragment for
     * navigation, so implementing only this interface is not enough.
     */
    public interface FeedListView extends IndexCallback, FeedItemViewModel.Host {
        void onIndexSelected2(int index);

        boolean shouldShowHeader();

        void onTagSelected(int reviewId, ReviewTag tag);

        void fireDeeplink(String url);

        /** Whether the list may be pulled to refresh. */
        boolean isRefreshEnabled();
    }

    /**
     * Order matters: repository.target is assigned before refresh so that the first load already
     * has this object as its target. The overlay settings are applied after the load has been
     * started.
     */
    public FeedListFragmentViewModel(FeedListView view, ViewModel.State state, NewsFeedRepository repository, int sourceType) {
        super(state);
        this.fragment = view;
        this.sourceType = sourceType;
        this.listener = this;
        this.repository = repository;
        this.repository.target = this;

        if (isAutoLoadEnabled()) {
            this.repository.refresh();
        }

        // Size type 3 here. onOverlayClick forces a full refresh only for size type 1, so a tap on
        // this overlay goes through the item-count check instead.
        overlayData.setSizeType(3);
        overlayData.setProgressBarType(1);
        // The no-content refresh action is wired to a click listener that wraps this view model.
        overlayData.setNcvRefreshClickListener(new ViewModelClickListener(this));
    }

    @Override
    public FeedRecyclerAdapter createAdapter() {
        // Builds the adapter only once. Every later call returns the same instance, so repeated
        // createAdapter() calls in clearFeed and the overlay methods all work on one list.
        if (adapter == null) {
            adapter = new FeedRecyclerAdapter(listener, sourceType);
        }
        return adapter;
    }

    public boolean isViewAttached() {
        return !destroyed && fragment != null;
    }

    @Override
    public void clearFeed() {
        if (isViewAttached() && createAdapter() != null && createAdapter().items != null) {
            // The count is read before clearing so the removal notice covers every row. For
            // example, with 12 rows the range removed is 0 to 11.
            int itemCount = createAdapter().getItemCount();
            createAdapter().items.clear();
            createAdapter().notifyItemRangeRemoved(0, itemCount);
        }
    }

    @Override
    public void updateItem(FeedRecyclerViewData data) {
        if (!isViewAttached()) {
            return;
        }

        FeedRecyclerAdapter feedAdapter = createAdapter();
        ArrayList<FeedRecyclerViewData> items = feedAdapter.items;
        if (items != null && data != null) {
            // indexOf matches by equals, so the passed data must equal the stored row. A match is
            // replaced in place and only that position is redrawn; no match changes nothing.
            int index = items.indexOf(data);
            if (index >= 0) {
                feedAdapter.items.set(index, data);
                feedAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onRatingPicked(FeedRatingItemRvData ratingItem) {
        // The runnable goes through AppUtils.runIfLoggedIn with the fragment, and attachment is
        // checked inside it at the moment it runs rather than when the rating was picked.
        AppUtils.runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                if (!isViewAttached()) {
                    return;
                }

                if (ratingItem != null) {
                    FeedHeaderSnippet.FeedHeaderData snippetData = ratingItem.feedHeaderSnippetData;
                    if (snippetData != null) {
                        RestaurantSnippetData restaurantSnippetData = snippetData.restaurant;
                        if (restaurantSnippetData != null) {
                            FeedListFragment feedListFragment = (FeedListFragment) fragment;
                            if (feedListFragment.isAdded()) {
                                // Opens the media picker in photo-upload mode for the row's
                                // restaurant, passing its id and name. This happens only when the
                                // whole chain from rating item to restaurant is non-null and the
                                // fragment is added.
                                Intent intent = new Intent(feedListFragment.getActivity(), SelectMediaActivity.class);
                                intent.putExtra("res_id", restaurantSnippetData.getResId());
                                intent.putExtra("res_name", restaurantSnippetData.getRestaurantName());
                                intent.putExtra("source", SelectMediaSource.PHOTO_UPLOAD);
                                feedListFragment.getActivity().startActivity(intent);
                            }
                        }
                    }
                }
            }
        }, fragment);
    }

    @Override
    public void onRatingRemoved(FeedRatingItemRvData ratingItem) {
        if (!isViewAttached()) {
            return;
        }

        if (ratingItem != null) {
            FeedHeaderSnippet.FeedHeaderData snippetData = ratingItem.feedHeaderSnippetData;
            if (snippetData != null) {
                RestaurantSnippetData restaurantSnippetData = snippetData.restaurant;
                if (restaurantSnippetData != null) {
                    FeedListFragment feedListFragment = (FeedListFragment) fragment;
                    if (feedListFragment.isAdded()) {
                        // Sends the started_write_review_flow tap event before opening the editor,
                        // so the event is recorded even if the activity fails to open.
                        ClickEventTracker.Builder clickEvent = ClickEventTracker.builder();
                        clickEvent.eventName = "started_write_review_flow";
                        clickEvent.triggerPage = getTriggerPage();
                        clickEvent.triggerIdentifier = getTriggerIdentifier();
                        clickEvent.eventType = "button_tap";
                        clickEvent.send();
                        FragmentActivity activity = feedListFragment.getActivity();
                        // Opens the review editor, preloaded with the browser's existing rating
                        // and review id for this restaurant and tagged with the source feed_page.
                        WriteReviewActivity.startWriteReviewWithStringId(activity, restaurantSnippetData.getResId(),
                                restaurantSnippetData.getBrowserGivenRestaurantRating(),
                                restaurantSnippetData.getBrowserReviewId(), "feed_page");
                    }
                }
            }
        }
    }

    /** A card's review text was tapped: the review's page. */
    @Override
    public void onReviewClick(Review review) {
        // Delegates to openReviewDetail, which opens the detail page without the share flag.
        openReviewDetail(review);
    }

    @Override
    public void openReviewDetail(Review review) {
        if(!isViewAttached()) {
            return;
        }

        ((FeedListFragment)fragment).openReviewDetail(review.getReviewId(), false, getTriggerPage(), getTriggerIdentifier(), review.getRestaurant().getId());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Returns null when there is no fragment, or when it is not added or has no activity. In
        // those cases the caller receives no layout manager.
        if (fragment == null) {
            return null;
        }

        FeedListFragment feedListFragment = (FeedListFragment) fragment;
        if (feedListFragment.isAdded() && feedListFragment.getActivity() != null) {
            return new LinearLayoutManager(feedListFragment.getActivity());
        }
        return null;
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListener() {
        // The paging listener is wrapped by ImageLoadingScrollListener, and the combined listener
        // is what gets attached to the list.
        return ImageLoadingScrollListener.wrap(
                new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The cast assumes the LinearLayoutManager produced by
                        // createLayoutManager.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                        int totalItemCount = layoutManager.getItemCount();
                        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                        // Pages when the end is within 3 rows of the last visible one. With 20
                        // items, a last visible position of 17 gives 20 <= 20 and requests a page;
                        // 16 gives 20 <= 19 and does not.
                        if (!refreshing && !loadingMore && totalItemCount <= (lastVisiblePosition + 3)) {
                            if (repository.hasMoreItems()) {
                                // The flag is set before posting so further scroll events in the
                                // same burst do not post a second request.
                                loadingMore = true;
                                // Posting runs refreshView on a later pass of the main message
                                // loop instead of inside onScrolled.
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        repository.refreshView();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                    }
                }
        );
    }

    @Override
    public void onError(String errorMsg) {
        if (!isViewAttached()) {
            return;
        }
        // Clears loadingMore, but refreshing now stays true and blocks paging until onClick2
        // resets it.
        loadingMore = false;
        refreshing = true;
        boolean isConnected = ((FeedListFragment) fragment).isNetworkConnected();
        // Removes any progress row first, then adds the in-list overlay with ncv type 1 when the
        // network is connected and 0 when it is not.
        setOverlayState(OverlayType.RV, false);
        showOverlay(OverlayType.RV, isConnected ? 1 : 0);
    }

    @Override
    public void onFeedItemsLoaded(List<FeedRecyclerViewData> feedItems) {
        if(!isViewAttached()) {
            return;
        }

        loadingMore = false;
        List<FeedRecyclerViewData> items = adapter.items;

        // A null or empty batch changes only loadingMore.
        if (!ListUtils.isEmpty(feedItems)) {
            int startIndex = items.size();
            items.addAll(feedItems);
            // New rows are appended after the existing ones. For example, with 10 rows and 5 new
            // items, 5 insertions are announced starting at position 10.
            adapter.notifyItemRangeInserted(startIndex, feedItems.size());
        }
    }

    @Override
    public void onUserClicked(UserSnippetData userSnippetData) {
        if (!isViewAttached()) {
            return;
        }

        if (userSnippetData == null) {
            return;
        }
        ((FeedListFragment) fragment).openUserProfile(userSnippetData.getUid(), getTriggerPage(), getTriggerIdentifier());
    }

    @Override
    public void onShareClicked(FeedRecyclerViewData feedRecyclerViewData) {
        if (!isViewAttached()) {
            return;
        }

        // A review row opens its detail page with the share flag true and logs the tap as listing.
        // A photo row opens the gallery at position 0 over all its photos.
        if (feedRecyclerViewData instanceof FeedReviewItemRvData) {
            BaseReview baseReview = ((FeedReviewItemRvData) feedRecyclerViewData).review;
            if (baseReview == null) {
                return;
            }

            ((FeedListFragment) fragment).openReviewDetail(baseReview.getReviewId(), true, getTriggerPage(), getTriggerIdentifier(), baseReview.getRestaurant().getId());
            ReviewEvents.instance.logUserReviewsTapped(baseReview.getRestaurant().getId(), baseReview.getReviewId(), "listing", baseReview.getRating());
        } else if (feedRecyclerViewData instanceof FeedSubzoneExpertItemRvData) {
            // Subzone expert items open nothing here.
            if (fragment == null || ((FeedSubzoneExpertItemRvData) feedRecyclerViewData).expertSubzone == null) {
                return;
            }
        } else if (feedRecyclerViewData instanceof FeedPhotoItemRvData) {
            FeedPhotoItemRvData photoItemRvData = ((FeedPhotoItemRvData) feedRecyclerViewData);

            if (ListUtils.isEmpty(photoItemRvData.zPhotoDetails)) {
                return;
            }

            ArrayList<ZPhotoDetails> zPhotoDetails = photoItemRvData.zPhotoDetails;
            ((FeedListFragment) fragment).openPhotoGallery(AppUtils.getPhotoIds(zPhotoDetails), 0, zPhotoDetails.size(), buildExtrasBundle(feedRecyclerViewData), getTriggerPage(), getTriggerIdentifier());
        }
    }

    @Override
    public void onItemUpdated(int index, UniversalRvData item, boolean isLiked) {
        if(!isViewAttached()) {
            return;
        }

        // index selects one photo within the row. A null list, or an index at or beyond its size,
        // is ignored.
        if (item instanceof FeedPhotoItemRvData) {
            FeedPhotoItemRvData photoItem = (FeedPhotoItemRvData) item;
            if (photoItem.zPhotoDetails == null || photoItem.zPhotoDetails.size() <= index) {
                return;
            }
            NewsFeedRepository.sendPhotoLike(photoItem.zPhotoDetails.get(index), photoItem.groupId, isLiked);
        } else if (item instanceof FeedReviewItemRvData) {
            FeedReviewItemRvData feedReviewItemRvData = (FeedReviewItemRvData) item;
            BaseReview review = feedReviewItemRvData.review;
            if (review == null || ListUtils.isEmpty(review.getPhotos()) || review.getPhotos().size() <= index) {
                return;
            }
            NewsFeedRepository.sendPhotoLike((ZPhotoDetails) review.getPhotos().get(index), feedReviewItemRvData.groupId, isLiked);
        } else if (item instanceof FeedSubzoneExpertItemRvData) {
            ExpertSubzone expertSubzone = ((FeedSubzoneExpertItemRvData) item).expertSubzone;
            if (expertSubzone == null || ListUtils.isEmpty(expertSubzone.getPhotos()) || expertSubzone.getPhotos().size() <= index) {
                return;
            }
            // Expert subzone photos are sent with an empty group id, because this row type has
            // none here.
            NewsFeedRepository.sendPhotoLike((ZPhotoDetails) expertSubzone.getPhotos().get(index), "", isLiked);
        }
    }

    @Override
    public void onLikeToggled(FeedRecyclerViewData feedRecyclerViewData, boolean isLiked) {
        if(!isViewAttached()) {
            return;
        }

        // Assigned only in the review and expert-story branches; the photo branch does not use an
        // action id.
        final int actionId;
        if (feedRecyclerViewData instanceof FeedReviewItemRvData) {
            FeedReviewItemRvData feedReviewItemRvData = (FeedReviewItemRvData) feedRecyclerViewData;

            BaseReview review = feedReviewItemRvData.review;
            if (review == null) {
                return;
            }
            String groupId = feedReviewItemRvData.groupId;

            actionId = isLiked ? 103 : 104;
            int reviewId = review.getReviewId();
            // Listeners are told the action has started before the upload task runs, so they can
            // update their state immediately.
            UploadActionHelper.notifyListenersStarted(actionId, reviewId, "", null);
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // waiting on the default serial queue.
            new UploadActionHelper.LikeReviewTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, reviewId, actionId, groupId);

            // The review_like event carries the restaurant and review ids. The unused slots 4 to 8
            // are filled with empty strings.
            ActionEventTracker.Builder likeEvent = ActionEventTracker.builder();
            likeEvent.eventName = "review_like";
            likeEvent.var1 = "listing";
            likeEvent.var2 = String.valueOf(review.getRestaurant().getId());
            likeEvent.var3 = String.valueOf(review.getReviewId());
            likeEvent.var4 = "";
            likeEvent.var5 = "";
            likeEvent.var6 = "";
            likeEvent.setVar(7, "");
            likeEvent.setVar(8, "");
            likeEvent.send();
        } else if (feedRecyclerViewData instanceof FeedPhotoItemRvData) {
            FeedPhotoItemRvData photoItemRvData = (FeedPhotoItemRvData) feedRecyclerViewData;
            if (ListUtils.isEmpty(photoItemRvData.zPhotoDetails)) {
                return;
            }

            // A photo row toggles the like only on its first photo.
            NewsFeedRepository.sendPhotoLike(photoItemRvData.zPhotoDetails.get(0), photoItemRvData.groupId, isLiked);
        } else if (feedRecyclerViewData instanceof FeedSubzoneExpertItemRvData) {
            ExpertSubzone expertSubzone = ((FeedSubzoneExpertItemRvData) feedRecyclerViewData).expertSubzone;
            if (expertSubzone == null) {
                return;
            }

            actionId = isLiked ? 150 : 151;
            String storyId = expertSubzone.getUniqueId();
            // Expert stories are identified by their string id, so the numeric id argument is 0.
            UploadActionHelper.notifyListenersStarted(actionId, 0, storyId, null);
            new UploadActionHelper.LikeExpertStoryTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, storyId, actionId);
        }
    }

    @Override
    public void openBlog(UserJourneyBlogItemRvData blogItemRvData) {
        if (!isViewAttached()) {
            return;
        }

        if (blogItemRvData == null) {
            return;
        }
        // The row's review must be non-null. The URL opens externally only when it is non-empty
        // and the fragment is added.
        String externalUrl = blogItemRvData.review.getExternalUrl();
        FeedListFragment feedListFragment = (FeedListFragment) fragment;
        if (feedListFragment.isAdded() && !Strings.isEmpty(externalUrl)) {
            UrlOpener.openUrl(externalUrl, feedListFragment.getActivity(), null);
        }
    }

    @Override
    public void onMoreClicked(FeedRecyclerViewData feedRecyclerViewData) {
        if (!this.isViewAttached()) {
            return;
        }
        // This null check repeats the one in isViewAttached, so execution never stops here once
        // the guard above has passed.
        FeedListView feedListView = this.fragment;
        if (feedListView == null) {
            return;
        }

        // Handles reviews and photos the same way as onShareClicked: the review detail opens with
        // the share flag true, and the gallery opens at 0.
        if (feedRecyclerViewData instanceof FeedReviewItemRvData) {
            BaseReview review = ((FeedReviewItemRvData) feedRecyclerViewData).review;
            if (review == null) {
                return;
            }

            ((FeedListFragment) fragment).openReviewDetail(review.getReviewId(), true, getTriggerPage(), getTriggerIdentifier(), review.getRestaurant().getId());
            ReviewEvents.instance.logUserReviewsTapped(review.getRestaurant().getId(), review.getReviewId(), "listing", review.getRating());
        } else if (feedRecyclerViewData instanceof FeedPhotoItemRvData) {
            ArrayList<ZPhotoDetails> photos = ((FeedPhotoItemRvData) feedRecyclerViewData).zPhotoDetails;
            if (ListUtils.isEmpty(photos)) {
                return;
            }

            ((FeedListFragment) fragment).openPhotoGallery(
                    AppUtils.getPhotoIds(photos),
                    0,
                    photos.size(),
                    buildExtrasBundle(feedRecyclerViewData),
                    getTriggerPage(),
                    getTriggerIdentifier());
        } else if (feedRecyclerViewData instanceof FeedSubzoneExpertItemRvData) {
            // Subzone expert items open nothing here.
        }
    }

    @Override
    public void onDetailsClicked(FeedRecyclerViewData item) {
        if(!isViewAttached()) {
            return;
        }

        // Only header-type rows enter this branch. Within it, review rows and photo rows each
        // build a plain-text share chooser.
        if (item instanceof FeedHeaderItemRvData) {
            RestaurantSnippetData resData = ((FeedHeaderItemRvData) item).getRestaurantSnippetData();
            if (item instanceof FeedReviewItemRvData) {
                BaseReview baseReview = ((FeedReviewItemRvData) item).review;
                FeedListFragment feedListFragment = (FeedListFragment) fragment;
                if (feedListFragment.isAdded()) {
                    ClickEventTracker.Builder clickEvent = ClickEventTracker.builder();
                    clickEvent.eventName = "share_review";
                    clickEvent.triggerPage = getTriggerPage();
                    clickEvent.triggerIdentifier = getTriggerIdentifier();
                    clickEvent.eventType = "button_tap";
                    clickEvent.send();
                    // resData is dereferenced here without a null check, unlike in the photo
                    // branch.
                    String restaurantText = resData.getRestaurantName() + ", " + resData.getRestaurantAddress();
                    // The share link is built from a fixed prefix followed by the review id.
                    String reviewLink = " https://links.example/review/" + baseReview.getReviewId();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", ResourceUtils.getFormattedString(R.string.share_review, restaurantText) + reviewLink);
                    feedListFragment.getActivity().startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.toast_share_longpress)));
                }

                // The review_comment_view_all event is sent for every review row, even when the
                // fragment is not added and no chooser opens.
                ActionEventTracker.Builder viewAllEvent = ActionEventTracker.builder();
                viewAllEvent.eventName = "review_comment_view_all";
                viewAllEvent.var1 = "listing";
                viewAllEvent.var2 = String.valueOf(baseReview.getRestaurant().getId());
                viewAllEvent.var3 = String.valueOf(baseReview.getReviewId());
                viewAllEvent.var4 = "";
                viewAllEvent.var5 = "";
                viewAllEvent.var6 = "";
                viewAllEvent.setVar(7, "");
                viewAllEvent.setVar(8, "");
                viewAllEvent.send();
            }
            if (item instanceof FeedPhotoItemRvData) {
                ArrayList<ZPhotoDetails> zPhotoDetails = ((FeedPhotoItemRvData) item).zPhotoDetails;
                if (ListUtils.isEmpty(zPhotoDetails)) {
                    return;
                }

                // Only the first photo's id goes into the shared link.
                ZPhotoDetails photoDetails = zPhotoDetails.get(0);
                FeedListFragment feedListFragment = (FeedListFragment) fragment;
                if (feedListFragment.isAdded()) {
                    ClickEventTracker.Builder clickEvent = ClickEventTracker.builder();
                    clickEvent.eventName = "share_photo";
                    clickEvent.triggerPage = getTriggerPage();
                    clickEvent.triggerIdentifier = getTriggerIdentifier();
                    clickEvent.eventType = "button_tap";
                    clickEvent.send();
                    String photoId = photoDetails.getId();
                    String restaurantText;
                    if (resData != null) {
                        restaurantText = resData.getRestaurantName() + ", " + resData.getRestaurantAddress();
                    } else {
                        restaurantText = "";
                    }
                    String photoLink = " https://links.example/pv/" + photoId;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // Uses the restaurant-specific text when restaurantText is longer than one
                    // character. With null resData, restaurantText is "", so the generic photo
                    // text is used.
                    intent.putExtra("android.intent.extra.TEXT",
                            restaurantText.length() > 1 ? ResourceUtils.getFormattedString(R.string.share_other_photo_restaurant, restaurantText) + photoLink : ResourceUtils.getString(R.string.share_other_photo) + photoLink);
                    feedListFragment.getActivity().startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.toast_share_longpress)));
                }
            }
        } else if (item instanceof FeedSubzoneExpertItemRvData) {
            // Expert subzone and user are dereferenced without checks, so both must be non-null
            // for this share.
            FeedSubzoneExpertItemRvData expertItem = (FeedSubzoneExpertItemRvData) item;
            ExpertSubzone expertSubzone = expertItem.expertSubzone;
            UserCompact userCompact = expertItem.userCompact;
            FeedListFragment feedListFragment = (FeedListFragment) fragment;
            if (feedListFragment.isAdded()) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The text is formatted from the user's name and the subzone name, with the
                // subzone's share URL appended.
                intent.putExtra("android.intent.extra.TEXT",
                        ResourceUtils.getFormattedString(R.string.share_expert_story, userCompact.get_name(), expertSubzone.getSubzoneName())
                                + expertSubzone.getShareUrl());
                feedListFragment.getActivity().startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.toast_share_longpress)));
            }
        }
    }

    @Override
    public void onItemAdded(int index, UniversalRvData item) {
        if(!isViewAttached()) {
            return;
        }

        if (fragment == null) {
            return;
        }

        // index is the tapped position, and the gallery opens there. Photo and review rows pass
        // their full photo list size as the count.
        if (item instanceof FeedPhotoItemRvData) {
            ArrayList<ZPhotoDetails> zPhotoDetails = ((FeedPhotoItemRvData) item).zPhotoDetails;
            if (zPhotoDetails == null) {
                return;
            }

            ((FeedListFragment) fragment).openPhotoGallery(AppUtils.getPhotoIds(zPhotoDetails), index, zPhotoDetails.size(), buildExtrasBundle(item), getTriggerPage(), getTriggerIdentifier());
        } else if (item instanceof FeedReviewItemRvData) {
            BaseReview review = ((FeedReviewItemRvData) item).review;

            if (review == null) {
                return;
            }

            if (ListUtils.isEmpty(review.getPhotos())) {
                return;
            }

            ((FeedListFragment) fragment).openPhotoGallery(
                    AppUtils.getPhotoIds(review.getPhotos()),
                    index,
                    review.getPhotos().size(),
                    buildExtrasBundle(item),
                    getTriggerPage(),
                    getTriggerIdentifier());
        } else if (item instanceof FeedSpecialMenuData) {
            ZSpecialMenu menu = ((FeedSpecialMenuData) item).zSpecialMenu;
            if (menu == null) {
                return;
            }

            ((FeedListFragment) fragment).openMenuGallery(AppUtils.getMenuUrls(menu.getMenuPages()), index);
        } else if (item instanceof FeedMerchantEventData) {
            ZEvent event = ((FeedMerchantEventData) item).zEvent;
            if (event == null) {
                return;
            }
            ((FeedListFragment) fragment).openMenuGallery(AppUtils.getPhotoUrls(event.getEventPhotos()), index);
        } else if (item instanceof FeedSubzoneExpertItemRvData) {
            ExpertSubzone expertSubzone = ((FeedSubzoneExpertItemRvData) item).expertSubzone;
            if (expertSubzone == null) {
                return;
            }
            ((FeedListFragment) fragment).openPhotoGallery(
                    AppUtils.getPhotoIds(expertSubzone.getPhotos()),
                    index,
                    expertSubzone.getNumPhotos(),
                    buildExtrasBundle(item),
                    getTriggerPage(),
                    getTriggerIdentifier());
        }
    }

    @Override
    public void onFeedItemRemoved(int userId) {
        if(!isViewAttached()) {
            return;
        }

        ((FeedListFragment) fragment).openUserProfile(userId, getTriggerPage(), getTriggerIdentifier());
    }

    @Override
    public void onOverlayClick(NitroOverlayData state) {
        if(!isViewAttached()) {
            return;
        }

        List<FeedRecyclerViewData> itemList = createAdapter().items;

        //no items, or an overlay of size type 1: fall back to a full refresh.
        if (ListUtils.isEmpty(itemList) || state.getSizeType() == 1) {
            repository.refresh();
            return;
        }

        //the user header does not count as a feed item.
        int itemCount = itemList.size();
        // get(0) and get(size - 1) are safe here because the empty case returned above.
        if (itemList.get(0) instanceof UserHeaderData) {
            --itemCount;
        }

        //neither does a trailing overlay item.
        if (itemList.get(itemList.size() - 1) instanceof FeedNitroOverlayData) {
            --itemCount;
        }

        // For example, a list with a header, 3 feed rows and an overlay row gives 5 - 1 - 1 = 3,
        // so refreshView runs. A header plus overlay alone gives 0, so a full refresh runs.
        if (itemCount > 0) {
            repository.refreshView();
            return;
        }
        repository.refresh();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onClick2() {
        if(!isViewAttached()) {
            return;
        }

        // Removes a no-content row and then a progress row, and clears refreshing so scrolling can
        // request pages again.
        updateOverlay(OverlayType.RV);
        setOverlayState(OverlayType.RV, false);
        refreshing = false;

        if (clearPending) {
            createAdapter().items.clear();
            // The whole list is dropped at once, so a single data-set change replaces per-row
            // removal notices.
            createAdapter().notifyDataSetChanged();
            clearPending = false;
            notifyPropertyChanged(521);
        }
    }

    public void updateOverlay(OverlayType pageType) {
        if(!isViewAttached()) {
            return;
        }

        // Full screen sets overlay type 0 and republishes. In-list mode removes the overlay row
        // only when it currently shows the no-content view.
        if (pageType == OverlayType.FULL_SCREEN) {
            overlayData.setOverlayType(0);
            setOverlayData(overlayData);
        } else {
            if (ncvOverlayData.isShowNcv()) {
                createAdapter().removeNitroOverlay();
                return;
            }
        }
    }

    public void showOverlay(OverlayType pageType, int ncvType) {
        if(!isViewAttached()) {
            return;
        }

        // Both modes set overlay type 1 with the given ncv type. In-list mode adds the shared
        // ncvOverlayData row to the adapter.
        if (pageType == OverlayType.FULL_SCREEN) {
            overlayData.setOverlayType(1);
            overlayData.setNcvType(ncvType);
            setOverlayData(overlayData);
        } else {
            ncvOverlayData.setOverlayType(1);
            ncvOverlayData.setNcvType(ncvType);
            createAdapter().addNitroOverlay(ncvOverlayData);
        }
    }

    public void setOverlayState(OverlayType pageType, boolean isShowProgressView) {
        if(!isViewAttached()) {
            return;
        }

        // Full screen uses type 2 for progress and 0 otherwise. In-list mode adds a type-2 row, or
        // removes the row only if it is showing progress, so a no-content row stays in place.
        if (pageType == OverlayType.FULL_SCREEN) {
            overlayData.setOverlayType(isShowProgressView ? 2 : 0);
            setOverlayData(overlayData);
        } else {
            if (isShowProgressView) {
                ncvOverlayData.setOverlayType(2);
                createAdapter().addNitroOverlay(ncvOverlayData);

            } //removing progress only if it exits
            else if (ncvOverlayData.isShowProgressView()) {
                createAdapter().removeNitroOverlay();
            }
        }
    }

    public void setOverlayData(NitroOverlayData overlayData) {
        // Replaces the field and notifies property 441 so bound views rebind to the new overlay
        // state.
        this.overlayData = overlayData;
        notifyPropertyChanged(441);
    }

    @Override
    public void onFeedRefreshed() {
        // The repository dropped its items and loads them again: the rows go with them.
        clearFeed();
    }

    @Override
    public void onCancel() {
        if (!isViewAttached()) {
            return;
        }
        // A cancelled load takes the progress row away and lets paging ask again.
        loadingMore = false;
        setOverlayState(OverlayType.RV, false);
    }

    @Override
    public void onComplete() {
        if(!isViewAttached()) {
            return;
        }

        // Marks a page as pending, which blocks scroll paging, and shows the in-list progress row.
        // onFeedItemsLoaded, onError or onCancel clears the flag later.
        loadingMore = true;
        setOverlayState(OverlayType.RV, true);
    }

    @Override
    public void attachTo(RecyclerView rv) {
        super.attachTo(rv);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onRestaurantClicked(RestaurantSnippetData restaurantSnippetData) {
        if (!isViewAttached()) {
            return;
        }

        if (restaurantSnippetData == null) {
            return;
        }
        int resId = restaurantSnippetData.getResId();
        String restaurantName = restaurantSnippetData.getRestaurantName();
        FeedListFragment feedListFragment = (FeedListFragment) fragment;
        if (feedListFragment.isAdded()) {
            FragmentActivity activity = feedListFragment.getActivity();
            Bundle bundle = new Bundle();
            Intent intent;
            // This condition also assigns OrpConfig.isOrpEnabled from the stored preference,
            // which is false when the preference is absent. That global is updated on every
            // restaurant click, whichever branch runs.
            if (OrpConfig.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false)) {
                intent = ResMenuCartActivity.Companion.buildIntent(activity, bundle, resId, ResMenuInitModel.Flow.DINING, null);
            } else {
                intent = new Intent(activity, TabbedRestaurantActivity.class);
            }
            // Both destination activities receive the same extras: source, restaurant id and name,
            // event type and trigger values.
            intent.putExtra("Source", "feed");
            intent.putExtra("res_id", resId);
            intent.putExtra("res_name", restaurantName);
            intent.putExtra("event_type", "button_tap");
            intent.putExtra("trigger_identifier", getTriggerIdentifier());
            intent.putExtra("trigger_page", getTriggerPage());
            feedListFragment.getActivity().startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        if(!isViewAttached()) {
            return;
        }

        // Pull-to-refresh: the old rows are cleared later in onClick2, where clearPending is
        // checked.
        clearPending = true;
        repository.refresh();
    }

    @Override
    public void onReviewSelected(Review review) {
        if (fragment != null) {
            FeedListFragment feedListFragment = (FeedListFragment) fragment;
            FragmentManager childFragmentManager = feedListFragment.getChildFragmentManager();
            // The options sheet gets a handler built from the fragment and review, and the
            // user_review flag set to TRUE. It is shown in the fragment's child manager.
            ReviewActionHandler optionHandler = new ReviewActionHandler(feedListFragment, review);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user_review", Boolean.TRUE);
            ReviewOptionBottomSheet sheet = new ReviewOptionBottomSheet();
            sheet.setListener(optionHandler);
            sheet.setArguments(bundle);
            sheet.show(childFragmentManager, null);
        }
    }

    @Override
    public void onSubzoneExpertFollowClicked(FeedSubzoneExpertItemRvData data) {
        if (!isViewAttached()) {
            return;
        }

        if (data == null) {
            return;
        }

        ExpertSubzone expertSubzone = data.expertSubzone;
        UserCompact userCompact = data.userCompact;
        FeedListFragment feedListFragment = (FeedListFragment) fragment;
        // Opens the expert story list only when the fragment is added and both the subzone and the
        // user are non-null. Review and follower counts are passed as strings.
        if (feedListFragment.isAdded() && expertSubzone != null && userCompact != null) {
            Intent intent = new Intent(feedListFragment.getActivity(), ExpertStoryListActivity.class);
            intent.putExtra("expertise_subzone_name", expertSubzone.getSubzoneName());
            intent.putExtra("expertise_subzone_id", expertSubzone.getSubzoneId());
            intent.putExtra("expertise_user_id", userCompact.getId());
            intent.putExtra("expertise_user_name", userCompact.get_name());
            intent.putExtra("exprtise_user_thumb", userCompact.get_thumb_image());
            intent.putExtra("expertise_user_verified", userCompact.isVerifiedUser());
            intent.putExtra("expertise_num_reviews", String.valueOf(userCompact.getReviewsCount()));
            intent.putExtra("expertise_hash", expertSubzone.getUniqueHash());
            intent.putExtra("expertise_subzone_reviews", expertSubzone.getNumReviews());
            intent.putExtra("expertise_num_followers", String.valueOf(userCompact.getFollowersCount()));
            intent.putExtra("expertise_stats_string", expertSubzone.getStatsString());
            intent.putExtra("user_compact", userCompact);
            if (expertSubzone.getPhotos() != null) {
                // If adding the photo list throws OutOfMemoryError, the error is logged and a
                // FeedListFragmentClosure built from the fragment and subzone goes under the same
                // key instead.
                try {
                    intent.putExtra("expertise_photos", expertSubzone.getPhotos());
                } catch (OutOfMemoryError error) {
                    ZCrashLogger.logException(error);
                    intent.putExtra("expertise_photos", new FeedListFragmentClosure(feedListFragment, expertSubzone));
                }
            }
            intent.putExtra("expertise_photos_count", expertSubzone.getNumPhotos());
            feedListFragment.getActivity().startActivity(intent);
        }
    }

    @Override
    public void onSubzoneExpertClicked(FeedSubzoneExpertItemRvData data) {
        if(!isViewAttached()) {
            return;
        }

        if (data == null) {
            return;
        }

        // Subzone expert clicks open nothing here.
    }

    @Override
    public void onMerchantPostClicked(MerchantPost post) {

    }

    @Override
    public void onItemClicked(Shareable object) {
        if(!isViewAttached()) {
            return;
        }

        if(object != null) {
            // Shares the object's own message as plain text through a chooser, provided the
            // fragment is added.
            String shareMessage = object.getShareMessage();
            FeedListFragment feedListFragment = (FeedListFragment) fragment;
            if (feedListFragment.isAdded()) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shareMessage);
                feedListFragment.getActivity().startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.toast_share_longpress)));
            }
        }
    }

    @Override
    public void onDestroy() {
        // destroyed is set first, so any callback arriving after this returns early. The
        // repository is removed as an UploadActionHelper listener, but repository.target still
        // points here.
        destroyed = true;
        UploadActionHelper.removeListener(repository);

        fragment = null;
    }
}
