/*
 * When run, moves a ViewPager by a relative number of pages, doing nothing if it has no adapter or
 * if the target falls outside 0 to count - 1.
 */
package app.ui.view2;

import androidx.viewpager.widget.ViewPager;

/**
 * Runnable that handles scrolling a view pager on ui thread
 *
 */

public final class PageScrollRunnable implements Runnable {

    public final ViewPager pager;
    public final int offset;
    public final boolean smoothScroll;

    public PageScrollRunnable(ViewPager pager, int offset, boolean smoothScroll) {
        this.pager = pager;
        this.offset = offset;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void run() {
        if (pager.getAdapter() == null) {
            return;
        }
        int targetPos = pager.getCurrentItem() + offset;
        // At current item 3 with 4 pages, offset 1 gives 4, past the last index 3, so nothing
        // moves.
        if (pager.getAdapter().getCount() > 0
                && targetPos >= 0
                && targetPos < pager.getAdapter().getCount()) {
            pager.setCurrentItem(targetPos, smoothScroll);
        }
    }
}
