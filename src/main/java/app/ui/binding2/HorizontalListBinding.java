package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.list.data.RecyclerSection;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;

/**
 * Abstract base for a single ZTouchInterceptRecyclerView fixed at construction. data is bound
 * through setRecyclerData in the subclass.
 */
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

}
