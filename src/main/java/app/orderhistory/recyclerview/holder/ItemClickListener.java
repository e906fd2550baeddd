/*
 * Forwards a tap on an order-history card to the adapter's item listener. It keeps the card's view
 * holder and card data, casts the holder's callbacks to OrderHistoryAdapter.OrderHistoryViewHolder
 * to reach the adapter, and passes on the holder's position together with the adapter's current
 * item.
 */
package app.orderhistory.recyclerview.holder;

import android.view.View;

import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;

import ordering.history.adapter.OrderHistoryAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final OrderItemViewHolder overlayOwner;
    public final OrderItemCardData orderItem;

    @Override
    public final void onClick(View view) {
        OrderItemViewHolder overlayOwner = this.overlayOwner;
        OrderItemCardData orderItemCardData = this.orderItem;
        OrderItemViewHolder.OrderItemCallbacks orderItemCallbacks = overlayOwner.callbacks;
        orderItemCardData.getTabId();
        int adapterPosition = overlayOwner.getAdapterPosition();
        // Unlike the reorder and retry listeners there is no null check here, so callbacks must
        // already be set to an OrderHistoryAdapter.OrderHistoryViewHolder; null or any other type
        // throws.
        OrderHistoryAdapter.OrderHistoryViewHolder orderHistoryViewHolder = (OrderHistoryAdapter.OrderHistoryViewHolder) orderItemCallbacks;
        OrderHistoryAdapter orderHistoryAdapter = orderHistoryViewHolder.adapter;
        OrderHistoryAdapter.OrderItemListener orderItemListener = orderHistoryAdapter.listener;
        if (orderItemListener != null) {
            // The item passed is fetched from the adapter list at the wrapped holder's current
            // position, not taken from the orderItem captured at construction.
            orderItemListener.onItemClick(adapterPosition, (OrderItemCardData) orderHistoryAdapter.getItems().get(orderHistoryViewHolder.viewHolder.getAdapterPosition()));
        }
    }

    public ItemClickListener(OrderItemViewHolder orderItemViewHolder, OrderItemCardData orderItemCardData) {
        this.overlayOwner = orderItemViewHolder;
        this.orderItem = orderItemCardData;
    }
}
