package app.library.ui.core.rv.snap;

import android.view.View;

import ui.rv.snap.BaseViewHolder;
import ui.rv.snap.ItemBinder;

/**
 * A list row that binds whatever item the adapter hands it; a click listener, when given, is set on
 * the row's view. It has no data binding or view model of its own, so item adapters that bind
 * BaseViewHolder rows can hold it too.
 */
public abstract class BaseRecyclerViewHolder extends BaseViewHolder<Object, ItemBinder<?>> {

    public BaseRecyclerViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        if (clickListener != null) {
            itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public abstract void bind(Object item);
}
