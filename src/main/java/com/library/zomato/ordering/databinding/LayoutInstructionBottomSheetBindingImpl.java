/*
 * Concrete binding for the instruction bottom sheet, which only locates views and has no model to
 * keep in sync. The constructor maps nine slots from the view tree, hands the eight named views to
 * the base class, and keeps the root FrameLayout in a private field. A binding pass just clears
 * the single dirty bit that invalidateAll sets.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class LayoutInstructionBottomSheetBindingImpl
    extends LayoutInstructionBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; the ids map to slots 1 to 8, which leaves slot 0 for the
        // tagged root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instruction_root, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.bottom_separator, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.button, 7);
        sViewsWithIds.put(R.id.bottom_space, 8);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutInstructionBottomSheetBindingImpl(
        @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 observation slots because nothing is observed; each cast matches the slot index
     * assigned in the static block.
     */
    private LayoutInstructionBottomSheetBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (NitroZSeparator)
                    bindings[5],
            (Space)
                    bindings[8],
            (ZButton)
                    bindings[7],
            (ZIconFontTextView)
                    bindings[4],
            (LinearLayout)
                    bindings[2],
            (LinearLayout)
                    bindings[1],
            (RecyclerView)
                    bindings[6],
            (ZTextView)
                    bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's binding tag is cleared once it is captured, and setRootTag then ties this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set so that the first pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
