/*
 * A retry tap reloads through the presenter's refresh only when the network is available;
 * otherwise it does nothing.
 */
package app.bookmarks.wishlist;

import android.view.View;

import app.config.token.NetworkUtils;

public class RetryClickListener implements View.OnClickListener {

    public final BookmarksController viewModel;

    public RetryClickListener(BookmarksController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable())
            viewModel.dataManager.refresh();
    }
}
