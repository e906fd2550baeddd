/*
 * Declares the typed binding for the location-search error row. It holds the Group, image and two
 * text views of R.layout.location_item_error together with the current ErrorItemViewModel. Its
 * static bind and inflate overloads resolve to ViewDataBinding.bind or inflateInternal with that
 * layout, passing a null component when none is given. Updating the views is left to the abstract
 * setData.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZTextView;

import app.location.search.items.ErrorItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LocationItemErrorBinding extends ViewDataBinding {
    public final Group group;
    public final ImageView noLocationImage;
    public final ZTextView noLocationSubtitle;
    public final ZTextView noLocationTitle;
    /**
     * The model last given to setData; while it is null, the implementation shows the query view
     * with null text and hides the group.
     */
    public ErrorItemViewModel mData;

    /**
     * Arguments arrive in declaration order, which differs from slot order in the implementation:
     * the subtitle comes from slot 5 and the title from slot 4.
     */
    public LocationItemErrorBinding(Object bindingComponent, View view, int localFieldCount, Group group, ImageView noLocationImage, ZTextView noLocationSubtitle, ZTextView noLocationTitle) {
        super(bindingComponent, view, localFieldCount);
        this.group = group;
        this.noLocationImage = noLocationImage;
        this.noLocationSubtitle = noLocationSubtitle;
        this.noLocationTitle = noLocationTitle;
    }

    public static LocationItemErrorBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * When attachToParent is false, viewGroup is still used to build the root's layout params, but
     * the root is not added to it.
     */
    public static LocationItemErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public ErrorItemViewModel getData() {
        return this.mData;
    }

    @Deprecated
    public static LocationItemErrorBinding bind(View view, Object component) {
        // Builds the binding for location_item_error over view and casts it to this type.
        return (LocationItemErrorBinding) ViewDataBinding.bind(component, view, R.layout.location_item_error);
    }

    @Deprecated
    public static LocationItemErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (LocationItemErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_error, viewGroup, attachToParent, component);
    }

    public static LocationItemErrorBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LocationItemErrorBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates the layout detached, with no parent container.
        return (LocationItemErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_error, null, false, component);
    }

    /**
     * The implementation registers the model in observable slot 0, marks it dirty and requests a
     * rebind.
     */
    public abstract void setData(ErrorItemViewModel errorItemViewModel);
}
