/*
 * Declares the binding for the post order header layout. It exposes three views as public final
 * fields (an action button, a back icon and a title) and holds the view model the layout binds to.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_post_order_header. Each passes a null binding
 * component unless the caller gives one. A concrete subclass supplies setViewModel, which stores
 * the model and schedules the rebind that fills the views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.postorder.ui.presenters.PostOrderHeaderViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutPostOrderHeaderBinding extends ViewDataBinding {

    public final ZTextView actionButton;

    public final ZIconFontTextView backIcon;

    public final ZTextView headerTitle;

    /**
     * Read by the subclass's click handling and executeBindings. It stays null until setViewModel
     * is called, so getViewModel can return null.
     */
    public PostOrderHeaderViewModel mViewModel;

    /**
     * The int is passed to ViewDataBinding as the number of local fields the subclass observes.
     * The three views arrive already located in the inflated layout.
     */
    public LayoutPostOrderHeaderBinding(Object obj, View view, int i, ZTextView actionButton, ZIconFontTextView backIcon, ZTextView headerTitle) {
        super(obj, view, i);
        this.actionButton = actionButton;
        this.backIcon = backIcon;
        this.headerTitle = headerTitle;
    }

    /**
     * Inflates with no binding component. When z is true the inflated root is attached to
     * viewGroup.
     */
    public static LayoutPostOrderHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static LayoutPostOrderHeaderBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutPostOrderHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutPostOrderHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_post_order_header, viewGroup, z, obj);
    }

    public static LayoutPostOrderHeaderBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutPostOrderHeaderBinding bind(View view, Object obj) {
        return (LayoutPostOrderHeaderBinding) ViewDataBinding.bind(obj, view, R.layout.layout_post_order_header);
    }

    @Deprecated
    public static LayoutPostOrderHeaderBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutPostOrderHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_post_order_header, null, false, obj);
    }

    public PostOrderHeaderViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(PostOrderHeaderViewModel postOrderHeaderViewModel);
}
