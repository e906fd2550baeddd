/*
 * Binds a FilterCheckItem to a check label inside a linear layout root. setVm registers the item
 * as observable field 0, stores it and sets dirty bit 1; property-0 change events from the item
 * set the same bit through onFieldChange. executeBindings takes and clears the bits under the
 * lock. It hands the item to the label's setT whenever bit 1 or the invalidate bit 2 is set, so a
 * null mVm is passed through as null.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.filter.items.FilterCheckItem;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import androidx.databinding.DataBindingComponent;

public class FragmentFilterListDialogFilterInnerCftItemBindingImpl extends FragmentFilterListDialogFilterInnerCftItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because mapBindings locates both views, the root and the label, without an id table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until invalidateAll in the constructor leaves only bit 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ZCheckLabel mboundView1;

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FilterCheckItem filterCheckItem = this.mVm;
        // Mask 3 covers the vm bit 1 and the invalidate bit 2. For example, flags of 2 after
        // invalidateAll give 2, so the label is updated.
        long changedFlags = dirtyFlags & 3;
        // A null item and an unchanged one both yield null here; when nothing changed, the value
        // is never used.
        if (changedFlags == 0 || filterCheckItem == null) {
            filterCheckItem = null;
        }
        // Skipped when neither bit is set, so repeated passes without changes leave the label
        // untouched.
        if (changedFlags != 0) {
            this.mboundView1.setT(filterCheckItem);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced. Bit 2 alone still passes
            // mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeVm((FilterCheckItem) obj, i2);
    }

    private boolean onChangeVm(FilterCheckItem filterCheckItem, int i) {
        // Only property id 0 dirties the binding. Other ids return false, so no rebind is
        // requested.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setVm(@Nullable FilterCheckItem filterCheckItem) {
        updateRegistration(0, filterCheckItem);
        this.mVm = filterCheckItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses id 828, the same id that setVariable accepts.
        notifyPropertyChanged(828);
        super.requestRebind();
    }

    public boolean setVariable(int i, Object obj) {
        if (828 != i) {
            return false;
        }
        setVm((FilterCheckItem) obj);
        return true;
    }

    public FragmentFilterListDialogFilterInnerCftItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 2 slots: the root at 0 and the label at 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FragmentFilterListDialogFilterInnerCftItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 1 is the number of observable fields, matching the single registration slot 0 that setVm
        // uses.
        super(dataBindingComponent, view, 1);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        ZCheckLabel zCheckLabel = (ZCheckLabel) objArr[1];
        this.mboundView1 = zCheckLabel;
        zCheckLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
