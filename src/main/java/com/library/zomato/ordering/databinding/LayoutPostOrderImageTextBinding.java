/*
 * Declares the typed view holder for the post-order image-and-text layout. It exposes the four
 * bound views and the view model slot. Its static factories turn either a LayoutInflater or an
 * already inflated view into a binding for R.layout.layout_post_order_image_text. Every inflate
 * overload ends in the four-argument one, which calls inflateInternal, and both bind overloads end
 * in bind(bindingComponent, view, layoutId). The concrete subclass supplies setViewModel and the
 * binding logic.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

import app.postorder.ui.presenters.PostOrderImageTextViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutPostOrderImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ZTextView icon;

  @NonNull
  public final ZRoundedImageView roundedImageView;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  /**
   * Written by the subclass's setViewModel and read both when bindings run and on clicks; it stays
   * null until a view model is set.
   */
  public PostOrderImageTextViewModel mViewModel;

  /**
   * The views arrive already located, so these fields are fixed for the binding's lifetime;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public LayoutPostOrderImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZTextView icon, ZRoundedImageView roundedImageView, ZTextView subtitle, ZTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.roundedImageView = roundedImageView;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable PostOrderImageTextViewModel viewModel);

  @Nullable
  public PostOrderImageTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPostOrderImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Chains to the two-argument overload with a null component, which inflates with no parent and
    // without attaching the view.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutPostOrderImageTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderImageTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the layout id mapping to this binding class.
    return (LayoutPostOrderImageTextBinding) inflateInternal(inflater, R.layout.layout_post_order_image_text, root, attachToRoot, bindingComponent);
  }

  public static LayoutPostOrderImageTextBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes a null component to the two-argument bind, which binds the given view against this
    // layout.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutPostOrderImageTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutPostOrderImageTextBinding) bind(bindingComponent, view, R.layout.layout_post_order_image_text);
  }
}
