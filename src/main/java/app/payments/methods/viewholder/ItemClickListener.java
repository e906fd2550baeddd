/*
 * Forwards a view click to the holder's listener along with the holder's current adapter position.
 */
package app.payments.methods.viewholder;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final ClickableViewHolder holder;

    public ItemClickListener(ClickableViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is being
        // removed or a layout is pending, and that value is passed on unchecked.
        holder.listener.onItemClick(holder.getAdapterPosition());
    }
}
