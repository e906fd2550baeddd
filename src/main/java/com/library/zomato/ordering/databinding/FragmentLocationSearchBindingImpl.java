/*
 * Concrete binding for fragment_location_search, which has no variables or binding expressions. It
 * only maps the root and five id-tagged views into the base class fields. Its dirty flag exists
 * just so the standard rebind cycle can run once and clear it.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.molecules.VSearchBar;

import androidx.databinding.DataBindingComponent;

public class FragmentLocationSearchBindingImpl extends FragmentLocationSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLocationSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: 0 is the root ConstraintLayout and 1 to 5 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentLocationSearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields; slots 1 to 5 become header, progress view, list, search bar and
        // separator.
        super(bindingComponent, view, 0, (View) bindings[1], (FrameLayout) bindings[5], (RecyclerView) bindings[4], (VSearchBar) bindings[3], (NitroZSeparator) bindings[2]);
        // Replaced by 1 in invalidateAll below.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * With nothing to bind, a pass only clears the flag.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between an invalidateAll and the next executeBindings.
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
            // Single bit, set again on each invalidation.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for every id without storing the value.
        return true;
    }

    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.search_bar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
    }
}
