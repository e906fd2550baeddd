/*
 * Adapts a list of order items to rows showing name, display cost, an optional struck-through
 * original cost, an optional colored subtitle with an optional tag, and a separator. getView
 * inflates a row once, keeps its view lookups in a ViewHolder attached as the view's tag, and
 * reuses that holder when a row is recycled. It then sets each optional view's visibility from the
 * item's data.
 */
package app.ui.cost;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZTag;

import java.util.ArrayList;

import app.utils.ResourceHelper;
import app.ui.SpanTextUtils;

public class ItemCostAdapter extends ArrayAdapter<OrderItem> {
    public Context context;
    /**
     * Holder of the row most recently bound; getView overwrites it on every call, so it only
     * describes the row of the current call.
     */
    public ViewHolder holder;
    /**
     * Snapshot of the input list taken in the constructor; getView reads only its size, to find
     * the last row.
     */
    public ArrayList<OrderItem> items;

    public class ViewHolder {
        public TextView actualCostView;
        public TextView costTextView;
        public TextView costView;
        public View root;
        public View subtitleContainer;
        public NitroZSeparator separator;
        public TextView subtitleView;
        public ZTag tagView;

        public ViewHolder(View view) {
            this.root = view;
            this.costView = (TextView) view.findViewById(R.id.cost);
            this.costTextView = (TextView) view.findViewById(R.id.cost_text);
            this.actualCostView = (TextView) view.findViewById(R.id.actual_cost);
            this.subtitleContainer = view.findViewById(R.id.subtitle_container);
            this.separator = (NitroZSeparator) view.findViewById(R.id.seperator);
            this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
            this.tagView = (ZTag) view.findViewById(R.id.tag);
            // Top padding on each inflated row spaces rows apart.
            view.setPadding(0, ResourceHelper.getDimensionPixelSize(R.dimen.padding_small), 0, 0);
        }
    }

    public ItemCostAdapter(Context context2, ArrayList<OrderItem> arrayList) {
        super(context2, R.layout.zpayments_cost_snippet, arrayList);
        this.context = context2;
        // The copy is sized to the input up front; an empty input gives an empty snapshot, and a
        // null input throws on size().
        ArrayList<OrderItem> arrayList2 = new ArrayList<>(arrayList.size());
        this.items = arrayList2;
        arrayList2.addAll(arrayList);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.zpayments_cost_snippet, (ViewGroup) null);
            this.holder = new ViewHolder(view);
            view.setTag(this.holder);
        } else {
            this.holder = (ViewHolder) view.getTag();
        }
        OrderItem orderItem = getItem(i);
        if (orderItem != null) {
            this.holder.costView.setText(orderItem.getDisplay_cost());
            this.holder.costTextView.setText(orderItem.getItem_name());
            // Visibility is set in both branches because a recycled row may still show the
            // previous item's original cost.
            if (!TextUtils.isEmpty(orderItem.getActualDisplayCost())) {
                this.holder.actualCostView.setVisibility(View.VISIBLE);
                this.holder.actualCostView.setText(orderItem.getActualDisplayCost());
                // Strike through the original price
                this.holder.actualCostView.setPaintFlags(this.holder.actualCostView.getPaintFlags() | 16);
            } else {
                this.holder.actualCostView.setVisibility(View.GONE);
            }
            // The subtitle container is hidden when subtitle is null or its text is empty; text
            // and color are set only when it is shown.
            if (orderItem.subtitle == null || TextUtils.isEmpty(orderItem.subtitle.getText())) {
                this.holder.subtitleContainer.setVisibility(View.GONE);
            } else {
                this.holder.subtitleContainer.setVisibility(View.VISIBLE);
                this.holder.subtitleView.setText(orderItem.subtitle.getText());
                this.holder.subtitleView.setTextColor(SpanTextUtils.parseColorSafe(orderItem.subtitle.getColor()));
                // The tag is checked only inside the shown-subtitle branch, with the same
                // null-or-empty-text rule as the subtitle.
                if (orderItem.subtitleTag == null || TextUtils.isEmpty(orderItem.subtitleTag.getText())) {
                    this.holder.tagView.setVisibility(View.GONE);
                } else {
                    this.holder.tagView.setVisibility(View.VISIBLE);
                    this.holder.tagView.setText(orderItem.subtitleTag.getText());
                    this.holder.tagView.setTagColor(SpanTextUtils.parseColorSafe(orderItem.subtitleTag.getColor()));
                }
            }
            // Only the last row shows the separator
            if (i == this.items.size() - 1) {
                // For five items only position 4 satisfies i == size - 1, so rows 0 to 3 have the
                // separator hidden.
                this.holder.separator.setVisibility(View.VISIBLE);
            } else {
                this.holder.separator.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
