/*
 * Passes a click on the held view to the activity's back handling, so the view acts like the
 * system back button.
 */
package app.order.summary.click;

import android.view.View;

import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;

public final class BackClickListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;

    public BackClickListener(OrderSummaryActivity orderSummaryActivity) {
        this.activity = orderSummaryActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
