/*
 * Turns a tap on a whole order row into onItemClick on the adapter's listener, looking the card up
 * by the holder's position at tap time and passing whether its rating snippet carries a button.
 */
package ordering.history.adapter;

import android.view.View;

import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;

import ordering.history.adapter.viewholder.RvItemData;

public final class OrderItemClickListener implements View.OnClickListener {
    public final OrderHistoryAdapter adapter;
    public final RvItemData holder;

    public OrderItemClickListener(OrderHistoryAdapter adapter, RvItemData holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderItemCardData orderItemAt = this.adapter.getOrderItemAt(this.holder.getAdapterPosition());
        OrderHistoryAdapter.OrderItemListener orderItemListener = this.adapter.listener;
        // Nothing is called when the holder has no valid position, the item is not an order card,
        // or no listener is set.
        if (!(orderItemAt == null || orderItemListener == null)) {
            orderItemListener.onItemClick(this.holder.getAdapterPosition(), orderItemAt, (orderItemAt.getRatingNowSnippetData() == null || orderItemAt.getRatingNowSnippetData().getButton() == null) ? false : true);
        }
    }
}
