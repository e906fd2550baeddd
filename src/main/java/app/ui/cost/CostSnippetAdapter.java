/*
 * Adapts a list of order items to rows that each show an item's name and display cost. Row views
 * are recycled through a ViewHolder stored as the view's tag, and CostDialog uses this adapter to
 * fill its item list.
 */
package app.ui.cost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;

import java.util.ArrayList;

import app.utils.ResourceHelper;

public class CostSnippetAdapter extends ArrayAdapter<OrderItem> {
    public Context context;

    public class ViewHolder {
        public TextView costTextView;
        public TextView costView;
        public View root;

        /**
         * Looks up the two text views once per inflated row and adds top padding so consecutive
         * rows are spaced apart.
         */
        public ViewHolder(View view) {
            this.root = view;
            this.costView = (TextView) view.findViewById(R.id.cost);
            this.costTextView = (TextView) view.findViewById(R.id.cost_text);
            view.setPadding(0, ResourceHelper.getDimensionPixelSize(R.dimen.padding_small), 0, 0);
        }
    }

    public CostSnippetAdapter(Context context, ArrayList<OrderItem> arrayList) {
        super(context, R.layout.zpayments_cost_snippet, arrayList);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is passed in; a recycled view already
        // carries its holder in its tag.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.cancellation_cost_snippet, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        OrderItem orderItem = getItem(i);
        // A null item skips binding, so the row's text views are not touched.
        if (orderItem != null) {
            viewHolder.costView.setText(orderItem.getDisplay_cost());
            viewHolder.costTextView.setText(orderItem.getItem_name());
        }
        return view;
    }
}
