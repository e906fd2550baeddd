/*
 * Declares the binding for one opening-hours row, which holds two ZTextView fields and a bindable
 * TimingViewModel. The static inflate and bind methods create the binding from the
 * opening_hours_timing_layout resource. setData is abstract and is supplied by the concrete
 * binding class.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZTextView;

import app.ordering.view.TimingViewModel;

public abstract class OpeningHoursTimingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ZTextView timing;

  @NonNull
  public final ZTextView title;

  /**
   * This is the value behind the data variable. setData stores it here, and getData returns it as
   * stored, possibly null.
   */
  @Bindable
  public TimingViewModel mData;

  public OpeningHoursTimingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZTextView timing, ZTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timing = timing;
    this.title = title;
  }

  public abstract void setData(@Nullable TimingViewModel data);

  @Nullable
  public TimingViewModel getData() {
    return mData;
  }

  /**
   * Passes a null component to the four-argument form, so the default binding component is used;
   * the local lookup on the line before is not passed on.
   */
  @NonNull
  public static OpeningHoursTimingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OpeningHoursTimingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The view passed in must be the root of an opening_hours_timing_layout; the null component
   * again means the default.
   */
  @NonNull
  public static OpeningHoursTimingLayoutBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static OpeningHoursTimingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OpeningHoursTimingLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.opening_hours_timing_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static OpeningHoursTimingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OpeningHoursTimingLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.opening_hours_timing_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OpeningHoursTimingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OpeningHoursTimingLayoutBinding) ViewDataBinding.bind(component, view,
        R.layout.opening_hours_timing_layout);
  }
}
