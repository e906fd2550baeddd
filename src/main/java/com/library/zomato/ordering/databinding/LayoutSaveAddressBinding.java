/*
 * Holds the views of the save-address screen: a button bar with ZButton, a header view, a
 * ZProgressView, a RecyclerView, a RelativeLayout and a separator. It also declares the
 * AddressSelectionContract variable, whose setter concrete bindings implement. Static helpers
 * inflate R.layout.layout_save_address or bind an existing view of it. Each ends in
 * ViewDataBinding.inflateInternal or bind with a null binding component.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;

import app.address.tag.viewmodel.AddressSelectionContract;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutSaveAddressBinding extends ViewDataBinding {
    public final RelativeLayout buttonLayout;
    public final ZButton buttonSaveAddress;
    /**
     * Typed as a plain View, so only base View methods are available without a cast.
     */
    public final View header;
    public final ZProgressView progress;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;
    /**
     * The field name is spelled seperator and must be used that way.
     */
    public final NitroZSeparator seperator;

    /**
     * Public so implementations can write it. Callers should go through setViewmodel, since
     * assigning the field directly queues no rebind.
     */
    public AddressSelectionContract mViewmodel;

    public LayoutSaveAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout buttonLayout
        , ZButton buttonSaveAddress
        , View header
        , ZProgressView progress
        , RecyclerView recyclerView
        , RelativeLayout relativeLayout
        , NitroZSeparator seperator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.buttonSaveAddress = buttonSaveAddress;
        this.header = header;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.seperator = seperator;
    }

    /**
     * Lowercase m in the name; implementations store the contract and trigger the rebinding.
     */
    public abstract void setViewmodel(AddressSelectionContract viewmodel);

    public AddressSelectionContract getViewmodel() {
        return mViewmodel;
    }

    public static LayoutSaveAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is read, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutSaveAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<LayoutSaveAddressBinding>inflateInternal(inflater, R.layout.layout_save_address, root, attachToRoot, bindingComponent);
    }

    public static LayoutSaveAddressBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the result is detached, and passes a null component as the
        // other helpers do.
        return inflate(inflater, null);
    }

    @Deprecated
    public static LayoutSaveAddressBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Same inflation with a null parent and attachToRoot false.
        return ViewDataBinding.<LayoutSaveAddressBinding>inflateInternal(inflater, R.layout.layout_save_address, null, false, bindingComponent);
    }

    public static LayoutSaveAddressBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The default component is fetched but not used; null is passed to the two-argument bind.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutSaveAddressBinding bind(View view,
        Object bindingComponent) {
        // Binds a view already inflated from layout_save_address; the cast narrows the base
        // binding returned for that layout id.
        return (LayoutSaveAddressBinding)bind(bindingComponent, view, R.layout.layout_save_address);
    }

}
