/*
 * Holds the two views of the recycler dialog layout, a FrameLayout container and a RecyclerView,
 * with static helpers that inflate R.layout.layout_rv_dialog or bind an existing view of it. The
 * layout has no data variables, so callers fill the list through recyclerView directly. Each
 * helper ends in ViewDataBinding.inflateInternal or bind with a null binding component.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutRvDialogBinding extends ViewDataBinding {
    /**
     * Root of the layout, as the Impl constructor casts bindings[0] into it.
     */
    public final FrameLayout container;
    /**
     * Found by id; callers attach its adapter and layout manager themselves, since no binding
     * expression touches it.
     */
    public final RecyclerView recyclerView;

    public LayoutRvDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public static LayoutRvDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is read, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutRvDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<LayoutRvDialogBinding>inflateInternal(inflater, R.layout.layout_rv_dialog, root, attachToRoot, bindingComponent);
    }

    public static LayoutRvDialogBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // As above, the default component is fetched but null is passed on, and no parent is
        // given.
        return inflate(inflater, null);
    }

    @Deprecated
    public static LayoutRvDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<LayoutRvDialogBinding>inflateInternal(inflater, R.layout.layout_rv_dialog, null, false, bindingComponent);
    }

    public static LayoutRvDialogBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutRvDialogBinding bind(View view,
        Object bindingComponent) {
        // The cast narrows the base binding returned for the layout_rv_dialog layout id.
        return (LayoutRvDialogBinding)bind(bindingComponent, view, R.layout.layout_rv_dialog);
    }

}
