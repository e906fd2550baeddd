/*
 * Declares the typed binding for the current-location row layout. It keeps final references to its
 * icon, title and subtitle views, plus the CurrentLocationItemViewModel last assigned. Its static
 * bind and inflate overloads all end in ViewDataBinding.bind or inflateInternal with
 * R.layout.location_item_current_location, passing a null component when none is given. Pushing a
 * model into the views is left to the abstract setViewmodel.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.location.search.items.CurrentLocationItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LocationItemCurrentLocationBinding extends ViewDataBinding {
    public final ZIconFontTextView locationIcon;
    public final ZTextView locationItem;
    public final ZTextView locationSubtitle;
    /**
     * Holds the model most recently passed to setViewmodel and is what getViewmodel returns. It
     * stays null until the first call.
     */
    public CurrentLocationItemViewModel mViewmodel;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the implementation
     * passes 1 for its single viewmodel slot.
     */
    public LocationItemCurrentLocationBinding(Object bindingComponent, View view, int localFieldCount, ZIconFontTextView locationIcon, ZTextView locationItem, ZTextView locationSubtitle) {
        super(bindingComponent, view, localFieldCount);
        this.locationIcon = locationIcon;
        this.locationItem = locationItem;
        this.locationSubtitle = locationSubtitle;
    }

    /**
     * Binds a view that is already inflated, forwarding a null component to the two-argument
     * overload.
     */
    public static LocationItemCurrentLocationBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Inflates the layout with viewGroup as its parent. The root is added to viewGroup only when
     * attachToParent is true; when it is false, viewGroup still supplies the root's layout params.
     */
    public static LocationItemCurrentLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public CurrentLocationItemViewModel getViewmodel() {
        return this.mViewmodel;
    }

    @Deprecated
    public static LocationItemCurrentLocationBinding bind(View view, Object component) {
        // Asks ViewDataBinding to build the binding for location_item_current_location over view
        // and casts the result to this type.
        return (LocationItemCurrentLocationBinding) ViewDataBinding.bind(component, view, R.layout.location_item_current_location);
    }

    @Deprecated
    public static LocationItemCurrentLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (LocationItemCurrentLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_current_location, viewGroup, attachToParent, component);
    }

    public static LocationItemCurrentLocationBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LocationItemCurrentLocationBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With no parent container, the root's layout params from the layout file are not resolved
        // against a container.
        return (LocationItemCurrentLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_current_location, null, false, component);
    }

    /**
     * The implementation stores the model, registers it in observable slot 0 for change callbacks
     * and schedules a rebind.
     */
    public abstract void setViewmodel(CurrentLocationItemViewModel currentLocationItemViewModel);
}
