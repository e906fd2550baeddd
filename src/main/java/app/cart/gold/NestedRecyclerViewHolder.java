/*
 * Treats the item view itself as a RecyclerView, cast at construction, and stores a click listener
 * for binding code.
 */
package app.cart.gold;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerViewHolder extends RecyclerView.ViewHolder
{
    public RecyclerView recyclerView;
    public View.OnClickListener clickListener;

    public NestedRecyclerViewHolder(View itemView, View.OnClickListener listener)
    {
        super(itemView);
        recyclerView = (RecyclerView) itemView;
        clickListener = listener;
    }
}
