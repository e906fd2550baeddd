/*
 * Loads the next page of a follow list when the scroll-listener base class asks for more. With a
 * connection and another page, it starts the load and shows a loading row. Otherwise it hides that
 * row and reports the failure back to the fragment's scroll listener.
 */
package app.feed.post;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.UserFollowFragment;

import app.config.token.NetworkUtils;
import app.web.ActionCallback;

public class FollowPaginationListener extends ActionCallback {

    public final UserFollowFragment fragment;

    public FollowPaginationListener(UserFollowFragment fragment, LinearLayoutManager layoutManager, int threshold) {
        super(layoutManager, threshold);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemsCount, RecyclerView view) {
        if (NetworkUtils.hasNetworkConnection(fragment.getContext())) {
            FollowViewController controller = fragment.presenter;
            // The no-next-page branch ends the same way as the offline branch: the loading row is
            // hidden and onLoadFailed is called on the scroll listener.
            if (controller.model.hasNextPage()) {
                controller.model.loadNextPage();
                ((UserFollowFragment) controller.view).adapter.setLoadingItem(true);
            } else {
                UserFollowFragment followFragment = (UserFollowFragment) controller.view;
                followFragment.adapter.setLoadingItem(false);
                followFragment.scrollListener.onLoadFailed();
            }
        } else {
            fragment.adapter.setLoadingItem(false);
            fragment.scrollListener.onLoadFailed();
        }
    }
}
