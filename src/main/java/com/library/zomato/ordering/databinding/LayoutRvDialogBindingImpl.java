/*
 * Concrete binding for the recycler dialog layout, which has no data expressions: it maps the
 * container and the RecyclerView and keeps only the dirty-flag bookkeeping the base class expects.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class LayoutRvDialogBindingImpl extends LayoutRvDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The RecyclerView is located by its id and stored at index 1; index 0 is the container
        // root.
        final SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds = viewsWithIds;
    }
    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutRvDialogBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so a pass only clears the flags.
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 just marks a pending pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    private LayoutRvDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Only the container's tag is cleared; the RecyclerView was found by id, not by tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
