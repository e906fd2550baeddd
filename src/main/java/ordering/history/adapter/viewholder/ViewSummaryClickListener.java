package ordering.history.adapter.viewholder;

import android.view.View;

import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;

import ordering.history.adapter.OrderHistoryAdapter;

/**
 * A tap on the view-order-summary action of an order card: handed to the adapter's OrderItemListener with the card's
 * position at the time of the tap and the order it was bound with.
 */
public final class ViewSummaryClickListener implements View.OnClickListener {
    public final RvItemData holder;
    public final OrderItemCardData orderItem;

    public ViewSummaryClickListener(RvItemData holder, OrderItemCardData orderItem) {
        this.holder = holder;
        this.orderItem = orderItem;
    }

    @Override
    public final void onClick(View view) {
        OrderHistoryAdapter.OrderItemListener listener = this.holder.getOrderItemListener();
        if (listener != null) {
            listener.onViewSummaryClick(this.holder.getAdapterPosition(), this.orderItem);
        }
    }
}
