/*
 * Wraps a row view that binds no data and keeps no references of its own.
 */
package app.order.summary.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
