/*
 * Gives typed, non-null handles to the views of the layout_location_header_v2 layout, plus a slot
 * for a LoadingContract view model. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, always with this layout id and a null
 * component. The object returned is the concrete subclass, which implements setViewmodel and moves
 * view model values into the views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.address.tag.viewmodel.LoadingContract;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract, because setViewmodel has no body here, so instances come only from a subclass reached
 * through inflate or bind.
 */
public abstract class LayoutLocationHeaderV2Binding extends ViewDataBinding {
    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final NitroZSeparator separator;

    @NonNull
    public final ZIconFontTextView serviceabilityIcon;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final ZButton textButtonRightAction;

    @NonNull
    public final ZTextView textViewHeader;

    @NonNull
    public final ZTextView textViewSubtitle;

    @NonNull
    public final ZTextView textViewTitle;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Written by the subclass's setViewmodel and read back by getViewmodel; it is null until a
     * view model is set.
     */
    public LoadingContract mViewmodel;

    /**
     * Each view is stored once. _localFieldCount goes to ViewDataBinding, and the subclass shown
     * passes 3, one for each LiveData it observes.
     */
    public LayoutLocationHeaderV2Binding(Object _bindingComponent, View _root, int _localFieldCount, Guideline endGuideline, NitroZSeparator separator, ZIconFontTextView serviceabilityIcon, Guideline startGuideline, ZButton textButtonRightAction, ZTextView textViewHeader, ZTextView textViewSubtitle, ZTextView textViewTitle, Guideline topGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuideline = endGuideline;
        this.separator = separator;
        this.serviceabilityIcon = serviceabilityIcon;
        this.startGuideline = startGuideline;
        this.textButtonRightAction = textButtonRightAction;
        this.textViewHeader = textViewHeader;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
        this.topGuideline = topGuideline;
    }
    
    public abstract void setViewmodel(@Nullable LoadingContract viewmodel);
    
    @Nullable
    public LoadingContract getViewmodel() {
        return mViewmodel;
    }
    
    @NonNull
    public static LayoutLocationHeaderV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is read, but no component is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component, so that overload does the
        // inflating.
        return inflate(inflater, root, attachToRoot, null);
    }
    
    @NonNull
    public static LayoutLocationHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read, but no component is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // With two arguments this call resolves to the (LayoutInflater, Object) overload, so the
        // layout is inflated without a parent and is not attached.
        return inflate(inflater, null);
    }
    
    @NonNull
    @Deprecated
    public static LayoutLocationHeaderV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.<LayoutLocationHeaderV2Binding>inflateInternal(inflater, R.layout.layout_location_header_v2, null, false,
            component);
    }
    
    @NonNull
    public static LayoutLocationHeaderV2Binding bind(@NonNull View view) {
        // the default component is read, but no component is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // For a view already inflated from this layout; it routes to the component overload with
        // null.
        return bind(view, null);
    }
    
    @Deprecated
    public static LayoutLocationHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both public inflate paths end here; with attachToRoot true the view is added to root
        // before the binding is returned.
        return ViewDataBinding.<LayoutLocationHeaderV2Binding>inflateInternal(inflater, R.layout.layout_location_header_v2, root, attachToRoot,
            component);
    }
    
    @Deprecated
    public static LayoutLocationHeaderV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call selects the binding by layout id, so view must come from
        // layout_location_header_v2; the result is then cast to this type.
        return (LayoutLocationHeaderV2Binding)bind(component, view, R.layout.layout_location_header_v2);
    }
}
