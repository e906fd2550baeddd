package app.library.ui.core.rv.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that binds whatever item the adapter hands it; a click listener, when given, is set on
 * the row's view.
 */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        if (clickListener != null) {
            itemView.setOnClickListener(clickListener);
        }
    }

    public abstract void bind(Object item);
}
