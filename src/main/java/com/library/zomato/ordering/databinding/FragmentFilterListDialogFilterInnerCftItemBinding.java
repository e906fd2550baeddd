/*
 * Abstract binding for the fragment_filter_list_dialog_filter_inner_cft_item layout, which exposes
 * one model, a FilterCheckItem held in mVm. It declares no view fields; the Impl subclass keeps
 * its views privately and feeds the item to them. The static inflate and bind overloads all funnel
 * into the deprecated ones. Those pass the layout id to ViewDataBinding and cast the returned
 * binding to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.filter.items.FilterCheckItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentFilterListDialogFilterInnerCftItemBinding extends ViewDataBinding {
    /**
     * Null until setVm runs. Writing this public field directly skips the dirty flag and the
     * rebind that setVm performs in the Impl.
     */
    @Nullable
    public FilterCheckItem mVm;

    /**
     * No views are passed up; only the count i is handed to ViewDataBinding.
     */
    public FragmentFilterListDialogFilterInnerCftItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * The view must be the root of an inflated instance of this layout.
     */
    @NonNull
    public static FragmentFilterListDialogFilterInnerCftItemBinding bind(@NonNull View view) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * When z is true the root joins viewGroup; otherwise viewGroup only supplies layout params.
     */
    @NonNull
    public static FragmentFilterListDialogFilterInnerCftItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Nullable
    public FilterCheckItem getVm() {
        return this.mVm;
    }

    @NonNull
    @Deprecated
    public static FragmentFilterListDialogFilterInnerCftItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentFilterListDialogFilterInnerCftItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_filter_list_dialog_filter_inner_cft_item, viewGroup, z, obj);
    }

    /**
     * Inflates detached from any parent, passing a null component object.
     */
    @NonNull
    public static FragmentFilterListDialogFilterInnerCftItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentFilterListDialogFilterInnerCftItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentFilterListDialogFilterInnerCftItemBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_filter_list_dialog_filter_inner_cft_item);
    }

    @NonNull
    @Deprecated
    public static FragmentFilterListDialogFilterInnerCftItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentFilterListDialogFilterInnerCftItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_filter_list_dialog_filter_inner_cft_item, null, false, obj);
    }

    /**
     * The Impl registers the item, stores it in mVm, sets its dirty bit and schedules a rebind.
     */
    public abstract void setVm(@Nullable FilterCheckItem filterCheckItem);
}
