/*
 * Abstract data binding for a location list item with an add-address row. It holds one text view
 * and a settable AddAddressItemViewModel, and its static inflate and bind factories all resolve to
 * the location_item_add_address layout. The subclass decides how setting the view model updates
 * the views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.location.search.items.AddAddressItemViewModel;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class LocationItemAddAddressBinding extends ViewDataBinding {
  public final ZTextView locationItem;

  /**
   * Public, and written directly by the subclass's setViewmodel; reading it gives the last value
   * set, or null.
   */
  public AddAddressItemViewModel mViewmodel;

  public LocationItemAddAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZTextView locationItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationItem = locationItem;
  }

  public static LocationItemAddAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LocationItemAddAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implemented by the subclass, which also registers the view model for change notices and
   * requests a rebind.
   */
  public abstract void setViewmodel(AddAddressItemViewModel viewmodel);

  public AddAddressItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @Deprecated
  public static LocationItemAddAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LocationItemAddAddressBinding>inflateInternal(inflater, R.layout.location_item_add_address, root, attachToRoot, component);
  }

  @Deprecated
  public static LocationItemAddAddressBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root view.
    return ViewDataBinding.<LocationItemAddAddressBinding>inflateInternal(inflater, R.layout.location_item_add_address, null, false, component);
  }

  public static LocationItemAddAddressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationItemAddAddressBinding bind(View view,
      Object component) {
    // The cast holds because bind is given this layout's id.
    return (LocationItemAddAddressBinding)bind(component, view, R.layout.location_item_add_address);
  }
}
