/*
 * Handles follow-list events for the second tab. A refresh opens find-friends, data-ready shares
 * the profile, and a page selection retitles tab 1 with the following string and rebuilds the tab
 * strip.
 */
package app.feed.post;

import com.application.zomato.user.UserFollowActivity;
import com.application.zomato.user.UserFollowFragment;

import app.utils.ResourceHelper;
import com.application.zomato.R;

public class FollowersTabCallbacks implements UserFollowFragment.FollowActionListener {

    public final UserFollowActivity activity;
    public final ProfilePagerAdapter adapter;

    public FollowersTabCallbacks(UserFollowActivity activity, ProfilePagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onRefresh() {
        activity.openFindFriends();
    }

    @Override
    public void onPageSelected(int position) {
        // The position passed in becomes the string's argument, so selecting position 3 formats
        // the title with 3.
        adapter.getTab(1).title = ResourceHelper.getStringWithArg(R.string.following_camelcase, position);
        adapter.notifyDataSetChanged();
        // Attaching the TabLayout to the pager again after notifyDataSetChanged makes it recreate
        // its tabs, so the new title appears.
        activity.binding.tabLayout.setupWithViewPager(activity.binding.viewPager);
    }

    @Override
    public void onDataReady() {
        UserFollowActivity.shareProfile(activity);
    }
}
