/*
 * Declares the binding type for the item_sponsored_res layout. It exposes the resImage container
 * and a nullable view model, and its static bind and inflate methods return an instance built from
 * that layout by the data binding runtime. A concrete subclass supplies setViewModel.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.ui.listing.BaseHrvRestaurantViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemSponsoredResBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout resImage;
    /**
     * Stored by the implementing setViewModel; getViewModel returns null until one is set.
     */
    public BaseHrvRestaurantViewModel mViewModel;

    public ItemSponsoredResBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull RelativeLayout resImage) {
        super(bindingComponent, view, localFieldCount);
        this.resImage = resImage;
    }

    @NonNull
    public static ItemSponsoredResBinding bind(@NonNull View view) {
        // reading the static field initializes the binding utility class
        DataBindingComponent bindingMapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemSponsoredResBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent bindingMapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemSponsoredResBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.item_sponsored_res.
        return (ItemSponsoredResBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_sponsored_res);
    }

    @NonNull
    @Deprecated
    public static ItemSponsoredResBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return (ItemSponsoredResBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_sponsored_res, null, false, bindingComponent);
    }

    @NonNull
    public static ItemSponsoredResBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent bindingMapper = DataBindingUtil.getDefaultComponent();
        // A given parent can supply the root's layout parameters, and attachToParent decides
        // whether the root is also added to it.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemSponsoredResBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemSponsoredResBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_sponsored_res, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public BaseHrvRestaurantViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implemented by the concrete binding, which registers the model for change tracking and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable BaseHrvRestaurantViewModel baseHrvRestaurantViewModel);
}
