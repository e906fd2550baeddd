/*
 * Drives a user's profile feed on top of FeedListFragmentViewModel. The constructor starts a
 * repository refresh and may subscribe to login broadcasts, which onDestroy undoes. Loaded items
 * go into one lazily built header adapter, and an empty result raises an RV overlay whose
 * empty-state content and id depend on the repository's journey type and on whether the viewer
 * owns the profile. A tap on that overlay reads the button kind back from the snippet style; kinds
 * 4 and 5 log an analytics event labelled by getTriggerIdentifier and open the review or photo
 * flow.
 */
package app.user.profile.feed.listener;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.analytics2.SimpleEvent;
import app.ui.EmptyStateIcons;
import app.ui.SpanTextUtils;
import app.list.item.LegacyItem;
import app.user.profile.feed.ExpertSubzoneItemViewModel;
import app.user.profile.feed.JourneyBlogItemViewModel;
import app.user.profile.feed.PhotoItemViewModel;
import app.user.profile.feed.RatingItemViewModel;
import app.user.profile.feed.ReviewItemViewModel;
import app.user.profile.feed.UserHeaderViewModel;
import app.utils.CollectionUtils;
import app.snippet.style.SnippetStyle;
import app.login.LoginBroadcastHelper;
import app.login.UserLoginListener;
import f.c.a.e.o0.feed.adapter.FeedRecyclerAdapter;
import f.c.a.e.o0.feed.adapter.UserHeaderFeedAdapter;
import restaurant.reviews.EventFeedItem;
import restaurant.reviews.PromoFeedItem;
import restaurant.reviews.SpecialMenuFeedItem;

import com.application.zomato.talnorio.TalnoRioActivity;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.repository.UserJourneyRepository;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.application.zomato.user.profile.views.FeedListFragment;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.utils.rv.ViewModel;

import java.util.List;
import com.application.zomato.R;

/**
 * The repository must be a UserJourneyRepository, since getTriggerIdentifier, showOverlay and
 * isOwnProfile all cast it.
 */
