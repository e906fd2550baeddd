/*
 * Abstract binding for fragment_filter_list_dialog_filter_inner_cuisine_item, which exposes one
 * model, a TimeFilterItem kept in mVm, and no view fields. Callers get instances from the static
 * inflate and bind methods. The short overloads pass a null component object and end in the
 * deprecated ones, which hand the layout id to ViewDataBinding and cast the result to this type.
 * Subclasses implement setVm to decide how the item is stored and bound.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.filter.items.TimeFilterItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentFilterListDialogFilterInnerCuisineItemBinding extends ViewDataBinding {
    /**
     * Null until setVm runs. Assigning this public field directly does not go through setVm, so
     * the binding is not marked dirty.
     */
    @Nullable
    public TimeFilterItem mVm;

    /**
     * Only the count i reaches ViewDataBinding; no views are stored here.
     */
    public FragmentFilterListDialogFilterInnerCuisineItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * The view must be the root of an inflated instance of this layout.
     */
    @NonNull
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding bind(@NonNull View view) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * When z is true the root is attached to viewGroup; when it is false, viewGroup only supplies
     * layout params.
     */
    @NonNull
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Nullable
    public TimeFilterItem getVm() {
        return this.mVm;
    }

    @NonNull
    @Deprecated
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast throws if the binding made for this layout id is not a subclass of this type.
        return (FragmentFilterListDialogFilterInnerCuisineItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, so the root is left detached.
     */
    @NonNull
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Uses the same layout id as the inflate overloads, so bind and inflate yield the same
        // binding type.
        return (FragmentFilterListDialogFilterInnerCuisineItemBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item);
    }

    @NonNull
    @Deprecated
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentFilterListDialogFilterInnerCuisineItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item, null, false, obj);
    }

    /**
     * Abstract: the concrete binding decides how the item reaches the views.
     */
    public abstract void setVm(@Nullable TimeFilterItem timeFilterItem);
}
