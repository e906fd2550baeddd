/*
 * One auto-scroll step, run through the pager's post queue: it wraps to page 0 after the last
 * page, and otherwise shows currentPage.
 */
package app.obvilia.carousel

class PageAdvanceRunnable(
    private val carousel : ObviLiaView,
    private val pages : List<List<ZObviLiaViewRvDataItem>>
) : Runnable {
    override fun run() {
        carousel.viewPager.post(object : Runnable {
            override fun run() {
                // Wrap around to the first page after the last one
                if (carousel.viewPager.currentItem == pages.size - 1) {
                    carousel.currentPage = 0
                    carousel.dotsIndicator.unregisterListeners()
                    carousel.dotsIndicator.setViewPager(carousel.viewPager)
                    carousel.viewPager.setCurrentItem(0, true)
                } else {
                    // Post-increment passes the old value: starting from 0, the first tick stays
                    // on page 0 and the next one moves to page 1.
                    carousel.viewPager.setCurrentItem(carousel.currentPage++, true)
                }
            }
        })
    }
}
