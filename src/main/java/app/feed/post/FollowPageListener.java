/*
 * Pager listener that answers each page selection by asking the activity's own pager to move to
 * that page; scroll progress and scroll-state changes are ignored.
 */
package app.feed.post;

import androidx.viewpager.widget.ViewPager;

import com.application.zomato.user.UserFollowActivity;

public class FollowPageListener implements ViewPager.OnPageChangeListener {

    public final UserFollowActivity activity;

    public FollowPageListener(UserFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The second argument, true, asks for an animated move instead of a jump.
        activity.binding.viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
