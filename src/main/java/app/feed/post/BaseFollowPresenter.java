/*
 * Shared state and event handling for a user's follower, following and mutual follower lists. The
 * constructor reads the user id and list type from the bundle and registers with
 * UploadActionHelper, whose follow updates reach onItemUpdated. FollowViewController sets
 * controller, and until then those updates are ignored. Subclasses supply loadPage, which
 * onTabSelected calls with offset 0 the first time. onItemUpdated edits the UserFollowFragment
 * rows in place and keeps totalCount in step with them.
 */
package app.feed.post;

import android.os.Bundle;

import com.application.zomato.data.User;
import com.application.zomato.user.UserFollowFragment;
import com.application.zomato.user.UserListRecyclerViewData;
import com.zomato.zdatakit.userModals.Follow;

import app.restaurant.photos.events.ReviewActionListener;
import app.eventbus.UploadActionHelper;

import java.util.List;

public abstract class BaseFollowPresenter implements FollowEventListener, ReviewActionListener {

    /**
     * FollowListPresenter passes the same value 10 as a literal limit rather than reading this
     * field.
     */
    public final int pageSize = 10;
    /**
     * Seeded by subclasses, replaced by server counts and moved by one for each inserted or
     * removed row.
     */
    public int totalCount = 0;

    public FollowViewController controller;

    /**
     * Stays 0 when no bundle is given.
     */
    public int userId = 0;

    /**
     * Compared against the constants below; without a bundle it stays 0 and matches none of them.
     */
    public int type;

    static final int FOLLOWERS = 1;
    static final int FOLLOWING = 2;
    static final int MUTUALFOLLOWERS = 3;
    /**
     * Codes FollowViewController passes to UploadActionHelper.followUser.
     */
    static final int FOLLOW = 1;
    static final int UNFOLLOW = 0;

    /**
     * Last loaded page; null means nothing has loaded yet, which is what onTabSelected checks.
     */
    public List<Follow> follows;

    /**
     * The most recent request, replaced on every loadPage.
     */
    public retrofit2.Call call;

    public BaseFollowPresenter(Bundle bundle) {
        super();

        if (bundle != null) {
            userId = bundle.getInt("USERID", 0);
            type = bundle.getInt("type");
        }
        // Registers before the subclass constructor finishes; nothing here unregisters.
        UploadActionHelper.addListener(this);
    }

    /** Requests the page that starts at the given offset. */
    public abstract void loadPage(int offset);

    /** This list's tab was selected: its first page loads unless one has been loaded already. */
    @Override
    public void onTabSelected(int position) {
        if (follows == null) {
            loadPage(0);
        }
    }

    public boolean isFollowersList() {
        return type == FOLLOWERS;
    }

    @Override
    public void onItemUpdated(int actionType, int actorId, int secondaryId, Object object, int status, boolean added, String message) {
        FollowViewController controller = this.controller;
        // Only actionType 300 or 301 with a User payload is handled, and only once a controller is
        // attached; other events are dropped.
        if (controller != null && (actionType == 300 || actionType == 301) && object instanceof User) {
            User user = (User) object;
            UserListRecyclerViewData data = new UserListRecyclerViewData(user.getId(), user.get_name(),
                    user.getReviewsCount(), user.getFollowersCount(), true, getProfileImage(user.get_thumb_image()));
            data.isFollowed = user.isVerifiedUser();
            data.isPending = user.isCelebrity();

            boolean isFollowerList = isFollowersList();
            // For 300, rows are inserted or removed only on the following and mutual lists and
            // only when the actor is this list's user; every other case refreshes the row in
            // place.
            if (actionType == 300) {
                if (!isFollowerList && actorId == ((BaseFollowPresenter) controller.model).userId) {
                    if (added) {
                        ((UserFollowFragment) controller.view).insertNewItem(data);
                        // Each row change moves totalCount by one, so hasNextPage and the count
                        // display stay consistent. Reaching 0 shows the empty view.
                        int count = ++((BaseFollowPresenter) controller.model).totalCount;
                        ((UserFollowFragment) controller.view).listener.onPageSelected(count);
                    } else {
                        ((UserFollowFragment) controller.view).removeItemById(data.userId);
                        int count = --((BaseFollowPresenter) controller.model).totalCount;
                        ((UserFollowFragment) controller.view).listener.onPageSelected(count);
                        BaseFollowPresenter presenter = (BaseFollowPresenter) controller.model;
                        if (presenter.totalCount == 0) {
                            ((UserFollowFragment) controller.view).showNoContent(true, presenter.isFollowersList());
                        }
                    }
                } else {
                    ((UserFollowFragment) controller.view).updateItem(data);
                }
            } else if (actionType == 301) {
                // For 301 the effect of added is reversed compared with 300: added removes the row
                // and not added inserts it. Example: following list of user 42 with totalCount 3,
                // actorId 42, added true gives the row removed, count 2 and no empty view.
                data.isPrivate = false;
                // The followers list only refreshes the row.
                if (isFollowerList) {
                    ((UserFollowFragment) controller.view).updateItem(data);
                } else if (actorId == ((BaseFollowPresenter) controller.model).userId) {
                    if (added) {
                        ((UserFollowFragment) controller.view).removeItemById(data.userId);
                        int count = --((BaseFollowPresenter) controller.model).totalCount;
                        ((UserFollowFragment) controller.view).listener.onPageSelected(count);
                        BaseFollowPresenter presenter = (BaseFollowPresenter) controller.model;
                        if (presenter.totalCount == 0) {
                            ((UserFollowFragment) controller.view).showNoContent(true, presenter.isFollowersList());
                        }
                    } else {
                        ((UserFollowFragment) controller.view).insertNewItem(data);
                        int count = ++((BaseFollowPresenter) controller.model).totalCount;
                        ((UserFollowFragment) controller.view).listener.onPageSelected(count);
                    }
                } else {
                    ((UserFollowFragment) controller.view).updateItem(data);
                }
            }
        }
    }

    /**
     * Events from this callback are ignored.
     */
    @Override
    public void onItemEvent(int action, int id, String text, Object object) {
        // unused
    }

    /**
     * Wraps the thumbnail URL; other ProfileImage fields keep their defaults.
     */
    private Follow.ProfileImage getProfileImage(String thumbUrl) {
        Follow.ProfileImage profileImage = new Follow.ProfileImage();
        profileImage.setThumbUrl(thumbUrl);
        return profileImage;
    }
}
