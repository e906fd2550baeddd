/*
 * Handles follow-list events for the first tab. A refresh sends a find-foodies analytics event and
 * then opens find-friends, data-ready shares the profile, and a page selection retitles tab 0 with
 * the followers count.
 */
package app.feed.post;

import com.application.zomato.user.UserFollowActivity;
import com.application.zomato.user.UserFollowFragment;

import app.analytics2.SimpleEvent;
import app.utils.ResourceHelper;
import com.application.zomato.R;

public class FollowingTabCallbacks implements UserFollowFragment.FollowActionListener {

    public final UserFollowActivity activity;
    public final ProfilePagerAdapter adapter;

    public FollowingTabCallbacks(UserFollowActivity activity, ProfilePagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onRefresh() {
        // Every event field is fixed: an empty extra, detail and label, with value button_tap; the
        // event is sent before navigation.
        String extra = "";
        String detail = "";
        String value = "button_tap";
        String label = "";
        SimpleEvent.SimpleEventBuilder event = SimpleEvent.builder();
        event.eventName = "user_network_following";
        event.category = "user_network_page";
        event.action = "tapped_find_foodies";
        event.extra = extra;
        event.detail = detail;
        event.value = value;
        event.label = label;
        event.send();
        activity.openFindFriends();
    }

    @Override
    public void onPageSelected(int position) {
        // This title uses the activity's followersCount instead of the selected position, unlike
        // the other two tab callbacks.
        adapter.getTab(0).title = ResourceHelper.getStringWithArg(R.string.followers_camelcase, activity.followersCount);
        adapter.notifyDataSetChanged();
        activity.binding.tabLayout.setupWithViewPager(activity.binding.viewPager);
    }

    @Override
    public void onDataReady() {
        UserFollowActivity.shareProfile(activity);
    }
}
