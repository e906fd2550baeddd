/*
 * Wires the order menu layout's views into its binding without any bound data. The constructor
 * maps eleven slots from the inflated hierarchy, hands them to the parent in its argument order,
 * clears the binding tags on the root and app bar, and calls invalidateAll. Each later pass
 * through executeBindings only clears mDirtyFlags, so hasPendingBindings turns false after the
 * first pass and no view is written.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.separators.ZSeparator;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.atom.ZViewPager;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentOrderMenuBindingImpl extends FragmentOrderMenuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 10 are found by view id; slot 0 (root coordinator) and slot 1 (app bar) come from
     * their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1, set by invalidateAll, is used; read and written while holding this.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.search_filter_view, 2);
        sparseIntArray.put(R.id.collapsingToolbarView, 3);
        sparseIntArray.put(R.id.bottom_container, 4);
        sparseIntArray.put(R.id.recyclerView, 5);
        sparseIntArray.put(R.id.tabs_container, 6);
        sparseIntArray.put(R.id.tabs_layout, 7);
        sparseIntArray.put(R.id.filter_separator, 8);
        sparseIntArray.put(R.id.view_pager, 9);
        sparseIntArray.put(R.id.overlay, 10);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id and stores nothing.
        return true;
    }

    public FragmentOrderMenuBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    private FragmentOrderMenuBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order: app bar 1, bottom container 4, collapsing toolbar view 3, separator 8, root
        // 0, overlay 10, recycler 5, search filter view 2, tabs container 6, tabs layout 7, view
        // pager 9.
        super(component, view, 0, (AppBarLayout) bindings[1], (View) bindings[4], (View) bindings[3], (ZSeparator) bindings[8], (CoordinatorLayout) bindings[0], (NitroOverlay) bindings[10], (ZTouchInterceptRecyclerView) bindings[5], (View) bindings[2], (ConstraintLayout) bindings[6], (ZTabsLayout) bindings[7], (ZViewPager) bindings[9]);
        // The -1 is replaced by 1 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1;
        // Both views were placed by their binding tags, so those tags are cleared once the
        // references are stored.
        this.appbar.setTag(null);
        this.menuFragmentRootContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings; with nothing bound, that pass just clears the flag.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings consistent with an invalidateAll
            // running on another thread.
            this.mDirtyFlags = 0;
        }
    }
}
