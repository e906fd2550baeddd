/*
 * Declares the typed view holder for the single-tag layout. It exposes the one tag text view and
 * the PostOrderTagViewModel slot, while its static factories inflate or bind
 * R.layout.layout_post_order_tags and return the binding for it. Every inflate overload ends in
 * inflateInternal, and every bind overload ends in bind(bindingComponent, view, layoutId). The
 * concrete subclass provides setViewModel and pushes the view model onto tagItem.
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

import app.postorder.ui.presenters.PostOrderTagViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutPostOrderTagsBinding extends ViewDataBinding {
  @NonNull
  public final ZTextView tagItem;

  /**
   * Set by the subclass's setViewModel and null until then; getViewModel returns it as stored.
   */
  public PostOrderTagViewModel mViewModel;

  /**
   * tagItem arrives already located and stays fixed; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public LayoutPostOrderTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZTextView tagItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagItem = tagItem;
  }

  public abstract void setViewModel(@Nullable PostOrderTagViewModel viewModel);

  @Nullable
  public PostOrderTagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPostOrderTagsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Uses a null component and no parent, so the inflated view is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutPostOrderTagsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Follows the same chain with a caller-given parent; attachToRoot decides whether the view is
    // added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderTagsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutPostOrderTagsBinding) inflateInternal(inflater, R.layout.layout_post_order_tags, root, attachToRoot, bindingComponent);
  }

  public static LayoutPostOrderTagsBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutPostOrderTagsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutPostOrderTagsBinding) bind(bindingComponent, view, R.layout.layout_post_order_tags);
  }
}
