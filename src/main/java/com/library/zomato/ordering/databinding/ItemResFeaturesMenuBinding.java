/*
 * Holds typed references to the image and title views of the features menu item layout, with no
 * data variable, so callers set the views directly. The deprecated methods give the menu layout id
 * to the ViewDataBinding helpers and cast the result. Each other bind and inflate overload
 * delegates to them with a null component argument.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemResFeaturesMenuBinding extends ViewDataBinding {
    public final ZCircularImageView image;
    public final ZTextView title;

    @Deprecated
    public static ItemResFeaturesMenuBinding bind(View view, Object obj) {
        return (ItemResFeaturesMenuBinding) ViewDataBinding.bind(obj, view, R.layout.item_res_features_menu);
    }

    /**
     * Stores both views. The int is the count of observed local fields, passed on to
     * ViewDataBinding.
     */
    public ItemResFeaturesMenuBinding(Object obj, View view, int i, ZCircularImageView image, ZTextView title) {
        super(obj, view, i);
        this.image = image;
        this.title = title;
    }

    @Deprecated
    public static ItemResFeaturesMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemResFeaturesMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_res_features_menu, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemResFeaturesMenuBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemResFeaturesMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_res_features_menu, null, false, obj);
    }

    public static ItemResFeaturesMenuBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemResFeaturesMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Inflates without a parent and without attaching, for callers that add the view themselves.
     */
    public static ItemResFeaturesMenuBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }
}
