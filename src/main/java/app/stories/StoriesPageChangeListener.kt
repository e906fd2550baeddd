/*
 * Keeps the activity's currentIndex in sync with the selected page. When scrolling comes to rest
 * on that same page, it pauses the current story fragment. If storiesPager is null, the index is
 * compared with 0.
 */
package app.stories

import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.aldaNor.AldaNorActivity

class StoriesPageChangeListener(private val activity: AldaNorActivity) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (activity.currentIndex == activity.storiesPager?.currentItem ?: 0) {
                val storiesParentFragment = activity.findCurrentStoryFragment()
                storiesParentFragment?.pauseStory()
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        activity.currentIndex = position
    }
}
