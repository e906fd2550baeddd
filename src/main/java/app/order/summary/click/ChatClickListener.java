/*
 * Opens the support chat for the current order. A click first records a "support" action. It then
 * sends an analytics event built from the activity's tab, id, status, ETA and deeplink fields.
 * Finally it starts the chat screen with a bundle that names the source and the tab id.
 */
package app.order.summary.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.library.zomato.chat.ChatInitHelper;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;

import app.location.CurrencyFormatter;
import crystal.tracking.CrystalAnalytics;

import java.text.NumberFormat;

public final class ChatClickListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;

    public ChatClickListener(OrderSummaryActivity orderSummaryActivity) {
        this.activity = orderSummaryActivity;
    }

    @Override
    public final void onClick(View view) {
        OrderSummaryActivity orderSummaryActivity = this.activity;
        orderSummaryActivity.trackOrderSummaryAction(orderSummaryActivity.tabId, orderSummaryActivity.resId, "support");
        CrystalAnalytics.EventSender.dispatch(orderSummaryActivity.eventName, orderSummaryActivity.tabId, orderSummaryActivity.resId, orderSummaryActivity.orderStatus, orderSummaryActivity.eta, orderSummaryActivity.deeplink, "Order Details", "", "");
        String tabId = orderSummaryActivity.tabId;
        NumberFormat numberFormat = CurrencyFormatter.numberFormat;
        // The chat screen receives the "source" and "tab_id" bundle entries as intent extras. The
        // source is a fixed value, while the tab id comes from the activity.
        Intent intent = new Intent(orderSummaryActivity, ChatInitHelper.class);
        Bundle bundle = new Bundle();
        bundle.putString("source", "crystal");
        bundle.putString("tab_id", tabId);
        intent.putExtras(bundle);
        orderSummaryActivity.startActivity(intent);
    }
}
