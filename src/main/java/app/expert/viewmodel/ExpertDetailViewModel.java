/*
 * Adapts the shared feed list view model to an expert's subzone page. When the repository is an
 * ExpertDetailRepository, loaded expert data becomes header rows (page header, user snippet,
 * optional photo and review section headers) prepended to the adapter, and fetchType ALL switches
 * completion, errors and refresh to a full-screen overlay. Photo taps return through onItemAdded,
 * which opens the gallery with extras from buildExtrasBundle, and likes go through onItemUpdated.
 */
package app.expert.viewmodel;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.expertDetail.model.FeedUserSnippetData;
import com.application.zomato.user.expertDetail.model.ZPhotoRowData;
import com.application.zomato.user.expertDetail.repository.ExpertDetailRepository;
import com.application.zomato.user.profile.model.FeedSectionHeaderRvData;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.application.zomato.user.profile.views.FeedListFragment;
import com.zomato.restaurantkit.newRestaurant.models.FeedPageHeader;
import com.zomato.ui.lib.utils.rv.ViewModel;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.UserCompact;

import app.bridge.AppUtils;
import app.expert.ui.ExpertFeedViewHolderFactory;
import f.c.a.e.o0.feed.adapter.FeedRecyclerAdapter;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;
import com.application.zomato.R;

public class ExpertDetailViewModel extends FeedListFragmentViewModel implements ExpertDetailRepository.ExpertReviewsView {
    public ExpertDetailViewModel(FeedListFragmentViewModel.FeedListView feedListView, ViewModel.State state, NewsFeedRepository newsFeedRepository, int i) {
        super(feedListView, state, newsFeedRepository, i);
    }

    @Override
    public void onItemUpdated(int i, final UniversalRvData universalRvData, boolean liked) {
        if (universalRvData instanceof ZPhotoRowData) {
            NewsFeedRepository.sendPhotoLike(((ZPhotoRowData) universalRvData).photoDetails.get(i), "", liked);
        }
        super.onItemUpdated(i, universalRvData, liked);
    }

    @Override
    public FeedRecyclerAdapter createAdapter() {
        // Built once and cached, so both createAdapter calls in onDataLoaded act on the same
        // adapter; this view model is the listener photo taps come back to.
        if (this.adapter == null) {
            this.adapter = new ExpertFeedViewHolderFactory(this, this.sourceType);
        }
        return this.adapter;
    }

    @Override
    public Bundle buildExtrasBundle(UniversalRvData universalRvData) {
        // Extras are filled only for a photo row on an ExpertDetailRepository; otherwise the
        // bundle comes back empty.
        Bundle bundle = new Bundle();
        if (universalRvData instanceof ZPhotoRowData) {
            NewsFeedRepository newsFeedRepository = this.repository;
            if (newsFeedRepository instanceof ExpertDetailRepository) {
                bundle.putInt("expert_subzone_id", ((ExpertDetailRepository) newsFeedRepository).subzoneId);
                UserCompact expertUser = ((ExpertDetailRepository) this.repository).expertUser;
                // A missing expert user is sent as -1 instead of leaving the key out.
                bundle.putInt("expert_user_id", expertUser == null ? -1 : expertUser.getId());
                bundle.putString("source", "expert_story_page");
            }
        }
        return bundle;
    }

    @Override
    public void attachTo(RecyclerView recyclerView) {
        super.attachTo(recyclerView);
    }

    @Override
    public void onComplete() {
        NewsFeedRepository newsFeedRepository = this.repository;
        if ((newsFeedRepository instanceof ExpertDetailRepository) && ((ExpertDetailRepository) newsFeedRepository).fetchType == ExpertDetailRepository.GetType.ALL) {
            setOverlayState(FeedListFragmentViewModel.OverlayType.FULL_SCREEN, true);
        }
    }

    @Override
    public void onError(String message) {
        NewsFeedRepository newsFeedRepository = this.repository;
        // Non-ALL fetches get the parent error handling; a failed ALL fetch shows the full-screen
        // overlay with state 1 when the network is connected and 0 when not, and needs
        // this.fragment to be a FeedListFragment.
        if (!(newsFeedRepository instanceof ExpertDetailRepository) || ((ExpertDetailRepository) newsFeedRepository).fetchType != ExpertDetailRepository.GetType.ALL) {
            super.onError(message);
        } else {
            showOverlay(FeedListFragmentViewModel.OverlayType.FULL_SCREEN, ((FeedListFragment) this.fragment).isNetworkConnected() ? 1 : 0);
        }
    }

    @Override
    public void onRefresh() {
        NewsFeedRepository newsFeedRepository = this.repository;
        // An ALL fetch only resets the full-screen overlay and skips the parent refresh; other
        // fetches update that overlay before the parent reloads.
        if ((newsFeedRepository instanceof ExpertDetailRepository) && ((ExpertDetailRepository) newsFeedRepository).fetchType == ExpertDetailRepository.GetType.ALL) {
            setOverlayState(FeedListFragmentViewModel.OverlayType.FULL_SCREEN, false);
            return;
        }
        updateOverlay(FeedListFragmentViewModel.OverlayType.FULL_SCREEN);
        super.onRefresh();
    }

