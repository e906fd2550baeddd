/*
 * Concrete binding for activity_location_search with no bound variables. The public constructor
 * asks ViewDataBinding.mapBindings to walk the root and collect twelve views into an array indexed
 * by the sViewsWithIds table. The private constructor then passes those array slots to the
 * parent's view fields. The dirty flag only records whether a rebind is pending, because
 * executeBindings has nothing to push into the views.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import androidx.databinding.DataBindingComponent;

public class ActivityLocationSearchBindingImpl extends ActivityLocationSearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so a fresh binding reports pending work until invalidateAll
     * in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityLocationSearchBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 12 is the size of the view array: slot 0 holds the root, and the other eleven slots hold
        // the ids listed in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        // Maps each view id to its slot in the array from mapBindings. The private constructor
        // reads the slots by the same numbers, so a change here must be mirrored there.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.map_container, 2);
        sViewsWithIds.put(R.id.dimBackgroundContainer, 3);
        sViewsWithIds.put(R.id.dimBackground, 4);
        sViewsWithIds.put(R.id.dummy_image_view, 5);
        sViewsWithIds.put(R.id.question_mark, 6);
        sViewsWithIds.put(R.id.bottomsheet_container, 7);
        sViewsWithIds.put(R.id.select_location_container, 8);
        sViewsWithIds.put(R.id.add_address_container, 9);
        sViewsWithIds.put(R.id.save_address_container, 10);
        sViewsWithIds.put(R.id.change_location_container, 11);
    }

    private ActivityLocationSearchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root, cast to CoordinatorLayout as parentLayout. The argument order
        // follows the parent constructor, not slot order: for example, addAddressContainer comes
        // first but reads slot 9.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[9], (FrameLayout) objArr[7], (FrameLayout) objArr[11], (ConstraintLayout) objArr[1], (View) objArr[4], (FrameLayout) objArr[3], (View) objArr[5], (FrameLayout) objArr[2], (CoordinatorLayout) objArr[0], (ImageView) objArr[6], (FrameLayout) objArr[10], (FrameLayout) objArr[8]);
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.parentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
