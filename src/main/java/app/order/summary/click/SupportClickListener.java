/*
 * Reloads the current tab on click by asking the activity's presenter to load the activity's tab
 * id with the flag set to true.
 */
package app.order.summary.click;

import android.view.View;

import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;

import app.core.click.listener.ClickListener;

public final class SupportClickListener implements ClickListener {
    public final OrderSummaryActivity activity;

    public SupportClickListener(OrderSummaryActivity orderSummaryActivity) {
        this.activity = orderSummaryActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.presenter.loadTab(this.activity.tabId, true);
    }
}
