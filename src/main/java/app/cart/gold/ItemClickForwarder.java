/*
 * Forwards add-to-cart clicks from a suggested item row to the click listener of the adapter that
 * created the row.
 */
package app.cart.gold;

import android.view.View;

public final class ItemClickForwarder implements View.OnClickListener {
    public final SuggestedItemAdapter.SuggestedItemViewHolder target;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set on the adapter after the holder is made
        // still applies; when it is null the click is ignored.
        View.OnClickListener clickListener = this.target.getAdapter().clickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public ItemClickForwarder(SuggestedItemAdapter.SuggestedItemViewHolder suggestedItemViewHolder) {
        this.target = suggestedItemViewHolder;
    }
}
