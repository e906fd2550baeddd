/*
 * Handles follow-list events for the third tab. A refresh opens find-friends, data-ready shares
 * the profile, and a page selection retitles tab 2 with the mutual string and rebuilds the tab
 * strip.
 */
package app.feed.post;

import com.application.zomato.user.UserFollowActivity;
import com.application.zomato.user.UserFollowFragment;

import app.utils.ResourceHelper;
import com.application.zomato.R;

public class ExtraTabCallbacks implements UserFollowFragment.FollowActionListener {

    public final UserFollowActivity activity;
    public final ProfilePagerAdapter adapter;

    public ExtraTabCallbacks(UserFollowActivity activity, ProfilePagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onRefresh() {
        activity.openFindFriends();
    }

    @Override
    public void onPageSelected(int position) {
        // The selected position is the argument formatted into the title string, so selecting
        // position 1 formats it with 1.
        adapter.getTab(2).title = ResourceHelper.getStringWithArg(R.string.mutual_camelcase, position);
        adapter.notifyDataSetChanged();
        // Running setupWithViewPager again after notifyDataSetChanged makes the TabLayout rebuild
        // its tabs from the adapter, so the new title appears.
        activity.binding.tabLayout.setupWithViewPager(activity.binding.viewPager);
    }

    @Override
    public void onDataReady() {
        UserFollowActivity.shareProfile(activity);
    }
}
