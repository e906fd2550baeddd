/*
 * Concrete binding for the map-only layout variant. It resolves the root FrameLayout and the map
 * view once through mapBindings and keeps them. With no variables or observed data, the pending
 * bit is set on construction and cleared by the first executeBindings pass without touching any
 * view.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView;

import androidx.databinding.DataBindingComponent;

public class LayoutOrderTrackingMapV2BindingImpl extends LayoutOrderTrackingMapV2Binding {
    /**
     * The root view from slot 0; its tag is cleared in the constructor.
     */
    private final FrameLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // The map view is the only id mapped, at slot 1.
        sViewsWithIds.put(R.id.map_fragment_container, 1);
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
            // A single bit marks the one empty pass as pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    public LayoutOrderTrackingMapV2BindingImpl(DataBindingComponent bindingComponent, View view) {
        // 2 view slots: root at 0, map view at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private LayoutOrderTrackingMapV2BindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Passes 0 as the observed-field count because nothing is watched.
        super(bindingComponent, view, 0, (CrystalMapView) objArr[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
