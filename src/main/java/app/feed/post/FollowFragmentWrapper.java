package app.feed.post;

import android.content.Intent;

import com.application.zomato.user.UserFollowFragment;
import com.application.zomato.user.profile.views.UserProfileActivity;

/**
 * The follow list's row taps: the follow button sends the follow action through the fragment's
 * presenter, a tap on the row opens that user's profile.
 */
public class FollowFragmentWrapper implements UserListAdapter.UserListListener {

    public final UserFollowFragment fragment;

    public FollowFragmentWrapper(UserFollowFragment fragment) {
        this.fragment = fragment;
    }

    /** isFollowing is the state before the tap: a followed user is unfollowed and the other way round. */
    @Override
    public void onFollowClicked(int userId, boolean isFollowing) {
        fragment.presenter.sendFollowAction(userId, !isFollowing);
    }

    @Override
    public void onUserClicked(int userId) {
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), UserProfileActivity.class);
        intent.putExtra("USERID", userId);
        fragment.startActivity(intent);
    }
}
