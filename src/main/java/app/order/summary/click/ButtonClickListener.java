/*
 * Handles a click on the restaurant header's button. It finds the row behind the holder's current
 * adapter position and acts only if that row is a restaurant header. It first tracks the button,
 * unless the button data turns click tracking off. It then hands the button's click action to the
 * adapter's action listener, together with a toggler that wraps the button and its progress view.
 */
package app.order.summary.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryRestHeaderData;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.data.action.ActionItemData;

import app.core.json.AppBridge;
import app.core.state.AppBridgeHolder;
import app.order.summary.viewholder.RestaurantHeaderViewHolder;
import crystal.snippets.ButtonProgressToggler;

public final class ButtonClickListener implements View.OnClickListener {
    public final OrderSummaryAdapter adapter;
    public final RestaurantHeaderViewHolder holder;
    public final ZButton buttonView;
    public final ZProgressView loaderView;

    public ButtonClickListener(OrderSummaryAdapter orderSummaryAdapter, RestaurantHeaderViewHolder restaurantHeaderViewHolder, ZButton zButton, ZProgressView zProgressView) {
        this.adapter = orderSummaryAdapter;
        this.holder = restaurantHeaderViewHolder;
        this.buttonView = zButton;
        this.loaderView = zProgressView;
    }

    @Override
    public final void onClick(View view) {
        OrderSummaryAdapter orderSummaryAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ZButton zButton = this.buttonView;
        ZProgressView zProgressView = this.loaderView;
        // The position is read fresh on every click because the holder may have been rebound or
        // detached. A position below zero or past the item list, or a row of another type, ends
        // the click with nothing done.
        int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition >= 0 && adapterPosition < orderSummaryAdapter.items.size() && orderSummaryAdapter.items.get(adapterPosition) != null && (orderSummaryAdapter.items.get(adapterPosition) instanceof OrderSummaryRestHeaderData)) {
            OrderSummaryRestHeaderData orderSummaryRestHeaderData = (OrderSummaryRestHeaderData) orderSummaryAdapter.items.get(viewHolder.getAdapterPosition());
            if (orderSummaryRestHeaderData.getButtonData() != null && !orderSummaryRestHeaderData.getButtonData().disableClickTracking()) {
                // Tracking needs a registered bridge that has a tracking handler. If either is
                // missing, tracking is skipped and the click still goes on to the action below.
                AppBridge appBridge = AppBridgeHolder.INSTANCE.getBridge();
                if ((appBridge != null ? appBridge.getTrackingHandler() : null) != null) {
                    AppBridge currentBridge = AppBridgeHolder.INSTANCE.getBridge();
                    (currentBridge != null ? currentBridge.getTrackingHandler() : null).trackOrder(orderSummaryRestHeaderData.getButtonData(), null, null, null);
                }
            }
            // The action is dispatched only when a listener is attached and the button data
            // carries a click action. The cast below requires the listener to be the activity's
            // summary listener type.
            if (!(orderSummaryAdapter.actionListener == null || orderSummaryRestHeaderData.getButtonData() == null || orderSummaryRestHeaderData.getButtonData().getClickAction() == null)) {
                ActionItemData clickAction = orderSummaryRestHeaderData.getButtonData().getClickAction();
                OrderSummaryAdapter.ActionListener actionListener = orderSummaryAdapter.actionListener;
                ((OrderSummaryActivity.SummaryActionListener) actionListener).handleClickAction(clickAction, new ButtonProgressToggler(zButton, zProgressView));
            }
        }
    }
}
