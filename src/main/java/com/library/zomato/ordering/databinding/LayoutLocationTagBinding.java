/*
 * Declares the typed binding for the layout_location_tag layout. It holds the tag RecyclerView,
 * the ZTextView title, and the AddressTagGroupItem bound to them. Every static bind and inflate
 * helper ends in ViewDataBinding.bind or inflateInternal with R.layout.layout_location_tag, which
 * create the concrete subclass. setViewmodel is left to that subclass so it can record the change
 * and schedule a rebind.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZTextView;

import app.address.tag.viewmodel.AddressTagGroupItem;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutLocationTagBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setViewmodel, and the subclass reads it while binding.
     * Assigning it directly sets no dirty flag, so no rebind follows.
     */
    public AddressTagGroupItem mViewmodel;

    public final RecyclerView tagsRecyclerView;
    public final ZTextView textViewDeliveryTitle;

    /**
     * The int is passed unchanged to ViewDataBinding as the count of observed local fields; the
     * subclass passes 1.
     */
    public LayoutLocationTagBinding(Object dataBindingComponent, View view, int i, RecyclerView recyclerView,
                                    ZTextView zTextView) {
        super(dataBindingComponent, view, i);
        this.tagsRecyclerView = recyclerView;
        this.textViewDeliveryTitle = zTextView;
    }

    public static LayoutLocationTagBinding bind(View view) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the binding is created without a custom
        // DataBindingComponent.
        return bind(view, (Object) null);
    }

    public static LayoutLocationTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                   boolean z) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    public AddressTagGroupItem getViewmodel() {
        return this.mViewmodel;
    }

    public abstract void setViewmodel(AddressTagGroupItem addressTagGroupItem);

    @Deprecated
    public static LayoutLocationTagBinding bind(View view, Object obj) {
        return (LayoutLocationTagBinding) ViewDataBinding.bind(obj, view, R.layout.layout_location_tag);
    }

    @Deprecated
    public static LayoutLocationTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                   boolean z, Object obj) {
        return (LayoutLocationTagBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag, viewGroup, z, obj);
    }

    public static LayoutLocationTagBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static LayoutLocationTagBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // view hierarchy itself.
        return (LayoutLocationTagBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag, null, false, obj);
    }
}
