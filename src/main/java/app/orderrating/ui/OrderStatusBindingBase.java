/*
 * Abstract binding for an order status row that keeps a StatusWithRepeatOrderViewModel in
 * mOrderStatusItem; the subclass's setOrderStatusItem observes and stores it.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import myorders.rv.status.StatusWithRepeatOrderViewModel;

public abstract class OrderStatusBindingBase extends ViewDataBinding {
  public static final int NONE;
  public StatusWithRepeatOrderViewModel mOrderStatusItem;

  static {
    NONE = 0;
  }

  public OrderStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrderStatusItem(StatusWithRepeatOrderViewModel OrderStatusItem
      );
}
