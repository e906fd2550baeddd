/*
 * Holds the five views of the post-order valet layout and the PostOrderValetPresenter variable,
 * with static helpers that inflate R.layout.layout_post_order_valet or bind a view already
 * inflated from it. Every helper ends in ViewDataBinding.inflateInternal or bind with a null
 * binding component. The abstract setViewModel is filled in by LayoutPostOrderValetBindingImpl,
 * which turns the presenter's valet data into text, colours, an image and visibility.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZTextView;

import app.postorder.ui.presenters.PostOrderValetPresenter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutPostOrderValetBinding extends ViewDataBinding {
    public final ZTextView actionButton;
    public final ZTextView headerValet;
    public final ZCircularImageView valetImageView;
    public final ZTextView valetName;
    public final ZTextView valetStatus;

    /**
     * Public so the subclass can write it. Callers should set it through setViewModel, since
     * assigning the field directly marks nothing dirty and queues no rebind.
     */
    public PostOrderValetPresenter mViewModel;

    public LayoutPostOrderValetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ZTextView actionButton
        , ZTextView headerValet
        , ZCircularImageView valetImageView
        , ZTextView valetName
        , ZTextView valetStatus
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerValet = headerValet;
        this.valetImageView = valetImageView;
        this.valetName = valetName;
        this.valetStatus = valetStatus;
    }

    /**
     * Implementations store the presenter and queue a rebind; the views change on the next
     * executeBindings, not during this call.
     */
    public abstract void setViewModel(PostOrderValetPresenter viewModel);

    public PostOrderValetPresenter getViewModel() {
        return mViewModel;
    }

    public static LayoutPostOrderValetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is read, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutPostOrderValetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root. Otherwise root, if
        // given, only supplies layout parameters.
        return ViewDataBinding.<LayoutPostOrderValetBinding>inflateInternal(inflater, R.layout.layout_post_order_valet, root, attachToRoot, bindingComponent);
    }

    public static LayoutPostOrderValetBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes no parent, so the result is detached and gets no layout parameters from a parent.
        return inflate(inflater, null);
    }

    @Deprecated
    public static LayoutPostOrderValetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Same inflation with a null parent and attachToRoot false.
        return ViewDataBinding.<LayoutPostOrderValetBinding>inflateInternal(inflater, R.layout.layout_post_order_valet, null, false, bindingComponent);
    }

    public static LayoutPostOrderValetBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // As in inflate, the default component is fetched but null is what gets passed.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutPostOrderValetBinding bind(View view,
        Object bindingComponent) {
        // Binds a view already inflated from layout_post_order_valet; the cast narrows the base
        // binding returned for that layout id.
        return (LayoutPostOrderValetBinding)bind(bindingComponent, view, R.layout.layout_post_order_valet);
    }

}
