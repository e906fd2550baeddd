/*
 * Minimal RecyclerView view holder that only wraps the item view and adds no behaviour.
 */
package app.ordering.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
