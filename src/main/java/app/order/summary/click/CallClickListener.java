/*
 * Starts a call from the call-restaurant row. On click it reads the phone numbers and the masking
 * flag from the row's call data. It stores them on the activity together with an id string. If
 * call permission is already granted, it asks the activity to show the refund-or-call flow.
 */
package app.order.summary.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData;

import app.modules.platform.permissions.PermissionHelper;
import app.order.summary.viewholder.CallRestaurantViewHolder;

public final class CallClickListener implements View.OnClickListener {
    public final OrderSummaryAdapter adapter;
    public final CallRestaurantViewHolder holder;

    public CallClickListener(OrderSummaryAdapter orderSummaryAdapter, CallRestaurantViewHolder callRestaurantViewHolder) {
        this.adapter = orderSummaryAdapter;
        this.holder = callRestaurantViewHolder;
    }

    @Override
    public final void onClick(View view) {
        OrderSummaryAdapter orderSummaryAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        if (orderSummaryAdapter.actionListener != null) {
            int adapterPosition = viewHolder.getAdapterPosition();
            // NO_POSITION means the holder is not bound to any row. A row of another type also
            // ends the click.
            if (adapterPosition == RecyclerView.NO_POSITION || !(orderSummaryAdapter.items.get(adapterPosition) instanceof OrderSummaryCallData)) {
                return;
            }
            String phoneNumbers = ((OrderSummaryCallData) orderSummaryAdapter.items.get(adapterPosition)).getPhoneNumbers();
            boolean isCallMaskingEnabled = ((OrderSummaryCallData) orderSummaryAdapter.items.get(adapterPosition)).isCallMaskingEnabled();
            // The adapter's last bound position is stored as the activity's resId string and
            // passed as the id to the call flow, e.g. position 7 becomes "7".
            int lastBoundPosition = orderSummaryAdapter.lastBoundPosition;
            OrderSummaryActivity.SummaryActionListener actionListener = (OrderSummaryActivity.SummaryActionListener) orderSummaryAdapter.actionListener;
            actionListener.activity.phoneNumber = phoneNumbers;
            try {
                actionListener.activity.resId = Integer.toString(lastBoundPosition);
            } catch (Exception e) {
                actionListener.activity.resId = "-1";
            }
            actionListener.activity.shouldMaskCall = isCallMaskingEnabled;
            // Without call permission it is asked for and nothing is shown; the stored fields stay for
            // a later retry.
            if (PermissionHelper.checkCallPermission(actionListener.activity)) {
                actionListener.activity.showRefundOrCall(phoneNumbers, lastBoundPosition, isCallMaskingEnabled);
            }
        }
    }
}
