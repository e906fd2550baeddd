/*
 * Gives typed access to the map layout variant that holds only a CrystalMapView, with no
 * separator. The static inflate and bind overloads get instances from the data-binding library and
 * cast the result to this type. The overloads without a component pass null to the deprecated
 * ones, which do the work. No variables exist, so the binding only exposes mapFragmentContainer.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutOrderTrackingMapV2Binding extends ViewDataBinding {
    public final CrystalMapView mapFragmentContainer;

    /**
     * The base class receives i as its count of observed fields; the concrete subclass passes 0.
     */
    public LayoutOrderTrackingMapV2Binding(Object obj, View view, int i, CrystalMapView crystalMapView) {
        super(obj, view, i);
        this.mapFragmentContainer = crystalMapView;
    }

    /**
     * z is forwarded as the attach-to-parent flag for viewGroup.
     */
    public static LayoutOrderTrackingMapV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutOrderTrackingMapV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutOrderTrackingMapV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_order_tracking_map_v2, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a
     * hierarchy.
     */
    public static LayoutOrderTrackingMapV2Binding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutOrderTrackingMapV2Binding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutOrderTrackingMapV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_order_tracking_map_v2, null, false, obj);
    }

    /**
     * The view must come from layout_order_tracking_map_v2 for the result to be this binding type.
     */
    public static LayoutOrderTrackingMapV2Binding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutOrderTrackingMapV2Binding bind(View view, Object obj) {
        return (LayoutOrderTrackingMapV2Binding) ViewDataBinding.bind(obj, view, R.layout.layout_order_tracking_map_v2);
    }
}
