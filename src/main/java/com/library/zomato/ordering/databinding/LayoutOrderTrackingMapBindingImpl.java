/*
 * Concrete binding for the order-tracking map layout. It looks up the root FrameLayout, the map
 * view and the separator once and keeps them. Nothing is bound from data, so the dirty-flag cycle
 * only records and clears a single pending bit.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

import androidx.databinding.DataBindingComponent;

public class LayoutOrderTrackingMapBindingImpl extends LayoutOrderTrackingMapBinding {
    private final FrameLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // These are slots 1 and 2 of the mapped view array; slot 0 is the root.
        sViewsWithIds.put(R.id.map_fragment_container, 1);
        sViewsWithIds.put(R.id.image_map_separator, 2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because the only pending work is the initial, empty pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    public LayoutOrderTrackingMapBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutOrderTrackingMapBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Passes 0 observed fields. The separator comes from slot 2 and the map view from slot 1,
        // matching the parent constructor's argument order.
        super(bindingComponent, view, 0, (NitroZSeparator) objArr[2], (CrystalMapView) objArr[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is updated here; clearing the flag makes hasPendingBindings return false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }
}
