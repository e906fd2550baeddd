/*
 * Handles a tap on a card's repeat-order control. When the holder has callbacks, it reaches the
 * adapter through them, reports the repeat-order click with the holder's position and the
 * adapter's current item, and asks the adapter to redraw that row. It then sets showFooterProgress
 * on the card data captured at construction, whether or not a listener was registered.
 */
package app.orderhistory.recyclerview.holder;

import android.view.View;

import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;

import ordering.history.adapter.OrderHistoryAdapter;

public final class ItemReorderClickListener implements View.OnClickListener {
    public final OrderItemViewHolder overlayOwner;
    public final OrderItemCardData orderItem;

    @Override
    public final void onClick(View view) {
        OrderItemViewHolder overlayOwner = this.overlayOwner;
        OrderItemCardData orderItemCardData = this.orderItem;
        OrderItemViewHolder.OrderItemCallbacks orderItemCallbacks = overlayOwner.callbacks;
        // With no callbacks the tap is ignored entirely, and the progress flag is not set either.
        if (orderItemCallbacks != null) {
            orderItemCardData.getTabId();
            int adapterPosition = overlayOwner.getAdapterPosition();
            OrderHistoryAdapter.OrderHistoryViewHolder orderHistoryViewHolder = (OrderHistoryAdapter.OrderHistoryViewHolder) orderItemCallbacks;
            OrderHistoryAdapter orderHistoryAdapter = orderHistoryViewHolder.adapter;
            OrderHistoryAdapter.OrderItemListener orderItemListener = orderHistoryAdapter.listener;
            if (orderItemListener != null) {
                // The position argument comes from the outer holder, while the item is looked up
                // at the wrapped holder's position.
                orderItemListener.onRepeatOrderClick(adapterPosition, (OrderItemCardData) orderHistoryAdapter.getItems().get(orderHistoryViewHolder.viewHolder.getAdapterPosition()));
                OrderHistoryAdapter orderHistoryAdapter2 = orderHistoryViewHolder.adapter;
                // notifyItemChanged schedules a rebind of this row rather than rebinding at once.
                orderHistoryAdapter2.notifyItemChanged(orderHistoryViewHolder.viewHolder.getAdapterPosition());
            }
            // Set on the captured card object even when no listener is registered, as long as
            // callbacks exist.
            orderItemCardData.showFooterProgress = true;
        }
    }

    public ItemReorderClickListener(OrderItemViewHolder orderItemViewHolder, OrderItemCardData orderItemCardData) {
        this.overlayOwner = orderItemViewHolder;
        this.orderItem = orderItemCardData;
    }
}
