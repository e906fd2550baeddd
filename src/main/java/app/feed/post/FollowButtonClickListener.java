/*
 * Routes a follow-button tap to the fragment's FollowActionListener: a button built with
 * isFollowing true reports onDataReady, and any other button reports onRefresh.
 */
package app.feed.post;

import android.view.View;

import com.application.zomato.user.UserFollowFragment;

import app.core.click.listener.ClickListener;

public class FollowButtonClickListener implements ClickListener {

    public final UserFollowFragment fragment;
    public final boolean isFollowing;

    public FollowButtonClickListener(UserFollowFragment fragment, boolean isFollowing) {
        this.fragment = fragment;
        this.isFollowing = isFollowing;
    }

    @Override
    public void onClick(View v) {
        // isFollowing is fixed when the listener is made, so the branch follows the state at that
        // moment and not at tap time; if the fragment has no listener, nothing happens.
        if (isFollowing) {
            if (fragment.listener != null) {
                fragment.listener.onDataReady();
            }
        } else {
            if (fragment.listener != null) {
                fragment.listener.onRefresh();
            }
        }
    }
}
