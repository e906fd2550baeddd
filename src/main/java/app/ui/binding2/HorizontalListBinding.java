/*
 * Declares the abstract binding for a horizontal recycler row whose bound variable is a
 * RecyclerSection. getHolder and setHolder are aliases over data and setRecyclerData. bind
 * attaches a binding to a view already inflated from item_horizontal_rv_list.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.list.data.RecyclerSection;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;

public abstract class HorizontalListBinding extends ViewDataBinding {

    public final ZTouchInterceptRecyclerView recyclerView;
    public RecyclerSection data;
    public HorizontalListBinding(Object object, View view, int localFieldCount, ZTouchInterceptRecyclerView recyclerView) {
        super(object, view, localFieldCount);

        this.recyclerView = recyclerView;
    }
    public static final int variableIndex;
    static {
        variableIndex = 0;
    }
    public abstract void setRecyclerData(RecyclerSection data);

    /** The list, as the row's holders name it. */
    public ZTouchInterceptRecyclerView getRv() {
        return recyclerView;
    }

    /** The section (the row's holder) bound as the recycler data. */
    public RecyclerSection getHolder() {
        return data;
    }

    public void setHolder(RecyclerSection holder) {
        // Goes through the abstract setter so the subclass marks its dirty flags and schedules a
        // rebind, which assigning data directly would not do.
        setRecyclerData(holder);
    }

    /** Binds an already inflated item_horizontal_rv_list row. */
    public static HorizontalListBinding bind(View view) {
        return (HorizontalListBinding) ViewDataBinding.bind(null, view, com.zomato.ui.android.R.layout.item_horizontal_rv_list);
    }
}
