/*
 * Smoothly scrolls the pill list inside a HorizontalPillView back to its first item when run, for
 * instance after being posted to that view.
 */
package app.filter.search

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView

class PillScrollRunnable(val pillView: HorizontalPillView) : Runnable {
  override fun run() {
    pillView.findViewById<ZTouchInterceptRecyclerView>(R.id.pillRv).smoothScrollToPosition(0)
  }
}
