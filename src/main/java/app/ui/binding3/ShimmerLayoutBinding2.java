/*
 * Concrete binding for a shimmer placeholder card with no data variables; its only dynamic work is
 * giving the shimmer view a small corner radius once per full invalidation. The constructor finds
 * the views through mapBindings and hands them to the ShimmerCardBinding parent. It then calls
 * invalidateAll, whose bit 1 is the only flag executeBindings checks.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.zomato.ui.lib.molecules.ShimmerChildView;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

public class ShimmerLayoutBinding2 extends ShimmerCardBinding {
    /**
     * Maps Android view ids to slots in the array that mapBindings fills, so views without binding
     * tags still land at fixed indices 2 to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    public ShimmerLayoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the array size, one slot per indexed view; slots 0 and 1 are not in sViewsWithIds
        // and are filled from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ShimmerLayoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Array slots are passed in the parent's parameter order, which is not index order (5
        // comes before 3 and 4, and 9 to 14 come before 6 to 8). Zero local fields are passed, so
        // nothing is observed.
        super(bindingComponent, root, 0, (ShimmerChildView) objArr[1], (Guideline) objArr[2], (Guideline) objArr[5], (Guideline) objArr[3], (Guideline) objArr[4], (ShimmerChildView) objArr[9], (ShimmerChildView) objArr[10], (ShimmerChildView) objArr[11], (ShimmerChildView) objArr[12], (ShimmerChildView) objArr[13], (ShimmerChildView) objArr[14], (ShimmerChildView) objArr[6], (ShimmerChildView) objArr[7], (ShimmerChildView) objArr[8]);
        this.mDirtyFlags = -1;
        this.shimmer.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses, and only this method sets it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The radius is read from resources at bind time, so it follows the dimension value of the
        // current configuration.
        if ((dirtyFlags & 1L) != 0) {
            View shimmer = this.shimmer;
            CornerRadiusUtils.setCornerRadius(shimmer, shimmer.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }

    static {
        // The static block runs once when the class loads, before the first constructor reads the
        // table.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guidelineExtremeLeft, 2);
        sViewsWithIds.put(R.id.guidelineLeft, 3);
        sViewsWithIds.put(R.id.guidelineRight, 4);
        sViewsWithIds.put(R.id.guidelineExtremeRight, 5);
        sViewsWithIds.put(R.id.tab1, 6);
        sViewsWithIds.put(R.id.tab2, 7);
        sViewsWithIds.put(R.id.tab3, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.line5, 13);
        sViewsWithIds.put(R.id.line6, 14);
    }
}
