package app.base.ui.lib.rv.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.rv.snap.ItemBinder;

/**
 * RecyclerView holder that keeps the binder which shows its item; the binder may be null.
 */
public abstract class RecyclerViewHolder<T, VT extends ItemBinder<T>> extends RecyclerView.ViewHolder {

    public final VT binder;

    public RecyclerViewHolder(View view, VT binder) {
        super(view);
        this.binder = binder;
    }
}
