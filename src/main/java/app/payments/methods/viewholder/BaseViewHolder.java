/*
 * Minimal RecyclerView holder that keeps its item view in a public field for subclasses and
 * adapters.
 */
package app.payments.methods.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public View view;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
    }
}
