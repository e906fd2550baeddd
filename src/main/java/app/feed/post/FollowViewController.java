/*
 * Links a FollowView to its presenter and turns presenter state into UserFollowFragment updates.
 * The constructor stores itself in the presenter's controller field, which lets responses and
 * follow events reach the view. showFollows converts the presenter's current page into rows and
 * appends them. onLoadFailed, showEmpty and sendFollowAction pass signals on to the scroll
 * listener, the empty view and UploadActionHelper. Every method casts view to UserFollowFragment
 * or model to BaseFollowPresenter, so they must be those types.
 */
package app.feed.post;

import com.application.zomato.user.UserFollowFragment;
import com.application.zomato.user.UserListRecyclerViewData;
import com.zomato.zdatakit.userModals.Follow;

import app.eventbus.UploadActionHelper;
import app.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FollowViewController {
    public FollowView view;
    public FollowEventListener model;

    /**
     * A model that is not a BaseFollowPresenter makes the cast below throw.
     */
    public FollowViewController(FollowView view, FollowEventListener model) {
        this.view = view;
        this.model = model;

        ((BaseFollowPresenter)model).controller = this;
    }

    /**
     * Rows are appended, so each page adds to the rows already shown rather than replacing them.
     */
    public void showFollows() {
        List<UserListRecyclerViewData> followers;
        final BaseFollowPresenter presenter = (BaseFollowPresenter)model;
        if (!CollectionUtils.isNullOrEmpty(presenter.follows)) {
            followers = new ArrayList<>(presenter.follows.size());
            for (int i = 0, size = presenter.follows.size(); i < size ; i++) {
                Follow follow = presenter.follows.get(i);
                UserListRecyclerViewData data = new UserListRecyclerViewData(follow.get_id(), follow.get_name(),
                        follow.get_reviews_count(), follow.get_follower_count(), follow.get_isFollowed(), follow.getProfileImage());
                data.isFollowed = follow.isVerified();
                data.isPending = follow.isCelebrity();
                followers.add(data);
            }
        } else {
            followers = Collections.emptyList();
        }

        if (!CollectionUtils.isNullOrEmpty(followers)) {
            ((UserFollowFragment)view).adapter.setLoadingItem(false);
            ((UserFollowFragment)view).adapter.addItems(followers);
            ((UserFollowFragment)view).showProgress(false);
        } else {
            // An empty page with totalCount 0 shows the loading state; an empty page with a
            // nonzero count changes nothing.
            if (presenter.totalCount == 0)
                ((UserFollowFragment)view).showLoading(true);
        }
    }

    public void onLoadFailed() {
        ((UserFollowFragment)view).scrollListener.onLoadFailed();
    }

    public void showEmpty() {
        ((UserFollowFragment)view).showNoContent(true, ((BaseFollowPresenter)model).isFollowersList());
    }

    /**
     * true sends FOLLOW (1), false sends UNFOLLOW (0).
     */
    public void sendFollowAction(int userId, boolean isFollow) {
        if (isFollow) {
            UploadActionHelper.followUser(userId, BaseFollowPresenter.FOLLOW);
        } else {
            UploadActionHelper.followUser(userId, BaseFollowPresenter.UNFOLLOW);
        }
    }
}
