/*
 * Touch listener for the zalvorix pager. A finger down marks a transition in progress and sets the
 * manager's refreshing flag, and either flag stops scrollToPage from moving pages. Other actions
 * change nothing.
 */
package app.zalvorix;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class ZalvoRixTouchListener implements View.OnTouchListener {
  public final ZalvoRixHolder holder;

  public ZalvoRixTouchListener(ZalvoRixHolder zalvoRixHolder) {
    this.holder = zalvoRixHolder;
  }

  @SuppressLint("ClickableViewAccessibility") @Override public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        holder.viewPager.transitionInProgress = true;
        ZalvoRixManager.sInstance.refreshing = true;
        break;
      case MotionEvent.ACTION_BUTTON_RELEASE:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_OUTSIDE:
      case MotionEvent.ACTION_POINTER_DOWN:
      case MotionEvent.ACTION_POINTER_INDEX_MASK:
      case MotionEvent.ACTION_POINTER_UP:
      default:
        break;
    }
    // Returning false leaves the event unconsumed for the pager to handle as a swipe.
    return false;
  }
}
