/*
 * Binds the menu toolbar layout by pushing a title string into the title text view. setTitle
 * records the string, sets bit 1 in mDirtyFlags and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings then takes and clears the flags under the lock and writes the title when
 * either bit is set. The constructor maps the inflated views into a six-slot array and ends with
 * invalidateAll, so the first pass always writes the title, even a null one.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentMenuToolbarBindingImpl extends FragmentMenuToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the four icons take slots 2 to 5, while the
     * root (slot 0) and the title (slot 1) are placed through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the title changed, bit 2 means a full rebind was requested; read and written
     * only while holding this.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_arrow_back, 2);
        sparseIntArray.put(R.id.toolbar_search_icon, 3);
        sparseIntArray.put(R.id.toolbar_book_icon, 4);
        sparseIntArray.put(R.id.toolbar_share_icon, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returning false means a change reported here never marks the binding dirty.
        return false;
    }

    public FragmentMenuToolbarBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMenuToolbarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order differs from argument order: back arrow 2, book icon 4, search icon 3, share
        // icon 5 and title 1, matching sViewsWithIds.
        super(component, view, 0, (ZIconFontTextView) bindings[2], (ZIconFontTextView) bindings[4], (ZIconFontTextView) bindings[3], (ZIconFontTextView) bindings[5], (ZTextView) bindings[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // These two views were placed by their binding tags, so the tags are cleared once the
        // views are held.
        constraintLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending bit 1; that does no harm because bit 2
            // alone makes executeBindings write the current mTitle.
            this.mDirtyFlags = 2;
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
    public boolean setVariable(int i, Object obj) {
        // Only variable id 760 is accepted; for any other id nothing is stored and false is
        // returned. obj must be a String or null, or the cast throws.
        if (760 != i) {
            return false;
        }
        setTitle((String) obj);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.FragmentMenuToolbarBinding
    public void setTitle(String str) {
        this.mTitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners registered for id 760 are told of the change; requestRebind then schedules
        // executeBindings rather than writing the view now.
        notifyPropertyChanged(760);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing together under the lock means a setTitle arriving during the
            // view update sets a fresh bit and schedules another pass.
            this.mDirtyFlags = 0;
        }
        String str = this.mTitle;
        // Mask 3 covers both bits: after setTitle the flags are 1, after invalidateAll they are 2,
        // and either gives a non-zero result; with flags 0 the view is left untouched.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.toolbarTitle, str);
        }
    }
}
