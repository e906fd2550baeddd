package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R$layout;
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

import n7.m.d;
import n7.m.f_2;

/**
 * Binding for the order-tracking map layout holding the map view and the separator beneath it.
 */
public abstract class LayoutOrderTrackingMapBinding extends ViewDataBinding {
    public final NitroZSeparator imageMapSeparator;
    public final CrystalMapView mapFragmentContainer;

    public LayoutOrderTrackingMapBinding(Object obj, View view, int i, NitroZSeparator nitroZSeparator, CrystalMapView crystalMapView) {
        super(obj, view, i);
        this.imageMapSeparator = nitroZSeparator;
        this.mapFragmentContainer = crystalMapView;
    }

    /**
     * The default component is read but unused; inflation goes through the overload with a null
     * component.
     */
    public static LayoutOrderTrackingMapBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        d defaultComponent = f_2.a_4;
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutOrderTrackingMapBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutOrderTrackingMapBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.layout_order_tracking_map, viewGroup, z, obj);
    }

    public static LayoutOrderTrackingMapBinding inflate(LayoutInflater layoutInflater) {
        d defaultComponent = f_2.a_4;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutOrderTrackingMapBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutOrderTrackingMapBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.layout_order_tracking_map, null, false, obj);
    }

    /**
     * The view must come from layout_order_tracking_map or the cast of the returned binding will
     * not match.
     */
    public static LayoutOrderTrackingMapBinding bind(View view) {
        d defaultComponent = f_2.a_4;
        return bind(view, null);
    }

    @Deprecated
    public static LayoutOrderTrackingMapBinding bind(View view, Object obj) {
        return (LayoutOrderTrackingMapBinding) ViewDataBinding.bind(obj, view, R$layout.layout_order_tracking_map);
    }
}
