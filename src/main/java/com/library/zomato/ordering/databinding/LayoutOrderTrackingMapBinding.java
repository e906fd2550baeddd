/*
 * Gives typed access to the views of the order-tracking map layout: a CrystalMapView and a
 * NitroZSeparator. The static inflate and bind overloads get instances from the data-binding
 * library and cast the result to this type. The shorter overloads pass a null component to the
 * deprecated ones, which do the work. The layout declares no variables, so a binding of this type
 * only hands out the two views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutOrderTrackingMapBinding extends ViewDataBinding {
    public final NitroZSeparator imageMapSeparator;
    public final CrystalMapView mapFragmentContainer;

    /**
     * The base class receives i as its count of observed fields; the concrete subclass passes 0.
     */
    public LayoutOrderTrackingMapBinding(Object obj, View view, int i, NitroZSeparator nitroZSeparator, CrystalMapView crystalMapView) {
        super(obj, view, i);
        this.imageMapSeparator = nitroZSeparator;
        this.mapFragmentContainer = crystalMapView;
    }

    /**
     * z is forwarded as the attach-to-parent flag for viewGroup.
     */
    public static LayoutOrderTrackingMapBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutOrderTrackingMapBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutOrderTrackingMapBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_order_tracking_map, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a
     * hierarchy.
     */
    public static LayoutOrderTrackingMapBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutOrderTrackingMapBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutOrderTrackingMapBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_order_tracking_map, null, false, obj);
    }

    /**
     * The view must come from layout_order_tracking_map for the result to be this binding type.
     */
    public static LayoutOrderTrackingMapBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutOrderTrackingMapBinding bind(View view, Object obj) {
        return (LayoutOrderTrackingMapBinding) ViewDataBinding.bind(obj, view, R.layout.layout_order_tracking_map);
    }
}
