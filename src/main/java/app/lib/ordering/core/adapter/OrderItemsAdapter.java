/*
 * Shows an order's items in the platform's one-line list row, replacing each row's default text
 * with the quantity and name.
 */
package app.lib.ordering.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.library.zomato.ordering.data.OrderItem;

import java.util.List;

/**
 * Read-only list of an order's items, one row each as "quantity x name".
 */
public class OrderItemsAdapter extends ArrayAdapter<OrderItem> {

    public OrderItemsAdapter(Context context, List<OrderItem> items) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row and fills text1 from the item's toString; that
        // text is overwritten below.
        View view = super.getView(position, convertView, parent);
        OrderItem item = getItem(position);
        TextView text = view.findViewById(android.R.id.text1);
        if (item != null) {
            // A missing name leaves only the count: quantity 2 gives "2 x ". A null item keeps the
            // default text.
            String name = item.getItem_name() != null ? item.getItem_name() : "";
            text.setText(item.getQuantity() + " x " + name);
        }
        return view;
    }
}
