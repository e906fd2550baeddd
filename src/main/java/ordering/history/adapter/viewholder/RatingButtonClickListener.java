package ordering.history.adapter.viewholder;

import android.view.View;

import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;

import ordering.history.adapter.OrderHistoryAdapter;

/**
 * A tap on the rate-now button of an order card: handed to the adapter's OrderItemListener with the card's
 * position at the time of the tap and the order it was bound with.
 */
public final class RatingButtonClickListener implements View.OnClickListener {
    public final RvItemData holder;
    public final OrderItemCardData orderItem;

    public RatingButtonClickListener(RvItemData holder, OrderItemCardData orderItem) {
        this.holder = holder;
        this.orderItem = orderItem;
    }

    @Override
    public final void onClick(View view) {
        OrderHistoryAdapter.OrderItemListener listener = this.holder.getOrderItemListener();
        if (listener != null) {
            listener.onRatingButtonClick(this.holder.getAdapterPosition(), this.orderItem);
        }
    }
}
