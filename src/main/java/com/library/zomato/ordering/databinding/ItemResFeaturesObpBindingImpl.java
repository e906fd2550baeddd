/*
 * Concrete binding for the image, title and subtitle row whose root is a LinearLayout. It holds no
 * variables, so a bind pass has nothing to set and only resets the dirty flag. mapBindings fills
 * four slots from the static id table. The private constructor passes those slots to the base
 * class in its parameter order, clears the root tag and asks for the first bind.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZTextView;

public class ItemResFeaturesObpBindingImpl extends ItemResFeaturesObpBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root and slots 1 to 3 hold image, title and subtitle, giving the 4 slots
        // requested below.
        sparseIntArray.put(R.id.image, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.subtitle, 3);
    }

    public ItemResFeaturesObpBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a bind is still pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever
        // handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private ItemResFeaturesObpBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots run image 1, title 2, subtitle 3, but the base constructor takes subtitle before
        // title, hence bindings[3] ahead of bindings[2].
        super(dataBindingComponent, view, 0, (ZCircularImageView) bindings[1], (LinearLayout) bindings[0], (ZTextView) bindings[3], (ZTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.parentLayout.setTag(null);
        setRootTag(view);
        // invalidateAll sets the flags to 1 and calls requestRebind, so the -1 above lasts only
        // until here.
        invalidateAll();
    }
}
