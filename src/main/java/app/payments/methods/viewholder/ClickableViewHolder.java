/*
 * RecyclerView holder that carries its item view and a click listener. The listener receives the
 * adapter index of the clicked row and returns a boolean, which ItemClickListener ignores.
 */
package app.payments.methods.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ClickableViewHolder extends RecyclerView.ViewHolder {

    public View view;
    public OnItemClickListener listener;

    public ClickableViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.view = itemView;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        boolean onItemClick(int index);
    }
}