public class UserProfileFeedViewModel extends FeedListFragmentViewModel implements LegacyItem,
        ReviewItemViewModel.ReviewItemListener, PhotoItemViewModel.PhotoItemListener,
        RatingItemViewModel.RatingItemListener, ExpertSubzoneItemViewModel.ExpertSubzoneListener, NitroOverlay.OverlayClickInterface,
        JourneyBlogItemViewModel.BlogItemListener, PromoFeedItem.PromoCallback, EventFeedItem.EventCallback, SpecialMenuFeedItem.SpecialMenuCallback,
        UserHeaderViewModel.UserProfileListener, UserLoginListener {

    /**
     * The user id comes from the USERID argument; Bundle.getInt gives 0 when the key is absent,
     * and a null bundle throws before super runs.
     */
    public UserProfileFeedViewModel(FeedListFragmentViewModel.FeedListView fragment, ViewModel.State state, NewsFeedRepository repository, Bundle arguments) {
        super(fragment, state, repository, arguments.getInt("USERID"));

        // Loading starts as soon as the view model exists, before any caller asks for data.
        this.repository.refresh();

        setOverlayState(UserProfileFeedViewModel.OverlayType.FULL_SCREEN, false);

        // Registers for login broadcasts only when hasOldAccessToken is false.
        if (!SpanTextUtils.hasOldAccessToken()) {
            LoginBroadcastHelper.register(this);
        }
    }

    @Override
    public void onFeedItemsLoaded(List<FeedRecyclerViewData> newItems) {
        super.onFeedItemsLoaded(newItems);

        // createAdapter returns the shared adapter, so this checks its items after super has
        // handled the batch. An empty list raises the RV overlay with id 2, which showOverlay
        // swaps for a journey-specific empty state, and sets loadingMore.
        if (CollectionUtils.isNullOrEmpty(createAdapter().items)) {
            showOverlay(OverlayType.RV, 2);

            loadingMore = true;
        }
    }

    @Override
    public void onFeedRefreshed() {
        // Skips the refresh when the view is gone or the adapter holds no items, so an empty feed
        // keeps the overlay raised in onFeedItemsLoaded.
        if (!isViewAttached()) return;

        if (createAdapter() == null || CollectionUtils.isNullOrEmpty(createAdapter().items)) {
            return;
        }

        super.onFeedRefreshed();
        setOverlayState(UserProfileFeedViewModel.OverlayType.RV, true);
    }

    @Override
    public FeedRecyclerAdapter createAdapter() {
        // Built once and reused, so every later call gets the same UserHeaderFeedAdapter, made
        // with the listener and sourceType current on the first call.
        if (adapter == null) {
            adapter = new UserHeaderFeedAdapter(listener, sourceType);
        }

        return adapter;
    }

    @Override
    public String getTriggerIdentifier() {
        // Gives an empty label without a repository or journey type. Otherwise it prefixes my_ on
        // the viewer's own profile and user_ elsewhere; for example, PHOTOS on another user's
        // profile gives user_photos. Unlisted types fall back to the dineline label.
        if (repository == null) return "";
        UserJourneyRepository.JourneyType journeyType = ((UserJourneyRepository) repository).journeyType;
        if (journeyType == null) return "";

        switch (journeyType) {
            case DINELINE:
                return !isOwnProfile() ? "user_dineline" : "my_dineline";
            case REVIEWS:
                return !isOwnProfile() ? "user_reviews" : "my_reviews";
            case PHOTOS:
                return !isOwnProfile() ? "user_photos" : "my_photos";
            case BLOGS:
                return !isOwnProfile() ? "user_blogs" : "my_blogs";
            default:
                return !isOwnProfile() ? "user_dineline" : "my_dineline";
        }
    }

    @Override
    public void showOverlay(OverlayType type, int overlayBackgroundId) {
        // Only the empty-feed overlay (RV with id 2) is rewritten; every other call passes through
        // unchanged.
        if (type == OverlayType.RV && overlayBackgroundId == 2) {
            SnippetStyle backgroundData = ncvOverlayData.getNoContentViewData();
            // sortOrder holds the empty-state button kind read back in onOverlayClick, so -1
            // means no action button.
            backgroundData.setSortOrder(-1);

            UserJourneyRepository.JourneyType journeyType = ((UserJourneyRepository) repository).journeyType;
            if (journeyType != null) {
                // DINELINE and BLOGS use the no-activity icon and id -1, and DINELINE also sets
                // its own title. REVIEWS maps to 4 on the own profile and 6 otherwise, PHOTOS to 5
                // and 7. Types reaching the default keep id 2.
                switch (journeyType) {
                    case DINELINE:
                        backgroundData.setSortOrder(-1);
                        backgroundData.setTitleResId(R.string.empty_dineline_text);
                        backgroundData.setIcon(EmptyStateIcons.noActivityIcon);
                        overlayBackgroundId = -1;
                        break;

                    case REVIEWS:
                        overlayBackgroundId = isOwnProfile() ? 4 : 6;
                        break;

                    case PHOTOS:
                        overlayBackgroundId = isOwnProfile() ? 5 : 7;
                        break;

                    case BLOGS:
                        backgroundData.setSortOrder(-1);
                        backgroundData.setIcon(EmptyStateIcons.noActivityIcon);
                        overlayBackgroundId = -1;
                        break;

                    default:
                        break;
                }
            } else {
                // Without a journey type the id stays 2 and sortOrder becomes 2.
                backgroundData.setSortOrder(2);
            }
        }

        super.showOverlay(type, overlayBackgroundId);
    }

    @Override
    public boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    public String getTriggerPage() {
        // The same page name serves as the analytics category in onOverlayClick.
        return "user_page";
    }

    public final boolean isOwnProfile() {
        // True when the repository's browserId equals its userId. It picks my_ over user_ labels
        // and the 4/5 over the 6/7 overlay ids.
        return ((UserJourneyRepository) repository).browserId == ((UserJourneyRepository) repository).userId;
    }

    @Override
    public void onWebsiteClicked(String title) {
    }

    @Override
    public void onFollowersClicked() {
    }

    @Override
    public void onPhotoUploadClicked() {
    }

    @Override
    public void onBlogsClicked() {
    }

    @Override
    public void onEditClicked() {
    }

    @Override
    public void onExpertisesClicked() {
    }

    @Override
    public void onTransactionsClicked() {
    }

    @Override
    public void onPhotosClicked() {
    }

    @Override
    public void onReviewsClicked() {
    }

    @Override
    public void onShareClicked() {
    }

    @Override
    public void onToggleChanged(boolean isOn) {
    }

    @Override
    public void onWriteBlogClicked() {
    }

    @Override
    public void onIndexSelected(int index) {
        // Forwards to the fragment only while one is set.
        if (fragment == null) return;

        fragment.onIndexSelected(index);
    }

    @Override
    public void fireDeeplink(String link) {
        if (fragment != null) {
            fragment.fireDeeplink(link);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs even when the constructor skipped registration because an old access token existed.
        LoginBroadcastHelper.unregister(this);
    }

    @Override
    public void onOverlayClick(NitroOverlayData overlayData) {
        if (overlayData == null) return;

        // Only overlays of size type 2 carry a button kind to act on; others go straight to super.
        if (overlayData.getSizeType() == 2) {
            SnippetStyle snippetStyle = overlayData.getNoContentViewData();
            int button3Type = snippetStyle.getSortOrder();

            // Kind 4 logs started_write_review_flow and opens the review target, then returns so
            // super never sees the click. Kind 5 logs started_photo_upload_flow, opens the photo
            // target and still falls through to super. The label comes from getTriggerIdentifier,
            // for example my_reviews on one's own REVIEWS tab.
            if (button3Type == 4) {
                SimpleEvent.SimpleEventBuilder event = SimpleEvent.builder();
                event.action = "started_write_review_flow";
                event.category = "user_page";
                event.label = getTriggerIdentifier();
                event.value = "button_tap";
                event.send();

                // this.fragment must be a FeedListFragment or the cast throws; the activity starts
                // only while the fragment is added, though the event has already been sent.
                Fragment listFragment = (FeedListFragment) this.fragment;
                if (listFragment.isAdded()) {
                    TalnoRioActivity.start(listFragment.getActivity(), TalnoRioActivity.Target.TARGET_REVIEW);
                }
                return;

            } else if (button3Type == 5) {
                SimpleEvent.SimpleEventBuilder event = SimpleEvent.builder();
                event.action = "started_photo_upload_flow";
                event.category = "user_page";
                event.label = getTriggerIdentifier();
                event.value = "button_tap";
                event.send();

                Fragment listFragment = (FeedListFragment) this.fragment;
                if (listFragment.isAdded()) {
                    TalnoRioActivity.start(listFragment.getActivity(), TalnoRioActivity.Target.TARGET_PHOTOS);
                }
            }
        }

        super.onOverlayClick(overlayData);
    }

    @Override
    public void userHasLoggedIn() {
    }
}
