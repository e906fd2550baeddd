/*
 * Binds a two-item shimmer placeholder layout that has no variables and no observed fields. Its
 * only binding work is rounding the shimmer container's corners with the small corner-radius
 * dimension. The dirty flag therefore has a single bit, set by invalidateAll and consumed by
 * executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.zomato.ui.lib.molecules.ShimmerChildView;

public class ShimmerGridBinding2 extends ShimmerBinding4 {

    public static final SparseIntArray viewIds;

    static {
        // The ids fill slots 2 to 5 of the six-slot array; slots 0 and 1 come from binding tags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.horizontal_start_guide, 2);
        viewIds.put(R.id.horizontal_end_guide, 3);
        viewIds.put(R.id.shimmer_view1, 4);
        viewIds.put(R.id.shimmer_view2, 5);
    }

    public long mDirtyFlags = -1L;

    public final ConstraintLayout container;

    public ShimmerGridBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ShimmerGridBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0,
                (Guideline) bindings[2], (Guideline) bindings[3],
                (ShimmerChildView) bindings[1],
                (ShimmerChildView) bindings[4], (ShimmerChildView) bindings[5]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            View shimmerContainerView = this.shimmerView;
            // The radius is read from resources at bind time, so it follows the dimension value of
            // the current configuration.
            uikit.core.view.binding.adapters.layout.CornerRadiusUtils.setCornerRadius(shimmerContainerView, shimmerContainerView.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }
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
        synchronized(this) {
                // Resetting to the one bit that executeBindings checks is enough to reapply the
                // corner radius on the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing to do.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
