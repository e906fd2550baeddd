/*
 * Keeps carousel videos in step with the visible page. On selection it finds the selected page's
 * video URL. It plays child video views showing that URL when autoplay is 1, and pauses every
 * other child that is playing. The fragment's isPaused flag limits the scroll-based trigger to a
 * single selection of page 0.
 */
package app.nutrition.product.ui

import androidx.viewpager.widget.ViewPager
import restaurant.photo.carousel2.PhotoCarouselAdapter
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductFragment
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

class PhotoPageChangeListener(private val fragment: NutritionProductFragment) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    // The first settled scroll counts as selecting the first page.
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The flag is set after the call, so later settled scrolls skip this branch until
        // something clears isPaused.
        if (!fragment.isPaused && positionOffset == 0f && positionOffsetPixels == 0) {
            onPageSelected(0)
            fragment.isPaused = true
        }
    }

    override fun onPageSelected(position: Int) {
        // The adapter is read from the pager on every call. A missing adapter, or one of another
        // type, gives a null URL.
        val adapter = fragment.requireView().findViewById<NoSwipeViewPager>(R.id.viewpager_photos)
            .adapter as? PhotoCarouselAdapter
        val figure =
            (adapter?.photos?.getOrNull(position))?.videoData
        val videoUrl = figure?.url
        val playType = figure?.snippetVideoConfig?.autoplay
        // Only an autoplay value of 1 allows playing; null or any other value does not.
        val canPlay = playType == 1
        val viewPager = fragment.requireView().findViewById<NoSwipeViewPager>(R.id.viewpager_photos)
        // The range includes childCount itself. getChildAt returns null there, and the type check
        // below skips it.
        for (index in 0..viewPager.childCount) {
            val child = viewPager.getChildAt(index)

            if (child !is MediaSnippetType1VideoView) continue
            val vvm = child.videoVM
            // A page with no video has a null URL, which also matches any view whose video data
            // URL is null.
            if (videoUrl == vvm?.data?.url) {
                if (canPlay)
                    child.videoVM?.play()
                // The loop goes on past the match, so active videos after it are paused too.
                continue
            } else if (child.videoVM?.playerHelper?.isPlaying() == true) {
                // Only views that report they are playing get paused, so idle views are left
                // alone.
                child.videoVM?.pause()
            }
        }
    }
}
