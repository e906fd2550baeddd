/*
 * Abstract binding base holding a RecyclerView and a MyOrdersViewModel slot. The view arrives
 * through the constructor, and a subclass's setViewModel fills the view model.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.myorders.MyOrdersViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * Not final, so it stays null until setViewModel runs.
     */
    public MyOrdersViewModel mViewModel;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(MyOrdersViewModel viewModel);
}
