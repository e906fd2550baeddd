/*
 * Opens the restaurant page for the shown order when the restaurant name is tapped, and tracks the
 * tap whether or not the page opens.
 */
package app.order.summary.click;

import android.os.Bundle;
import android.view.View;

import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;

public final class RestaurantClickListener implements View.OnClickListener {
    public final OrderSummaryAdapter adapter;

    public RestaurantClickListener(OrderSummaryAdapter orderSummaryAdapter) {
        this.adapter = orderSummaryAdapter;
    }

    @Override
    public final void onClick(View view) {
        OrderSummaryActivity.SummaryActionListener actionListener = (OrderSummaryActivity.SummaryActionListener) this.adapter.actionListener;
        OrderReorderPresenter reorderPresenter = actionListener.activity.presenter;
        // The listener, presenter and viewRef must be present here. If the view is gone, opening
        // is skipped but tracking still happens.
        OrderSummaryView orderSummaryView = reorderPresenter.viewRef.get();
        if (orderSummaryView != null) {
            ZTab zTab = reorderPresenter.tab;
            // A missing tab or restaurant, or a restaurant id of zero or less, opens nothing. The
            // tap is still tracked below.
            if (!(zTab == null || zTab.getRestaurant() == null || reorderPresenter.tab.getRestaurant().getId() <= 0)) {
                // The bundle always asks for delivery mode with request code 1901. A tab whose
                // delivery mode is "takeaway" in any letter case, e.g. "TakeAway", also sets
                // is_pickup.
                Bundle bundle = new Bundle();
                bundle.putInt("res_id", zTab.getRestaurant().getId());
                bundle.putString("preferred_mode", "delivery");
                bundle.putInt("REQUEST_CODE", 1901);
                if ("takeaway".equalsIgnoreCase(zTab.getDeliveryMode())) {
                    bundle.putBoolean("is_pickup", true);
                }
                orderSummaryView.openRestaurant(bundle, zTab.getRestaurant().getId());
            }
        }
        OrderSummaryActivity orderSummaryActivity = actionListener.activity;
        orderSummaryActivity.trackOrderSummaryAction(orderSummaryActivity.tabId, actionListener.activity.resId, "restaurant_name");
    }
}
