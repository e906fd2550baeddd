/*
 * Abstract binding base for an order status list. It holds the RecyclerView and the
 * OrderStatusViewModel in listData, and OrderStatusFragmentBinding implements setRefreshData to
 * store, observe and rebind that model.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.status.OrderStatusViewModel;

public abstract class OrderStatusBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public OrderStatusViewModel listData;

    public OrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView2;
    }

    public abstract void setRefreshData(OrderStatusViewModel orderStatusViewModel);
}
