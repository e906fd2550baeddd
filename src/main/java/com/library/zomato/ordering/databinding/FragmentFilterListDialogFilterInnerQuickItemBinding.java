/*
 * Declares the public face of a quick filter row: a spacer view, an IconFont and a
 * TextToggleButton bound to a FilterBaseItem named vm. Each static bind and inflate overload ends
 * in ViewDataBinding, using this row's layout id. The concrete binding supplies setVm and the view
 * updates.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.filter.items.FilterBaseItem;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.TextToggleButton;
import com.zomato.ui.android.iconFonts.IconFont;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentFilterListDialogFilterInnerQuickItemBinding extends ViewDataBinding {
    /**
     * This view has an id in the layout but no binding expressions. It is exposed only so that
     * callers can reach it.
     */
    public final View dummyView;

    /**
     * This icon is shown or hidden by the concrete binding, depending on whether the item is
     * selected.
     */
    public final IconFont icon;

    /**
     * This button carries the item's text, its selection state and its click listener.
     */
    public final TextToggleButton toggleButtonWork;

    /**
     * Holds the last item given to setVm. The binding pass reads it from here.
     */
    public FilterBaseItem mVm;

    /**
     * The constructor stores the views that the concrete binding found in the inflated layout. The
     * int gives the number of observed local fields.
     */
    public FragmentFilterListDialogFilterInnerQuickItemBinding(Object obj, View view, int i, View view2, IconFont iconFont, TextToggleButton textToggleButton) {
        super(obj, view, i);
        this.dummyView = view2;
        this.icon = iconFont;
        this.toggleButtonWork = textToggleButton;
    }

    /**
     * Uses a null component, so the framework default applies.
     */
    public static FragmentFilterListDialogFilterInnerQuickItemBinding bind(View view) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentFilterListDialogFilterInnerQuickItemBinding) ViewDataBinding.bind(null, view, R.layout.fragment_filter_list_dialog_filter_inner_quick_item);
    }

    /**
     * Forwards to the deprecated overload with a null component. z decides whether the row is
     * attached to viewGroup.
     */
    public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public FilterBaseItem getVm() {
        return this.mVm;
    }

    /**
     * Implementations must observe the item and request a rebind.
     */
    public abstract void setVm(FilterBaseItem filterBaseItem);

    @Deprecated
    public static FragmentFilterListDialogFilterInnerQuickItemBinding bind(View view, Object obj) {
        return (FragmentFilterListDialogFilterInnerQuickItemBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_filter_list_dialog_filter_inner_quick_item);
    }

    @Deprecated
    public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates this layout and casts the resulting binding to this type.
        return (FragmentFilterListDialogFilterInnerQuickItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_filter_list_dialog_filter_inner_quick_item, viewGroup, z, obj);
    }

    public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and does not attach.
        return (FragmentFilterListDialogFilterInnerQuickItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_filter_list_dialog_filter_inner_quick_item, null, false, obj);
    }
}
