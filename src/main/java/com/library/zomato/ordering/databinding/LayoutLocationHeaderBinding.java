/*
 * Gives typed access to the views of layout_location_header and holds one AddressFormContract view
 * model. The static inflate and bind methods return the concrete binding that ViewDataBinding
 * builds for that layout id. setViewmodel, implemented by LayoutLocationHeaderBindingImpl, is how
 * the model reaches the views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.address.tag.viewmodel.AddressFormContract;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutLocationHeaderBinding extends ViewDataBinding {
    public final Guideline endGuideline;
    public final NitroZSeparator separator;
    public final ZIconFontTextView serviceabilityIcon;
    public final Guideline startGuideline;
    public final ZButton textButtonRightAction;
    public final ZTextView textViewDeliveryArea;
    public final ZTextView textViewDeliveryTitle;
    /**
     * Set it through setViewmodel; writing the field directly flags nothing, so the location text
     * and icon would not change until another change triggers a rebind.
     */
    public AddressFormContract mViewmodel;

    /**
     * The guidelines and separator are passed in although no expression binds them; i is the
     * number of observed fields, which the Impl sets to 2.
     */
    public LayoutLocationHeaderBinding(Object obj, View view, int i, Guideline endGuideline, NitroZSeparator separator, ZIconFontTextView serviceabilityIcon, Guideline startGuideline, ZButton textButtonRightAction, ZTextView textViewDeliveryArea, ZTextView textViewDeliveryTitle) {
        super(obj, view, i);
        this.endGuideline = endGuideline;
        this.separator = separator;
        this.serviceabilityIcon = serviceabilityIcon;
        this.startGuideline = startGuideline;
        this.textButtonRightAction = textButtonRightAction;
        this.textViewDeliveryArea = textViewDeliveryArea;
        this.textViewDeliveryTitle = textViewDeliveryTitle;
    }

    /**
     * Passes a null component to the deprecated overload; attachToParent decides whether the root
     * is added to viewGroup or viewGroup only supplies layout parameters.
     */
    public static LayoutLocationHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LayoutLocationHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (LayoutLocationHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_header, viewGroup, attachToParent, obj);
    }

    public static LayoutLocationHeaderBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutLocationHeaderBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutLocationHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_header, null, false, obj);
    }

    /**
     * Wraps a root view of layout_location_header that is already inflated.
     */
    public static LayoutLocationHeaderBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutLocationHeaderBinding bind(View view, Object obj) {
        return (LayoutLocationHeaderBinding) ViewDataBinding.bind(obj, view, R.layout.layout_location_header);
    }

    public AddressFormContract getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * The Impl sets a dirty bit and requests a rebind, so the location and the icon are read
     * again.
     */
    public abstract void setViewmodel(AddressFormContract addressFormContract);
}
