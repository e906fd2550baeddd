package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Has no variables or expressions: it only maps the 25 views for the shimmer placeholder and
 * exposes them.
 */
public class ShimmerLayoutBindingImpl extends ShimmerLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363679, 1);
        sViewsWithIds.put(2131363697, 2);
        sViewsWithIds.put(2131363698, 3);
        sViewsWithIds.put(2131363677, 4);
        sViewsWithIds.put(2131363680, 5);
        sViewsWithIds.put(2131365413, 6);
        sViewsWithIds.put(2131365414, 7);
        sViewsWithIds.put(2131365415, 8);
        sViewsWithIds.put(2131365416, 9);
        sViewsWithIds.put(2131365419, 10);
        sViewsWithIds.put(2131365422, 11);
        sViewsWithIds.put(2131365424, 12);
        sViewsWithIds.put(2131365425, 13);
        sViewsWithIds.put(2131365426, 14);
        sViewsWithIds.put(2131365427, 15);
        sViewsWithIds.put(2131365428, 16);
        sViewsWithIds.put(2131365429, 17);
        sViewsWithIds.put(2131365430, 18);
        sViewsWithIds.put(2131365431, 19);
        sViewsWithIds.put(2131365878, 20);
        sViewsWithIds.put(2131365400, 21);
        sViewsWithIds.put(2131365401, 22);
        sViewsWithIds.put(2131365402, 23);
        sViewsWithIds.put(2131365403, 24);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShimmerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root at slot 0 plus the 24 id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ShimmerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed.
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
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks a pass that has nothing to bind.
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
            // Every variable id is reported as set even though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The only work is clearing the flags, so hasPendingBindings turns false after one pass.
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
