/*
 * Concrete binding for the tabular bottom-sheet cell that only looks up views. It declares no
 * variables and registers no observed fields, so a rebind does nothing but clear the dirty flags.
 * Its constructor maps nine views from the root, hands eight to the superclass and keeps the root
 * FrameLayout itself.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView;

public class LayoutTabularBottomsheetCellBindingImpl extends LayoutTabularBottomsheetCellBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 8 of the bindings array; slot 0 is the root FrameLayout, found through
     * its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dummyContainer, 1);
        sViewsWithIds.put(R.id.dummyCellTitle, 2);
        sViewsWithIds.put(R.id.dummyCellSubtitle, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.headerConntainer, 5);
        sViewsWithIds.put(R.id.tag, 6);
        sViewsWithIds.put(R.id.cellTitle, 7);
        sViewsWithIds.put(R.id.cellSubtitle, 8);
    }
    /**
     * The root view is kept here because the superclass declares no field for it.
     */
    private final FrameLayout frameLayout;

    public LayoutTabularBottomsheetCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutTabularBottomsheetCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order: for example,
        // cellSubtitle is slot 8 and cellTitle is slot 7.
        super(bindingComponent, root, 0, (ZTextView) bindings[8], (ZTextView) bindings[7], (LinearLayout) bindings[4],
                (ZTextView) bindings[3], (ZTextView) bindings[2], (LinearLayout) bindings[1],
                (LinearLayout) bindings[5], (ZFontExtraMarginTagView) bindings[6]);
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the root's binding tag once the view is held; setRootTag then ties the root to
        // this binding.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag bit covers the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind; clearing the flags makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
