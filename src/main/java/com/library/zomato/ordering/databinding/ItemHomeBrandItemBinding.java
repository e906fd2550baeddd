/*
 * Holds the two text views and the BrandTileViewModel for the item_home_brand_item layout, and
 * provides static factories that inflate that layout or bind an existing view. Each factory passes
 * a null component to ViewDataBinding.inflateInternal or bind, and returns an instance typed as
 * this abstract class. Its setViewModel is left to a subclass, which writes mViewModel for
 * getViewModel to read back.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.home.brands.tile.BrandTileViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemHomeBrandItemBinding extends ViewDataBinding {
  public final NitroTextView subtext;

  public final NitroTextView text;

  /**
   * This stays null until setViewModel runs, and getViewModel returns it unchanged.
   */
  public BrandTileViewModel mViewModel;

  public ItemHomeBrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NitroTextView subtext, NitroTextView text) {
    // The local field count tells the base class how many observable objects a subclass may
    // register for change events.
    super(_bindingComponent, _root, _localFieldCount);
    this.subtext = subtext;
    this.text = text;
  }

  public abstract void setViewModel(BrandTileViewModel viewModel);

  public BrandTileViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemHomeBrandItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the default binding component; no component is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemHomeBrandItemBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // This inflates without a parent and without attaching, so the caller must add the returned
    // root to a hierarchy.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemHomeBrandItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemHomeBrandItemBinding>inflateInternal(inflater, R.layout.item_home_brand_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemHomeBrandItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemHomeBrandItemBinding>inflateInternal(inflater, R.layout.item_home_brand_item, null, false, component);
  }

  public static ItemHomeBrandItemBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // This delegates to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemHomeBrandItemBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_home_brand_item.
    return (ItemHomeBrandItemBinding)bind(component, view, R.layout.item_home_brand_item);
  }
}
