/*
 * Declares the binding type for the layout_add_address layout. It holds the bottom-sheet root,
 * save button, header, guidelines, empty-state, progress and shimmer views, the address list and a
 * nested binding, plus a nullable AddressFormContract view model. Static bind and inflate methods
 * build an instance from that layout through the data binding runtime, and setViewmodel is left to
 * a concrete subclass.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.molecules.ShimmerView;

import app.address.tag.viewmodel.AddressFormContract;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutAddAddressBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bottomsheetRoot;
    @NonNull
    public final ZButton buttonSaveAddress;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final View header;
    @NonNull
    public final NoContentView noContentView;
    /**
     * A nested binding of an included layout rather than a plain view, so its own views are
     * reached through it.
     */
    @NonNull
    public final LayoutNoZomatoLocationBinding noZomatoLocationView;
    @NonNull
    public final ZProgressView progress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerView shimmerView;
    @NonNull
    public final Guideline startGuideline;
    /**
     * Read by getViewmodel, which returns null while no view model has been stored here.
     */
    public AddressFormContract mViewmodel;

    /**
     * Stores each view handed over by the implementing constructor in its final field.
     * localFieldCount is passed on to ViewDataBinding as the number of observed fields.
     */
    public LayoutAddAddressBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull FrameLayout bottomsheetRoot, @NonNull ZButton buttonSaveAddress, @NonNull Guideline endGuideline, @NonNull View header, @NonNull NoContentView noContentView, @NonNull LayoutNoZomatoLocationBinding noZomatoLocationView, @NonNull ZProgressView progress, @NonNull RecyclerView recyclerView, @NonNull ShimmerView shimmerView, @NonNull Guideline startGuideline) {
        super(bindingComponent, view, localFieldCount);
        this.bottomsheetRoot = bottomsheetRoot;
        this.buttonSaveAddress = buttonSaveAddress;
        this.endGuideline = endGuideline;
        this.header = header;
        this.noContentView = noContentView;
        this.noZomatoLocationView = noZomatoLocationView;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.startGuideline = startGuideline;
    }

    @NonNull
    public static LayoutAddAddressBinding bind(@NonNull View view) {
        // reading the static field initializes the binding utility class
        DataBindingComponent bindingMapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static LayoutAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent bindingMapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutAddAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.layout_add_address.
        return (LayoutAddAddressBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_add_address);
    }

    @NonNull
    @Deprecated
    public static LayoutAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root is not yet in any
        // view hierarchy.
        return (LayoutAddAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_add_address, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent bindingMapper = DataBindingUtil.getDefaultComponent();
        // A given parent can supply the root's layout parameters, and attachToParent decides
        // whether the root is also added to it.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LayoutAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (LayoutAddAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_add_address, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public AddressFormContract getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * Left abstract, so the concrete binding decides how the view model is stored and tracked.
     */
    public abstract void setViewmodel(@Nullable AddressFormContract addressFormContract);
}
