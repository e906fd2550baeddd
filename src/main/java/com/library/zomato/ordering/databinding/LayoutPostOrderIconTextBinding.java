/*
 * Declares the binding for the post order icon-and-text row. It exposes an icon font view, a
 * rounded image view and a title as public final fields, and holds the presenter the layout binds
 * to. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_post_order_icon_text. Each passes a null binding
 * component unless one is given. setViewModel is left to the subclass, which stores the presenter
 * and schedules a rebind.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

import app.postorder.ui.presenters.PostOrderIconTextPresenter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutPostOrderIconTextBinding extends ViewDataBinding {

    public final ZIconFontTextView icon;

    public final ZRoundedImageView roundedImageView;

    public final ZTextView title;

    /**
     * Null until setViewModel runs. The subclass reads it on each rebind and each click.
     */
    public PostOrderIconTextPresenter mViewModel;

    /**
     * The int is the number of observed local fields handed to ViewDataBinding. The views arrive
     * already located in the inflated layout.
     */
    public LayoutPostOrderIconTextBinding(Object obj, View view, int i, ZIconFontTextView icon, ZRoundedImageView roundedImageView, ZTextView title) {
        super(obj, view, i);
        this.icon = icon;
        this.roundedImageView = roundedImageView;
        this.title = title;
    }

    public static LayoutPostOrderIconTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static LayoutPostOrderIconTextBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutPostOrderIconTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutPostOrderIconTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_post_order_icon_text, viewGroup, z, obj);
    }

    public static LayoutPostOrderIconTextBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutPostOrderIconTextBinding bind(View view, Object obj) {
        return (LayoutPostOrderIconTextBinding) ViewDataBinding.bind(obj, view, R.layout.layout_post_order_icon_text);
    }

    @Deprecated
    public static LayoutPostOrderIconTextBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return (LayoutPostOrderIconTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_post_order_icon_text, null, false, obj);
    }

    public PostOrderIconTextPresenter getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(PostOrderIconTextPresenter postOrderIconTextPresenter);
}