    @Override
    public void onDataLoaded() {
        NewsFeedRepository newsFeedRepository = this.repository;
        if (newsFeedRepository instanceof ExpertDetailRepository) {
            ExpertDetailRepository expertDetailRepository = (ExpertDetailRepository) newsFeedRepository;
            // Stays null only when expertSubzone is null, the one case the empty check below
            // catches, since a present subzone always adds the page header and user snippet.
            List arrayList = null;
            if (expertDetailRepository.expertSubzone != null) {
                arrayList = new ArrayList<>();
                arrayList.add(new FeedPageHeader(ResourceHelper.getString(R.string.activity), ""));
                FeedUserSnippetData feedUserSnippetData = new FeedUserSnippetData(expertDetailRepository.expertSubzone.getUser(), false);
                feedUserSnippetData.setBottomSeparatorType(0);
                feedUserSnippetData.setShowBottomSeparator(true);
                arrayList.add(feedUserSnippetData);
                // Needs both a non-empty photo list and a positive in-subzone count; for example 3
                // photos with a count of 5 add a Photos header and one ZPhotoRowData holding all 3
                // with count 5.
                if (!CollectionUtils.isNullOrEmpty(expertDetailRepository.expertSubzone.getPhotos()) && expertDetailRepository.expertSubzone.getPhotosCountCurrentlyInSubzone() > 0) {
                    FeedSectionHeaderRvData feedSectionHeaderRvData = new FeedSectionHeaderRvData(ResourceHelper.getString(R.string.Photos), "", "", false);
                    arrayList.add(feedSectionHeaderRvData);
                    arrayList.add(new ZPhotoRowData(expertDetailRepository.expertSubzone.getPhotos(), expertDetailRepository.expertSubzone.getPhotosCountCurrentlyInSubzone()));
                }
                if (expertDetailRepository.expertSubzone.getReviewsCount() > 0) {
                    arrayList.add(new FeedSectionHeaderRvData(ResourceHelper.getString(R.string.Reviews), "", "", false));
                }
            }
            if (CollectionUtils.isNullOrEmpty(arrayList)) {
                showOverlay(FeedListFragmentViewModel.OverlayType.FULL_SCREEN, 2);
                return;
            }
            // Rows go in at position 0, ahead of anything already loaded, and the matching range
            // insert keeps RecyclerView in step; page header, snippet, Photos header and photo row
            // fill positions 0 to 3.
            createAdapter().items.addAll(0, arrayList);
            createAdapter().notifyItemRangeInserted(0, arrayList.size());
            ExpertDetailRepository expertDetailRepository2 = (ExpertDetailRepository) this.repository;
            ExpertSubzone expertSubzone = expertDetailRepository2.expertSubzone;
            // Content means reviews exist, or the photo count is positive while the photo list is
            // non-empty; otherwise state 2 is shown over the list.
            boolean hasContent = expertSubzone != null && (expertSubzone.getReviewsCount() > 0 || (expertDetailRepository2.expertSubzone.getPhotosCountCurrentlyInSubzone() > 0 && !CollectionUtils.isNullOrEmpty(expertDetailRepository2.expertSubzone.getPhotos())));
            // For example 0 reviews and no photos leave just the two header rows, and the RV
            // overlay shows state 2 over them.
            if (!hasContent) {
                showOverlay(FeedListFragmentViewModel.OverlayType.RV, 2);
            }
        }
    }

    @Override
    public void onItemAdded(int i, final UniversalRvData universalRvData) {
        // Photo taps arrive from PhotoRowViewModel with i as the tapped photo's index, which
        // becomes the gallery's start position.
        if (universalRvData instanceof ZPhotoRowData) {
            FeedListFragmentViewModel.FeedListView fragment = this.fragment;
            if (fragment == null) {
                // Returns without calling super when no fragment is attached, so the parent never
                // sees that tap.
                return;
            }
            ZPhotoRowData zPhotoRowData = (ZPhotoRowData) universalRvData;
            ArrayList<String> photoIds = AppUtils.getPhotoIds(zPhotoRowData.photoDetails);
            int photoCount = zPhotoRowData.photoCount;
            Bundle buildExtrasBundle = buildExtrasBundle(universalRvData);
            ((FeedListFragment) fragment).openPhotoGallery(photoIds, i, photoCount, buildExtrasBundle, "expert_story_detail_page", "");
        }
        super.onItemAdded(i, universalRvData);
    }

    @Override
    public String getTriggerPage() {
        // The same page name that onItemAdded passes to openPhotoGallery.
        return "expert_story_detail_page";
    }
}
