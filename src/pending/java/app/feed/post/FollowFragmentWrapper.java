package app.feed.post;

import com.application.zomato.user.UserFollowFragment;

/**
 * Holds a fragment reference and adds no list-listener behaviour of its own.
 */
public class FollowFragmentWrapper implements UserListAdapter.UserListListener {

    public final UserFollowFragment fragment;

    public FollowFragmentWrapper(UserFollowFragment fragment) {
        this.fragment = fragment;
    }
}
