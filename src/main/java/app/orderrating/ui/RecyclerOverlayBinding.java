/*
 * Abstract data-binding base that holds a recycler view, a frame container and an
 * OrderStatusViewModel, with setViewModel left to subclasses; FragmentOrderDetailBinding extends
 * it and binds an overlay view from the model.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orderstatus.vm.OrderStatusViewModel;

public abstract class RecyclerOverlayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  /**
   * Written by FragmentOrderDetailBinding.setViewModel and read in its executeBindings.
   */
  public OrderStatusViewModel mViewModel;

  public RecyclerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView recyclerView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable OrderStatusViewModel viewModel);
}
