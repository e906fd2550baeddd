/*
 * Gives typed access to the views of the activity_location_search layout. Twelve final fields hold
 * the root coordinator, a constraint layout, an image, two plain views and seven frame containers,
 * and the constructor fills each of them once. The static inflate and bind methods all end in the
 * two deprecated overloads. Those overloads hand the layout id to ViewDataBinding and cast the
 * binding it returns to this type. The class declares no variable setters, so the binding only
 * carries view references.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract, so only the Impl subclass, which knows the slot of each view, builds it; callers get
 * instances through inflate or bind.
 */
public abstract class ActivityLocationSearchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout addAddressContainer;
    @NonNull
    public final FrameLayout bottomsheetContainer;
    @NonNull
    public final FrameLayout changeLocationContainer;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final View dimBackground;
    @NonNull
    public final FrameLayout dimBackgroundContainer;
    @NonNull
    public final View dummyImageView;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final CoordinatorLayout parentLayout;
    @NonNull
    public final ImageView questionMark;
    @NonNull
    public final FrameLayout saveAddressContainer;
    @NonNull
    public final FrameLayout selectLocationContainer;

    /**
     * The int i goes straight to ViewDataBinding. Each view argument is stored unchanged, so the
     * caller must pass the views in this parameter order, not in layout order.
     */
    public ActivityLocationSearchBinding(Object obj, View view, int i, FrameLayout addAddressContainer, FrameLayout bottomsheetContainer, FrameLayout changeLocationContainer, ConstraintLayout constraintLayout, View dimBackground, FrameLayout dimBackgroundContainer, View dummyImageView, FrameLayout mapContainer, CoordinatorLayout parentLayout, ImageView questionMark, FrameLayout saveAddressContainer, FrameLayout selectLocationContainer) {
        super(obj, view, i);
        this.addAddressContainer = addAddressContainer;
        this.bottomsheetContainer = bottomsheetContainer;
        this.changeLocationContainer = changeLocationContainer;
        this.constraintLayout = constraintLayout;
        this.dimBackground = dimBackground;
        this.dimBackgroundContainer = dimBackgroundContainer;
        this.dummyImageView = dummyImageView;
        this.mapContainer = mapContainer;
        this.parentLayout = parentLayout;
        this.questionMark = questionMark;
        this.saveAddressContainer = saveAddressContainer;
        this.selectLocationContainer = selectLocationContainer;
    }

    /**
     * Delegates to the deprecated overload with a null component object, so the root is inflated
     * with no parent and is left detached.
     */
    @NonNull
    public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityLocationSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_location_search, null, false, obj);
    }

    /**
     * The view must be the root of an inflated activity_location_search layout.
     */
    @NonNull
    public static ActivityLocationSearchBinding bind(@NonNull View view) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * When z is true the root is attached to viewGroup; when it is false, viewGroup only supplies
     * layout params.
     */
    @NonNull
    public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ActivityLocationSearchBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast succeeds only if the binding made for this layout id is a subclass of this
        // type.
        return (ActivityLocationSearchBinding) ViewDataBinding.bind(obj, view, R.layout.activity_location_search);
    }

    @NonNull
    @Deprecated
    public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityLocationSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_location_search, viewGroup, z, obj);
    }
}
