/*
 * Binds a static shimmer placeholder layout that has no variables. The constructor finds the root,
 * five guidelines and nineteen shimmer child views by id and hands them to the superclass. Nothing
 * is bound after that. The dirty-flag methods still follow the usual protocol: invalidateAll sets
 * bit 0 and requests a rebind, and executeBindings only clears the bits, after which
 * hasPendingBindings reports false.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.application.zomato.R;

public class ShimmerLayoutBindingImpl extends ShimmerLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineExtremeLeft, 1);
        sViewsWithIds.put(R.id.guidelineLeft, 2);
        sViewsWithIds.put(R.id.guidelineRight, 3);
        sViewsWithIds.put(R.id.guideline7, 4);
        sViewsWithIds.put(R.id.guidelineExtremeRight, 5);
        sViewsWithIds.put(R.id.res_shimmer_line_01, 6);
        sViewsWithIds.put(R.id.res_shimmer_line_02, 7);
        sViewsWithIds.put(R.id.res_shimmer_line_03, 8);
        sViewsWithIds.put(R.id.res_shimmer_line_04, 9);
        sViewsWithIds.put(R.id.res_shimmer_line_05, 10);
        sViewsWithIds.put(R.id.res_shimmer_line_06, 11);
        sViewsWithIds.put(R.id.res_shimmer_line_07, 12);
        sViewsWithIds.put(R.id.res_shimmer_line_08, 13);
        sViewsWithIds.put(R.id.res_shimmer_line_09, 14);
        sViewsWithIds.put(R.id.res_shimmer_line_10, 15);
        sViewsWithIds.put(R.id.res_shimmer_line_11, 16);
        sViewsWithIds.put(R.id.res_shimmer_line_12, 17);
        sViewsWithIds.put(R.id.res_shimmer_line_13, 18);
        sViewsWithIds.put(R.id.res_shimmer_line_14, 19);
        sViewsWithIds.put(R.id.shimmer, 20);
        sViewsWithIds.put(R.id.res_footer_line_1, 21);
        sViewsWithIds.put(R.id.res_footer_line_2, 22);
        sViewsWithIds.put(R.id.res_footer_line_3, 23);
        sViewsWithIds.put(R.id.res_footer_line_4, 24);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShimmerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots cover the root at index 0 plus the 24 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ShimmerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[21]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[22]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[23]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[24]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[6]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[7]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[8]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[9]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[10]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[11]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[12]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[13]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[14]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[15]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[16]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[17]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[18]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[19]
            , (com.zomato.ui.lib.molecules.ShimmerChildView) bindings[20]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other views are located by id through sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing depends on the flags, so the pass only clears them, which ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
