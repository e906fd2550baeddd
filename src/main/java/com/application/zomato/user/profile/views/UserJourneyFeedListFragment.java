/*
 * Profile-journey variant of the feed list fragment: each repository and view model it creates is
 * built from the fragment's arguments, and its view model is a UserProfileFeedViewModel. It hides
 * the header, turns index selection into a no-op, and opens reviews, tagged reviews and deep links
 * from the list.
 */
package com.application.zomato.user.profile.views;

import android.content.Intent;

import app.di.ProviderRegistry;
import app.common.ActivityUtils;
import app.bridge.ReviewRouter;
import app.user.profile.feed.listener.UserProfileFeedViewModel;

import com.application.zomato.reviewv2.views.ReviewDetailActivity;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.repository.UserJourneyRepository;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.zomato.ui.lib.utils.rv.ViewModel;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import java.util.Objects;

public class UserJourneyFeedListFragment extends FeedListFragment implements FeedListFragmentViewModel.FeedListView {
    @Override
    public NewsFeedRepository createRepository() {
        // The arguments carry the journey type and user id that UserJourneyRepository reads.
        return new UserJourneyRepository(getArguments());
    }

    /**
     * Replaces the base behaviour, so selecting an index opens nothing.
     */
    @Override
    public void onIndexSelected(int index) {

    }

    @Override
    public void onTagSelected(int reviewId, ReviewTag tag) {
        if (getActivity() != null) {
            // The review intent comes from the app-wide provider, which must be a ReviewRouter,
            // with "user_feed" as the source.
            Intent intent = ((ReviewRouter) ProviderRegistry.provider).createReviewIntent(getActivity(), reviewId, "user_feed", tag);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onIndexSelected2(int reviewId) {
        if (getActivity() != null) {
            Intent intent = ReviewDetailActivity.Companion.createIntent(getActivity(), String.valueOf(reviewId));
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void fireDeeplink(String url) {
        ActivityUtils.openDeepLink(getContext(), url, null);
    }

    @Override
    public ViewModel createViewModel(ViewModel.State savedState) {
        // Both factory methods build the same kind of view model; this one passes a null saved
        // state.
        return new UserProfileFeedViewModel(this, null, new UserJourneyRepository(getArguments()), getArguments());
    }

    @Override
    public FeedListFragmentViewModel createFeedViewModel(ViewModel.State state) {
        return new UserProfileFeedViewModel(this, state, new UserJourneyRepository(getArguments()), getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewModel!=null && viewModel instanceof UserProfileFeedViewModel)
            Objects.requireNonNull((UserProfileFeedViewModel) viewModel);
    }

    @Override
    public boolean shouldShowHeader() {
        return false;
    }
}
