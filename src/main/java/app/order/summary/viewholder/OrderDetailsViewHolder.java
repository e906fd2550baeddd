/*
 * Groups the order details section of a summary list. It holds a header plus KeyValueViewHolders
 * for order number, payment, date, phone number, delivery address and scheduling, each built
 * around its own child view of the item.
 */
package app.order.summary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.caption.header.HeaderViewHolder;
import com.library.zomato.ordering.R;

/**
 * View holder for order details containing view holders for order id / payment details/ date and time / phone number / delivery address.
 */
public class OrderDetailsViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public HeaderViewHolder headerView;
    public KeyValueViewHolder orderNumberView;
    public KeyValueViewHolder paymentView;
    public KeyValueViewHolder dateView;
    public KeyValueViewHolder phoneNumberView;
    public KeyValueViewHolder deliveryAddressView;
    public KeyValueViewHolder schedulingView;
    /**
     * Plain View kept alongside schedulingView, which wraps this same view for binding texts.
     */
    public View schedulingContainer;

    /**
     * View holder constructor.
     *
     * @param itemView - item view
     */
    public OrderDetailsViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        // Looked up first because it is reused below as the scheduling KeyValueViewHolder's item
        // view.
        schedulingContainer = itemView.findViewById(R.id.key_value_view_scheduling);
        headerView = new HeaderViewHolder(itemView.findViewById(R.id.order_details_header));
        // Each KeyValueViewHolder looks up key_text and value_text inside its own child view, so
        // the rows sharing those ids do not clash.
        orderNumberView = new KeyValueViewHolder(itemView.findViewById(R.id.key_value_view_order_number));
        paymentView = new KeyValueViewHolder(itemView.findViewById(R.id.key_value_view_payment));
        dateView = new KeyValueViewHolder(itemView.findViewById(R.id.key_value_view_date));
        phoneNumberView = new KeyValueViewHolder(itemView.findViewById(R.id.key_value_view_phone_number));
        deliveryAddressView = new KeyValueViewHolder(itemView.findViewById(R.id.key_value_view_delivery_address));
        schedulingView = new KeyValueViewHolder(schedulingContainer);
    }
}
