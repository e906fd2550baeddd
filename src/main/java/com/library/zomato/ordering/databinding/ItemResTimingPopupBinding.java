/*
 * Abstract binding for layout item_res_timing_popup. It exposes a disclaimer icon view and, for
 * both the happy-hours and opening-hours parts, a header text view, a LinearLayout and a
 * separator, all as public final fields. It also carries a DualListViewModel variable. Static bind
 * and inflate overloads forward to deprecated forms that take a component, which cast what
 * ViewDataBinding returns to this type. A subclass supplies the views through the constructor and
 * implements setViewmodel.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separators.ZSeparator;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.ordering.view.DualListViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemResTimingPopupBinding extends ViewDataBinding {
    public final ZIconFontTextView disclaimarIcon;
    public final ZTextView happyHoursHeader;
    public final LinearLayout happyHoursItems;
    public final ZTextView openingHoursHeader;
    public final LinearLayout openingHoursItems;
    /**
     * Null until a model is assigned.
     */
    public DualListViewModel mViewmodel;
    public final ZSeparator zHappyHoursSeperator;
    public final ZSeparator zOpeningHoursSeperator;

    /**
     * The subclass passes views from its mapped slots. The headers, the LinearLayouts and the
     * separators come in same-typed pairs, so swapping two of them would compile but bind the
     * wrong views.
     */
    public ItemResTimingPopupBinding(Object bindingComponent, View view, int localFieldCount, ZIconFontTextView disclaimarIcon, ZTextView happyHoursHeader, LinearLayout happyHoursItems, ZTextView openingHoursHeader, LinearLayout openingHoursItems, ZSeparator zHappyHoursSeperator, ZSeparator zOpeningHoursSeperator) {
        super(bindingComponent, view, localFieldCount);
        this.disclaimarIcon = disclaimarIcon;
        this.happyHoursHeader = happyHoursHeader;
        this.happyHoursItems = happyHoursItems;
        this.openingHoursHeader = openingHoursHeader;
        this.openingHoursItems = openingHoursItems;
        this.zHappyHoursSeperator = zHappyHoursSeperator;
        this.zOpeningHoursSeperator = zOpeningHoursSeperator;
    }

    public static ItemResTimingPopupBinding bind(View view) {
        DataBindingComponent dataBindingUtil = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ItemResTimingPopupBinding bind(View view, Object component) {
        // The layout id tells the binding lookup which layout the view belongs to.
        return (ItemResTimingPopupBinding) bind(component, view, R.layout.item_res_timing_popup);
    }

    public static ItemResTimingPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBindingUtil = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. attachToParent true adds the root to viewGroup; false
        // only takes layout params from it.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemResTimingPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // inflateInternal inflates the layout and builds its binding in one call.
        return (ItemResTimingPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_res_timing_popup, viewGroup, attachToParent, component);
    }

    public static ItemResTimingPopupBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingUtil = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemResTimingPopupBinding inflate(LayoutInflater layoutInflater, Object component) {
        // No parent is given, so the root is inflated detached and without parent layout params.
        return (ItemResTimingPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_res_timing_popup, null, false, component);
    }

    public DualListViewModel getViewmodel() {
        // Returns whatever mViewmodel holds, which is null before a model is set.
        return this.mViewmodel;
    }

    /**
     * getViewmodel only returns mViewmodel, so an implementation must assign that field for the
     * model to be reported.
     */
    public abstract void setViewmodel(DualListViewModel dualListViewModel);
}
