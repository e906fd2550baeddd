/*
 * Abstract binding for layout item_res_features_obp, exposing its root LinearLayout, an image and
 * title and subtitle text views as public fields. Callers get an instance either by binding a view
 * that is already inflated or by inflating the layout. Each short overload forwards to its
 * deprecated counterpart with a null component. That counterpart casts the result of
 * ViewDataBinding's bind or inflateInternal to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemResFeaturesObpBinding extends ViewDataBinding {
    public final ZCircularImageView image;
    public final LinearLayout parentLayout;
    public final ZTextView subtitle;
    public final ZTextView title;

    /**
     * Only stores the views that the subclass picks out of its mapped slots. Its argument order
     * must match what the subclass passes, since title and subtitle share a type and a swap would
     * still compile.
     */
    public ItemResFeaturesObpBinding(Object bindingComponent, View view, int localFieldCount, ZCircularImageView image, LinearLayout parentLayout, ZTextView subtitle, ZTextView title) {
        super(bindingComponent, view, localFieldCount);
        this.image = image;
        this.parentLayout = parentLayout;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static ItemResFeaturesObpBinding bind(View view) {
        DataBindingComponent dataBindingUtil = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ItemResFeaturesObpBinding bind(View view, Object component) {
        // The layout id tells the binding lookup which layout this view belongs to.
        return (ItemResFeaturesObpBinding) bind(component, view, R.layout.item_res_features_obp);
    }

    public static ItemResFeaturesObpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBindingUtil = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. With attachToParent true the inflated root is added to
        // viewGroup; with false, viewGroup only supplies layout params.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemResFeaturesObpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The layout id is passed to inflateInternal, which both inflates the layout and builds
        // the binding for it.
        return (ItemResFeaturesObpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_res_features_obp, viewGroup, attachToParent, component);
    }

    public static ItemResFeaturesObpBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingUtil = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemResFeaturesObpBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With no parent, the root is inflated detached and without parent layout params.
        return (ItemResFeaturesObpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_res_features_obp, null, false, component);
    }
}
