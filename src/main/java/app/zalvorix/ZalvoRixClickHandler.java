/*
 * Turns a tap on one zalvorix item into a listener call plus two analytics records. When the
 * listener is null, the click does nothing at all, including the tracking.
 */
package app.zalvorix;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import com.zomato.ui.android.zalvorix.ZalvoRixData;

/**
 * Click listener bound to one zalvorix item; the listener and data are fixed at construction.
 */
public final class ZalvoRixClickHandler implements View.OnClickListener {
    public final ZalvoRixItemListener callback;
    public final ZalvoRixData data;

    @Override
    public final void onClick(View v) {
        ZalvoRixItemListener listener = this.callback;
        ZalvoRixData zalvoRixData = this.data;
        if (listener != null) {
            // The listener is told before tracking, so it has already seen the click even if
            // tracking then throws.
            listener.onItemClicked(zalvoRixData);
            AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
            builder.eventName = "zalvorix_click";
            // Both variable2 and variable3 carry the item's stack position, for example "2" for
            // position 2.
            builder.variable2 = String.valueOf(zalvoRixData.getItemPositionInStack());
            builder.variable3 = String.valueOf(zalvoRixData.getItemPositionInStack());
            builder.variable4 = String.valueOf(zalvoRixData.getId());
            builder.variable5 = zalvoRixData.getTitle();
            builder.variable6 = zalvoRixData.getSubtitle();
            // The built event and the user-action event below are sent separately, and each is
            // named zalvorix_click.
            AnalyticsTracker.trackEvent(builder.build(), "");
            AnalyticsTracker.trackUserAction("zalvorix_click", zalvoRixData.getId(), "", "zalvorix_body", "button_tap");
        }
    }

    public ZalvoRixClickHandler(ZalvoRixItemListener handler, ZalvoRixData zalvoRixData) {
        this.callback = handler;
        this.data = zalvoRixData;
    }

}
