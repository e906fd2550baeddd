/*
 * Sends a tap on this card control to the adapter listener's onRatingButtonClick. It reaches the
 * adapter through the holder's callbacks, and calls out only when callbacks, a listener and an
 * item at the wrapped holder's position all exist.
 */
package app.orderhistory.recyclerview.holder;

import android.view.View;

import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;

import ordering.history.adapter.OrderHistoryAdapter;

public final class ItemRetryClickListener implements View.OnClickListener {
    public final OrderItemViewHolder overlayOwner;
    public final OrderItemCardData orderItem;

    @Override
    public final void onClick(View view) {
        OrderItemViewHolder overlayOwner = this.overlayOwner;
        OrderItemCardData orderItemCardData = this.orderItem;
        OrderItemViewHolder.OrderItemCallbacks orderItemCallbacks = overlayOwner.callbacks;
        if (orderItemCallbacks != null) {
            orderItemCardData.getTabId();
            int adapterPosition = overlayOwner.getAdapterPosition();
            OrderHistoryAdapter.OrderHistoryViewHolder orderHistoryViewHolder = (OrderHistoryAdapter.OrderHistoryViewHolder) orderItemCallbacks;
            OrderHistoryAdapter orderHistoryAdapter = orderHistoryViewHolder.adapter;
            // getOrderItemAt acts only as a guard here; the item actually passed below is fetched
            // again from getItems() at the same position and cast to OrderItemCardData.
            if (orderHistoryAdapter.listener != null && orderHistoryAdapter.getOrderItemAt(orderHistoryViewHolder.viewHolder.getAdapterPosition()) != null) {
                // The first argument is the outer holder's adapter position, while the item comes
                // from the wrapped holder's position.
                orderHistoryViewHolder.adapter.listener.onRatingButtonClick(adapterPosition, (OrderItemCardData) orderHistoryViewHolder.adapter.getItems().get(orderHistoryViewHolder.viewHolder.getAdapterPosition()));
            }
        }
    }

    public ItemRetryClickListener(OrderItemViewHolder orderItemViewHolder, OrderItemCardData orderItemCardData) {
        this.overlayOwner = orderItemViewHolder;
        this.orderItem = orderItemCardData;
    }
}
