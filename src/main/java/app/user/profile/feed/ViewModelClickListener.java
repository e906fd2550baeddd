/*
 * Forwards a click to the feed list's view model, passing that model's overlayData as read at
 * click time. The clicked view is not used.
 */
package app.user.profile.feed;

import android.view.View;

import app.core.click.listener.ClickListener;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;

public final class ViewModelClickListener implements ClickListener {
    public final FeedListFragmentViewModel viewModel;

    public ViewModelClickListener(FeedListFragmentViewModel feedListFragmentViewModel) {
        this.viewModel = feedListFragmentViewModel;
    }

    @Override
    public final void onClick(View view) {
        FeedListFragmentViewModel feedListFragmentViewModel = this.viewModel;
        feedListFragmentViewModel.onOverlayClick(feedListFragmentViewModel.overlayData);
    }
}
