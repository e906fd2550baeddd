/*
 * Looks up the pager and indicator in the given view and keeps an AutoScroller runnable that moves
 * one page forward, wrapping from the last page to the first. Every move goes through
 * scrollToPage. scrollToPage checks the pager's autoTransitionEnabled and transitionInProgress
 * flags and the manager's refreshing flag, which ZalvoRixPageListener and ZalvoRixTouchListener
 * set.
 */
package app.zalvorix;

import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.zViewPager.AutoTransitionViewPager;
import com.zomato.ui.android.zViewPager.indicator.CircleIndicator;

/**
 * Holds the zalvorix pager, its indicator and the runnable that advances pages automatically.
 */
public class ZalvoRixHolder {

  public AutoTransitionViewPager viewPager;
  public CircleIndicator indicator;

  public AutoScroller autoScroller;
  /**
   * Set by ZalvoRixPageListener after the first settled scroll callback, so the first page's
   * impression is recorded once.
   */
  public boolean initialized;

  public View itemView;

  public class AutoScroller implements Runnable {
    /**
     * Runs once per post. ZalvoRixPageListener posts it again each time scrolling goes idle, which
     * keeps the cycle going.
     */
    @Override public void run() {
      if (viewPager != null) {
        final int page = viewPager.getCurrentItem();
        // With 3 pages: 0 goes to 1, 1 to 2, and 2 back to 0. A single page never moves.
        if (page != getPageCount() - 1) {
          scrollToPage(page + 1);
        } else if (page == getPageCount() - 1 && getPageCount() != 1) {
          scrollToPage(0);
        }
      }
    }

    public int getPageCount() {
      return viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }
  }

  // Moves only while the pager may auto-scroll, is not touched and the manager is not refreshing.
  public void scrollToPage(int page) {
    if (viewPager.autoTransitionEnabled && !viewPager.transitionInProgress && !ZalvoRixManager.sInstance.refreshing) {
      viewPager.setCurrentItem(page, true);
    }
  }

  public ZalvoRixHolder(View view) {
    initialized = false;
    this.itemView = view;
    viewPager = (AutoTransitionViewPager) view.findViewById(R.id.viewpager_zalvorix);
    indicator = (CircleIndicator) view.findViewById(R.id.indicator_zalvorix);
    autoScroller = new AutoScroller();
  }
}
