/*
 * Declares the typed binding for the row in R.layout.location_item_location. It exposes eleven
 * views from that layout, among them the title, subtitle, distance and delivers texts, an edit
 * icon, a progress view and a bottom separator, plus the current LocationItemViewModel. The static
 * bind and inflate overloads all funnel into ViewDataBinding.bind or inflateInternal with that
 * layout id. The model is applied through the abstract setViewmodel, which a subclass must supply.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.location.search.items.LocationItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LocationItemLocationBinding extends ViewDataBinding {
    public final NitroZSeparator bottomSeparator;
    public final ZTextView delivers;
    public final ZTextView distance;
    public final View dummyView;
    public final IconFont edit;
    public final Barrier endBarrier;
    public final ZIconFontTextView icon;
    public final LinearLayout iconLayout;
    public final ZTextView locationSubtitle;
    public final ZTextView locationTitle;
    public final ZProgressView progress;
    /**
     * Holds the model most recently passed to setViewmodel and is what getViewmodel returns; it is
     * null before the first call.
     */
    public LocationItemViewModel mViewmodel;

    /**
     * Views are assigned in parameter order, so a subclass must pass them in the order of these
     * names. Each field is final and cannot be replaced after construction.
     */
    public LocationItemLocationBinding(Object bindingComponent, View view, int localFieldCount, NitroZSeparator bottomSeparator, ZTextView delivers, ZTextView distance, View dummyView, IconFont edit, Barrier endBarrier, ZIconFontTextView icon, LinearLayout iconLayout, ZTextView locationSubtitle, ZTextView locationTitle, ZProgressView progress) {
        super(bindingComponent, view, localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.delivers = delivers;
        this.distance = distance;
        this.dummyView = dummyView;
        this.edit = edit;
        this.endBarrier = endBarrier;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.locationSubtitle = locationSubtitle;
        this.locationTitle = locationTitle;
        this.progress = progress;
    }

    /**
     * Uses a null component, so no custom binding component is involved in building the binding.
     */
    public static LocationItemLocationBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Inflates location_item_location for viewGroup. When attachToParent is false, the returned
     * root is not added, and the caller must add it.
     */
    public static LocationItemLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public LocationItemViewModel getViewmodel() {
        return this.mViewmodel;
    }

    @Deprecated
    public static LocationItemLocationBinding bind(View view, Object component) {
        // Casts the binding that ViewDataBinding builds for this layout over view.
        return (LocationItemLocationBinding) ViewDataBinding.bind(component, view, R.layout.location_item_location);
    }

    @Deprecated
    public static LocationItemLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (LocationItemLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_location, viewGroup, attachToParent, component);
    }

    /**
     * Parentless inflation: forwards a null component to the overload that passes a null container
     * and false.
     */
    public static LocationItemLocationBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LocationItemLocationBinding inflate(LayoutInflater layoutInflater, Object component) {
        // No container is passed, so the root's layout params from the layout file are not
        // resolved against a parent.
        return (LocationItemLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_location, null, false, component);
    }

    /**
     * Must be supplied by a subclass. In the sibling row bindings, the implementation stores the
     * model, registers it in observable slot 0 and requests a rebind.
     */
    public abstract void setViewmodel(LocationItemViewModel locationItemViewModel);
}
