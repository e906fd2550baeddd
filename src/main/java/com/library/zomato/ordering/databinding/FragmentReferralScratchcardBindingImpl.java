/*
 * Connects the referral scratch card layout to its binding with no bound data. The constructor
 * fills a fourteen-slot array from the inflated hierarchy: slot 0 is the root ConstraintLayout,
 * located by its binding tag, and slots 1 to 13 are located by view id through sViewsWithIds. It
 * then clears the root's tag, tags the root view with this binding and calls invalidateAll, after
 * which executeBindings only clears mDirtyFlags.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;

import androidx.databinding.DataBindingComponent;

public class FragmentReferralScratchcardBindingImpl extends FragmentReferralScratchcardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 13 in turn; slot 0 is missing because the root is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Root ConstraintLayout from slot 0; the parent class exposes no field for it, so only this
     * class keeps the reference.
     */
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.coordinatorLayout, 1);
        sparseIntArray.put(R.id.restaurantAppBarLayout, 2);
        sparseIntArray.put(R.id.collapsingLayout, 3);
        sparseIntArray.put(R.id.header_parent, 4);
        sparseIntArray.put(R.id.image, 5);
        sparseIntArray.put(R.id.card_title, 6);
        sparseIntArray.put(R.id.subtitle, 7);
        sparseIntArray.put(R.id.button, 8);
        sparseIntArray.put(R.id.toolbar_restaurant, 9);
        sparseIntArray.put(R.id.restaurantName, 10);
        sparseIntArray.put(R.id.toolbar_arrow_back, 11);
        sparseIntArray.put(R.id.contentRecyclerView, 12);
        sparseIntArray.put(R.id.referralFragmentNitroOverlay, 13);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returning false means no change reported here ever marks the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing the value.
        return true;
    }

    public FragmentReferralScratchcardBindingImpl(DataBindingComponent component, View view) {
        // 14 is the slot count: the root plus the thirteen ids in sViewsWithIds, so the highest
        // index used is 13.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }

    private FragmentReferralScratchcardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are picked out of order to match the parent's arguments: button 8, card title 6,
        // collapsing layout 3, recycler 12, coordinator 1, header 4, image 5, overlay 13, app bar
        // 2, name 10, subtitle 7, back arrow 11, toolbar 9.
        super(component, view, 0, (ZButton) bindings[8], (ZTextView) bindings[6], (CollapsingToolbarLayout) bindings[3], (ZTouchInterceptRecyclerView) bindings[12], (CoordinatorLayout) bindings[1], (FrameLayout) bindings[4], (ZRoundedImageView) bindings[5], (NitroOverlay) bindings[13], (AppBarLayout) bindings[2], (ZTextView) bindings[10], (ZTextView) bindings[7], (ZIconFontTextView) bindings[11], (Toolbar) bindings[9]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Only the root's tag is cleared, since the root is the only view placed by tag.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; the next pass through executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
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
            // No views are written; the pass only clears the pending flag so hasPendingBindings
            // reports false.
            this.mDirtyFlags = 0;
        }
    }
}
