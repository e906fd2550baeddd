/*
 * Declares the typed binding for the layout_location_tag_item layout, whose single bound view is a
 * ZUKToggleButton driven by an AddressTagItem. Every static bind and inflate helper resolves to
 * ViewDataBinding.bind or inflateInternal with R.layout.layout_location_tag_item. These create the
 * concrete subclass, which implements setViewmodel.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZUKToggleButton;

import app.address.tag.viewmodel.AddressTagItem;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutLocationTagItemBinding extends ViewDataBinding {

    /**
     * Last AddressTagItem given to setViewmodel, read during binding. Writing it directly skips
     * the dirty flag, so no rebind happens.
     */
    public AddressTagItem mViewmodel;

    public final ZUKToggleButton toggleButton;

    /**
     * The int is the number of observed local fields; the subclass passes 3, for the item and two
     * LiveData values inside it.
     */
    public LayoutLocationTagItemBinding(Object dataBindingComponent, View view, int i, ZUKToggleButton zUKToggleButton) {
        super(dataBindingComponent, view, i);
        this.toggleButton = zUKToggleButton;
    }

    public static LayoutLocationTagItemBinding bind(View view) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Passes a null component, so no custom DataBindingComponent is used.
        return bind(view, (Object) null);
    }

    public static LayoutLocationTagItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                       boolean z) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    public AddressTagItem getViewmodel() {
        return this.mViewmodel;
    }

    public abstract void setViewmodel(AddressTagItem addressTagItem);

    @Deprecated
    public static LayoutLocationTagItemBinding bind(View view, Object obj) {
        return (LayoutLocationTagItemBinding) ViewDataBinding.bind(obj, view, R.layout.layout_location_tag_item);
    }

    @Deprecated
    public static LayoutLocationTagItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                       boolean z, Object obj) {
        return (LayoutLocationTagItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item, viewGroup, z, obj);
    }

    public static LayoutLocationTagItemBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static LayoutLocationTagItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // view hierarchy itself.
        return (LayoutLocationTagItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item, null, false, obj);
    }
}
