/*
 * Declares the binding for the post order image layout. It exposes a single ImageView as a public
 * final field and holds the presenter it binds to. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_post_order_image.
 * Each uses a null binding component unless one is given. The subclass implements setViewModel,
 * which stores the presenter and schedules the rebind that loads the image.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.postorder.ui.presenters.PostOrderImagePresenter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutPostOrderImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    /**
     * Null until setViewModel is called. Each rebind in the subclass reads it.
     */
    public PostOrderImagePresenter mViewModel;

    /**
     * The int is the count of observed local fields passed on to ViewDataBinding.
     */
    public LayoutPostOrderImageBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.imageView = imageView;
    }

    /**
     * When z is true the inflated root is added to viewGroup. Otherwise viewGroup only supplies
     * layout params.
     */
    public static LayoutPostOrderImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static LayoutPostOrderImageBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutPostOrderImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutPostOrderImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_post_order_image, viewGroup, z, obj);
    }

    public static LayoutPostOrderImageBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutPostOrderImageBinding bind(View view, Object obj) {
        return (LayoutPostOrderImageBinding) ViewDataBinding.bind(obj, view, R.layout.layout_post_order_image);
    }

    @Deprecated
    public static LayoutPostOrderImageBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutPostOrderImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_post_order_image, null, false, obj);
    }

    public PostOrderImagePresenter getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(PostOrderImagePresenter postOrderImagePresenter);
}
