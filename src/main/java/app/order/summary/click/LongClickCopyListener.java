/*
 * Copies the order number when the order-details row gets a long press. It reads the value text of
 * the row's order-number key-value pair, sets it as the plain-text primary clip, and shows a short
 * toast. The return value tells the platform whether the long press was consumed.
 */
package app.order.summary.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData;

import app.order.summary.viewholder.OrderDetailsViewHolder;
import app.utils.ResourceHelper;

public final class LongClickCopyListener implements View.OnLongClickListener {
    public final OrderSummaryAdapter adapter;
    public final OrderDetailsViewHolder holder;

    public LongClickCopyListener(OrderSummaryAdapter orderSummaryAdapter, OrderDetailsViewHolder orderDetailsViewHolder) {
        this.adapter = orderSummaryAdapter;
        this.holder = orderDetailsViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean copied;
        OrderSummaryAdapter orderSummaryAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // With no action listener, false is returned, so the long press is not consumed and other
        // handlers may still react to it.
        if (orderSummaryAdapter.actionListener != null) {
            // A holder without a position, or whose row holds no order details, copies nothing.
            int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || !(orderSummaryAdapter.items.get(adapterPosition) instanceof OrderSummaryOrderDetailsData)) {
                return false;
            }
            String valueText = ((OrderSummaryOrderDetailsData) orderSummaryAdapter.items.get(adapterPosition)).getOrderNumberKeyValue().getValueText();
            OrderSummaryActivity.SummaryActionListener actionListener = (OrderSummaryActivity.SummaryActionListener) orderSummaryAdapter.actionListener;
            ((ClipboardManager) actionListener.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, valueText));
            Toast.makeText(actionListener.activity.getApplicationContext(), ResourceHelper.getString(R.string.order_number_copied), Toast.LENGTH_SHORT).show();
            // True marks the long press as consumed.
            copied = true;
        } else {
            copied = false;
        }
        return copied;
    }
}
