/*
 * Re-enables the snippet's auto-scroll on every page selection and, after a wrap to the start,
 * reattaches the pager indicator at position 0.
 */
package ui.viewpager.type1

import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1

class Type1PageChangeListener(val snippet: ZViewPagerSnippetType1) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        snippet.setAutoScrollEnabled(true)

        if (snippet.wrappedToStart) {
            // re-attach the indicator to the pager once after a wrap-around
            val viewPager = snippet.viewPager
            // If there is no pager yet, the wrap flag stays set, so the reattach is tried again on
            // the next selection.
            if (viewPager != null) {
                snippet.pagerIndicator?.attachToPager(viewPager, 0)
                snippet.wrappedToStart = false
            }
        }
    }
}
