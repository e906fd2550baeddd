/*
 * Declares the typed binding for the confirm location layout: one final reference per view of that
 * layout, including a nested binding for the included no-location layout, plus the
 * LocationSearchContract view model slot. The static inflate and bind helpers all end in
 * ViewDataBinding.inflateInternal or the base bind method with this layout's resource id, then
 * cast the result to this type. A concrete subclass supplies setViewmodel and decides how the view
 * model reaches these views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.tag.viewmodel.LocationSearchContract;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.molecules.ShimmerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutConfirmLocationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomsheetRoot;

  @NonNull
  public final ZButton buttonSaveAddress;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final NoContentView noContentView;

  /**
   * A child binding for an included layout, giving access to that layout's own views and
   * variables.
   */
  @NonNull
  public final LayoutNoZomatoLocationBinding noZomatoLocationView;

  @NonNull
  public final ZProgressView progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Written by the subclass's setViewmodel; it stays null until that call, and getViewmodel
   * returns it unchanged.
   */
  public LocationSearchContract mViewmodel;

  public LayoutConfirmLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomsheetRoot, ZButton buttonSaveAddress, Guideline endGuideline, View header,
      NoContentView noContentView, LayoutNoZomatoLocationBinding noZomatoLocationView,
      ZProgressView progress, RecyclerView recyclerView, ShimmerView shimmerView,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetRoot = bottomsheetRoot;
    this.buttonSaveAddress = buttonSaveAddress;
    this.endGuideline = endGuideline;
    this.header = header;
    this.noContentView = noContentView;
    this.noZomatoLocationView = noZomatoLocationView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
    this.startGuideline = startGuideline;
  }

  /**
   * The subclass must store the view model and schedule a rebind so the views reflect it.
   */
  public abstract void setViewmodel(@Nullable LocationSearchContract viewmodel);

  @Nullable
  public LocationSearchContract getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false the inflated layout is not added to root, which is then used only for
   * layout parameters.
   */
  @NonNull
  public static LayoutConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout
    // resource.
    return (LayoutConfirmLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_confirm_location, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmLocationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new view is left detached.
    return (LayoutConfirmLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_confirm_location, null, false, component);
  }

  /**
   * Expects a view inflated from this same layout; the base bind method looks up its binding by
   * layout id.
   */
  public static LayoutConfirmLocationBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutConfirmLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutConfirmLocationBinding)bind(component, view, R.layout.layout_confirm_location);
  }
}
