/*
 * Gives typed access to the payment-failure layout's views: two ZButtons, a failure image and
 * title and subtitle ZTextViews. The static inflate and bind overloads get instances from the
 * data-binding library and cast the result to this type. The overloads without a component pass
 * null to the deprecated ones, which do the work. No variables are declared, so callers set text,
 * images and click handling on these fields themselves.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutPgFailureBinding extends ViewDataBinding {
    public final ZButton btnChange;
    public final ZButton btnRetry;
    public final AppCompatImageView ivFail;
    public final ZTextView tvFailSubtitle;
    public final ZTextView tvFailTitle;

    /**
     * The view arguments follow the order the subclass takes them from its mapped array. The base
     * class receives i as its count of observed fields.
     */
    public LayoutPgFailureBinding(Object obj, View view, int i, ZButton zButton, ZButton zButton2, AppCompatImageView appCompatImageView, ZTextView zTextView, ZTextView zTextView2) {
        super(obj, view, i);
        this.btnChange = zButton;
        this.btnRetry = zButton2;
        this.ivFail = appCompatImageView;
        this.tvFailSubtitle = zTextView;
        this.tvFailTitle = zTextView2;
    }

    /**
     * z is forwarded as the attach-to-parent flag for viewGroup.
     */
    public static LayoutPgFailureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutPgFailureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutPgFailureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_pg_failure, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a
     * hierarchy.
     */
    public static LayoutPgFailureBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutPgFailureBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutPgFailureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_pg_failure, null, false, obj);
    }

    /**
     * The view must come from layout_pg_failure for the result to be this binding type.
     */
    public static LayoutPgFailureBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutPgFailureBinding bind(View view, Object obj) {
        return (LayoutPgFailureBinding) ViewDataBinding.bind(obj, view, R.layout.layout_pg_failure);
    }
}
