/*
 * Declares the typed view holder for the post-order title-and-subtitle layout. It exposes the two
 * text views and a PostOrderTextViewModel slot. Its static factories turn a LayoutInflater or an
 * already inflated view into a binding for R.layout.layout_post_order_text. Every inflate overload
 * ends in inflateInternal and both bind overloads end in bind(bindingComponent, view, layoutId),
 * while setViewModel is left abstract for a subclass to implement.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZTextView;

import app.postorder.ui.presenters.PostOrderTextViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutPostOrderTextBinding extends ViewDataBinding {
  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  /**
   * Exposed through getViewModel, which returns it as stored and may give null.
   */
  public PostOrderTextViewModel mViewModel;

  /**
   * The two text views arrive already located and stay fixed for the binding's lifetime;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public LayoutPostOrderTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZTextView subtitle, ZTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable PostOrderTextViewModel viewModel);

  @Nullable
  public PostOrderTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPostOrderTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Chains with a null component and no parent, so the inflated view stays unattached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutPostOrderTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Follows the same chain with a caller-given parent; attachToRoot decides whether the view is
    // added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the layout id mapping to this binding class.
    return (LayoutPostOrderTextBinding) inflateInternal(inflater, R.layout.layout_post_order_text, root, attachToRoot, bindingComponent);
  }

  public static LayoutPostOrderTextBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view using a null component.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutPostOrderTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutPostOrderTextBinding) bind(bindingComponent, view, R.layout.layout_post_order_text);
  }
}
