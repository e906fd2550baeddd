/*
 * Moves combo customisation to a tab: it smooth-scrolls the tab strip so the tab aligns at the
 * start, switches the pager with animation, refreshes the tabs, updates the bottom buttons and
 * records that the tooltip was shown.
 */
package app.combo.customisation.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

public final class ScrollToTabRunnable implements Runnable {
    public final ComboCustomisationActivity activity;
    public final int position;
    public final boolean fromUser;

    @Override
    public final void run() {
        ComboCustomisationActivity activity1 = this.activity;
        int i = position;
        boolean fromUser1 = this.fromUser;
        // TabSmoothScroller snaps the target tab to the start edge of the strip.
        RecyclerView.SmoothScroller scroller = new TabSmoothScroller(activity1, activity1);
        scroller.setTargetPosition(i);
        activity1.tabRecyclerView.getLayoutManager().startSmoothScroll(scroller);
        // The pager moves with animation regardless of fromUser; that flag only reaches the bottom
        // buttons update.
        activity1.viewPager.setCurrentItem(i, true);
        activity1.refreshTabs();
        // The bottom buttons update receives the inverse of fromUser as its jumping flag.
        activity1.updateBottomButtons(i, !fromUser1);
        activity1.setTooltipShown();
    }

    public ScrollToTabRunnable(ComboCustomisationActivity activity1, int position1, boolean fromUser1) {
        super();
        activity = activity1;
        position = position1;
        fromUser = fromUser1;
    }
}
