/*
 * Binds a key text and a value text into one row and shows each only when its text is non-empty.
 * OrderDetailsViewHolder builds several of these over its child views.
 */
package app.order.summary.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

/**
 * View holder for key-value pairs.
 */
public class KeyValueViewHolder extends RecyclerView.ViewHolder {

    public NitroTextView keyText;
    public NitroTextView valueText;

    /**
     * View holder constructor.
     *
     * @param itemView - item view
     */
    public KeyValueViewHolder(View itemView) {
        super(itemView);
        keyText = itemView.findViewById(R.id.key_text);
        valueText = itemView.findViewById(R.id.value_text);
    }

    /**
     * Bind data to views.
     *
     * @param data - KeyValueStringPairData
     */
    public void bind(KeyValueStringPairData data) {
        // Every branch sets the visibility of both views, so a recycled row never keeps the
        // previous item's state. Null data hides both. Example: key "Order ID" with an empty value
        // shows only the key view.
        if (data != null) {

            // TextUtils.isEmpty treats both null and "" as empty.
            if (!TextUtils.isEmpty(data.getKeyText())) {
                keyText.setText(data.getKeyText());
                keyText.setVisibility(View.VISIBLE);
            } else {
                keyText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getValueText())) {
                valueText.setText(data.getValueText());
                valueText.setVisibility(View.VISIBLE);
            } else {
                valueText.setVisibility(View.GONE);
            }
        } else {
            keyText.setVisibility(View.GONE);
            valueText.setVisibility(View.GONE);
        }
    }
}
