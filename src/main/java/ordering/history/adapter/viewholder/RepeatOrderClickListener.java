package ordering.history.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;

import ordering.history.adapter.OrderHistoryAdapter;

/**
 * A tap on the repeat-order action of an order card: handed to the adapter's OrderItemListener with the card's
 * position at the time of the tap and the order it was bound with. The card then shows its footer
 * progress in place of the action until the reorder ends (OrderHistoryAdapter.hideFooterProgressForTab).
 */
public final class RepeatOrderClickListener implements View.OnClickListener {
    public final RvItemData holder;
    public final OrderItemCardData orderItem;

    public RepeatOrderClickListener(RvItemData holder, OrderItemCardData orderItem) {
        this.holder = holder;
        this.orderItem = orderItem;
    }

    @Override
    public final void onClick(View view) {
        OrderHistoryAdapter adapter = this.holder.getOrderHistoryAdapter();
        if (adapter == null || adapter.listener == null) {
            return;
        }
        int position = this.holder.getAdapterPosition();
        adapter.listener.onRepeatOrderClick(position, this.orderItem);
        this.orderItem.showFooterProgress = true;
        if (position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }
}
