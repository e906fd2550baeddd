/*
 * Lists suggested menu items, each with a name, description, cost and an add-to-cart button.
 * Holders are inner classes, so each one can reach the adapter's shared clickListener through
 * getAdapter when its button is clicked.
 */
package app.cart.gold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuItem;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.location.CurrencyFormatter;

import java.util.List;

public class SuggestedItemAdapter extends RecyclerView.Adapter {

    public List<ZMenuItem> items;
    /**
     * Shared by every row's add-to-cart button and read when a click happens; may stay null.
     */
    public View.OnClickListener clickListener;

    public SuggestedItemAdapter(List<ZMenuItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public SuggestedItemViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggested_item_view, parent, false);
        return new SuggestedItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestedItemViewHolder suggestedItemViewHolder = (SuggestedItemViewHolder) holder;
        // A null entry is skipped, so a recycled holder keeps the texts of the row it showed
        // before.
        if (items.get(position) != null) {
            ZMenuItem item = items.get(position);
            suggestedItemViewHolder.titleText.setText(item.getName());
            suggestedItemViewHolder.descriptionText.setText(item.getDesc());
            // Without a currency the raw price is shown through Double.toString, for example 120.0
            // as "120.0". With a currency, getTotalPrice is formatted instead of getPrice.
            String cost = Double.toString(item.getPrice());
            if (item.getCurrency() != null) {
                cost = CurrencyFormatter.formatPrice(item.getCurrency(), Double.valueOf(item.getTotalPrice()), false);
            }
            suggestedItemViewHolder.costText.setText(cost);
        }
    }

    /**
     * Non-static so it holds a reference to the adapter that made it.
     */
    public class SuggestedItemViewHolder extends RecyclerView.ViewHolder {

        public NitroTextView titleText;
        public NitroTextView descriptionText;
        public ZTextButton addToCartButton;
        public NitroTextView costText;
        public View rootView;

        public SuggestedItemViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            titleText = (NitroTextView) itemView.findViewById(R.id.title);
            descriptionText = (NitroTextView) itemView.findViewById(R.id.description);
            addToCartButton = (ZTextButton) itemView.findViewById(R.id.add_to_cart);
            costText = (NitroTextView) itemView.findViewById(R.id.cost);

            // Only the add-to-cart button forwards clicks; the rest of the row has no listener
            // here.
            addToCartButton.setOnClickListener(new ItemClickForwarder(this));
        }

        // Gives the click forwarder access to the enclosing adapter's listener
        SuggestedItemAdapter getAdapter() {
            return SuggestedItemAdapter.this;
        }
    }
}
