/*
 * Shows an expert's stories as a feed list and opens the related screen when the user taps a story
 * or a tag. Every repository and view model here is built from a new ExpertDetailRepository made
 * from the fragment arguments. So createViewModel, createRepository and createFeedViewModel each
 * get their own instance, not a shared one.
 */
package com.application.zomato.user.expertDetail.view;

import android.content.Intent;

import app.di.ProviderRegistry;
import app.bridge.ReviewRouter;
import app.expert.viewmodel.ExpertDetailViewModel;

import com.application.zomato.reviewv2.views.ReviewDetailActivity;
import com.application.zomato.user.expertDetail.repository.ExpertDetailRepository;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.application.zomato.user.profile.views.FeedListFragment;
import com.zomato.ui.lib.utils.rv.ViewModel;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

public class ExpertStoryFragment extends FeedListFragment {

    public static final String TAG = ExpertStoryFragment.class.getSimpleName();

    @Override
    public void onIndexSelected2(int adapterPosition) {
        if(getActivity() != null) {
            // The adapter position itself, turned into a string, is what the detail intent
            // receives.
            Intent storyDetailIntent = ReviewDetailActivity.Companion.createIntent(getActivity(), String.valueOf(adapterPosition));
            getActivity().startActivity(storyDetailIntent);
        }
    }

    @Override
    public void onTagSelected(int tagId, ReviewTag reviewTag) {
        if(getActivity() != null) {
            // ProviderRegistry.provider must implement ReviewRouter, or this cast throws
            // ClassCastException; the fixed string "user_feed" goes along with the tag.
            getActivity().startActivity(((ReviewRouter) ProviderRegistry.provider).createReviewIntent(getActivity(), tagId,"user_feed", reviewTag));
        }
    }

    @Override
    public void fireDeeplink(String deeplink) {

    }

    @Override
    public ViewModel createViewModel(ViewModel.State savedState) {
        // Unlike createFeedViewModel, this one always starts from a null saved state.
        return new ExpertDetailViewModel(this, null, new ExpertDetailRepository(getArguments()), 0);
    }

    @Override
    public NewsFeedRepository createRepository() {
        return new ExpertDetailRepository(getArguments());
    }

    @Override
    public FeedListFragmentViewModel createFeedViewModel(ViewModel.State savedState) {
        return new ExpertDetailViewModel(this, savedState, new ExpertDetailRepository(getArguments()), 0);
    }

    @Override
    public boolean shouldShowHeader() {
        // The feed is shown without its header.
        return false;
    }
}
