/*
 * Keeps the auto-scroll loop running and records impressions. Each time the pager goes idle, it
 * posts the holder's AutoScroller again after 3.5 s unless the manager is refreshing. Dragging
 * turns off auto transition and sets refreshing. A selected position is looked up in the manager's
 * list and its impression recorded. The first scroll callback with zero offset triggers that for
 * page 0, because the pager reports no selection for its starting page.
 */
package app.zalvorix;

import androidx.viewpager.widget.ViewPager;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.zalvorix.ZalvoRixData;

import java.util.ArrayList;

/**
 * Tracks zalvorix page changes: records impressions on selection and pauses or resumes auto-scroll
 * by scroll state.
 */
public class ZalvoRixPageListener implements ViewPager.OnPageChangeListener {
  public int lastPosition;
  public final ZalvoRixHolder holder;

  public ZalvoRixPageListener(ZalvoRixHolder holder) {
    this.holder = holder;
    this.lastPosition = 0;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Updated on every scroll callback with the leftmost visible page index.
    ZalvoRixManager.sInstance.pendingCount = position;
    // Runs once per holder: the initialized flag blocks repeats.
    if (!holder.initialized && positionOffset == 0 && positionOffsetPixels == 0) {
      onPageSelected(0);
      holder.initialized = true;
    }
    // Keeps the most recent non-zero pixel offset.
    if (positionOffsetPixels != 0) {
      int direction = lastPosition;
      lastPosition = positionOffsetPixels;
    }
  }

  @Override public void onPageSelected(int position) {
    try {
      ArrayList<ZalvoRixData> dataList = ZalvoRixManager.sInstance.getAeroBars();
      // Positions outside the manager's list are ignored instead of throwing.
      if (position < 0 || position >= dataList.size()) {
        return;
      }
      ZalvoRixData data = dataList.get(position);
      ZalvoRixTracker.recordImpression(data);
    } catch (IndexOutOfBoundsException e) {
      ZCrashLogger.logException(e);
    }
  }

  @Override public void onPageScrollStateChanged(int i) {

    switch (i) {
      case ViewPager.SCROLL_STATE_IDLE:
        holder.viewPager.autoTransitionEnabled = true;
        if (!ZalvoRixManager.sInstance.refreshing) {
          // Removing first ensures only one AutoScroller is ever pending, however many idle states
          // arrive.
          holder.viewPager.removeCallbacks(holder.autoScroller);
          holder.viewPager.postDelayed(holder.autoScroller, 3500L);
        }
        break;
      case ViewPager.SCROLL_STATE_DRAGGING:
        holder.viewPager.autoTransitionEnabled = false;
        // Setting refreshing blocks both re-posting on idle and scrollToPage; this listener never
        // clears it.
        ZalvoRixManager.sInstance.refreshing = true;
        break;
      // Settling also pauses auto transition until the pager is idle again.
      case ViewPager.SCROLL_STATE_SETTLING:
      default:
        holder.viewPager.autoTransitionEnabled = false;
        break;
    }
  }
}
