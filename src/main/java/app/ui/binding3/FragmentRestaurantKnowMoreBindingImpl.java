/*
 * Binds fragment_restaurant_know_more without any data. The constructor finds the button,
 * coordinator, loading shimmer, empty state and list by id, tags the root and schedules one pass.
 * Nothing is observed and no variable is accepted, so the dirty flags only record whether that
 * first pass has run.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

/**
 * Binding of fragment_restaurant_know_more, the layout that {@link RestaurantKnowMoreBinding}
 * binds: the root is slot 0 and the other views are found by id. No variables, so a pass only
 * clears the pending first one.
 */
public class FragmentRestaurantKnowMoreBindingImpl extends RestaurantKnowMoreBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the five ids take 1 to 5 and the array has 6 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.no_content_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the first pass clears
     * it.
     */
    public long mDirtyFlags = -1L;

    public FragmentRestaurantKnowMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentRestaurantKnowMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. The casts follow the slot numbers in
        // sViewsWithIds, so changing that map means changing these indices.
        super(bindingComponent, root, 0,
                (ZButton) bindings[1],
                (CoordinatorLayout) bindings[2],
                (ShimmerView) bindings[3],
                (NoContentView) bindings[4],
                (Container) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id, so a caller such as an enclosing layout learns that this layout has
        // nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
