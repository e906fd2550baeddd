/*
 * Abstract binding for the item_hygiene_rating layout, which holds a ZListItemModel in mVm for the
 * generated subclass to bind through setVm. The static inflate and bind helpers all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The result is whatever binding
 * class data binding maps the layout to, cast to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.ui.zlist.ZListItemModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemHygieneRatingBinding extends ViewDataBinding {

    /**
     * localFieldCount tells the base class how many observable slots the subclass will register.
     */
    public ItemHygieneRatingBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
            );
    }

    /**
     * The subclass implementation stores the model, observes it and schedules a rebind.
     */
    public abstract void setVm(@Nullable ZListItemModel Vm);

    @Nullable
    public ZListItemModel getVm() {
        return mVm;
    }
    public ZListItemModel mVm;

    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The one- and two-argument helpers delegate with a null component to the deprecated
        // overloads.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemHygieneRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_hygiene_rating, root, attachToRoot, component);
    }
    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return (ItemHygieneRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_hygiene_rating, null, false, component);
    }
    public static ItemHygieneRatingBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Wraps a view already inflated from item_hygiene_rating instead of inflating a new one.
        return bind(view, null);
    }
    @Deprecated
    public static ItemHygieneRatingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHygieneRatingBinding)bind(component, view, R.layout.item_hygiene_rating);
    }
}
