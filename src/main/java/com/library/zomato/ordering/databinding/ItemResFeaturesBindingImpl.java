/*
 * Concrete binding for the features item layout, with no variables and no expressions. The
 * constructor maps the view tree into four slots, then calls invalidateAll. Slot 0 holds the
 * tagged root LinearLayout, and slots 1 to 3 hold the image, title and subtitle, which are found
 * by id. executeBindings only clears the dirty flag, since there is nothing to write to the views.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;

public class ItemResFeaturesBindingImpl extends ItemResFeaturesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids map to slots 1 to 3, after the tagged root in slot 0, giving the four slots passed
        // to mapBindings.
        sparseIntArray.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    public ItemResFeaturesBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ItemResFeaturesBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Title is slot 2 and subtitle is slot 3, matching sViewsWithIds. The 0 tells the parent
        // that no local fields are observed.
        super(bindingComponent, view, 0, (ZCircularImageView) objArr[1], (LinearLayout) objArr[0], (ZTextView) objArr[3], (ZTextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.parentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No field is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
