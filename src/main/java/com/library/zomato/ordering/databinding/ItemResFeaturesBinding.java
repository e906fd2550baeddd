/*
 * Holds typed references to the four views of the features item layout: a circular image, the
 * parent LinearLayout and two text views. No data variable is declared, so callers set the views
 * directly. Each plain bind and inflate overload passes a null component to a deprecated overload,
 * and those give the features layout id to the ViewDataBinding helpers and cast the result to this
 * type.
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

public abstract class ItemResFeaturesBinding extends ViewDataBinding {
    public final ZCircularImageView image;
    public final LinearLayout parentLayout;
    public final ZTextView subtitle;
    public final ZTextView title;

    @Deprecated
    public static ItemResFeaturesBinding bind(View view, Object obj) {
        return (ItemResFeaturesBinding) ViewDataBinding.bind(obj, view, R.layout.item_res_features);
    }

    /**
     * Only stores the views. The int is the observed local field count, which the subclass passes
     * as 0.
     */
    public ItemResFeaturesBinding(Object obj, View view, int i, ZCircularImageView image, LinearLayout parentLayout, ZTextView subtitle, ZTextView title) {
        super(obj, view, i);
        this.image = image;
        this.parentLayout = parentLayout;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * z is the LayoutInflater attach-to-root flag; viewGroup, when non-null, also supplies the
     * layout params for the root.
     */
    @Deprecated
    public static ItemResFeaturesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemResFeaturesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_res_features, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemResFeaturesBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attachment, for callers that add the view themselves.
        return (ItemResFeaturesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_res_features, null, false, obj);
    }

    public static ItemResFeaturesBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemResFeaturesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ItemResFeaturesBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }
}
