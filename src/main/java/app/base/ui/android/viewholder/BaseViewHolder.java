/*
 * Base view holder for recycler items that hands its view to RecyclerViewHolder, passing null as
 * the second argument.
 */
package app.base.ui.android.viewholder;

import android.view.View;

import ui.rv.snap.ItemBinder;
import app.base.ui.lib.rv.snap.RecyclerViewHolder;

public abstract class BaseViewHolder<T, VT extends ItemBinder<T>> extends RecyclerViewHolder<T, VT> {
    public BaseViewHolder(View view) {
        super(view, null);
    }
}
