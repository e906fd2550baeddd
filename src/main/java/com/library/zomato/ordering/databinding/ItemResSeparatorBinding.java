/*
 * Abstract binding for the separator row layout, which exposes no child views and carries a single
 * ResSeparatorItemVM variable. Static bind and inflate overloads resolve the layout through
 * ViewDataBinding with a null or a given component, then cast the result. setViewmodel is left to
 * the subclass, while getViewmodel reads back the field that setter writes.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.search.blankstate.ResSeparatorItemVM;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemResSeparatorBinding extends ViewDataBinding {
    /**
     * Null until setViewmodel assigns a model.
     */
    public ResSeparatorItemVM mViewmodel;

    /**
     * localFieldCount is how many observables the subclass tracks; the subclass passes 1, for the
     * view model.
     */
    public ItemResSeparatorBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public static ItemResSeparatorBinding bind(View view) {
        DataBindingComponent dataBindingUtil = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return bind(view, null);
    }

    public static ItemResSeparatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBindingUtil = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemResSeparatorBinding bind(View view, Object component) {
        return (ItemResSeparatorBinding) bind(component, view, R.layout.item_res_separator);
    }

    @Deprecated
    public static ItemResSeparatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // attachToParent true adds the inflated root to viewGroup; false only takes layout params
        // from it.
        return (ItemResSeparatorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_res_separator, viewGroup, attachToParent, component);
    }

    public static ItemResSeparatorBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingUtil = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemResSeparatorBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent, so the root is detached.
        return (ItemResSeparatorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_res_separator, null, false, component);
    }

    public ResSeparatorItemVM getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * The subclass stores the model in mViewmodel, registers it for change callbacks and requests
     * a rebind.
     */
    public abstract void setViewmodel(ResSeparatorItemVM resSeparatorItemVM);
}
