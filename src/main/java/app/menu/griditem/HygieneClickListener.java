/*
 * Handles a click on the header's hygiene control. It logs a HygieneClickedMenuPage analytics
 * event that carries the current restaurant id, then asks the menu page listener to show its
 * sheet.
 */
package app.menu.griditem;

import android.view.View;

import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import ordering.menu.combo.listener.MenuPageAdapter.MenuItemListenerHolder;
import ordering.menu.combo.listener.MenuPageAdapter.MenuPageListener;

public final class HygieneClickListener implements View.OnClickListener {

  public final MenuHeaderViewHolder holder;

  public HygieneClickListener(MenuHeaderViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    int resId = MenuSingleton.instance.resId;
    AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
    builder.eventName = "HygieneClickedMenuPage";
    // var1 is the restaurant id from the menu singleton as text, e.g. 1234 becomes "1234".
    builder.variable1 = String.valueOf(resId);
    AnalyticsEvent analyticsEvent = builder.build();

    AnalyticsTracker.trackEvent(analyticsEvent, "");
    // The header's listener holder must be set here, because only the page listener it returns is
    // checked for null before onShowSheet is called.
    MenuPageListener listener = ((MenuItemListenerHolder) holder.listener).getListener();
    if (listener != null) {
      listener.onShowSheet();
    }
  }
}
