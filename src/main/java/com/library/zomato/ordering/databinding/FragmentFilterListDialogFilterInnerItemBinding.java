/*
 * Declares the public face of the inner filter toggle row: the CircularToggleButton view and the
 * FilterBaseItem data variable. The static bind and inflate overloads all resolve to
 * ViewDataBinding with this row's layout id. The concrete binding is created by the data binding
 * framework, and it implements setData and fills the view. The overloads without a component pass
 * null as the component.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.filter.items.FilterBaseItem;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.CircularToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentFilterListDialogFilterInnerItemBinding extends ViewDataBinding {
    /**
     * Holds the toggle button that the row draws, passed in by the concrete binding.
     */
    public final CircularToggleButton toggleButtonWork;

    /**
     * Holds the last item given to setData. It is read back by getData and by the binding pass.
     */
    public FilterBaseItem mData;

    /**
     * The int is the number of observed local fields, which is passed on to ViewDataBinding.
     */
    public FragmentFilterListDialogFilterInnerItemBinding(Object obj, View view, int i, CircularToggleButton circularToggleButton) {
        super(obj, view, i);
        this.toggleButtonWork = circularToggleButton;
    }

    public static FragmentFilterListDialogFilterInnerItemBinding bind(View view) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Passes a null component, so the binding is built with the framework default.
        return (FragmentFilterListDialogFilterInnerItemBinding) ViewDataBinding.bind(null, view, R.layout.fragment_filter_list_dialog_filter_inner_item);
    }

    public static FragmentFilterListDialogFilterInnerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component. The attach flag z decides
        // whether the row is added to viewGroup.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public FilterBaseItem getData() {
        return this.mData;
    }

    /**
     * Implemented by the concrete binding. It must observe the item and queue a rebind.
     */
    public abstract void setData(FilterBaseItem filterBaseItem);

    @Deprecated
    public static FragmentFilterListDialogFilterInnerItemBinding bind(View view, Object obj) {
        return (FragmentFilterListDialogFilterInnerItemBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_filter_list_dialog_filter_inner_item);
    }

    @Deprecated
    public static FragmentFilterListDialogFilterInnerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates the row's layout and returns its binding, cast to this type.
        return (FragmentFilterListDialogFilterInnerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_filter_list_dialog_filter_inner_item, viewGroup, z, obj);
    }

    public static FragmentFilterListDialogFilterInnerItemBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentFilterListDialogFilterInnerItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentFilterListDialogFilterInnerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_filter_list_dialog_filter_inner_item, null, false, obj);
    }
}
