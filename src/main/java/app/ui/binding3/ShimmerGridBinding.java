/*
 * Binds a static layout of nine ShimmerChildView placeholders under a root LinearLayout. It
 * declares no variables and observes no fields, so a binding pass only clears the single dirty bit
 * set by invalidateAll.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;
import com.application.zomato.R;

public class ShimmerGridBinding extends ShimmerBinding {
    /**
     * Gives the nine shimmer views slots 1 through 9 of a 10-slot array. Slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1 is ever set, by invalidateAll.
     */
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.orp_shimmer_view_1, 1);
        ShimmerGridBinding.sViewsWithIds.put(R.id.orp_shimmer_view_2, 2);
        ShimmerGridBinding.sViewsWithIds.put(R.id.orp_shimmer_view_9, 3);
        ShimmerGridBinding.sViewsWithIds.put(R.id.orp_shimmer_view_5, 4);
        ShimmerGridBinding.sViewsWithIds.put(R.id.orp_shimmer_view_4, 5);
        ShimmerGridBinding.sViewsWithIds.put(R.id.orp_shimmer_view_3, 6);
        ShimmerGridBinding.sViewsWithIds.put(R.id.orp_shimmer_view_6, 7);
        ShimmerGridBinding.sViewsWithIds.put(R.id.orp_shimmer_view_7, 8);
        ShimmerGridBinding.sViewsWithIds.put(R.id.orp_shimmer_view_8, 9);
    }

    public ShimmerGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ShimmerGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 1, 2, 6, 5, 4, 7, 8, 9, 3, which in the static map are
        // views 1, 2, 3, 4, 5, 6, 7, 8, 9. The parent therefore receives them in view-number
        // order. The 0 means there are no observable local fields.
        super(bindingComponent, root, 0, ((ShimmerChildView)bindings[1]), ((ShimmerChildView)bindings[2]), ((ShimmerChildView)bindings[6]), ((ShimmerChildView)bindings[5]), ((ShimmerChildView)bindings[4]), ((ShimmerChildView)bindings[7]), ((ShimmerChildView)bindings[8]), ((ShimmerChildView)bindings[9]), ((ShimmerChildView)bindings[3]));
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * There is nothing to bind, so clearing the flags is the whole pass and hasPendingBindings
     * then returns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        super.requestRebind();
    }

    /**
     * Nothing is registered, so no field change ever leads to a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id and discards the value, since the layout has no variables to
     * store.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
