/*
 * Concrete binding for the payment-failure layout. It resolves the root ConstraintLayout and the
 * five child views once and keeps them. Because nothing is bound from data, the dirty-flag cycle
 * only marks and clears one pending pass.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;

public class LayoutPgFailureBindingImpl extends LayoutPgFailureBinding {
    private final ConstraintLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Slot order is image 1, title 2, subtitle 3, retry button 4, change button 5; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.iv_fail, 1);
        sViewsWithIds.put(R.id.tv_fail_title, 2);
        sViewsWithIds.put(R.id.tv_fail_subtitle, 3);
        sViewsWithIds.put(R.id.btn_retry, 4);
        sViewsWithIds.put(R.id.btn_change, 5);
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

    public LayoutPgFailureBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 view slots: the root plus the five mapped children.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private LayoutPgFailureBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Reorders the slots into the parent's argument order: btnChange from 5, btnRetry from 4,
        // ivFail from 1, tvFailSubtitle from 3, tvFailTitle from 2.
        super(bindingComponent, view, 0, (ZButton) objArr[5], (ZButton) objArr[4], (AppCompatImageView) objArr[1], (ZTextView) objArr[3], (ZTextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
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
