/*
 * Keeps the view model's scroll position in step with the tab the user swipes to.
 */
package app.dine.tablereview.listeners

import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment

/**
 * Page change listener
 */
class PageChangeListener(private val fragment: DineTableReviewFragment):  ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        // The value passed is the index of the newly selected pager page.
        fragment.viewModel?.scrollToPosition(position)
    }
}
